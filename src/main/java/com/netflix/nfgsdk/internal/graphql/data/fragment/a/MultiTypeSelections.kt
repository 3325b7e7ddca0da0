/*
 * Holds a fixed selection set for an object that can be one of several concrete types. It has one
 * string field that always applies and three type-conditioned fragments, each matching exactly one
 * possible type. The child lists are declared before __root because object properties initialize
 * in order, and a list used before it is set would be null. selections() returns the same list
 * instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.FragmentValueType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import unnamed.StringPool10
import unnamed.StringPool14
import unnamed.StringPool15
import unnamed.StringPool6
import unnamed.StringPool7
import unnamed.StringPool8

// Field names and type conditions are decoded from the string pools when the object loads.
public object MultiTypeSelections {
  /**
   * Read only when the object's type matches the first fragment's condition. Both fields are
   * marked non-null.
   */
  private val __firstFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool10.decodeString6(7030),
          type = InterfaceProxyHelper.scalarType.notNull()
      ).build(),
      CompiledField.Builder(
          name = StringPool6.decodeString5(11201),
          type = FragmentValueType.type.notNull()
      ).build()
  )

  /**
   * __secondFragment and __thirdFragment repeat the root's first field as separate lists with the
   * same content. That field is requested again inside each matching fragment.
   */
  private val __secondFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool7.decodeString7(6510),
          type = StringType.type().notNull()
      ).build()
  )

  private val __thirdFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool7.decodeString7(6510),
          type = StringType.type().notNull()
      ).build()
  )

  /**
   * Selections are handed to Apollo in this order: the unconditional field first, then the three
   * fragments, each paired with its own child list.
   */
  private val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringPool7.decodeString7(6510),
          type = StringType.type().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringPool8.decodeString5(7027),
          possibleTypes = listOf(StringPool8.decodeString5(7027))
      ).selections(
          selections = __firstFragment
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringPool15.decodeString7(7025),
          possibleTypes = listOf(StringPool15.decodeString7(7025))
      ).selections(
          selections = __secondFragment
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringPool14.decodeString1(7026),
          possibleTypes = listOf(StringPool14.decodeString1(7026))
      ).selections(
          selections = __thirdFragment
      ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = __root
}
