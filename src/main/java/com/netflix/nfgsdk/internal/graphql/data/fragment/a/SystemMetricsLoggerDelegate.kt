/*
 * Lays out six top-level fields for an object, one renamed by an alias, and a nested object whose
 * selection includes a type-conditioned fragment. __fragmentFields feeds __nested, and __nested
 * feeds __root. Object properties initialize top down, so moving a child below the list that uses
 * it would leave a null inside the tree. selections() returns the single list built at load.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as AliasedValueType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotPageTrackingInfo as DelegateObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import unnamed.StringPool10
import unnamed.StringPool12
import unnamed.StringPool13
import unnamed.StringPool14
import unnamed.StringPool2
import unnamed.StringPool3
import unnamed.StringPool5
import unnamed.StringPool6

// Field names, aliases and type conditions are decoded from the string pools when the object loads.
public object SystemMetricsLoggerDelegate {
  /**
   * Both scalars are nullable. They are read only when the nested object's type matches the
   * fragment condition in __nested.
   */
  private val __fragmentFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool12.decodeString5(4230),
          type = InterfaceProxyHelper.scalarType
      ).build(),
      CompiledField.Builder(
          name = StringPool13.decodeString4(10592),
          type = InterfaceProxyHelper.scalarType
      ).build()
  )

  /**
   * Sub-selections of the last root field: a non-null string, a non-null scalar and a fragment.
   * The fragment's only possible type equals its condition, so it applies to that exact type only.
   */
  private val __nested: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool2.decodeString8(6510),
          type = StringType.type().notNull()
      ).build(),
      CompiledField.Builder(
          name = StringPool13.decodeString3(3735),
          type = InterfaceProxyHelper.scalarType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringPool13.decodeString4(10605),
          possibleTypes = listOf(StringPool13.decodeString4(10605))
      ).selections(
          selections = __fragmentFields
      ).build()
  )

  /**
   * The first field has an alias, so its response key is the alias while its name stays the schema
   * field name. The second field uses the same decoded name and type as the only field in
   * Utilities.
   */
  private val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool14.decodeString7(12913),
          type = AliasedValueType.type
      ).alias(
          alias = StringPool10.decodeString4(10597)
      ).build(),
      CompiledField.Builder(
          name = StringPool5.decodeString3(590),
          type = InterfaceProxyHelper.scalarType.notNull()
      ).build(),
      CompiledField.Builder(
          name = StringPool12.decodeString1(3988),
          type = StringType.type()
      ).build(),
      CompiledField.Builder(
          name = StringPool3.decodeString4(4078),
          type = InterfaceProxyHelper.scalarType
      ).build(),
      CompiledField.Builder(
          name = StringPool6.decodeString5(9806),
          type = StringType.type()
      ).build(),
      CompiledField.Builder(
          name = StringPool13.decodeString1(4056),
          type = DelegateObjectType.type
      ).selections(
          selections = __nested
      ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = __root
}
