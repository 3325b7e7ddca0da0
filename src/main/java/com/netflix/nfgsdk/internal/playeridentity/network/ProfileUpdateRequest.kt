/*
 * Saves a value through a GraphQL mutation for the current profile and turns the server's typed
 * answer into a NetflixResult. The mutation is built once from the constructor input and kept in a
 * public var, so it can be swapped before execute runs. execute checks for a current profile, runs
 * the mutation, branches on the payload's __typename, and maps Apollo failures to error codes.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation as ProfileUpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported
import com.netflix.nfgsdk.internal.graphql.data.type.PushTokenRequested
import com.netflix.nfgsdk.internal.graphql.data.type.Selected
import unnamed.GetMetricStrings
import unnamed.PackageStrings
import unnamed.StringTable4

class ProfileUpdateRequest(
    private val userAgent: UserAgent,
    input: String,
) {
    companion object

    var mutation = ProfileUpdateMutation(input)

    suspend fun execute(): NetflixResult<String> {
        val tag = PackageStrings.decrypt(14751)
        return try {
            // A current profile is required
            userAgent.getCurrentProfile() ?: return NetflixResult.withError(-3)
            val response = userAgent.getGraphQLClient().mutate(mutation)
            (response.dataAssertNoErrors as ProfileUpdateMutation.Data).ngpPlayer_savePreferredLanguage
                .apply {
                    // Each matched branch returns from execute itself, out of the apply block;
                    // only the unmatched case, including a null payload whose typename is then
                    // null, logs and falls through.
                    when (this?.__typename) {
                        // Both the success branch and its language field are force-unwrapped, so a
                        // missing value here throws a NullPointerException, which the
                        // ApolloException catch does not handle.
                        PushTokenRequested.type.name ->
                            return NetflixResult.withData(this!!.onNGPPlayer_SavePreferredLanguageSuccess!!.preferredLanguageForGame)

                        Selected.type.name ->
                            return NetflixResult.withError(
                                -1,
                                this?.onNGPPlayer_SavePreferredLanguageError?.description
                            )

                        MeasurementReported.type.name ->
                            return NetflixResult.withError(
                                -2004,
                                this?.onNGPPlayer_PreferredLanguageInvalidError?.let {
                                    it.description
                                }
                            )

                        else -> Log.w(
                            tag,
                            StringTable4.decrypt(5842) + this?.__typename + " returned"
                        )
                    }
                }
            // Reached only after the else branch has logged an unrecognised typename.
            NetflixResult.withError(
                -1,
                "Couldn't parse response from server",
            )
        } catch (e: ApolloException) {
            // Network failures become -7 and every other ApolloException becomes -1, while the
            // exception's message is passed on as the description.
            val errorCode = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            Log.e(
                tag, e,
                GetMetricStrings.decrypt(14815)
            )
            NetflixResult.withError(
                errorCode,
                e.localizedMessage,
            )
        }
    }
}
