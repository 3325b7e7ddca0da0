package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.SharedStorageUtils
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.account.SsoLoginRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Signs in with the SSO token another app of the platform shared through the NGP store, then
 * stores the account like a password login does. Without a shared token there is no SSO account.
 */
internal class SsoSignInHandler(
    userAgent: UserAgentImpl,
    msl: MslAgent,
    private val store: NgpStoreApi,
    logger: ClLogger,
) : LoginHandler(userAgent, msl, logger) {
    suspend fun signIn(): Status {
        val ssoToken = suspendCoroutine<String?> { continuation ->
            SharedStorageUtils.readSsoToken(getLogPrefix(), store) { continuation.resume(it?.ssoToken) }
        } ?: return NetflixStatus(StatusCode.SSO_ACCOUNT_NOT_FOUND)
        val result = SsoLoginRequest(ssoToken, userAgent.getCurrentAppLanguage(), userAgent.getGraphQLClient(), logger).execute()
        val accountData = result.accountData ?: return result.status
        return handleAccountDataFetchedLoginSuccess(accountData)
    }
}
