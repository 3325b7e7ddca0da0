package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import unnamed.StringTable8

/** Writes the query's one variable under the name its selections bind. */
object LeaderboardInfoPrevOccurrenceQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardInfoPrevOccurrenceQuery) {
    writer.name(StringTable8.lookup(4182))
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
