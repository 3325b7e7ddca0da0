/*
 * Builds a fixed Apollo compiled-selection tree, three levels deep, for one root field typed
 * DeepLinkInput. The root selects a leaf plus a fragment. That fragment selects a scalar and a
 * nested object field, which in turn selects a leaf plus a fragment that reuses
 * EventFieldSelections. Both the root field and the nested field take their argument from an
 * operation variable. The lists are declared innermost first because the object builds them top to
 * bottom.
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
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesOutcomeType as InnerObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as LeafType
import unnamed.CompositeMetricStrings
import unnamed.DiffStrings
import unnamed.EncodedStrings
import unnamed.GetMetricStrings
import unnamed.PackageStrings
import unnamed.PutMetricStrings
import unnamed.SetIsValidStrings
import unnamed.StringTableAdapterA

/**
 * Compiled selection set of a root field whose nested field takes one variable argument.
 */
object InnerObjectSelections {
  /**
   * Deepest level. ItemFragmentSelections.selections() is called once, while this object
   * initializes, and the list it returns is embedded here.
   */
  private val innerSelections = listOf(
    CompiledField.Builder(
    name = GetMetricStrings.decodeString4(6510),
    type = LeafType.Companion.type.notNull()
   ).build(),
    CompiledFragment.Builder(
    typeCondition = DiffStrings.decodeString5(6516),
    possibleTypes = listOf(DiffStrings.decodeString5(6516))
   ).selections(ItemFragmentSelections.selections()).build()
  )


  /**
   * Middle level: a non-null scalar, then a nullable InnerObjectType field whose single argument
   * is bound to an operation variable. That field contributes innerSelections to the tree.
   */
  private val fieldSelections = listOf(
    CompiledField.Builder(
       name = SetIsValidStrings.decodeString6(30),
       type = InterfaceProxyHelper.scalarType.notNull()
       ).build(),
      CompiledField.Builder(
       name = PutMetricStrings.decodeString6(6785),
       type = InnerObjectType.Companion.type
    ).arguments(listOf(
           CompiledArgument(
              name = EncodedStrings.decodeString10(6519),
              value = CompiledVariable(CompositeMetricStrings.decodeString6(6519))
           )
        )).selections(innerSelections).build()
  )

    /**
     * Same leaf-plus-fragment shape as innerSelections, but with its own type condition. Only
     * objects of that one type get the middle level.
     */
    private val metricFragments = listOf(
    CompiledField.Builder(
    name = GetMetricStrings.decodeString4(6510),
    type = LeafType.Companion.type.notNull()
   ).build(),
    CompiledFragment.Builder(
    typeCondition = PackageStrings.decodeString5(6520),
    possibleTypes = listOf(PackageStrings.decodeString5(6520))
   ).selections(fieldSelections).build()
  )

  /**
   * Root field, a nullable DeepLinkInput whose argument is read from its own operation variable.
   */
  private val latestDiffSelections = listOf(
    CompiledField.Builder(
       name = PackageStrings.decodeString8(6531),
       type = DeepLinkInput.type
    ).arguments(listOf(
           CompiledArgument(
              name = StringTableAdapterA.decodeString6(4182),
              value = CompiledVariable(PutMetricStrings.decodeString2(4182))
           )
        )).selections(metricFragments).build()
  )

  /**
   * Static accessor for Java callers; it returns the prebuilt root list on every call.
   */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = latestDiffSelections
}
