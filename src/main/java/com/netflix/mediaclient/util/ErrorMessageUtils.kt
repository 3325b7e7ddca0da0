/*
 * Turns error details into display strings, joining a message or string resource to a localized
 * error-code suffix, and shows a status code in a fuller form in debug builds.
 */
package com.netflix.mediaclient.util

import android.content.Context
import androidx.annotation.StringRes
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.R

object ErrorMessageUtils {
    /**
     * Formats an error message with optional error code.
     * Returns message + error code, just error code, or empty string depending on what's available.
     */
    @JvmStatic
    fun describeError(context: Context, message: String?, errorCode: String?): String = when {
        // When both are present, a message "Failed" and code "42" give "Failed", then the
        // separator, then the error_code resource filled with "42".
        message != null && errorCode != null -> "$message${StringUtils.SEPARATOR}${context.getString(R.string.error_code, errorCode)}"
        errorCode != null -> context.getString(R.string.error_code, errorCode)
        message != null -> message
        else -> ""
    }

    /**
     * Debug builds show both the numeric value and the name; other builds use the status code's
     * own toString.
     */
    @JvmStatic
    fun describeStatus(status: StatusCode) = if (DebugUtils.isDebugBuild()) {
        "StatusCode: [code: ${status.value}, name: ${status.name}]"
    } else {
        status.toString()
    }

    /**
     * Unlike describeError, the code is required here, so the suffix is always added.
     */
    @JvmStatic
    fun describeResource(
        context: Context,
        @StringRes messageResId: Int,
        errorCode: String,
    ): String = "${context.getString(messageResId)}${StringUtils.SEPARATOR}${context.getString(R.string.error_code, errorCode)}"
}
