/*
 * Fills the variables object the caller opened with two name-value pairs, each name taken from
 * StringTable8 just before its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery
import unnamed.StringTable8

/** Writes the query's two variables under the names its selections bind (as KeyCountInputAdapter). */
object LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery) {
    writer.name(StringTable8.lookup(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name(StringTable8.lookup(6519))
    // IntAdapter takes a non-null Int, so maxEntries is always sent as a number; no range is
    // checked here, so 0 or -1 go out unchanged.
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
