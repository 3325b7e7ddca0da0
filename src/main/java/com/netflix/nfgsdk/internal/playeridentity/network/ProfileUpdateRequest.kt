package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ProfileUpdateMutation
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
            userAgent.currentProfile ?: return NetflixResult.withError(-3)
            // Reached only with a current profile. Without one, -3 returns before any request is
            // sent.
            val response = userAgent.graphQLClient.mutate(mutation)
            (response.dataAssertNoErrors as ProfileUpdateMutation.Data).result()
                .apply {
                    // Matching branches return from execute itself. A null result or an unknown
                    // type falls through to the -1 below.
                    when (this?.typename()) {
                        PushTokenRequested.type.name ->
                            return NetflixResult.withData(this!!.onSuccess()!!.value())

                        Selected.type.name ->
                            return NetflixResult.withError(
                                -1,
                                this?.onError()?.message()
                            )

                        // The not-allowed message may be null, so this error can carry no
                        // description.
                        MeasurementReported.type.name ->
                            return NetflixResult.withError(
                                -2004,
                                this?.onNotAllowed()?.let {
                                    it.message()
                                }
                            )

                        else -> Log.w(
                            tag,
                            StringTable4.decrypt(5842) + this?.typename() + " returned"
                        )
                    }
                }
            NetflixResult.withError(
                -1,
                "Couldn't parse response from server",
            )
        } catch (e: ApolloException) {
            // Network failures map to -7, as in the public users request. Other Apollo failures,
            // including server errors raised by dataAssertNoErrors, map to -1.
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
