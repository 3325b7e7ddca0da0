package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** The account's profile list as UserManager keeps it in preferences: a JSON array of profiles. */
object UserProfileStorage {
    private const val TAG = "nf_userAgent_manager"
    private const val KEY = "useragent_userprofiles_data"

    /** Null when the text is not a JSON array of profiles. */
    fun parse(json: String?): MutableList<UserProfile>? = try {
        val array = JSONArray(json ?: return null)
        MutableList<UserProfile>(array.length()) { UserProfileImpl(array.getJSONObject(it)) }
    } catch (e: JSONException) {
        Log.e(TAG, e, "failed to parse user profiles")
        null
    }

    fun save(context: Context, profiles: List<UserProfile>?) {
        if (profiles == null) {
            PreferenceUtils.remove(context, KEY)
            return
        }
        val array = JSONArray()
        profiles.forEach { array.put(JSONObject(it.toString())) }
        PreferenceUtils.putString(context, KEY, array.toString())
    }

    /** A selected profile is incomplete while it has no gamer handle yet. */
    fun isIncomplete(profile: UserProfile?): Boolean = profile != null && StringUtils.isEmpty(profile.fullHandle)
}
