/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that takes a single aggregatedStatName
 * and returns an optional result carrying an AggregatedStatOutcome fragment together with its
 * __typename. The runtime writes the name through serializeVariables, parses the reply into Data
 * with the adapter from adapter(), and builds the root field for the query root from the
 * selections object. The document text is not available, so only name() and id() identify the
 * operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ngpStat_ResponseAdapter as GetAggregatedStatValueQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GetAggregatedStatValueQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import com.netflix.nfgsdk.internal.graphql.data.a.AggregatedStatValueSelections as GetAggregatedStatValueQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryRoot
import unnamed.StringTableAdapterC

data class GetAggregatedStatValueQuery(
  val aggregatedStatName: String
) : Query<GetAggregatedStatValueQuery.Data> {
  /**
   * Always throws IllegalStateException, so only the name and the fixed id can describe this
   * query.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The aliased response adapter's Data member is wrapped by obj() so that it parses the JSON
   * object at the response root.
   */
  override fun adapter(): Adapter<Data> = GetAggregatedStatValueQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // Unlike a stored list, the selections here come from calling selections() each time
    // rootField() runs, and the name is taken from the string table by index.
    return CompiledField.Builder(
      name = StringTableAdapterC.getString(2837),
      type = QueryRoot.type
    ).selections(GetAggregatedStatValueQuerySelections.selections()).build()
  }

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Receives this instance, so aggregatedStatName is read from it; the query has no other
    // variables.
    GetAggregatedStatValueQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * The result field is nullable, so a reply without a stat value still yields a Data object.
   */
  data class Data(
    val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?
  ) : Query.Data

  /**
   * __typename is kept next to the fragment, which lets callers check the concrete GraphQL type
   * behind the outcome.
   */
  data class NgpStat_aggregatedStatValue(
    val __typename: String,
    val aggregatedStatOutcome: AggregatedStatOutcome
  )

  companion object {
    const val OPERATION_ID: String = "b932979a-2515-41a3-a509-21aaa38e0c04"

    const val OPERATION_NAME: String = "GetAggregatedStatValue"
  }
}
