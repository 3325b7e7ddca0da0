/*
 * Describes the GraphQL object PinotPopularSearchesListSection, which implements
 * NetflixAccessButtonRequest and getTelemetryApi, and which the PinotSection union includes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotPopularSearchesListSection {
    companion object {
        val type: ObjectType = ObjectType(name = "PinotPopularSearchesListSection",
                implements = listOf( NetflixAccessButtonRequest.type, getTelemetryApi.type))
    }
}
