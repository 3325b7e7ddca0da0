/*
 * updateLocale writes a non-empty tag to one preference key, getAppLocale parses it with
 * Locale.forLanguageTag, and clear removes it so reads fall back to the first locale of the device
 * configuration.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import java.util.Locale

/** The app language the current profile asks for, kept across starts; the device's otherwise. */
class AppLocaleManager private constructor(private val context: Context) {
    fun updateLocale(language: String?) {
        if (StringUtils.isNotEmpty(language)) PreferenceUtils.putString(context, KEY, language)
    }

    fun getAppLocale(): Locale =
        PreferenceUtils.getString(context, KEY, null)?.let { Locale.forLanguageTag(it) }
            ?: context.resources.configuration.locales[0]

    fun clear() = PreferenceUtils.remove(context, KEY)

    companion object {
        private const val KEY = "nf_user_app_locale"

        @Volatile
        private var instance: AppLocaleManager? = null

        // Double-checked locking on the volatile field yields one instance per process, built from
        // the application context.
        fun getInstance(context: Context): AppLocaleManager =
            instance ?: synchronized(this) { instance ?: AppLocaleManager(context.applicationContext).also { instance = it } }
    }
}
