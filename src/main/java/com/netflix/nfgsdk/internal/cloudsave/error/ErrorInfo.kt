package com.netflix.nfgsdk.internal.cloudsave.error

import com.netflix.games.Error

/**
 * The code and message of an SDK error as CL event fields; no error gives null for both. Written
 * from the social event logger's calls.
 */
object ErrorInfo {
    @JvmStatic
    fun errorCode(error: Error?): String? = error?.code?.toString()

    @JvmStatic
    fun errorMessage(error: Error?): String? = error?.message
}
