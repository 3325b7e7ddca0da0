/*
 * Serializes a LeaderboardInfoQuery's variables into GraphQL request JSON through Apollo's Adapter
 * interface. toJson passes straight to writeCollectorField, which emits a single name/value pair:
 * a field name returned by a lookup call, then leaderboardName as a JSON string.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

// Writes the operation's variables; they are never read back.
 object CollectorFieldAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery> {
    /**
     * Any attempt to parse this type from a response throws IllegalStateException, so the adapter
     * works only in the request direction.
     */
    override fun fromJson(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery = throw IllegalStateException("Input type used in output position")
    override fun toJson(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery) = writeCollectorField(writeTo, scalar, request)
    
    /**
     * Emits only a name and its value without opening or closing an object, so the caller must
     * already have begun the enclosing JSON object.
     */
    fun writeCollectorField(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery) {
        writeTo.name(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(4182))
        // The value must follow name() immediately, or the writer is left holding a name without a
        // value.
        StringAdapter.toJson(writeTo, scalar, request.leaderboardName)
    }
}
