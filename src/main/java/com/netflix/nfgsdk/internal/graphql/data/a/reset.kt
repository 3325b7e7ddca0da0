/*
 * Describes the ngpProgress_slot query field as Apollo compiled selections and returns it from
 * putMetric(). The field's slotClientId argument comes from the slotName variable. The result is
 * matched by __typename: a slot yields its client id and a non-null current snapshot, whose fields
 * come from ProcFileReaderParseException.getMetric(), while a validation error yields only an
 * optional description. Inner lists are declared above the lists that use them, because the
 * object's properties initialize in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCode
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerStateEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

public object reset {
  /**
   * __typename sits beside the NGPProgress_Snapshot fragment so that the snapshot's concrete type
   * can be checked against the fragment's condition. A snapshot of any other type gets only
   * __typename.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
    CompiledNotNullType(ofType = createInterfaceProxy.type)
    
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProgress_Snapshot",
        possibleTypes =    listOf(
        "NGPProgress_Snapshot"
    )
    
      ).selections(
        selections = ProcFileReaderParseException.getMetric()
      ).build()
  )

  /**
   * Both slot fields are wrapped in CompiledNotNullType, so a slot must carry both a slotClientId
   * and a currentSnapshot to fit this shape.
   */
  private val slotFieldSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "slotClientId",
        type = 
    CompiledNotNullType(ofType = InterfaceProxyHelper.scalarType)
    
      ).build(),
      CompiledField.Builder(
        name = "currentSnapshot",
        type = 
    CompiledNotNullType(ofType = PlayerStateEvent.type)
    
      ).selections(
        selections = snapshotSelections
      ).build()
  )

  /**
   * This is the only field read from a validation error, and it is nullable.
   */
  private val descriptionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "description",
        type = 
    createInterfaceProxy.type
    
      ).build()
  )

  /**
   * __typename picks at most one branch: NGPProgress_Slot reads slotFieldSelections, and
   * NGPProgress_ValidationError reads descriptionSelections.
   */
  private val slotTypeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
    CompiledNotNullType(ofType = createInterfaceProxy.type)
    
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProgress_Slot",
        possibleTypes =    listOf(
        "NGPProgress_Slot"
    )
    
      ).selections(
        selections = slotFieldSelections
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProgress_ValidationError",
        possibleTypes = 
    listOf(
        "NGPProgress_ValidationError"
    )
    
      ).selections(
        selections = descriptionSelections
      ).build()
  )

  /**
   * This is the top-level field, typed by GetPlayerAuthCode.union with no non-null wrapper. The
   * argument is named slotClientId, but its value comes from the slotName variable, so renaming
   * either side needs care.
   */
  private val progressSlotSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpProgress_slot",
        type = GetPlayerAuthCode.union
      ).arguments(
        arguments = listOf(
            CompiledArgument(
              name = "slotClientId",
              value = CompiledVariable("slotName")
            )
        )
      ).selections(
        selections = slotTypeSelections
      ).build()
  )

  /**
   * Each call returns the same shared list.
   */
  @JvmStatic
  public fun putMetric(): List<CompiledSelection> = progressSlotSelections
}
