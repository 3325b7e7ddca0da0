package com.netflix.games

/**
 * The outcome of an SDK call as handed to the game: [data] on success, [error] on failure.
 */
data class NetflixResult<T>(val data: T?, val error: Error?) {
    companion object {
        @JvmStatic
        fun <T> withData(data: T): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        fun <T> withError(error: Error): NetflixResult<T> = NetflixResult(null, error)

        @JvmStatic
        @JvmOverloads
        fun <T> withError(code: Int, message: String? = null): NetflixResult<T> = NetflixResult(null, Error(code, message))
    }
}
