package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMetricsMapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.WiredConnection
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

/**
 * Runs one GraphQL query built from the token and maps the returned node to a single
 * SocialPlayerServerEntry. Every failure comes back as an error result instead of a thrown
 * ApolloException.
 */
class PlayerDetailsFetcher(
    private val client: GraphQlClient,
    private val userId: String,
    token: String,
) {
    /**
     * Built once per instance. The token is a non-null String, so presentIfNotNull always yields
     * Present; the first field is always Absent.
     */
    var query = CpuFrequencyMetricsCollectorInitializer(
        WiredConnection(
            Optional.Absent,
            Optional.presentIfNotNull(token)
        )
    )

    suspend fun fetch(): NetflixResult<SocialPlayerServerEntry> {
        val suffix = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7132)
        val prefix = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5842)
        // Declared outside the try so the catch block can still read the server's GraphQL errors
        // when execute returned but dataAssertNoErrors threw.
        var response: ApolloResponse<CpuFrequencyMetricsCollectorInitializer.Data>? = null
        return try {
            response = client.execute(query)
            // Throws an ApolloException when the response carries errors or no data, which sends
            // control to the catch block.
            val node = response.dataAssertNoErrors().node
            val errorMessage = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7126)

            if (node == null) {
                return NetflixResult.withError(-1, errorMessage)
            }

            // Only the TimeZone type produces data. The other two known types map to specific
            // StatusCode codes, and anything else maps to -1.
            when (node.typename) {
                TimeZone.type.name -> {
                    // A TimeZone node is expected to carry valid. A null here throws
                    // NullPointerException, which the ApolloException handler does not catch.
                    val valid = node.valid!!
                    val presenceState = valid.info.presence?.status
                    val presence = SocialMetricsMapper.toPresenceStatus(presenceState)

                    val relationship = SocialMetricsMapper.buildRelationship(
                        valid.friends.items.map { it.player },
                        valid.viewer.player.handle,
                        valid.details.profile.id
                    )
                    // id stays null when the profile has no value.
                    val idText = valid.details.profile.value?.let { SocialMetricsMapper.parseId(it.toString()) }
                    NetflixResult.withData(
                        SocialPlayerServerEntry(
                            userId = userId,
                            name = valid.owner.name,
                            relationship = relationship,
                            role = valid.owner.target?.item?.name,
                            bio = valid.owner.about?.content?.value.toString(),
                            presence = presence,
                            lastActiveAt = SocialMetricsMapper.statusId(
                                presence,
                                valid.info.presence?.lastActive.toString()
                            ),
                            status = valid.info.presence?.detail?.subject?.name,
                            priority = valid.info.presence?.detail?.subject?.level,
                            null,
                            id = idText,
                            evidence = SocialMetricsMapper.toEvidence(valid.friends),
                        )
                    )
                }

                AndroidWebViewPackageInfo.type.name -> NetflixResult.withError(StatusCode.ContextType.code(), errorMessage)

                GameAppVersion.type.name -> {
                    NetflixResult.withError(StatusCode.addContextType.code(), errorMessage)
                }

                else -> {
                    // The same text is logged and returned, so the log line matches the error
                    // message the caller sees.
                    Log.d(LOG_TAG, prefix + node.typename + suffix)
                    NetflixResult.withError(-1, prefix + node.typename + suffix)
                }
            }
        } catch (e: ApolloException) {
            // Transport failures map to -7 and all other Apollo failures map to -1, unless server
            // errors below override the code.
            var code = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            var message = e.localizedMessage
            // When the server returned GraphQL errors, the first one decides the code and message
            if (response?.errors != null && response.errors!!.isNotEmpty()) {
                // Only the first error's extensions are checked. A matching value gives -2001, and
                // any other value gives -7.
                val extensions = response.errors!![0].extensions
                code = if (extensions?.get(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4372)) ==
                    _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(7112)
                ) {
                    -2001
                } else {
                    -7
                }
                message = response.errors!![0].message
            }
            NetflixResult.withError(code, message)
        }
    }

    companion object {
        private const val LOG_TAG = "nf_social_playerByHandleRequest"
    }
}
