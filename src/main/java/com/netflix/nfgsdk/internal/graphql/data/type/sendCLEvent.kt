/*
 * Defines one GraphQL union type named by StringTableAdapterF.resolve(14339) whose eleven possible
 * member object types come from other type holders; getMetric() returns the cached descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterF

public class sendCLEvent {

    public companion object set {
        public fun getMetric(): UnionType = diff

        /**
         * Members are passed as varargs in this order, and building the union reads every listed
         * holder, so each of their companions is initialized before this one finishes.
         */
        private val diff: UnionType = UnionType(StringTableAdapterF.resolve(14339), EventHandler.type, getProfiles.diff.set(),
            lastIndexOf.CompositeMetrics.diff(), getCode.objectType,
            withData.type, DiscoveryRepo.CompositeMetrics(),
            accessgetINSTANCEcp.set.putMetric(), removeAllAttachments.diff.CompositeMetrics(), Custom.type,
            TelemetryExtendedApi.type(), component7.getMetric.CompositeMetrics())
    }
}
