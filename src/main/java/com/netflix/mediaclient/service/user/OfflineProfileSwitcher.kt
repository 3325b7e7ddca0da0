/*
 * Decides whether a profile switch can go ahead without a network call, using only data already
 * held on the device. selectProfile runs on the IO dispatcher and checks, in order, that the
 * profile is known, the ID is non-null, the profile has a gamer access token, the MSL store holds
 * a user ID token for it, and a credential user ID is stored. The first failed check returns its
 * status through createResult. When all checks pass, isPinMatched picks the result: OK, which also
 * notifies the logging agent and hands the profile to profileRepository.onProfileFetched, or
 * PIN_MISMATCH.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringTable3
import unnamed.StringTableAdapterE

class OfflineProfileSwitcher(
    userAgent: UserAgentImpl,
    private val mslSet: com.netflix.mediaclient.service.msl.MslStore,
    private val loggingAgent: com.netflix.mediaclient.service.logging.LoggingAgent
) : ProfileSwitcher(userAgent) {

    /**
     * Because the first failed check wins, a known profile that lacks both its gamer access token
     * and its user ID token reports NO_GAMER_ACCESS_TOKEN, never NO_USER_ID_TOKEN.
     */
    override suspend fun selectProfile(profileId: String?, pin: String?):
            UserAgent.SelectProfileResult = withContext(Dispatchers.IO) {
        val tag = StringTable3.decodeString1(12334)
        Log.e(tag, "Trying to switch to profile ID when offline: $profileId")
        val profile = profileRepository.findProfile(profileId)
        if (profile == null) {
            Log.e(tag, "Unknown profile ID: $profileId")
            return@withContext createResult(
                com.netflix.mediaclient.android.app.CommonStatus.INVALID_REQUEST
            )
        }
        if (profileId == null) {
            Log.e(tag, "ProfileId can not be null!")
            return@withContext createResult(
                com.netflix.mediaclient.android.app.CommonStatus.INVALID_REQUEST
            )
        }
        // Just assure we HAVE required token when offline
        if (profile.getGamerAccessToken() == null) {
            Log.e(tag, "Gamer access token is null, we can not switch when offline:$profileId")
            return@withContext createResult(
                com.netflix.mediaclient.android.app.CommonStatus.NO_GAMER_ACCESS_TOKEN
            )
        }
        // This path never obtains a token itself, so a profile with no stored user ID token cannot
        // be switched to until one exists.
        if (!mslSet.hasUserIdToken(profileId)) {
            Log.e(tag, "We do not have user ID token, we can not switch when offline: $profileId")
            return@withContext createResult(
                com.netflix.mediaclient.android.app.CommonStatus.NO_USER_ID_TOKEN
            )
        }
        val userId: String? = profileRepository.getUserIdStore().getUserId()
        if (StringUtils.isEmpty(userId)) {
            Log.e(tag, "Unknown credentialUserId: $userId")
            return@withContext createResult(
                com.netflix.mediaclient.android.app.CommonStatus.INVALID_REQUEST
            )
        }
        // The logging agent and repository are touched only on a match; a mismatch returns
        // PIN_MISMATCH and makes no further calls.
        if (isPinMatched(profile, pin)) {
            loggingAgent.onProfileSwitch()
            profileRepository.onProfileFetched(profileId, profile)
            return@withContext createResult(
                com.netflix.mediaclient.android.app.CommonStatus.OK
            )
        } else {
            return@withContext createResult(
                com.netflix.mediaclient.android.app.CommonStatus.PIN_MISMATCH
            )
        }
    }

    /**
     * A profile that is not pin-locked passes with any pin, null included. For a locked profile,
     * the repository's stored label must be non-null and equal to the pin: a stored "1234" with
     * pin "1234" passes, while a null pin or a null stored label fails.
     */
    private fun isPinMatched(profile: UserProfile, pin: String?): Boolean {
        val tag = StringTableAdapterE.lookupLabel(12334)
        if (profile.isProfilePinLocked()) {
            val currentPin = profileRepository.getProfileLabel(profile)
            if (currentPin != null && currentPin == pin) {
                Log.d(tag, "Account is pin protected, pin is matched, proceed!")
                return true
            } else {
                Log.e(tag, "Account is pin protected, but pin is NOT matched, abort!")
                return false
            }
        }
        Log.d(tag, "Account is NOT pin protected, proceed!")
        return true
    }

    companion object
}
