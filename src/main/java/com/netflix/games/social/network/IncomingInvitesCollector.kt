/*
 * Fetches incoming friend invites through the client and maps each returned item into a
 * SocialPlayerServerEntry. Each entry is tagged INCOMING_INVITE and uses the constructor's key as
 * priKey. If the items list is missing, collect() returns error code -1. An ApolloException maps
 * to -7 for network failures and -1 otherwise. When the response carries GraphQL errors, the first
 * one supplies the message and the code becomes -7 or -2001.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConverters
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.d.putMetric
import com.netflix.nfgsdk.internal.graphql.data.IncomingInvitesQuery
import unnamed.StringTable4
import unnamed.StringTable7

class IncomingInvitesCollector(private val client: putMetric, private val key: String) {

    /**
     * collect reads this mutable field on each call, so assigning a new query beforehand changes
     * what is sent.
     */
    @JvmField
    var query = IncomingInvitesQuery()

    suspend fun collect(): NetflixResult<List<SocialPlayerServerEntry>> {

        var response: ApolloResponse<*>? = null
        val e: ApolloException = try {
            response = client.diff(query)
            // A null anywhere along metrics, frequency and items returns early, but an empty list
            // still succeeds with no entries.
            val e = (response.dataAssertNoErrors as IncomingInvitesQuery.Data).metrics?.frequency?.items
                ?: return NetflixResult.withError(-1, "Empty response from server")

            val f = e.map {
                val d = it.valid
                // The status is computed once and feeds both joinPolicy and the lastUpdate
                // timestamp.
                val presenceStatus = SocialConverters.toPresenceStatus(d.profile?.priority?.status)
                SocialPlayerServerEntry(
                    priKey = key,
                    gid = d.metric.typeName,
                    status = SocialRelationship.INCOMING_INVITE,
                    productVertical = d.metric.event?.eventInfo?.eventName,
                    presenceData = "${d.metric.config?.setting?.value}",
                    joinPolicy = presenceStatus,
                    lastUpdate = SocialConverters.timestampFor(presenceStatus, "${d.profile?.priority?.level}"),
                    presenceDetails = d.profile?.priority?.priorityDetail?.detail?.name,
                    presenceMask = d.profile?.priority?.priorityDetail?.detail?.rank,
                    lastUpdateTimeMs = SocialConverters.parseTimestamp(it.timestamp.toString()),
                    continent = d.invite.details.timestamp?.toString()?.let { value ->
                        SocialConverters.parseTimestamp(value)
                    },
                    acceptedConsents = SocialConverters.toEvidenceList(d.evidence),
                    shared = it.extra
                )
            }

            return NetflixResult.withData(f)
        } catch (ex: ApolloException) {
            ex
        }
        // This is a var because GraphQL errors below override the exception-based code.
        var code = when (e) {
            is ApolloNetworkException -> -7
            else -> -1
        }
        var msg = e.localizedMessage
        val errors = response?.errors
        if (!errors.isNullOrEmpty()) {
            msg = errors[0].message
            // any GraphQL error reports -7 unless its extension marks the failed user check
            code = if (errors[0].extensions?.get(StringTable4.get(4372)) == StringTable7.get(7112)) -2001 else -7
        }
        return NetflixResult.withError(code, msg)
    }

    companion object
}
