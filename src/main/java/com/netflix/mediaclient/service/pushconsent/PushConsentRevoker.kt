/*
 * Asks the server to revoke push consent for clientId and reports the outcome through the
 * Callback. revoke launches a coroutine on the IO dispatcher, sends a mutation carrying only
 * clientId, and passes the possibly null data to onRevokeResponse, while a thrown exception goes
 * to onRevokeFailure. The callback therefore runs on an IO worker thread.
 */
package com.netflix.mediaclient.service.pushconsent

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringTable4
import unnamed.StringTable8

class PushConsentRevoker(private val clientId: String, private val graphQlClient: GraphQlClient, private val callback: Callback) {

    interface Callback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    // Succeeds only when the first info entry reports success.
    private fun onRevokeResponse(response: RevokePushConsentMutation.Data?) {
        // The data is read without asserting that there are no errors, so a null payload becomes a
        // null infoList through the safe calls and reports PUSH_CONSENT_REVOCATION_FAILED rather
        // than throwing.
        val infoList = response?.revokePushConsent?.infos
        val logTag = StringTable4.decodeString2(11564)

        if (infoList == null) {
            Log.e(logTag, "revokeResponse missing infos")
            return callback.onFailure(CommonStatus.PUSH_CONSENT_REVOCATION_FAILED)
        }

        if (! infoList.isEmpty()) {
            infoList[0]?.let { info ->
                if (info.success == true) {
                    return callback.onSuccess()
                }
            }
        }

        Log.e(logTag, "response infoList is not successful")
        return callback.onFailure(CommonStatus.PUSH_CONSENT_REVOCATION_FAILED)
    }

    private fun onRevokeFailure(status: Status) {
        Log.e(StringTable8.decodeString(11564), "revokePushConsent: onFailure $status")
        return callback.onFailure(status)
    }

    fun revoke() {
        // The fresh scope is not kept, so the request can't be cancelled from here, and each
        // revoke call fires its own callback.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = graphQlClient.mutate(RevokePushConsentMutation(clientId))

                onRevokeResponse(response.data)
            } catch (e: Exception) {
                onRevokeFailure(
                    SimpleStatus(
                        if (e is ApolloNetworkException) StatusCode.NetworkRequestFailed else StatusCode.NoConnectionError
                    )
                )
            }
        }
    }

    companion object
}
