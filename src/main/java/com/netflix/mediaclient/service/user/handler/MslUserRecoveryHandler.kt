package com.netflix.mediaclient.service.user.handler

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRegistry as AgentContext
import com.netflix.mediaclient.service.user.ProfileSelectionSource
import com.netflix.mediaclient.service.user.request.FetchUserRequest
import com.netflix.msl.f.getMetrics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringTable3
import unnamed.StringTable9
import unnamed.StringTableAdapterC

class MslUserRecoveryHandler(context: AgentContext, private val userId: String) : UserInitHandler(context) {

    override fun handle() {
        Log.debug(StringTable9.decodeString1(12923), "User is NOT know to MSL, check if re-authorization data exist!")
        val valid = mslAgent().reauthorizationData()
        // Recovery runs only when stored re-authorization data exists and belongs to this userId;
        // otherwise the user stays logged out.
        if (valid != null && userId == valid.diff) {
            Log.debug(StringTable9.decodeString1(12923), "recoverUserWithMslAuthData:: recover user state with msl auth data")
            // Fetch the user with the stored re-authorization data, then apply the result on the main thread
            launch {
                val mslDiff = getMetrics(valid.putMetric, valid.getMetric)
                val reset = FetchUserRequest(mslAgent().requestContext())
                val restored = reset.execute()
                // Session changes are applied on the main thread once the fetch finishes.
                withContext(Dispatchers.Main) {
                    val reader = agent().userSession()
                    // If the fetch returns anything but data, the user state is reset but the
                    // handler still completes with OK, leaving a logged-out user.
                    if (restored.statusCode() != StatusCode.Data) {
                        val simpleName = mslDiff.javaClass.simpleName
                        Log.error(StringTable3.decodeString1(12923), StringTableAdapterC.lookupLabel1(12925) + simpleName)
                        agent().resetUserState()
                        callback().onInitialized(CommonStatus.OK)
                        return@withContext
                    }
                    val simpleName = mslDiff.javaClass.simpleName
                    Log.debug(StringTable3.decodeString1(12923), StringTable3.decodeString3(12924) + simpleName)
                    val metrics = restored.userData()
                    reader.setUser(metrics?.user())
                    reader.accountStore().setUserId(valid.diff)
                    // A profile is reselected only when the session already has a current one.
                    if (reader.currentProfile() != null) {
                        reader.selectProfile(userId, ProfileSelectionSource.RESTORE)
                    }
                    // Listeners are notified only after the user, user id and profile are set.
                    agent().stateNotifier().notifyChanged()
                    finish()
                }
            }
            // Completion is reported later from the coroutine, not when handle() returns.
            return
        }
        Log.debugFormat(StringTable9.decodeString1(12923), "Restore data not found for %s, leave user in logout state", userId)
        agent().resetUserState()
        callback().onInitialized(CommonStatus.OK)
    }

    companion object
}
