package com.netflix.mediaclient.service.user

import android.content.Context

/** The session data the SDK keeps for this app between starts; the user agent wipes it at logout. */
class SessionDataCache private constructor() {
    fun clear(context: Context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        private const val FILE = "nf_session_data_cache"
        private val instance = SessionDataCache()

        fun getInstance(): SessionDataCache = instance
    }
}
