/*
 * Registers the device's push-consent settings with the server through a GraphQL mutation and
 * reports the outcome through the Callback. register starts a coroutine on the IO dispatcher and
 * builds the mutation from clientId, the device version, the fixed SDK version and five flags read
 * from the two messaging configs. It hands the response data to onRegistrationResponse, and any
 * thrown exception goes to onRegistrationFailure instead. Either path ends in a Callback call made
 * on an IO worker thread, not the thread that called register.
 */
package com.netflix.mediaclient.service.pushconsent

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.fcm.MessagingConfig as FcmMessagingConfig
import com.netflix.games.messaging.config.MessagingConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringTable6
import unnamed.StringTableAdapterE

class PushConsentRegistration(private val clientId: String, @JvmField var context: Context, private val graphQlClient: GraphQlClient, private val pushConfig: MessagingConfig, private val callback: Callback) {

    /**
     * Receives the result on a Dispatchers.IO thread, so an implementation that needs the main
     * thread has to switch to it itself.
     */
    interface Callback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    // Succeeds only when the first info entry reports success.
    private fun onRegistrationResponse(response: RegisterPushConsentMutation.Data) {

        // A null list fails at once; an empty list skips the index check and falls through to the
        // failure logs below.
        val infoList = response.registerPushConsent.infos
        val logTag = StringTableAdapterE.decodeString(11547)

        if (infoList == null) {
            Log.e(logTag, "pushResponse missing infos")
            return callback.onFailure(CommonStatus.PUSH_CONSENT_REGISTRATION_FAILED)
        }

        if (! infoList.isEmpty()) {
            infoList[0]?.let { info ->
                if (info.success == true) {
                    return callback.onSuccess()
                }
            }
        }

        Log.e(logTag, "response infoList is not successful")

        Log.e(logTag, "registerPushConsent: onFailure ${CommonStatus.PUSH_CONSENT_REGISTRATION_FAILED}")
        return callback.onFailure(CommonStatus.PUSH_CONSENT_REGISTRATION_FAILED)
    }

    private fun onRegistrationFailure(status: Status) {
        Log.e(StringTable6.decodeString(11547), "registerPushConsent: onFailure $status")
        return callback.onFailure(status)
    }
    /**
     * Computed once at construction from the context given then, so reassigning the public context
     * field later does not change it.
     */
    val deviceVersion: String = DeviceUtils.getDeviceVersion(context)

    val sdkVersion: String = "1.8.3"

    fun register() {
        // The scope is created per call and never stored, so nothing here can cancel the request,
        // and calling register twice sends two mutations and fires the callback twice.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = graphQlClient.mutate(RegisterPushConsentMutation(
                    clientId,
                    deviceVersion,
                    sdkVersion,
                    FcmMessagingConfig.isEasyModeEnabled(),
                    pushConfig.alertEnabled(),
                    pushConfig.badgeEnabled(),
                    pushConfig.soundEnabled(),
                    pushConfig.vibrateEnabled()
                ))

                onRegistrationResponse(response.dataAssertNoErrors)
            } catch (e: Exception) {
                onRegistrationFailure(
                    SimpleStatus(
                        if (e is ApolloNetworkException) StatusCode.NetworkRequestFailed else StatusCode.NetworkError
                    )
                )
            }
        }
    }

    companion object
}
