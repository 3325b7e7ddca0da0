package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfileResults
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery as PublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.type.SocialGetPresenceEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialGetPresenceStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksEnd
import unnamed.ProfileStrings

// Define the constructor parameters `userAgent` and `ids`. These will be set when a new `PublicUsersRequest` object is created.
class PublicUsersRequest(private val userAgent: UserAgent, ids: List<String>) {
    companion object

    // The actual query to fetch profiles for the given IDs
    var query = PublicUsersQuery(ids.distinct())

    // The 'execute' method makes the actual call to the server to fetch public user info
    suspend fun execute(): NetflixResult<Map<String, ProfileResult>> {
        // Runs the query; the call and the response handling may throw an ApolloException
        var response: ApolloResponse<*>? = null
        // Declared outside the try so the catch block can read the server errors. It stays null
        // when the query call itself throws.
        try {
            response = userAgent.getGraphQLClient().query(query)
            // dataAssertNoErrors throws ApolloException when the response carries errors or no
            // data, which sends server errors to the catch block.
            val data = response.dataAssertNoErrors as PublicUsersQuery.Data
            // Extract the usersPublicInfo from the response. If it's missing, return an error.
            val profiles = data.ngpPublicUsers ?: return NetflixResult.withError(-1, "Empty response from server")

            // An empty map to store the results
            val results = mutableMapOf<String, ProfileResult>()

            // Parse the user data returned by the server
            profiles.forEach { profile ->
                when (profile.__typename) {
                    // We found the profile of a user
                    SocialListBlocksEnd.type.name -> {
                        // A missing onProfile fragment throws NullPointerException, which the
                        // ApolloException handler below does not catch.
                        val user = profile.onNGPPublicUser!!
                        // A profile without a name is reported as -2003, the same code as a
                        // blocked id. A repeated id keeps the last entry.
                        user.publicIdentity?.handle?.fullHandle?.let { userData ->
                            results[user.id] = ProfileResults.withProfile(
                                Profile(
                                    user.id,
                                    userData
                                )
                            )
                        } ?: results.put(
                            user.id,
                            ProfileResults.withError(-2003)
                        )
                    }

                    // We were not allowed to see the user data
                    SocialGetPresenceEnd.type.name ->
                        results[profile.onNGPPublicUserNotFoundError!!.userId] =
                            ProfileResults.withError(-2002)

                    // This profile id is blocked
                    SocialGetPresenceStart.type.name ->
                        results[profile.onNGPPublicUserLookupError!!.userId] =
                            ProfileResults.withError(-2003)

                    else -> Log.w(
                        "nf_PublicUsersRequest",
                        "Unknown type ${profile.__typename} returned"
                    )
                }
            }

            // Return the result of the API call, which contains the PublicProfile's returned
            return NetflixResult.withData(results)
        } catch (e: ApolloException) {
            // If the API call fails, return an error
            var description = e.localizedMessage
            // -7 stays when response is null or its error list is empty.
            var errorCode = -7
            response?.errors?.apply {
                if (any()) {
                    // Only the first error is inspected. -2001 applies only when its extension
                    // value equals INPUT_EXCEEDED_SIZE_LIMIT.
                    if (get(0).extensions?.get(
                            ProfileStrings.decrypt(
                                4372
                            )
                        ) == "INPUT_EXCEEDED_SIZE_LIMIT"
                    ) {
                        errorCode = -2001
                    }
                    // The server message replaces the exception message whenever any error exists,
                    // even if the code stays -7.
                    description = get(0).message
                }
            }
            return NetflixResult.withError(errorCode, description)
        }
    }
}
