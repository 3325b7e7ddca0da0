/*
 * Restores a signed-in state during startup when the stored credential registry belongs to userId.
 * On a match it fetches account data in a coroutine, then on the main thread either clears cached
 * data and reports OK on failure, or installs the fetched user, stores the id, reactivates the
 * profile, notifies status listeners and calls finish. On a mismatch it logs, clears cached data
 * and reports OK right away.
 */
package com.netflix.mediaclient.service.user.handler

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRegistry as AgentContext
import com.netflix.mediaclient.service.user.ProfileSelectionSource
import com.netflix.mediaclient.service.user.graphql.UserDataFetcher as FetchUserRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringTable3
import unnamed.StringTable9
import unnamed.StringTableAdapterC

class MslUserRecoveryHandler(context: AgentContext, private val userId: String) : UserInitHandler(context) {

    override fun handle() {
        Log.debug(StringTable9.decodeString1(12923), "User is NOT know to MSL, check if re-authorization data exist!")
        val valid = mslAgent().getMSLUserCredentialRegistry()
        // Only a registry whose stored user id equals userId is used; any mismatch falls through
        // to the signed-out path below.
        if (userId == valid.getUserId()) {
            Log.debug(StringTable9.decodeString1(12923), "recoverUserWithMslAuthData:: recover user state with msl auth data")
            // Fetch the user with the stored re-authorization data, then apply the result on the main thread
            launch {
                val mslDiff = valid.getUserAuthenticationData()
                val reset = FetchUserRequest(agent().getGraphQLClient())
                val restored = reset.fetchAccountData()
                // The fetch finishes first, and then repository and listener calls run on the main
                // thread.
                withContext(Dispatchers.Main) {
                    val reader = agent().getUserRepository()
                    // A failed fetch leaves the user signed out, but startup still reports OK.
                    if (restored.statusCode != StatusCode.OK) {
                        val simpleName = mslDiff?.javaClass?.simpleName
                        Log.error(StringTable3.decodeString1(12923), StringTableAdapterC.lookupLabel1(12925) + simpleName)
                        agent().clearCachedData()
                        callback().onInitialized(CommonStatus.OK)
                        return@withContext
                    }
                    val simpleName = mslDiff?.javaClass?.simpleName
                    Log.debug(StringTable3.decodeString1(12923), StringTable3.decodeString3(12924) + simpleName)
                    val metrics = restored.accountData
                    // accountData may be null, in which case setUser gets null.
                    reader.setUser(metrics?.user)
                    reader.getUserIdStore().setUserId(valid.getUserId())
                    // A profile is reactivated only if the repository already holds one.
                    if (reader.currentProfile != null) {
                        reader.activateProfile(userId, ProfileSelectionSource.RESTORE)
                    }
                    agent().getUserStatusListeners().forEach { it.onLogin() }
                    finish()
                }
            }
            // Returns at once; the result is delivered later from the coroutine.
            return
        }
        Log.d(StringTable9.decodeString1(12923), "Restore data not found for %s, leave user in logout state", userId)
        agent().clearCachedData()
        callback().onInitialized(CommonStatus.OK)
    }

    companion object
}
