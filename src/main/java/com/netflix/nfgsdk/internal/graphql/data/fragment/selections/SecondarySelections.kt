/*
 * Builds the compiled selection tree for another GraphQL fragment and exposes its root through
 * selections(). The root holds two leaf fields, a list-typed object field and a membership field.
 * Elements of the list carry a type-conditioned fragment whose fields come from another object's
 * putMetric(). The lists are built once, in declaration order, on first access to the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanType as AuxiliaryScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.AccessButtonRequestNode as ListElementType
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as ScalarFieldType
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

/** Compiled GraphQL selection set that embeds [MetricsSelections] as a fragment. */
object SecondarySelections {
  /**
   * Calling skipSpaces.putMetric() (the ProfileFields selections) here makes skipSpaces initialize first, so its
   * set is complete before this list is built.
   */
  private val setSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable4.decodeString(6510),
      type = ScalarFieldType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringTable3.lookupString(12825),
      possibleTypes = listOf(StringTable3.lookupString(12825))
    ).selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipSpaces.putMetric()
    ).build()
  )

  /**
   * Here AuxiliaryScalarType and ScalarFieldType are import aliases of BooleanType and
   * GraphQLString, not the like-named types used in MetricsSelections. The third field's type
   * reads as a non-null list of non-null elements, and each element is selected with
   * setSelections. The membership field has no notNull(), so it may be null.
   */
  private val diffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable2.readString(9822),
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterF.resolveString(9827),
      type = AuxiliaryScalarType.type
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterC.stringAt(8795),
      type = ListElementType.type.notNull().list().notNull()
    ).selections(
      selections = setSelections
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterC.resolveString(9820),
      type = MembershipStatus.type
    ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = diffSelections
}
