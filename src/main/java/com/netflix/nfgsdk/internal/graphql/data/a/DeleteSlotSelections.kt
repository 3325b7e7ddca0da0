/*
 * Describes, as Apollo compiled selections, the delete-slot mutation, whose result can be one of
 * several types and is read by branching on __typename. A slot-conflict result carries the current
 * snapshot, which a second __typename check narrows to an NGPProgress_Snapshot fragment. A success
 * result returns the slot's client id and last snapshot id, and a validation error returns a
 * description. The mutation's single input object is assembled from two operation variables, and
 * each selection list is created once at initialization and reused by selections().
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameHeartbeat
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerStateEvent

// Compiled selection set of the ngpProgress_deleteSlot mutation.
object DeleteSlotSelections {
  /**
   * Nested type check for the snapshot: its fields come from a fragment selection list defined
   * elsewhere and apply only when __typename is NGPProgress_Snapshot.
   */
  private val snapshotFragments = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    ).selections(
      com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProcFileReaderParseException.getMetric()
    )
    .build()
  )

  /**
   * currentSnapshot is nullable, so a conflict result may carry no snapshot.
   */
  private val currentSnapshotField = CompiledField.Builder(
    name = "currentSnapshot",
    type = PlayerStateEvent.type
  )
  .selections(
    snapshotFragments
  )
  .build()

  /**
   * Both ids are non-null, so a success response must carry each of them.
   */
  private val slotFields = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "lastSnapshotId",
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
    )
    .build()
  )

  /**
   * description is nullable, so a validation error may arrive without text.
   */
  private val descriptionField = CompiledField.Builder(
    name = "description",
    type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff()
  )
  .build()

  /**
   * Holds one branch per result type. A response whose __typename matches none of the three
   * contributes only __typename.
   */
  private val rootFragments = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError",
      possibleTypes = listOf("NGPProgress_SlotConflictError")
    ).selections(
      listOf(
        currentSnapshotField
      )
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_DeleteSlotSuccess",
      possibleTypes = listOf("NGPProgress_DeleteSlotSuccess")
    ).selections(
      slotFields
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    ).selections(
      listOf(
        descriptionField
      )
    )
    .build()
  )

  /**
   * The input field names differ from the variable names: slotClientId reads the variable slotName
   * and currentSnapshotId reads snapShotId. For example, the variables slotName = "slot1" and
   * snapShotId = "s9" become data { slotClientId: "slot1", currentSnapshotId: "s9" }.
   */
  private val deleteSlotField = CompiledField.Builder(
    name = "ngpProgress_deleteSlot",
    type = GameHeartbeat.union
  )
  .arguments(
    listOf(
      CompiledArgument(
        name = "data",
        value = mapOf<String, Any?>(
          "slotClientId" to CompiledVariable("slotName"),
          "currentSnapshotId" to CompiledVariable("snapShotId")
        )
      )
    )
  )
  .selections(
    rootFragments
  )
  .build()

  @JvmStatic
  fun selections(): List<CompiledSelection> = listOf(
    deleteSlotField
  )
}
