package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.android.app.NetflixStatus as StatusImpl
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils as PreferenceUtil
import com.netflix.mediaclient.util.StringUtils as StringUtil
import com.netflix.msl.MslException
import java.util.Objects
import java.util.stream.Collectors
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable9
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

abstract class LoginHandler(userAgent: UserAgentImpl, msl: MslAgent, logger: ClLogger) : UserAgentComponent(userAgent, msl, logger) {
    /**
     * Simple function to execute common post login operations.
     */
    protected suspend fun handleAccountDataFetchedLoginSuccess(accountData: AccountData): Status {
        val TEMP_PROFILE_ID = StringTable2.get(12127)
        val TAG = StringTable4.get(12375)
        Log.d(TAG, "${getLogPrefix()} handleAccountDataFetchedLoginSuccess accountData:$accountData")
        val context = this.context
        val oldGuid = accountData.ownerGuid

        // Check if this is the same primary guid
        var changed = false
        val prefKey = StringTable1.get(12378)
        val prevGuid = PreferenceUtil.getString(context, prefKey, null)
        val guidTag = StringTable9.get(12383)
        // Check if the primary GUID has changed.
        if (prevGuid == null) {
            // If no previous GUID was saved then this is first time the GUID is saved. Save current one.
            Log.i(guidTag, "savePrimaryGuid no previous guid, ownerGuid=%s", oldGuid)
            PreferenceUtil.putString(context, prefKey, oldGuid)
        } else if (!prevGuid.equals(oldGuid)) {
            // Previous GUID exists and don't match the new GUID. This means the primary guid has changed.
            Log.i(guidTag, StringTableAdapterD.get(12386))
            PreferenceUtil.putString(context, prefKey, oldGuid)
            changed = true
        } else {
            // Previous GUID exists and match the new GUID. This means the primary guid has not changed.
            Log.i(guidTag, "savePrimaryGuid same primary guid")
        }
        // This is set on every call, so a first-seen or unchanged GUID resets the flag to false.
        getMslAgent().setPrimaryGuidChanged(changed)

        // Store the account's profiles and user
        profileRepository.setUserProfiles(accountData.userProfiles)
        profileRepository.setUser(accountData.user as User?)
        val profile = accountData.primaryProfile()
        // Profiles and user are already stored at this point, so they stay even when this returns
        // UNEXPECTED_ERROR.
        if (profile == null) {
            Log.e(TAG, "Response success! Primary profile does NOT exist! This should NOT happen!")
            return StatusConstants.UNEXPECTED_ERROR
        }
        try {
            val currentUserId = getUserAgent().getMSLUserCredentialRegistry().getUserId()
            // An empty id or the temp id means the swap is still pending. Any other id means an
            // earlier response already finished it, so this returns OK without touching the store.
            if (StringUtil.isNotEmpty(currentUserId) && TEMP_PROFILE_ID != currentUserId) {
                Log.w(TAG, StringTableAdapterE.get(12367) + currentUserId + ". Double submission most likely!")
                // A user id is already present: stop processing the response.
                return CommonStatus.OK
            }

            Log.d(TAG, "${getLogPrefix()} Current Downloading profile languages.")
            val profileSet = accountData.userProfiles
            if (profileSet != null) {
                // Profiles with no primary language are dropped, and repeated languages collapse
                // into one entry in the set.
                val primaryLanguages =
                    profileSet.stream()
                        .map(UserProfile::getPrimaryLanguage)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toSet())
                ProfileLanguageStore.getInstance(context).saveLanguages(primaryLanguages)
            }

            Log.d(TAG, "${getLogPrefix()} Current MSLUserCredentialRegistry getUserId: $currentUserId")
            // Now we know which profile we are actually changing.
            // Change user
            Log.d(TAG, "${getLogPrefix()} Replace : TEMP_PROFILE_ID with ${profile.getProfileGuid()}")
            // The order matters. The store is updated first, then the registry id is set, then the
            // post-login handler runs. updateUser reads the id back from the registry, so it gets
            // the profile GUID.
            getMslAgent().replaceUserId(TEMP_PROFILE_ID, profile.getProfileGuid())
            // changeUser Update MSLlUserCredentialRegistry
            profileRepository.getUserIdStore().setUserId(profile.getProfileGuid())
            Log.d(TAG, "${getLogPrefix()} After:: MSLlUserCredentialRegistry getUserId: ${profileRepository.getUserIdStore().getUserId()}")

            getPostLoginHandler().run()

            val userCredentialRegistry = profileRepository.getUserIdStore()
            profileRepository.activateProfile(userCredentialRegistry.getUserId(),
                    ProfileSelectionSource.LOGIN)
            return CommonStatus.OK
        } catch (e: MslException) {
            // We can not changeUser user and store required data.
            Log.w(TAG, e, "${getLogPrefix()} Unable to changeUser placeholder temp profile ID")
            // Steps that finished before the exception are not undone.
            return StatusImpl(StatusCode.MSL_ERROR)
        }

    }

    /**
     * What runs once the registry holds the logged-in profile's id (written from its one caller): the
     * MSL user is bound to that profile, so requests for it can be sent.
     */
    private fun getPostLoginHandler(): Runnable = Runnable {
        profileRepository.getUserIdStore().getUserId()?.let { mslAgent.bindUserToProfile(it, it) }
    }

    companion object
}
