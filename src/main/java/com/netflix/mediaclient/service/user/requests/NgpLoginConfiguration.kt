/*
 * Fetches the login configuration with a GraphQL query on an IO-dispatcher coroutine and reports
 * back through Callback instead of returning a value. requestConfiguration starts the query and
 * returns at once. A response then goes to handleResult, which checks that the data,
 * ngpLoginConfiguration and countries are all present before calling onSuccess. A thrown exception
 * goes to the companion's onFailure, which logs, emits a sign-in failure event and then calls the
 * callback. Callback methods run on an IO thread, not on the main thread.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTableAdapterC

class NgpLoginConfiguration(
    var context: Context,
    val apolloClient: GraphQLClient,
    private val callback: Callback
) {
    interface Callback {
        fun onSuccess(ngpLoginConfigurationQuery: NgpLoginConfigurationQuery.Data)
        fun onFailure(status: Status)
    }

    /**
     * Fire-and-forget: each call creates a fresh scope and launches a coroutine whose Job is not
     * kept, so the request cannot be cancelled from here.
     */
    fun requestConfiguration() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val ngpLoginConfigurationQuery =
                    NgpLoginConfigurationQuery()
                val rawResult =
                    apolloClient.query(ngpLoginConfigurationQuery)
                // Only data is passed on, so a response without data is reported as missing data
                // rather than as an exception.
                handleResult(this@NgpLoginConfiguration, rawResult.data)
            } catch (e: Exception) {
                val msg =
                    StringTable6.decodeText(10889) + e.localizedMessage
                Log.e(StringTable6.decodeEntry(13127), msg)
                // A network exception, such as a connection timeout, yields NETWORK_ERROR; any
                // other exception yields LOGIN_CONFIGURATION_ERROR.
                var rawStatus = StatusCode.LOGIN_CONFIGURATION_ERROR
                if (e is ApolloNetworkException) {
                    rawStatus = StatusCode.NETWORK_ERROR
                }
                onFailure(this@NgpLoginConfiguration, NetflixStatus(rawStatus))
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so it receives the instance explicitly to reach the private
         * callback. Only the exception path in requestConfiguration comes through here, so only
         * thrown errors produce the analytics event.
         */
        private fun onFailure(valid: NgpLoginConfiguration, status: Status) {
            Log.e(
                StringTable7.decodeString(13127),
                "NgpSSOLoginRequest: onFailure $status"
            )
            Logger.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        status.statusCode.value.toString(),
                        status.statusCode.name,
                        null,
                        null,
                        null
                    ),
                    AuthType.password
                )
            )
            valid.callback.onFailure(status)
        }

        /**
         * Checks run in order and the first missing field returns early. All three failures share
         * LOGIN_CONFIGURATION_MISSING_DATA and call the callback directly without an analytics
         * event, so only the log line tells them apart.
         */
        private fun handleResult(valid: NgpLoginConfiguration, rawResult: NgpLoginConfigurationQuery.Data?) {
            val tag = StringTableAdapterC.decodeString5(13127)
            if (rawResult == null) {
                Log.e(tag, "NgpLoginConfigurationResponse is missing data")
                val er = StatusConstants.LOGIN_CONFIGURATION_MISSING_DATA
                valid.callback.onFailure(er)
                return
            }
            if (rawResult.ngpLoginConfiguration == null) {
                Log.e(tag, "NgpLoginConfigurationResponse is missing acquisitionLoginConfiguration")
                val er = StatusConstants.LOGIN_CONFIGURATION_MISSING_DATA
                valid.callback.onFailure(er)
                return
            }
            // Reached only once ngpLoginConfiguration is known to be non-null.
            Log.d(
                tag,
                "NgpLoginConfigurationResponse acquisitionLoginConfiguration=${rawResult.ngpLoginConfiguration}"
            )
            if (rawResult.countries == null) {
                Log.e(tag, "NgpLoginConfigurationResponse are missing in countries")
                val er = StatusConstants.LOGIN_CONFIGURATION_MISSING_DATA
                valid.callback.onFailure(er)
                return
            }
            // The whole Data object is handed over, so consumers read both ngpLoginConfiguration
            // and countries from it.
            valid.callback.onSuccess(rawResult)
        }
    }
}
