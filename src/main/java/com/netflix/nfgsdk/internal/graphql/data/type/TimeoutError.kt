/*
 * Builds one Apollo ObjectType when the companion loads, naming it from a string-table entry and
 * listing three implemented interfaces; type() returns that shared instance each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

class TimeoutError {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType =
            ObjectType(StringTable5.resolve(14516),
                implements = listOf(
                    ErrorInterface.type(),
                    ErrorDetailsInterface.type(),
                    NetflixAccessButtonRequest.type,
                )
            )

		fun type(): ObjectType = metricType
    }
}
