package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The user id of the current profile that MSL requests are sent for; kept in the preference that
 * UserManager reads its current profile id from at the next start.
 */
class CurrentProfileCredentialRegistry(private val context: Context, private val agentRegistry: AgentRegistry) :
    MSLUserCredentialRegistry {
    @Volatile
    private var userId: String? = PreferenceUtils.getString(context, KEY, null)

    fun setUserId(id: String?) {
        userId = id
        PreferenceUtils.putString(context, KEY, id)
    }

    override fun getUserId(): String? = userId

    /** MSL keeps the user's tokens by user id, so this registry hands over none of its own. */
    override fun getUserAuthenticationData(): com.netflix.msl.f.diff? = null

    fun clear() {
        userId = null
        PreferenceUtils.remove(context, KEY)
    }

    private companion object {
        const val KEY = "useragent_current_profile_id"
    }
}
