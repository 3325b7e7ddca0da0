/*
 * Builds a fixed Apollo compiled-selection tree for one root field of type InGameEventBase that
 * takes a single variable argument. The child lists are declared first and then nested into their
 * parents with the CompiledField and CompiledFragment builders. The whole tree is assembled once,
 * top to bottom, when the object initializes. After that, selections hands out the same root list
 * on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadReceipt
import com.netflix.nfgsdk.internal.graphql.data.type.InGameEventBase
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.ItemLeafType
import com.netflix.nfgsdk.internal.graphql.data.type.LeafType
import com.netflix.nfgsdk.internal.graphql.data.type.NestedObjectType
import unnamed.DiffStrings
import unnamed.EncodedStrings
import unnamed.GetMetricStrings
import unnamed.IsValidStrings
import unnamed.PackageStrings
import unnamed.ProfileStrings
import unnamed.PutMetricStrings
import unnamed.SagaStrings
import unnamed.StringPool
import unnamed.StringTableAdapterA

/**
 * Compiled selection set of an [InGameEventBase] root field, split into three type-conditioned fragments.
 */
object InGameEventSelections {
  /**
   * Leaf selection for each element of the list field in putMetricFragments. It must stay declared
   * above that list, because object properties initialize in declaration order and a parent can
   * only embed lists that are already built.
   */
  private val listItemSelections = listOf(
    CompiledField.Builder(
        name = PutMetricStrings.decodeString9(6582),
        type = ItemLeafType.Companion.type
    ).build()
  )


  /**
   * Single non-null scalar that is read inside the nullable nested-object field of
   * putMetricFragments.
   */
  private val nestedObjectSelections = listOf(
    CompiledField.Builder(
        name = StringPool.decodeString2(590),
        type = InterfaceProxyHelper.scalarType.notNull()
    ).build()
  )

  /**
   * Content of the first fragment. The type notNull().list() makes the list itself nullable but
   * its elements non-null, so a value of [a, b] or null fits, while [a, null] does not. The second
   * field is a nullable object with its own sub-selection.
   */
  private val putMetricFragments = listOf(
      CompiledField.Builder(
        name = GetMetricStrings.decodeString10(6735),
        type = AchievementReadReceipt.type.notNull().list()
      ).selections(listItemSelections).build(),
      CompiledField.Builder(
        name = GetMetricStrings.decodeString10(6577),
        type = NestedObjectType.Companion.type
      ).selections(nestedObjectSelections).build()
  )

  /**
   * Content of the second type-conditioned fragment: one nullable leaf field.
   */
  private val secondFragmentSelections = listOf(
    CompiledField.Builder(
        name = SagaStrings.decodeString7(6737),
        type = LeafType.Companion.type
    ).build()
  )

  /**
   * Same field as secondFragmentSelections, but held in a separate list that only the last
   * fragment uses, so editing one does not change the other.
   */
  private val errorFragmentSelections = listOf(
    CompiledField.Builder(
        name = SagaStrings.decodeString7(6737),
        type = LeafType.Companion.type
    ).build()
  )

  /**
   * Children of the root field. The non-null leaf applies to every result, while each fragment
   * adds its selections only for types listed in its possibleTypes. The first two fragments each
   * list one type, equal to their type condition. The last lists eleven types: eight decoded and
   * three written as literals.
   */
  private val metricFragments = listOf(
     CompiledField.Builder(
        name = EncodedStrings.decodeString9(6510),
        type = LeafType.Companion.type.notNull()
     ).build(),
      CompiledFragment.Builder(
         typeCondition = SagaStrings.decodeString2(6738),
         possibleTypes = listOf(SagaStrings.decodeString2(6738))
      ).selections(putMetricFragments).build(),
      CompiledFragment.Builder(
         typeCondition = PackageStrings.decodeString10(6739),
         possibleTypes = listOf(PackageStrings.decodeString10(6739))
      ).selections(secondFragmentSelections).build(),
      CompiledFragment.Builder(
         typeCondition = StringTableAdapterA.decodeString9(6747),
         possibleTypes = listOf(
           ProfileStrings.decodeString10(6740),
           PackageStrings.decodeString2(6739),
           IsValidStrings.decodeString8(6741),
           EncodedStrings.decodeString5(6742),
           IsValidStrings.decodeString5(6743),
           EncodedStrings.decodeString5(6744),
           StringPool.decodeString10(6745),
           EncodedStrings.decodeString4(6746),
           "NGPSocial_SendInvitationError",
           "NGPSocial_UpdatePrivacySettingsError",
           "NGPSocial_WithdrawInvitationError"
         )
      ).selections(errorFragmentSelections).build()
  )

  /**
   * Root field. Its one argument takes its value from an operation variable at execution time
   * rather than from a constant.
   */
  private val metrics = listOf(
    CompiledField.Builder(
      name = DiffStrings.decodeString4(6801),
      type = InGameEventBase.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = StringPool.decodeString9(205),
          value = CompiledVariable(IsValidStrings.decodeString9(205))
        )
      )
    ).selections(metricFragments).build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = metrics
}
