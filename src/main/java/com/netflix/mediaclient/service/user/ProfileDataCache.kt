package com.netflix.mediaclient.service.user

import android.content.Context

/** The profile data the SDK keeps for this app between starts; the user agent wipes it at logout. */
class ProfileDataCache private constructor() {
    fun clear(context: Context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        private const val FILE = "nf_profile_data_cache"
        private val instance = ProfileDataCache()

        fun getInstance(): ProfileDataCache = instance
    }
}
