/*
 * Writes the aggregated-stat query's single variable into the variables object the caller has
 * already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery

/** Writes the query's one variable under the name its selections bind. */
object GetAggregatedStatValueQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetAggregatedStatValueQuery) {
    writer.name("aggregatedStatName")
    // StringAdapter takes a non-null String, so the stat name is always sent as a string and never
    // as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
  }
}
