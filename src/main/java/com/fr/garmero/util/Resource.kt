package com.fr.garmero.util

/**
 * Result of one request: Success with the body, or Failure with what went wrong.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Failure(val error: Exception) : Resource<Nothing>()
}
