package com.netflix.nfgsdk.internal.i

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.graphql.access.CheckAccessRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.NgpTokenResult

/** The access check's call to the server: the user agent's CheckAccess request for this check. */
class WebClient(private val userAgent: UserAgent, private val sessionId: String) {
    suspend fun checkGameAccess(appId: String): NgpTokenResult = CheckAccessRequest(userAgent, sessionId).execute()
}
