package com.fr.garmero.viewmodel

/**
 * Holds no state, so one instance can serve every failed key query.
 */
class QueryDownLoadKeyError(

) {

    // The error is deliberately ignored.
    suspend fun run(error: Exception) {

    }
}
