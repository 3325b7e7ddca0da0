/*
 * Holds a process-wide record of whether a guest account is in registration, kept both in memory
 * and as JSON in preferences. initialize loads the saved record into memory,
 * updateRegistrationProcess creates or rewrites it, and clear drops both copies. Only the
 * registration flag is written to the JSON. Call initialize before the others, because while the
 * in-memory record is null an update to false is ignored. The confirm workflow above sets the flag
 * to false after a successful request and clears the record once login succeeds.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils as CpuMetricsCollector
import com.netflix.mediaclient.util.PreferenceUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable1

class SystemMetricsLogger {
    private val TAG = StringTable7.decodeString2(12768)
    private val preferenceKey = StringTable2.decodeString2(12769)
    private val validKey = StringTable8.decodeString2(12770)

    private var registeredGuestAccountData: RegisteredGuestAccountData? = null

    private var inRegistrationProcess = false

    companion object {
        @Volatile
        private var instance: SystemMetricsLogger? = null

        fun getInstance(): SystemMetricsLogger {
            return instance ?: synchronized(this) {
                instance ?: SystemMetricsLogger().also { instance = it }
            }
        }
    }

    /**
     * The in-memory field is set before the JSON is built, so on a JSONException it is returned
     * false and memory holds the new record while preferences keep the old one.
     */
    private fun storeGuestAccountData(
        context: Context,
        registeredGuestAccountData: RegisteredGuestAccountData
    ): Boolean {
        val storedMessage = StringTable4.decodeString2(12771)
        return try {
            this.registeredGuestAccountData = registeredGuestAccountData
            val jsonObject = JSONObject()
            jsonObject.put(validKey, registeredGuestAccountData.isInRegistrationProcess)
            PreferenceUtils.putString(context, preferenceKey, jsonObject.toString())
            Log.i(
                TAG,
                storedMessage + this.registeredGuestAccountData
            )
            true
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to store guest account data", e)
            false
        }
    }

    /**
     * A missing or empty preference string and a parse failure both return null; a missing flag
     * key falls back to the inRegistrationProcess field, which is never assigned in this class and
     * so stays false.
     */
    private fun loadGuestAccountData(context: Context): RegisteredGuestAccountData? {
        val registeredGuestAccountDataJson = PreferenceUtils.getString(context, preferenceKey, null)
        if (CpuMetricsCollector.isEmpty(registeredGuestAccountDataJson)) {
            Log.i(TAG, "No registeredGuestAccountDataJson found in preferences")
            return null
        }
        return try {
            val jsonObject = JSONObject(registeredGuestAccountDataJson)
            val valid = jsonObject.optBoolean(validKey, inRegistrationProcess)

            this.registeredGuestAccountData = RegisteredGuestAccountData(valid)
            Log.i(
                TAG,
                "Loaded registered guest account data from preferences: ${this.registeredGuestAccountData}"
            )
            this.registeredGuestAccountData
        } catch (e: JSONException) {
            Log.e(
                TAG,
                "Failed to parse registered guest account data from preferences",
                e
            )
            null
        }
    }

    /**
     * The loaded result replaces whatever was in memory, so a corrupt or absent preference leaves
     * the record null.
     */
    fun initialize(context: Context) {
        // Load registered Guest account data when initialized
        this.registeredGuestAccountData = loadGuestAccountData(context)
        if (this.registeredGuestAccountData != null) {
            Log.i(
                TAG,
                "Initialized registered guest account data from preferences: $registeredGuestAccountData"
            )
        } else {
            Log.i(TAG, StringTable1.decodeString(12772))
        }
    }

    /**
     * Update and store the registration process state
     **/
    fun updateRegistrationProcess(
        context: Context,
        inRegistrationProcess: Boolean
    ) {
        val currentGuestAccountData = this.registeredGuestAccountData
        // With no record, (null, true) creates one; with a record, either flag value is saved
        // through copy, for example true then false. With no record and a false flag, nothing
        // happens.
        if (currentGuestAccountData == null && inRegistrationProcess) {
            // Create new guest account data
            this.registeredGuestAccountData = RegisteredGuestAccountData(true)
            storeGuestAccountData(context, this.registeredGuestAccountData!!)
            Log.i(
                TAG,
                "Created new registered guest account data with registration process state: $inRegistrationProcess"
            )
        } else if (currentGuestAccountData != null) {
            // Update existing guest account data
            val updatedGuestAccountData =
                currentGuestAccountData.copy(inRegistrationProcess)
            // storeGuestAccountData also assigns the copy to the in-memory field, so no separate
            // assignment is needed.
            storeGuestAccountData(context, updatedGuestAccountData)
            Log.i(
                TAG,
                "Updated registered guest account data with registration process state: $inRegistrationProcess"
            )
        } else {
            Log.i(
                TAG,
                "ignoring the request to store registered guest account data : isInRegistrationProcess"
            )
        }
    }

    /**
     * Get the registered guest account data if available
     */
    fun getRegisteredGuestAccountData(): RegisteredGuestAccountData? {
        return registeredGuestAccountData
    }

    /**
     * Clear the registered guest account data
     */
    fun clear(context: Context) {
        // After this, the record is null again, so a later update to false is ignored until one to
        // true creates a new record.
        registeredGuestAccountData = null
        PreferenceUtils.remove(context, preferenceKey)
        Log.i(TAG, "Registered Guest account data cleared from preferences")
    }
}
