/*
 * Builds a fixed Apollo compiled-selection tree for one root field typed DeepLinkInput. At the
 * root there is a leaf plus a fragment, inside the fragment a scalar plus a ShareInfo field, and
 * beneath that a leaf plus a reused EventFieldSelections fragment. The lists are declared from the
 * innermost outward, since the object initializes them in order and each parent embeds the lists
 * that already exist. Every argument in the tree is bound to an operation variable rather than a
 * constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EventFieldSelections as ItemFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as LeafType
import com.netflix.nfgsdk.internal.graphql.data.type.ShareInfo
import unnamed.CompositeMetricStrings
import unnamed.DiffStrings
import unnamed.IsValidStrings
import unnamed.PackageStrings
import unnamed.ProfileStrings
import unnamed.PutMetricStrings
import unnamed.SagaStrings
import unnamed.StringTable1
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD

/**
 * Compiled selection set of a root field whose nested [ShareInfo] field takes a variable and a "first" argument.
 */
object ShareInfoSelections {
  /**
   * Innermost level: a non-null leaf, then a fragment whose content is taken from
   * ItemFragmentSelections once, at initialization.
   */
  private val DIFF_FRAGMENT = listOf(
    CompiledField.Builder(
      name = StringTableAdapterC.decodeString10(6510),
      type = LeafType.Companion.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = SagaStrings.decodeString8(6516),
      possibleTypes = listOf(SagaStrings.decodeString8(6516))
    ).selections(ItemFragmentSelections.selections()).build()
  )


  /**
   * The ShareInfo field takes two arguments, and both are variables. The second is named first,
   * but its value comes from an operation variable with a decoded name, so the argument name and
   * the variable name need not match.
   */
  private val DIFF = listOf(
    CompiledField.Builder(
      name = StringTable1.decodeString2(30),
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterD.decodeString7(6564),
      type = ShareInfo.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = DiffStrings.decodeString7(5133),
          value = CompiledVariable(DiffStrings.decodeString6(5133))
        ),
        CompiledArgument(
          name = "first",
          value = CompiledVariable(CompositeMetricStrings.decodeString4(6518))
        )
      )
    ).selections(DIFF_FRAGMENT).build()
  )


  /**
   * Fragment layer. Every result gets the non-null leaf, and only objects whose type is in
   * possibleTypes also get DIFF.
   */
  private val METRIC = listOf(
    CompiledField.Builder(
      name = StringTableAdapterC.decodeString10(6510),
      type = LeafType.Companion.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = PackageStrings.decodeString5(6520),
      possibleTypes = listOf(PackageStrings.decodeString5(6520))
    ).selections(DIFF).build()
  )

  /**
   * Root of the tree: a nullable DeepLinkInput field whose one argument is read from an operation
   * variable.
   */
  private val ROOT_FIELD = listOf(
    CompiledField.Builder(
      name = IsValidStrings.decodeString5(6521),
      type = DeepLinkInput.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = PutMetricStrings.decodeString10(4182),
          value = CompiledVariable(ProfileStrings.decodeString4(4182))
        )
      )
    ).selections(METRIC).build()
  )

  /**
   * Static accessor for Java; it returns ROOT_FIELD itself on each call.
   */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = ROOT_FIELD
}
