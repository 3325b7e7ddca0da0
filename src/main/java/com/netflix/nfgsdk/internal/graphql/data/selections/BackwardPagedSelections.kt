/*
 * Builds, once, the compiled selection tree Apollo walks for one operation, and hands it out
 * through root(). There are four levels. The root field takes one variable argument. Below it sit
 * a non-null scalar and a single-type fragment. That fragment holds another non-null scalar and a
 * paged field with two variable arguments. Under the paged field are a scalar and a fragment
 * reusing ItemFragmentSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EventFieldSelections as ItemFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as CommonScalar
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.ShareInfo
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Compiled selection set of a query whose paged field is read backwards with the `last` argument.
 */
object BackwardPagedSelections {
  /**
   * Innermost level, nested under the paged field. Its fragment embeds the shared item fields, so
   * any change to ItemFragmentSelections also changes what this query reads here.
   */
  private val connectionSelections: List<CompiledSelection>

  /**
   * Fields of objects matched by the root-level fragment. It embeds connectionSelections by
   * reference, so it has to be assigned after that list.
   */
  private val pagedParentSelections: List<CompiledSelection>

  private val rootFieldSelections: List<CompiledSelection>

  /**
   * Top of the tree and the only list handed out. Through rootFieldSelections it reaches every
   * lower level, so the whole tree is one set of instances held by this object.
   */
  private val rootSelections: List<CompiledSelection>

  /**
   * Lists are assigned innermost first. A parent that read a child not yet assigned would embed an
   * unset value instead of the child's selections.
   */
  init {
    // The single-type fragment merges the shared item fields. ItemFragmentSelections.selections() is
    // called during this object's initialization.
    connectionSelections = 
    listOf(
      CompiledField.Builder(
        name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ےۺ۰_۱`(6510),
        type = CommonScalar.type.notNull()
      
      ).build(),
      CompiledFragment.Builder(
        typeCondition = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(6516),
        possibleTypes = listOf(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(6516))
      
      
      ).selections(
        selections = ItemFragmentSelections.selections()      ).build()
    )
    // Both arguments are CompiledVariable values, resolved by name from the operation's variables.
    // If the last variable is bound to 20, the field is read with last = 20. The field's type
    // lacks notNull, so it may come back null.
    pagedParentSelections = 
    listOf(
      CompiledField.Builder(
        name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(30),
        type = InterfaceProxyHelper.scalarType.notNull()
      
      ).build(),
      CompiledField.Builder(
        name = u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6564),
        type = ShareInfo.type
      
      ).arguments(
        arguments = listOf(
          CompiledArgument(
            name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(5131),
            value = CompiledVariable(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(5131))
          ),
          CompiledArgument(
            name = "last",
            value = CompiledVariable(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`__ۊ۟ۑ۷ۢۘ`(6565))
          )
        )
      ).selections(
        selections = BackwardPagedSelections.connectionSelections      ).build()
    )
    // Holds a non-null scalar for every object. pagedParentSelections is added only for objects of
    // the fragment's one possible type.
    rootFieldSelections = 
    listOf(
      CompiledField.Builder(
        name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ےۺ۰_۱`(6510),
        type = CommonScalar.type.notNull()
      
      ).build(),
      CompiledFragment.Builder(
        typeCondition = _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6520),
        possibleTypes = listOf(_u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6520))
      
      
      ).selections(
        selections = BackwardPagedSelections.pagedParentSelections      ).build()
    )
    // The root field's type is nullable. When it is null, nothing below this level is read.
    rootSelections = 
    listOf(
      CompiledField.Builder(
        name = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(6531),
        type = DeepLinkInput.type
      
      ).arguments(
        arguments = listOf(
          CompiledArgument(
            name = _u6e3u6d0u6f7u6cdu6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4182),
            value = CompiledVariable(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(4182))
          )
        )
      ).selections(
        selections = BackwardPagedSelections.rootFieldSelections      ).build()
    )
  }

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections}
