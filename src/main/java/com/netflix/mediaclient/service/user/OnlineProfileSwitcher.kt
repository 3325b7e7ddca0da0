/*
 * Switches profile through a server request and records the result locally. selectProfile runs on
 * the IO dispatcher and returns INVALID_REQUEST for an unknown profile, a null ID or an empty
 * stored credential user ID. Otherwise it notifies the logging agent, binds the user ID to the
 * profile in the MSL store, executes a SwitchProfileRequest over the user agent's GraphQL client
 * and passes the response to switchProfile. switchProfile then either copies the returned gamer
 * data into the profile and stores it, or chooses a failure status, which may involve requesting
 * an MSL logout.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringTable9
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD

class OnlineProfileSwitcher(
    userAgent: UserAgentImpl,
    private val mslSet: com.netflix.mediaclient.service.msl.MslStore,
    private val loggingAgent: com.netflix.mediaclient.service.logging.LoggingAgent
) : ProfileSwitcher(userAgent) {

    /**
     * The second argument is a profile name forwarded to the request; unlike the offline path, no
     * PIN is checked here.
     */
    override suspend fun selectProfile(profileId: String?, profileName: String?): UserAgent.SelectProfileResult =
        withContext(Dispatchers.IO) {
            val profile = profileRepository.findProfile(profileId)
            val tag = StringTableAdapterC.lookupLabel(12099)
            if (profile == null) {
                Log.e(tag, "Unknown profile ID: $profileId")
                return@withContext createResult(
                    com.netflix.mediaclient.android.app.CommonStatus.INVALID_REQUEST,
                    null
                )
            }
            if (profileId == null) {
                Log.e(tag, "ProfileId cannot be null!")
                return@withContext createResult(
                    com.netflix.mediaclient.android.app.CommonStatus.INVALID_REQUEST,
                    null
                )
            }
            val userId: String? = profileRepository.getUserIdStore().getUserId()
            if (StringUtils.isEmpty(userId)) {
                Log.e(tag, "Unknown credentialUserId: $userId")
                return@withContext createResult(
                    com.netflix.mediaclient.android.app.CommonStatus.INVALID_REQUEST,
                    null
                )
            }
            // Logging and the MSL binding happen before the request runs, so they take effect even
            // when the switch later fails.
            loggingAgent.onProfileSwitch()
            mslSet.bindUserToProfile(userId!!, profileId)
            val request = com.netflix.mediaclient.service.user.request.SwitchProfileRequest(
                profileId, profileName, userAgent.getGraphQLClient()
            )
            val result = request.execute()
            return@withContext switchProfile(
                result, profile, profileId, profileName
            )
        }

    /**
     * Success needs both a succeeded status and a non-null profile. For example, a succeeded
     * status with no profile, a code other than PROFILE_SWITCH_ERROR and a known MSL state ends in
     * the else branch and returns that succeeded status with the response message.
     */
    private suspend fun switchProfile(
        response: com.netflix.mediaclient.service.user.request.SwitchProfileRequest.Response,
        profile: UserProfile,
        profileId: String?,
        profileName: String?
    ): UserAgent.SelectProfileResult {
        val succeeded = response.getStatus().isSucceeded()
        val tag: String = StringTable9.lookupLabel(12099)
        val result = if (succeeded && response.getProfile() != null) {
            val userData: com.netflix.mediaclient.service.user.request.SwitchProfileRequest.GamerProfile? =
                response.getProfile()
            Log.d(tag, "Profile switched: $userData")
            // These fields are written before the profile is stored, so the stored record carries
            // the new gamer access token that the offline switcher requires.
            profile.setGamerProfileId(userData!!.getGamerProfileId())
            profile.setGamerAccessToken(userData.getGamerAccessToken())
            profile.setUcid(userData.getUcid())
            profileRepository.addUserProfile(profile)
            profileRepository.onProfileFetched(profileId, profile)
            val userStatus = response.getStatus()
            createResult(userStatus, null)
        } else {
            // Switch failed: report the request's status, or log out when no user ID token is left
            val isSwitchError = response.getStatus().getStatusCode() == StatusCode.PROFILE_SWITCH_ERROR
            // A PROFILE_SWITCH_ERROR status is reported as is. Any other status is reported while
            // the repository still knows the MSL state; if it does not, an MSL logout is requested
            // and WRONG_STATE replaces the response status.
            val status: Status = if (isSwitchError) {
                val errorStatus = response.getStatus()
                Log.e(tag, StringTableAdapterD.lookupLabel(12110) + errorStatus)
                errorStatus
            } else if (profileRepository.isMslKnown()) {
                Log.d(tag, "We have UserID token, continue and report an error")
                response.getStatus()
            } else {
                Log.e(tag, "We do NOT have UserID token, log user out, we are in wrong state")
                mslAgent.requestMslLogout()
                com.netflix.mediaclient.android.app.CommonStatus.WRONG_STATE
            }
            // The response message goes with every failure status, WRONG_STATE included, while the
            // success branch passes null.
            val message = response.getMessage()
            createResult(status, message)
        }
        return result
    }

    companion object
}
