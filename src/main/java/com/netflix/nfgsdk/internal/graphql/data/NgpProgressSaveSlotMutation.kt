/*
 * Defines a GraphQL mutation that saves a progress slot from a slot name, an optional snapshot id,
 * base64 data and an optional crc. serializeVariables writes these four properties as variables,
 * and the caller sends the operation by id, because document() always throws. The response parses
 * into ngpProgress_saveSlot. This can take one of three outcomes, each exposed as an on-prefixed
 * field: a slot conflict carrying the current snapshot, a success carrying the saved slot, or a
 * validation error with a description. rootField gives the matching selection tree, rooted at the
 * Mutation type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotMutation_ResponseAdapter as NgpProgressSaveSlotMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot as SnapshotFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite as SnapshotLiteFields
import com.netflix.nfgsdk.internal.graphql.data.a.CpuMetricsCollectorInitializer as NgpProgressSaveSlotMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import java.io.IOException
import unnamed.StringTable1

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UNCHECKED_CAST")
data class NgpProgressSaveSlotMutation(
  val slotName: String,
  val snapShotId: String?,
  val base64Data: String,
  val crc: String?
) : Mutation<NgpProgressSaveSlotMutation.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * This always throws, so only id()-based sending works.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TimeoutError.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = NgpProgressSaveSlotMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = StringTable1.decode(2837),
    type = MutationType.type
  ).selections(NgpProgressSaveSlotMutationSelections.diff()).build()

  data class Data(
    val ngpProgress_saveSlot: NgpProgress_saveSlot?
  ) : Mutation.Data

  data class NgpProgress_saveSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    val onNGPProgress_SaveSlotSuccess: OnNGPProgress_SaveSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?
  )

  data class OnNGPProgress_SlotConflictError(
    val currentSnapshot: CurrentSnapshot?
  )

  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: SnapshotFields
  )

  data class OnNGPProgress_SaveSlotSuccess(
    val slot: Slot
  )

  data class Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot1
  )

  data class CurrentSnapshot1(
    val __typename: String,
    val snapshotLite: SnapshotLiteFields
  )

  data class OnNGPProgress_ValidationError(
    val description: String?
  )

  companion object {
    /**
     * id() returns this value to identify the mutation.
     */
    const val OPERATION_ID: String = "1903c682-7de8-433a-870b-71fc780326c6"

    const val OPERATION_NAME: String = "NgpProgressSaveSlot"
  }
}
