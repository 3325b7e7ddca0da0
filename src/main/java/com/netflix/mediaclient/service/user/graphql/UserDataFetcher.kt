/*
 * Fetches the signed-in account with a GraphQL query and turns the outcome into a
 * RefreshAccountResult. fetchAccountData sends the query and, on success, converts the account
 * fields with AccountDataConverter. On any failure it passes a status to errorResult, which logs
 * an identity ErrorOccurred event and returns a result with no account data. Nothing is kept
 * between calls except the injected client.
 */
package com.netflix.mediaclient.service.user.graphql

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper as AccountDataConverter
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery as AccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize as PlatformType

import unnamed.TypenameStrings

/**
 * A class to fetch the account data of the current user.
 */
internal class UserDataFetcher(private val client: GraphQlClient) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchAccountData(): UserAgent.RefreshAccountResult =
        try {
            val accountQuery = AccountQuery(PlatformType.DEFAULT)
            // In Apollo, dataAssertNoErrors throws when the response carries GraphQL errors, so a
            // reply with errors goes to the catch block and becomes INTERNAL_ERROR.
            val response = client.query(accountQuery).dataAssertNoErrors
            // A missing account or fragment does not throw: it takes the else branch and also
            // becomes INTERNAL_ERROR.
            val accountFragment = response.account?.accountFields
            if (accountFragment != null) {
                UserAgent.RefreshAccountResult(
                    StatusCode.OK,
                    with(AccountDataConverter) { accountFragment.toAccountData() }
                )
            } else {
                errorResult(StatusCode.INTERNAL_ERROR)
            }
        } catch (e: Exception) {
            // Exceptions with no localized message still get a non-null text to log.
            val message = e.localizedMessage ?: "Refresh Failed."
            Log.error(TypenameStrings.decode(13057), message, e)
            // Only ApolloNetworkException maps to NETWORK_ERROR; any other exception, including
            // the error assertion above, maps to INTERNAL_ERROR.
            errorResult(
                if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR
            )
        }

    /**
     * Both failure paths in fetchAccountData go through here, so each failure sends exactly one
     * event, carrying the status's numeric value and name, before the null-data result is
     * returned.
     */
    private fun errorResult(status : StatusCode) : UserAgent.RefreshAccountResult {
        Logger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.identity,
                ErrorDetails(
                    status.value.toString(),
                    status.name,
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                null
            )
        )
        return UserAgent.RefreshAccountResult(status, null)
    }

    companion object
}
