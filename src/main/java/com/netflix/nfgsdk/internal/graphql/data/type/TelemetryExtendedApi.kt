/*
 * Builds one Apollo ObjectType when the companion first loads, naming it from a string-table entry
 * and listing the two interfaces it implements; type() hands back that same instance on every
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

class TelemetryExtendedApi {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType =
            ObjectType(StringTableAdapterE.decode(14497),
                implements = listOf(
                    NetflixAccessButtonRequest.type,
                    TelemetryInterface.type(),
                )
            )

		fun type(): ObjectType = metricType
    }
}
