package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/** Selects a profile of the signed-in account; the online and offline switchers implement it. */
abstract class ProfileSwitcher(protected val userAgent: UserAgentImpl) {
    protected val profileRepository: UserManager = userAgent.getUserRepository()
    protected val mslAgent: com.netflix.mediaclient.service.msl.MslAgent = userAgent.mslAgent.value

    abstract suspend fun selectProfile(profileId: String?, pin: String?): UserAgent.SelectProfileResult

    /**
     * The result of a switch: its status, the profile current after it, and a message if any. The
     * user agent's listeners hear of it first, as the profile selector of another version
     * (ProfileSelector) tells them: the change (true unless the status is an error), then, after a
     * switch that succeeded, that the current profile is ready to use when it is.
     */
    protected fun createResult(status: Status, message: String? = null): UserAgent.SelectProfileResult {
        userAgent.getUserStatusListeners().forEach {
            it.onProfileChange(!status.isError())
            if (status.isSucceeded() && userAgent.isProfileReadyToUse()) {
                it.onCurrentProfileReadyToUse()
            }
        }
        return UserAgent.SelectProfileResult(status, profileRepository.currentProfile, message)
    }
}
