/*
 * Keeps one process-wide guest account record in memory and mirrors it to a single string
 * preference that holds a JSON object. initialize loads that object into the in-memory snapshot.
 * After that, each update method copies the snapshot with one field changed and hands the copy to
 * writeSnapshot, which replaces both the snapshot and the stored JSON. The targeted updates do
 * nothing when no snapshot is loaded, so initialize or updateFromProfile has to run first. A few
 * separate guest flags and ids go to their own preferences beside the JSON record.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

internal class GuestAccountStore {
    companion object {
        @Volatile
        private var instance: GuestAccountStore? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the store exists, and the
         * second null check inside synchronized stops two threads that both saw null from each
         * building a store.
         */
        fun getInstance(): GuestAccountStore {
            return instance ?: synchronized(this) {
                instance ?: GuestAccountStore().also { instance = it }
            }
        }
    }

    private val TAG = StringTableAdapterB.decode(12537)
    /**
     * In-memory copy of the stored record. It is null until readSnapshot or updateFromProfile
     * fills it, and clear resets it to null.
     */
    private var snapshot: GuestAccountData? = null
    private val defaultTransferState: Boolean = false
    /**
     * Used when the stored JSON lacks the user-choice key and when updateFromProfile builds a
     * record from scratch, so a new guest counts as having chosen guest progress.
     */
    private val defaultUserChoice: Boolean = true

    private val prefsKey = StringTableAdapterC.decode(12556)
    private val ucidKey = StringTableAdapterF.decrypt(4194)
    private val profileNameKey = StringTableAdapterA.unscramble(1059)
    private val avatarUrlKey = StringTable6.decodeString2(12557)
    private val fullHandleKey = StringTable4.decrypt(842)
    private val authCodeKey = StringTable9.deobfuscate(12558)
    private val profileGuidKey = StringTableAdapterB.deobfuscate(4383)
    private val userChoiceKey = StringTable4.decodeString2(12559)
    private val transferStateKey = StringTable6.decodeString2(12560)


    val guestAccountData: GuestAccountData?
        get() = snapshot

    /**
     * Parses the stored JSON into a record and also assigns it to snapshot on success. It returns
     * null for an absent or empty preference, for malformed JSON or for an empty player id.
     */
    private fun readSnapshot(context: Context): GuestAccountData? {
        val jsonString = PreferenceUtils.getStringPref(context, prefsKey, null)

        if (StringUtils.isEmpty(jsonString)) {
            Log.d(TAG, StringTableAdapterF.unscramble(12562))
            return null
        }

        return try {
            val json = JSONObject(jsonString)

            val ucid = json.optString(ucidKey)
            var profileName: String? = json.optString(profileNameKey)
            if (profileName.isNullOrEmpty()) profileName = null
            // If profile name is missing, use the localized default guest name.
            if (profileName == null) profileName = context.getString(R.string.guest_mode_guest_name)

            // optString returns an empty string, not null, for a missing key, and putOpt in
            // writeSnapshot drops null values. So a record saved with authorizationCode = null
            // reloads with authorizationCode as an empty string.
            val avatarUrl = json.optString(avatarUrlKey)
            val fullHandle = json.optString(fullHandleKey)
            val authorizationCode = json.optString(authCodeKey)
            val profileGuid = json.optString(profileGuidKey)
            val userChoice: Boolean = json.optBoolean(userChoiceKey, defaultUserChoice)
            val transferState = json.optBoolean(transferStateKey, defaultTransferState)

            // Require at least UCID to consider guest data valid
            if (StringUtils.isEmpty(ucid)) {
                Log.d(TAG, "Player ID is missing in guest account data")
                return null
            }

            GuestAccountData(
                playerId = ucid,
                profileName = profileName,
                avatarUrl = avatarUrl,
                fullHandle = fullHandle,
                authorizationCode = authorizationCode,
                profileGuid = profileGuid,
                userChoseGuestProgress = userChoice,
                isInTransferProcess = transferState,
            ).also { data ->
                snapshot = data
                Log.d(TAG, "Loaded guest account data from preferences: $data")
            }
        } catch (e: JSONException) {
            Log.e(TAG, StringTableAdapterA.decode(12564), *arrayOf<Any>(e))
            null
        }
    }

    /**
     * Sets snapshot before serializing, so the in-memory record changes even when building the
     * JSON throws and false is returned. The callers here ignore the result.
     */
    private fun writeSnapshot(context: Context, data: GuestAccountData): Boolean {
        return try {
            snapshot = data
            val json = JSONObject()
            // putOpt leaves out keys whose value is null, while the two booleans are always
            // written with put.
            json.putOpt(ucidKey, data.playerId)
            json.putOpt(profileNameKey, data.profileName)
            json.putOpt(avatarUrlKey, data.avatarUrl)
            json.putOpt(fullHandleKey, data.fullHandle)
            json.putOpt(authCodeKey, data.authorizationCode)
            json.putOpt(profileGuidKey, data.profileGuid)
            json.put(userChoiceKey, data.userChoseGuestProgress)
            json.put(transferStateKey, data.isInTransferProcess)
            PreferenceUtils.putStringPref(context, prefsKey, json.toString())
            Log.d(TAG, "${StringTable6.resolve(12566)}$snapshot")
            true
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to store guest account data", e)
            false
        }
    }

    fun updateTransferState(context: Context, transferState: Boolean) {
        // As in the other targeted updates, a missing snapshot only produces a log line; no record
        // is created.
        snapshot?.let { current ->
            val updated = current.copy(isInTransferProcess = transferState)
            writeSnapshot(context, updated)
            Log.d(TAG, "Updated guest account data with guest2member transfer process state: $transferState")
        } ?: run {
            Log.d(TAG, "No guest account data to update guest2member transfer process state")
        }
    }

    /**
     * Removes only the JSON record; the guest ids and flags written by the setters below keep
     * their preferences.
     */
    fun clear(context: Context) {
        snapshot = null
        PreferenceUtils.removePref(context, prefsKey)
        Log.d(TAG, "Guest account data cleared from preferences")
    }

    fun updateFromProfile(context: Context, profile: UserProfile) {
        // With an existing record, the profile fields are replaced but the authorization code,
        // user choice and transfer state are kept. Without one, a fresh record starts with no
        // authorization code, user choice true and transfer state false.
        val updated = snapshot?.copy(
            playerId = profile.ucid,
            profileName = profile.profileName,
            avatarUrl = profile.avatarUrl,
            fullHandle = profile.fullHandle,
            profileGuid = profile.profileGuid
        ) ?: GuestAccountData(
            playerId = profile.ucid,
            profileName = profile.profileName,
            avatarUrl = profile.avatarUrl,
            fullHandle = profile.fullHandle,
            authorizationCode = null,
            profileGuid = profile.profileGuid,
            userChoseGuestProgress = defaultUserChoice,
            isInTransferProcess = false
        )

        writeSnapshot(context, updated)
        Log.d(TAG, "created guest account data with profile data")
    }

    fun updateAuthCode(context: Context, authCode: String) {
        snapshot?.let { current ->
            val updated = current.copy(authorizationCode = authCode)
            writeSnapshot(context, updated)
            Log.d(TAG, "Updated guest account data with new authorization code")
        } ?: run {
            Log.d(TAG, "No guest account data to update with authorization code")
        }
    }

    /**
     * Reads only the in-memory snapshot, so it reports false before initialize has run even if the
     * preference holds a record.
     */
    fun hasGuestAccountData(): Boolean {
        return snapshot?.playerId != null
    }

    fun initialize(context: Context) {
        val loaded = readSnapshot(context)
        if (loaded != null) {
            Log.d(TAG, "Initialized guest account data from preferences: $loaded")
        } else {
            Log.d(TAG, StringTableAdapterA.lookup(12570))
        }
        // Assigning the result again also resets snapshot to null when loading fails, which
        // discards any record set before initialize.
        snapshot = loaded
    }

    fun updateHandle(context: Context, handle: String) {
        snapshot?.let { current ->
            val updated = current.copy(fullHandle = handle)
            writeSnapshot(context, updated)
            Log.d(TAG, "Updated guest account data with new handle")
        } ?: run {
            Log.d(TAG, "No guest account data to update with handle")
        }
    }

    // Flags and ids UserManager records for the guest account, each in its own preference.
    fun setGuestGuid(context: Context, guid: String) = PreferenceUtils.putString(context, "nf_guest_guid", guid)

    fun setUserGuid(context: Context, guid: String) = PreferenceUtils.putString(context, "nf_guest_user_guid", guid)

    fun setGuestFlag(context: Context, flag: Boolean) = PreferenceUtils.putBoolean(context, "nf_guest_flag", flag)

    fun setGuestAccountFlag(context: Context, flag: Boolean) = PreferenceUtils.putBoolean(context, "nf_guest_account_flag", flag)

    fun updateUserChoice(context: Context, userChoice: Boolean) {
        snapshot?.let { current ->
            val updated = current.copy(userChoseGuestProgress = userChoice)
            writeSnapshot(context, updated)
            Log.d(TAG, "Updated guest account data with user choice")
        } ?: run {
            Log.d(TAG, "No guest account data to update with user choice")
        }
    }
}
