/*
 * Turns the status of a profile switch into listener callbacks and a result object. Subclasses
 * implement switchProfile and are expected to finish through selectProfile. Work runs on
 * Dispatchers.IO, and the current profile comes from a reader created once from the user agent.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringTableAdapterA

abstract class ProfileSelector(
        protected val userAgent: UserAgentImpl,
        override val coroutineContext: CoroutineContext = Dispatchers.IO) : CoroutineScope {
    protected val reader: ProfileReader = userAgent.createProfileReader()
    abstract suspend fun switchProfile(manag: String, id: String): UserAgent.ProfileSelectionResult

    /**
     * Every listener gets onProfileChangeStarting before any gets onProfileChange. Both receive
     * success as the negation of status.notOk().
     */
    protected suspend fun selectProfile(status: Status, requestId: String? = null): UserAgent.ProfileSelectionResult {
        return withContext(Dispatchers.IO) {
            reader.getCurrentProfile()?.getProfileGuid()
            Log.d(StringTableAdapterA.get(12350), "selectProfileEnded with status: $status, current profile name is: ${reader.getCurrentProfile()?.profileName}")
            // We will first notify UIs of profile change starting
            userAgent.getProfileChangeListeners().forEach { it.onProfileChangeStarting(!status.notOk()) }
            userAgent.getProfileChangeListeners().forEach {
                // And then ready to use
                it.onProfileChange(!status.notOk())
                // This is rechecked for each listener, so a listener gets ready-to-use only if, at
                // its turn, the status succeeded and the agent reports the profile ready.
                if (status.wasSuccessful() && userAgent.isProfileReadyToUse()) {
                    it.onCurrentProfileReadyToUse()
                }
            }

            // The profile is read again after the callbacks, and the third field is always null
            // here.
            UserAgent.ProfileSelectionResult(
                    status,
                    reader.getCurrentProfile(),
                    null)
        }
    }

    companion object
}
