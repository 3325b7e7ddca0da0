/*
 * saveLanguages replaces the stored set under one key of a private preferences file, written
 * asynchronously by apply; one instance per process holds the application context.
 */
package com.netflix.mediaclient.service.user

import android.content.Context

/** The primary languages of the account's profiles, saved at login for the app's localisation. */
class ProfileLanguageStore private constructor(private val context: Context) {
    fun saveLanguages(languages: Set<String>) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putStringSet(KEY, languages).apply()
    }

    companion object {
        private const val FILE = "nf_profile_languages"
        private const val KEY = "languages"

        @Volatile
        private var instance: ProfileLanguageStore? = null

        /**
         * The check repeated inside the lock stops racing callers from building two instances.
         */
        fun getInstance(context: Context): ProfileLanguageStore =
            instance ?: synchronized(this) { instance ?: ProfileLanguageStore(context.applicationContext).also { instance = it } }
    }
}
