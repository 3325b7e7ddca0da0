/*
 * Fills the variables object the caller opened with three name-value pairs, each name looked up
 * from StringTable8 just before its value is written.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery
import unnamed.StringTable8

/** Writes the query's three variables under the names its selections bind (as ValuesOperation_VariablesAdapter). */
object LeaderboardMoreEntriesForwardPrevOccurrenceQueryVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesForwardPrevOccurrenceQuery) {
    writer.name(StringTable8.lookup(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name(StringTable8.lookup(6518))
    // NullableIntAdapter writes a null first as JSON null, so this key is always present, even
    // when first is null.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name(StringTable8.lookup(5133))
    // after is handled the same way: a null is sent as an explicit null, not left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
  }
}
