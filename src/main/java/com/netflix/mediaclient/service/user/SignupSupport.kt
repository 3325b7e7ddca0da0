package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import org.json.JSONException
import org.json.JSONObject
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

// Sign-up helpers the user agent's workflows call and the tree holds under no name; each is written
// from its callers (SignupCreateGuestAccountWorkflow, NgpSignupHandler, SignupAccountConfirmWorkflow, ConfigFetcher), with only
// the members they call.

/** A sign-up flow is done once the server answers with the account mode (the account exists). */
object SignupFlowStateUtils {
    fun isCompleted(state: SignupFlowState): Boolean = state.mode().modeFields().onAccountMode != null
}

/** What the sign-up keeps between its steps: the registration-in-progress mark (SystemMetricsLogger's). */
class SignupDataStore private constructor() {
    fun onAccountConfirmed(context: Context) {
        SystemMetricsLogger.getInstance().updateRegistrationProcess(context, false)
    }

    companion object {
        private val instance = SignupDataStore()

        fun getInstance(): SignupDataStore = instance
    }
}

/** Whether a sign-up (registration) session is under way, as SystemMetricsLogger keeps it. */
class SessionState private constructor() {
    fun isActive(): Boolean =
        SystemMetricsLogger.getInstance().getRegisteredGuestAccountData()?.isInRegistrationProcess == true

    companion object {
        val instance = SessionState()
    }
}

/** The cached configs' state: nothing in the tree marks them invalid, so only their age counts. */
object UserStateReader {
    fun isCacheInvalidated(): Boolean = false
}

/** The automation test params TestParamsLoader reads (null when none are stored). */
internal fun UserAgentComponent.getTestParams(): JSONObject? {
    val json = PreferenceUtils.getString(getUserAgent().context, u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(4873), null) ?: return null
    return try {
        JSONObject(json)
    } catch (e: JSONException) {
        null
    }
}

object SignupUtils {
    private const val TAG = "nf_signup"

    /** Test params may skip the handle step of a guest sign-up (the params' key names are not in the tree). */
    fun shouldSkipHandleSelection(testParams: JSONObject?): Boolean =
        testParams?.optBoolean("skipHandleSelection", false) == true

    fun shouldSkipProfileSelection(testParams: JSONObject?): Boolean =
        testParams?.optBoolean("skipProfileSelection", false) == true

    fun reportSignupResult(mslSwitched: Boolean, handleFetched: Boolean, handleSet: Boolean, status: Status) {
        Log.d(TAG, "signup result: mslSwitched=$mslSwitched, handleFetched=$handleFetched, handleSet=$handleSet, status=$status")
    }
}
