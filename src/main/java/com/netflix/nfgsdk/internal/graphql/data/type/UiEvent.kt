/*
 * Creates a single Apollo ObjectType at companion load, named from a string-table entry and
 * implementing one interface; type() returns that same object each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class UiEvent {

    companion object {

        // The type name is read from the string table.
        private val metricType: ObjectType =
            ObjectType(
                StringTableAdapterB.getString(14562),
                implements = listOf(
                    ServePlayerAutoGenHandle.type,
                )
            )

        fun type(): ObjectType = metricType
    }
}
