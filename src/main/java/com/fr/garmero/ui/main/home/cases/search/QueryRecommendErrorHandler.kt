/*
 * A suspend exception callback whose invoke does nothing, so failures go unreported.
 */
package com.fr.garmero.ui.main.home.cases.search

 class  QueryRecommendErrorHandler : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: java.lang.Exception) {
        // Errors are ignored.
    }
}
