/*
 * Fetches the account over the user agent's GraphQL client and, when it succeeds, writes the user
 * and then the profile list to the user repository, returning the fetch result unchanged.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.graphql.UserDataFetcher

/** Fetches the account and brings the user agent's user and profile list up to date with it. */
internal class ProfileRefresher(private val userAgent: UserAgentImpl) {
    suspend fun refresh(isColdStart: Boolean): UserAgent.RefreshAccountResult {
        val result = UserDataFetcher(userAgent.getGraphQLClient()).fetchAccountData()
        Log.d(TAG, "refresh (cold start %b): %s", isColdStart, result.statusCode)
        val accountData = result.accountData
        // A failed status or missing data leaves the repository as it was; isColdStart only
        // reaches the log.
        if (result.statusCode.isSuccess() && accountData != null) {
            val repository = userAgent.getUserRepository()
            repository.setUser(accountData.user)
            repository.updateUserProfiles(accountData.userProfiles)
        }
        return result
    }

    private companion object {
        const val TAG = "nf_userAgent_refresh"
    }
}
