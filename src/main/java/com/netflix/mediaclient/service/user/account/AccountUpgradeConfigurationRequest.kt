/*
 * Sends the account upgrade GraphQL mutation for the app locale's country and reports the outcome
 * through a Callback. start() runs the request in a new IO coroutine. handleData checks the
 * response before passing it to onSuccess. Any thrown exception is mapped to a status and routed
 * through handleFailure to onError. Because all of this runs inside the launched coroutine,
 * callbacks arrive on an IO dispatcher thread, not the caller's thread.
 */
package com.netflix.mediaclient.service.user.account

import android.content.Context

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.AppLocaleManager as UserLocaleRepository
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AccountUpgradeOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.StringTable5
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

class AccountUpgradeConfigurationRequest(
    val context: Context,
    val apolloClient: GraphQLClient,
    private val callback: Callback,
) {

    /**
     * Checks the response in two steps: null data gives MISSING_DATA, and data whose
     * ngpAccountUpgrade is null gives MISSING_SIGNUP_INIT. Only when both are present does
     * onSuccess receive the whole data object rather than just the upgrade field.
     */
    private fun handleData(data: NgpAccountUpgradeMutation.Data?) {
        val tag = StringTableAdapterC.`ۥۖ۴`(12990)
        if (data == null) {
            Log.error(tag, "NgpAccountUpgradeConfigurationMutation is missing data")
            callback.onError(com.netflix.mediaclient.android.app.StatusConstants.MISSING_DATA)
            return
        } else {
            val accountUpgradeConfig = data.ngpAccountUpgrade

            if (accountUpgradeConfig == null) {
                Log.error(tag, "NgpAccountUpgradeConfigurationMutation is missing ngpSignupInit")
                callback.onError(com.netflix.mediaclient.android.app.StatusConstants.MISSING_SIGNUP_INIT)
                return
            }
            Log.debug(
                tag,
                "NgpAccountUpgradeConfigurationMutation accountUpgradeConfig=$accountUpgradeConfig"
            )
            callback.onSuccess(data)
        }
    }

    private fun handleFailure(status: Status) {
        Log.error(StringTable5.`ۥۖ۴`(12990), "NgpAccountUpgradeConfigurationMutation: onFailure $status")
        callback.onError(status)
    }

    /**
     * Returns at once. The scope is created per call and not kept anywhere, so nothing in this
     * class can cancel a request once it is started.
     */
    fun start() {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                // The country string feeds both the options input and the mutation's second
                // argument. presentIfNotNull leaves memberCountry absent when the country is null.
                val locale = UserLocaleRepository.getInstance(context).getAppLocale().getCountry()
                val signUpViewState =
                    AccountUpgradeOptions(
                        memberCountry = Optional.presentIfNotNull(locale)
                    )
                val mutation = NgpAccountUpgradeMutation(signUpViewState, locale)
                val response = apolloClient.mutate(mutation)
                handleData(response.data)
            } catch (e: Exception) {
                val errorMessage = e.localizedMessage
                Log.error(
                    StringTableAdapterF.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12990),
                    StringBuilder(StringTableAdapterB.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10889))
                        .append(errorMessage).toString()
                )
                // Apollo network failures become NETWORK_ERROR. Every other exception becomes
                // INTERNAL_ERROR, including one thrown from a callback inside handleData, because
                // that call sits in the same try block.
                val tmpResponse =
                    if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR
                handleFailure(com.netflix.mediaclient.android.app.NetflixStatus(tmpResponse))
            }
        }
    }

    /**
     * Implemented by the caller of start(). Either method may be called on the IO dispatcher
     * thread that ran the request.
     */
    interface Callback {
        fun onError(status: Status)
        fun onSuccess(data: NgpAccountUpgradeMutation.Data)
    }

    companion object
}
