/*
 * Represents an outcome as success with nullable data, an exception, or loading.
 */
package com.gartalix.luckyworld.entity

sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()
    /**
     * Because T is covariant, Result<Nothing> fits any Result<T>.
     */
    data class Error(val e: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
