package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.PlatformServices
import com.netflix.mediaclient.service.deviceauth.SharedStorageUtils

/** The SSO token this app shares with the platform's other apps through the NGP store. */
class SsoTokenManager(private val context: Context, private val agentRegistry: AgentRegistry) {
    /** Overwrites the shared token with none, which readers then treat as no token. */
    fun deleteSsoToken(reason: String) {
        Log.d(TAG, "deleteSsoToken: %s", reason)
        SharedStorageUtils.saveSsoToken((agentRegistry as PlatformServices).getNgpStore(), context, null)
    }

    private companion object {
        const val TAG = "nf_sso_token"
    }
}
