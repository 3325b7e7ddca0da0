/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that sends one appData input and
 * reads back a nullable list of allocations, each a testId and a cell number. The runtime calls
 * serializeVariables to write the request variables, parses the JSON reply into Data through the
 * adapter from adapter(), and uses rootField() for the compiled selection tree under the mutation
 * root. name() and id() return the companion constants.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AllocateSyntheticTestsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.OsVersionInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardOption as AppDataInput
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationRoot
import unnamed.StringTable9

data class AllocateSyntheticTestsMutation(
  val appData: AppDataInput
) : Mutation<AllocateSyntheticTestsMutation.Data> {
  /**
   * error() always throws IllegalStateException here, so no caller may depend on the document
   * text; only name() and id() identify the operation.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the Data field adapter so it reads the whole JSON object of the response data.
   */
  override fun adapter(): Adapter<Data> = AllocateSyntheticTestsResponseAdapter.DataAdapter.obj()

  override fun rootField(): CompiledField {
    // The field name is looked up by index in the string table, and the selections come from the
    // shared LeaderboardSelections list.
    return CompiledField.Builder(
      name = StringTable9.getString(2837),
      type = MutationRoot.type
    ).selections(LeaderboardSelections.selections).build()
  }

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This whole instance is passed along, so the adapter reads appData from it and writes it into
    // the open writer.
    OsVersionInputAdapter.writeMetrics(writer, customScalarAdapters, this)
  }

  /**
   * The list is nullable, so callers must treat a null list differently from an empty one.
   */
  data class Data(
    val allocateSyntheticTests: List<AllocateSyntheticTest>?
  ) : Mutation.Data

  data class AllocateSyntheticTest(
    val testId: Int,
    val cell: Int
  )

  /**
   * OPERATION_ID and OPERATION_NAME stay fixed for every instance, whatever appData holds.
   */
  companion object {
    const val OPERATION_ID: String = "361bd861-63c6-41c5-8491-e2b753667534"

    const val OPERATION_NAME: String = "AllocateSyntheticTests"
  }
}
