/*
 * Describes the GraphQL union PinotSection over eleven member types, mixing type properties with
 * values returned by calls such as DiscoveryRepo.CompositeMetrics() and
 * TelemetryExtendedApi.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class PinotSection {
    companion object {
        val type: UnionType = UnionType("PinotSection", EventHandler.type, getProfiles.type, lastIndexOf.type, getCode.objectType,
                withData.type, DiscoveryRepo.CompositeMetrics(), accessgetINSTANCEcp.type, PinotPopularSearchesListSection.type, Custom.type,
                TelemetryExtendedApi.type(), component7.type)
    }
}
