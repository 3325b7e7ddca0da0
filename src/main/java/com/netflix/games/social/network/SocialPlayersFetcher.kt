/*
 * Loads one of the current player's server lists (friends, blocks, invitations received or
 * recommended players) with one GraphQL query and turns each server player into a
 * SocialPlayerServerEntry carrying the requested relationship. fetch picks the query from the
 * relationship, and the companion's entry does the field mapping for every branch. Failures come
 * back as NetflixResult errors rather than exceptions: -1 for a missing list, an unsupported
 * relationship or a GraphQL error, and -7 for a network exception.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsReceivedQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.Utilities as NgpFriendshipRecommendedFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateChanged

/**
 * Fetches one of the current player's server lists: friends, blocks, the invitations received and
 * the recommended players, each entry with the relationship of its list.
 */
class SocialPlayersFetcher(private val client: GraphQLClient, private val playerId: String) {

    /**
     * Each branch stores the raw response before reading dataAssertNoErrors, so the catch can
     * still report the server's own error message.
     */
    suspend fun fetch(relationship: SocialRelationship): NetflixResult<List<SocialPlayerServerEntry>> {
        // It stays null when client.query itself throws, and then the exception's message is used
        // instead.
        var response: ApolloResponse<*>? = null
        return try {
            when (relationship) {
                SocialRelationship.CONNECTED -> {
                    val r = client.query(NgpFriendshipFriendsQuery())
                    response = r
                    // A null anywhere on this chain makes the whole fetch return error -1 from
                    // inside the try. An empty list is different: it succeeds with no entries.
                    val friendships = r.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendships
                        ?: return NetflixResult.withError(-1, "Empty response from server")
                    NetflixResult.withData(friendships.map { entry(playerId, it.player.playerFields, it.player.presenceFields, relationship) })
                }
                SocialRelationship.BLOCKED -> {
                    val r = client.query(NgpPlayerPrivacyBlocksQuery())
                    response = r
                    val blocks = r.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.blocks
                        ?: return NetflixResult.withError(-1, "Empty response from server")
                    // Blocked players get no presence, so entry maps each of them to OFFLINE.
                    NetflixResult.withData(blocks.map { entry(playerId, it.player.playerFields, null, relationship) })
                }
                SocialRelationship.INCOMING_INVITE -> {
                    val r = client.query(NgpFriendshipInvitationsReceivedQuery())
                    response = r
                    val invitations = r.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipReceivedInvitations
                        ?: return NetflixResult.withError(-1, "Empty response from server")
                    // Invitations also keep their sender's social evidence and the server's
                    // readAt, which is added by copying the built entry.
                    NetflixResult.withData(invitations.map {
                        entry(playerId, it.sender.playerFields, it.sender.presenceFields, relationship, it.sender.socialEvidenceFields)
                            .copy(readAt = it.readAt)
                    })
                }
                SocialRelationship.SUGGESTED -> {
                    val r = client.query(NgpFriendshipRecommendedFriendsQuery())
                    response = r
                    val recommendations = r.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipRecommendations
                        ?: return NetflixResult.withError(-1, "Empty response from server")
                    NetflixResult.withData(recommendations.map {
                        // Recommendations keep their social evidence, like invitations, but have
                        // no readAt.
                        entry(playerId, it.player.playerFields, it.player.presenceFields, relationship, it.player.socialEvidenceFields)
                    })
                }
                else -> NetflixResult.withError(-1, "No server list for $relationship")
            }
        } catch (e: ApolloException) {
            // Example: a response with errors makes dataAssertNoErrors throw an ApolloException.
            // The first GraphQL error's message wins here over the exception's localized message.
            val message = response?.errors?.firstOrNull()?.message ?: e.localizedMessage
            // Only ApolloNetworkException maps to -7; every other Apollo failure maps to -1.
            NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, message)
        }
    }

    /**
     * Presence is ONLINE only when the status is exactly ONLINE, and a null presence counts as
     * OFFLINE. Evidence types are matched to SocialEvidence by enum name, and a server type with
     * no same-named constant is dropped. The handle, avatar, game title and game id stay null when
     * their path is null.
     */
    companion object {
        /** A server player as the social database keeps it, in the given relationship to playerId. */
        fun entry(
            playerId: String,
            player: PlayerFields,
            presence: PresenceFields?,
            relationship: SocialRelationship,
            evidence: SocialEvidenceFields? = null,
        ) = SocialPlayerServerEntry(
            currentProfileUcid = playerId,
            ucid = player.id,
            socialRelationship = relationship,
            handle = player.publicIdentity?.handle?.fullHandle,
            avatarUrl = player.profileIcon?.onNGPPlayerProfileIcon?.url?.toString(),
            presence = if (presence?.presence?.status == AppStateChanged.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE,
            presenceAppTitle = presence?.presence?.app?.game?.title,
            presenceAppId = presence?.presence?.app?.game?.gameId,
            socialEvidences = evidence?.socialEvidence.orEmpty().mapNotNull { e -> SocialEvidence.values().find { it.name == e.type.name } },
        )
    }
}
