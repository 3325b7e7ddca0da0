/*
 * Builds, once, the compiled selection tree Apollo walks for one operation, and exposes it through
 * root(). A root field with one variable argument leads to a non-null scalar and a fragment. The
 * fragment's fields include a paged field that is read forwards through a first argument. That
 * paged field leads to a scalar and a fragment reusing ItemFragmentSelections. Each level is a
 * private list, and a parent embeds its child list rather than copying it.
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
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Compiled selection set of a query whose paged field is read forwards with the `first` argument.
 */
object ForwardPagedSelections {
  /**
   * Deepest level, nested under the paged field. Editing ItemFragmentSelections changes what this
   * query reads here as well.
   */
  private val connectionSelections: List<CompiledSelection>

  /**
   * Fields of objects matched by the root-level fragment. It embeds connectionSelections, so it
   * must be assigned after that list in the init block.
   */
  private val pagedParentSelections: List<CompiledSelection>

  private val rootFieldSelections: List<CompiledSelection>

  /**
   * Only this list leaves the object. Every other level is reached through it, so a change to any
   * level alters what root() returns.
   */
  private val rootSelections: List<CompiledSelection>

  init {
    // The fragment's type condition and its only possible type are the same, so it applies only to
    // objects of exactly that type. ItemFragmentSelections.selections() is called here, while this
    // object initializes.
    connectionSelections = 
    listOf(
      CompiledField.Builder(
        name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(6510),
        type = CommonScalar.type.notNull()
      
      ).build(),
      CompiledFragment.Builder(
        typeCondition = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(6516),
        possibleTypes = listOf(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(6516))
      
      
      ).selections(
        selections = ItemFragmentSelections.selections()      ).build()
    )
    // The paged field's two arguments are variables looked up by name in the operation's variables
    // when they are resolved. If the first variable is bound to 10, the field is read with first =
    // 10. The scalar beside it is wrapped in notNull, but the paged field itself is nullable.
    pagedParentSelections = 
    listOf(
      CompiledField.Builder(
        name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(30),
        type = InterfaceProxyHelper.scalarType.notNull()
      
      ).build(),
      CompiledField.Builder(
        name = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(6564),
        type = ShareInfo.type
      
      ).arguments(
        arguments = listOf(
          CompiledArgument(
            name = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5133),
            value = CompiledVariable(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(5133))
          ),
          CompiledArgument(
            name = "first",
            value = CompiledVariable(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(6518))
          )
        )
      ).selections(
        selections = ForwardPagedSelections.connectionSelections      ).build()
    )
    // Every object gets the non-null scalar. pagedParentSelections applies only when the object is
    // of the fragment's possible type.
    rootFieldSelections = 
    listOf(
      CompiledField.Builder(
        name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(6510),
        type = CommonScalar.type.notNull()
      
      ).build(),
      CompiledFragment.Builder(
        typeCondition = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6520),
        possibleTypes = listOf(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6520))
      
      
      ).selections(
        selections = ForwardPagedSelections.pagedParentSelections      ).build()
    )
    // The root field is nullable and takes a single variable argument. A null result leaves all
    // lower levels unread.
    rootSelections = 
    listOf(
      CompiledField.Builder(
        name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6531),
        type = DeepLinkInput.type
      
      ).arguments(
        arguments = listOf(
          CompiledArgument(
            name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(4182),
            value = CompiledVariable(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(4182))
          )
        )
      ).selections(
        selections = ForwardPagedSelections.rootFieldSelections      ).build()
    )
  }

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections}
