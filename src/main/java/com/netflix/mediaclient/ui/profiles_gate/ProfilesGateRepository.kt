package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult

/**
 * Repository giving access to loading, refreshing and selecting profiles and to logging out.
 */
internal interface ProfilesGateRepository {
    /**
     * Every call suspends and returns a non-null result; failure shows up in its status.
     */
    suspend fun getProfilesList(): ProfilesResult
    suspend fun refreshProfiles(): Status
    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult
    suspend fun logout(): Status
}
