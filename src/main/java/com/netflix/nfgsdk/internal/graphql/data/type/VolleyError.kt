/*
 * Builds one Apollo ObjectType when the companion loads, naming it from a string-table entry and
 * listing four implemented interfaces; type() returns that shared object on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class VolleyError {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType =
            ObjectType(StringTableAdapterD.text(14570),
                implements = listOf(
                    ErrorInterface.type(),
                    ErrorDetailsInterface.type(),
                    NetflixAccessButtonRequest.type,
                    AlertPresented.type,
                )
            )

		fun type(): ObjectType = metricType
	}
}
