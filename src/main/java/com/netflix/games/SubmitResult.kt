package com.netflix.games

/** A result with the callback still waiting for it, if any. */
class SubmitResult<T>(private val result: NetflixResult<T>, private val callback: Callback<T>?) {
    fun result(): NetflixResult<T> = result

    fun callback(): Callback<T>? = callback
}
