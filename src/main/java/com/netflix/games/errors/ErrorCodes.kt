package com.netflix.games.errors

/**
 * Names of the SDK's numeric error codes for logged events. The table of names is not in the
 * tree, so no code has a registered name yet: callers treat null as "no name" (see CloudSaveMapper).
 */
object ErrorCodes {
    @JvmStatic
    fun getErrorString(code: Int): String? = null
}
