/*
 * Builds, once, the compiled selection tree for an operation whose root field takes one variable
 * argument and returns a list, exposed through root(). Each list item selects a non-null scalar
 * plus three fragments, each limited to a single possible type. An item picks up a fragment's
 * fields only when its type is that fragment's possible type. Lists are assigned deepest first in
 * the init block, because every parent embeds its children by reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CommonScalar
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardsApi
import com.netflix.nfgsdk.internal.graphql.data.type.NestedObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.SimpleObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.SocialFriendshipStatusUpdated
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

/**
 * Compiled selection set of a query returning a list whose items are read through three type fragments.
 */
object ListSelections {
  /**
   * Deepest level: one nullable scalar. It is read under the LeaderboardsApi-typed field of
   * containerSelections.
   */
  private val nestedSelections: List<CompiledSelection>

  /**
   * Object reached through the first fragment's NestedObjectType field. It holds a non-null scalar
   * and a nullable object field that descends into nestedSelections.
   */
  private val containerSelections: List<CompiledSelection>

  /**
   * Fields applied to items of the first fragment's type: a non-null scalar and a nullable nested
   * object. Unlike the other two fragments, it has no SimpleObjectType field.
   */
  private val firstFragmentSelections: List<CompiledSelection>

  /**
   * Built by the same code as secondReferenceSelections, yet a separate instance. Editing one
   * leaves the other fragment's sub-selection unchanged.
   */
  private val firstReferenceSelections: List<CompiledSelection>

  /**
   * Fields applied to items of the second fragment's type. The third fragment selects the same
   * fields, except that it nests secondReferenceSelections.
   */
  private val secondFragmentSelections: List<CompiledSelection>

  private val secondReferenceSelections: List<CompiledSelection>

  /**
   * Mirrors secondFragmentSelections field for field, but points at its own reference list. A
   * change meant for both fragments must be made in both places.
   */
  private val thirdFragmentSelections: List<CompiledSelection>

  /**
   * Selections for each element of the root list. It embeds all three fragment lists, so it has to
   * be assigned after them.
   */
  private val listItemSelections: List<CompiledSelection>

  /**
   * Top of the tree and the only list returned. It reaches every other list through
   * listItemSelections.
   */
  private val rootSelections: List<CompiledSelection>

  /**
   * Assignment order follows nesting, from nestedSelections up to rootSelections. Moving a parent
   * above a child would embed an unset value in place of that child's selections.
   */
  init {
    nestedSelections = 
    listOf(
      CompiledField.Builder(
        name = _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(842),
        type = CommonScalar.type
      
      ).build()
    )
    containerSelections = 
    listOf(
      CompiledField.Builder(
        name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(6510),
        type = CommonScalar.type.notNull()
      
      ).build(),
      CompiledField.Builder(
        name = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4207),
        type = LeaderboardsApi.type
      
      ).selections(
        selections = ListSelections.nestedSelections      ).build()
    )
    firstFragmentSelections = 
    listOf(
      CompiledField.Builder(
        name = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(590),
        type = InterfaceProxyHelper.scalarType.notNull()
      
      ).build(),
      CompiledField.Builder(
        name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6959),
        type = NestedObjectType.type
      
      ).selections(
        selections = ListSelections.containerSelections      ).build()
    )
    firstReferenceSelections = 
    listOf(
      CompiledField.Builder(
        name = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(1255),
        type = CommonScalar.type
      
      ).build()
    )
    secondFragmentSelections = 
    listOf(
      CompiledField.Builder(
        name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(6510),
        type = CommonScalar.type.notNull()
      
      ).build(),
      CompiledField.Builder(
        name = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`__ۊ۟ۑ۷ۢۘ`(586),
        type = InterfaceProxyHelper.scalarType.notNull()
      
      ).build(),
      CompiledField.Builder(
        name = u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6512),
        type = SimpleObjectType.type
      
      ).selections(
        selections = ListSelections.firstReferenceSelections      ).build()
    )
    secondReferenceSelections = 
    listOf(
      CompiledField.Builder(
        name = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(1255),
        type = CommonScalar.type
      
      ).build()
    )
    thirdFragmentSelections = 
    listOf(
      CompiledField.Builder(
        name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(6510),
        type = CommonScalar.type.notNull()
      
      ).build(),
      CompiledField.Builder(
        name = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`__ۊ۟ۑ۷ۢۘ`(586),
        type = InterfaceProxyHelper.scalarType.notNull()
      
      ).build(),
      CompiledField.Builder(
        name = u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6512),
        type = SimpleObjectType.type
      
      ).selections(
        selections = ListSelections.secondReferenceSelections      ).build()
    )
    // The leading scalar is selected for every item whatever its type. Fragment fields are merged
    // on top only for the matching type. For example, an item of the second fragment's type gets
    // the scalar from here plus the three fields of secondFragmentSelections.
    listItemSelections = 
    listOf(
      CompiledField.Builder(
        name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(6510),
        type = CommonScalar.type.notNull()
      
      ).build(),
      CompiledFragment.Builder(
        typeCondition = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(6960),
        possibleTypes = listOf(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(6960))
      
      
      ).selections(
        selections = ListSelections.firstFragmentSelections      ).build(),
      CompiledFragment.Builder(
        typeCondition = _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(6961),
        possibleTypes = listOf(_u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(6961))
      
      
      ).selections(
        selections = ListSelections.secondFragmentSelections      ).build(),
      CompiledFragment.Builder(
        typeCondition = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(6962),
        possibleTypes = listOf(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(6962))
      
      
      ).selections(
        selections = ListSelections.thirdFragmentSelections      ).build()
    )
    // notNull().list() makes the list itself nullable while its elements are not. So a null result
    // is valid, but a list such as [item, null] breaks the declared type. The argument value comes
    // from the operation variable resolved by name at execution.
    rootSelections = 
    listOf(
      CompiledField.Builder(
        name = _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(6963),
        type = SocialFriendshipStatusUpdated.type.notNull().list()
      
      ).arguments(
        arguments = listOf(
          CompiledArgument(
            name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۴ۙہ۰ۚۅۓ`(6779),
            value = CompiledVariable(u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6779))
          )
        )
      ).selections(
        selections = ListSelections.listItemSelections      ).build()
    )
  }

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections}
