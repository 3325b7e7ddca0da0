/*
 * Fetches the NGP registration configuration on an IO coroutine and reports the outcome to the
 * Callback given at construction. register can first switch the user id store to a temporary
 * profile, then loads the device id and sends the mutation. onSuccess forwards the data only when
 * both the data and ngpSignupInit are present. Exceptions go through onFailure, which logs an
 * ErrorOccurred event before notifying the callback.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.device.auth.DeviceAuthStore
import com.netflix.mediaclient.service.user.UserManager as UserProfileRepository
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.RegistrationOptionsInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * @param context The application context.
 * @param client The graphql apollo client.
 * @param callback Receives the registration configuration or the failure status.
 */
internal class NgpRegistrationConfigurationRepository(
    val context: Context,
    val client: GraphQLClient,
    private val callback: Callback,
) {
    /**
     * Requests the NGP registration configuration and reports the result to the callback.
     */
    fun register(addTempProfile: Boolean, profileRepository: UserProfileRepository) {
        // The new scope is not kept, so nothing here can cancel the job, and register returns
        // before the request finishes; callback methods run on an IO dispatcher thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (addTempProfile) {
                    // The temporary profile becomes active before the mutation is sent. A later
                    // exception in this block does not revert it.
                    // The temporary profile id as the login and account-confirm steps set and
                    // compare it (table 12127), so the confirm step replaces it with the new profile.
                    profileRepository.getUserIdStore().setUserId(unnamed.StringTable5.decodeString(12127))
                }
                val deviceId = DeviceAuthStore.load(context).deviceId
                // Optional.presentIfNotNull leaves the input field absent when deviceId is null,
                // while the second argument receives deviceId unchanged.
                NgpRegistrationConfigurationMutation(
                    RegistrationOptionsInput(deviceId = Optional.presentIfNotNull(deviceId)),
                    deviceId,
                ).let { client.mutate(it) }
                    .let { onSuccess(it.data) }
            } catch (ex: Exception) {
                Log.error(StringTableAdapterF.decode(13191), StringTable8.decode(10889) + ex.localizedMessage)
                // Any exception other than ApolloNetworkException maps to
                // NGP_REGISTRATION_CONFIGURATION_ERROR, including one thrown by callback.onSuccess
                // inside onSuccess.
                val code = if (ex is ApolloNetworkException) StatusCode.NETWORK_ERROR
                    else StatusCode.NGP_REGISTRATION_CONFIGURATION_ERROR
                onFailure(NetflixStatus(code))
            }
        }
    }

    private fun onSuccess(data: NgpRegistrationConfigurationMutation.Data?) {
        val tag = StringTableAdapterE.decode(13191)
        when {
            data == null -> {
                Log.error(tag, "NgpRegistrationConfiguration is missing data")
                // This calls the callback directly rather than onFailure, so no ErrorOccurred
                // event is logged for missing data.
                callback.onFailure(StatusConstants.MISSING_REGISTRATION_DATA)
            }
            data.ngpSignupInit == null -> {
                Log.error(tag, "NgpRegistrationConfigurationResponse is missing ngpSignupInit")
                callback.onFailure(StatusConstants.MISSING_REGISTRATION_DATA)
            }
            else -> {
                Log.info(tag, "NgpRegistrationConfiguration ngpSignupInit=${data.ngpSignupInit}")
                callback.onSuccess(data)
            }
        }
    }

    private fun onFailure(status: Status) {
        Log.error(StringTable5.decode(13191), "NgpRegistrationConfiguration: onFailure $status")
        // The error details carry the status code's numeric value as a string and its enum name,
        // along with the current game play session id.
        Logger.logEvent(
            ErrorOccurred(
                null, null, ErrorType.identity,
                ErrorDetails(status.getStatusCode().getValue().toString(), status.getStatusCode().name, null, null, null),
                NetflixPlatformProvider.getGamePlaySessionId(), null
            )
        )
        callback.onFailure(status)
    }

    /**
     * onSuccess receives data whose ngpSignupInit was checked to be non-null; onFailure receives
     * MISSING_REGISTRATION_DATA or a NetflixStatus built from the mapped code.
     */
    interface Callback {
        fun onSuccess(data: NgpRegistrationConfigurationMutation.Data)
        fun onFailure(status: Status)
    }

    companion object
}
