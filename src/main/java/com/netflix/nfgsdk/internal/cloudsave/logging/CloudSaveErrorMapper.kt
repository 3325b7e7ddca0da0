package com.netflix.nfgsdk.internal.cloudsave.logging

import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes

/**
 * A result's error as logged in end events (GetPlayerAuthCodeEnd): its code as text ("0" when there
 * is none) and its name ("OK" when there is none or the code has no name), as CloudSaveMapper does.
 */
object CloudSaveErrorMapper {
    fun toErrorDetails(error: Error?): String = error?.code?.toString() ?: "0"

    fun toErrorType(error: Error?): String = error?.let { ErrorCodes.getErrorString(it.code) } ?: "OK"
}
