/*
 * Describes a GraphQL mutation that submits a batch of integer stat values in one request and
 * returns a list of outcomes. The list passed in is written out by the variables adapter. The
 * response adapter builds Data, and each result wraps the shared StatOutcome fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.LoggerState as SubmitStatsBatchMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProcListInputAdapter as SubmitStatsBatchMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationRootType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput as StatValueInput
import unnamed.StringTableAdapterE

/**
 * statsArray itself is non-null, but its element type allows null entries.
 */
public data class SubmitStatsBatchMutation(
  val statsArray: List<StatValueInput?>,
) : Mutation<SubmitStatsBatchMutation.Data> {
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    SubmitStatsBatchMutationVariablesAdapter.serialize(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads Data from a JSON object.
   */
  public override fun adapter(): Adapter<Data> = SubmitStatsBatchMutationResponseAdapter.CompositeMetricsAdapter.obj()

  /**
   * The root field is built on the mutation root type, so results of this call are cached under
   * that root rather than under the query root.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = StringTableAdapterE.getString(2837),
        type = MutationRootType.type
      ).selections(com.netflix.nfgsdk.internal.graphql.data.selections.ProfileSelections.selections
      ).build()

  /**
   * The selection makes the result list and its entries non-null.
   */
  public data class Data(
    val ngpStat_submitStatValuesAsInts: List<NgpStat_submitStatValuesAsInt>,
  ) : Mutation.Data

  public data class NgpStat_submitStatValuesAsInt(
    val __typename: String,
    val statOutcome: StatOutcome,
  )

  public companion object {
    public const val OPERATION_ID: String = "ba5a46fe-b743-454f-bfaa-a22eb0c61181"

    public const val OPERATION_NAME: String = "SubmitStatsBatch"
  }
}
