package com.netflix.mediaclient.util.l10n

import android.content.Context

object LocalizationUtils {
    /** The context whose resources give the SDK's texts in the app's current locale. */
    @JvmStatic
    fun getLocalizedContext(context: Context): Context = context
}
