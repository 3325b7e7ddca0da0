package com.netflix.nfgsdk.internal.i

import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.graphql.access.CheckAccessRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.NgpTokenResult

/**
 * The access check's call to the server: the user agent's CheckAccess request for this check, with
 * the NGP token kept from the last check and the current profile's gamer access token.
 */
class WebClient(private val userAgent: UserAgent, private val sessionId: String, private val context: Context) {
    suspend fun checkGameAccess(appId: String): NgpTokenResult = CheckAccessRequest(
        userAgent,
        sessionId,
        OfflineTokenStore(context).getMetric(),
        userAgent.getCurrentProfile()?.gamerAccessToken
    ).execute()
}
