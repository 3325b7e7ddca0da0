/*
 * Builds the selections for a non-null root field that takes one variable argument and whose
 * result is resolved by its concrete type. resultSelections always requests one non-null string
 * field, then three fragments. The first, single-type fragment adds a list field and a nullable
 * object field. The second, also single-type, adds one nullable string. The third covers eleven
 * possible types and gives each of them that same string field. Leaf lists come first because
 * object initializers run in order and each list is embedded by those declared below it.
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
import com.netflix.nfgsdk.internal.graphql.data.type.logHandledException
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

// Compiled GraphQL selection set; root() returns the top-level field, whose result branches into fragments including error types.
object SocialActionSelections {
  /**
   * Leaf set read for each element of the list field in primaryFragmentSelections: a single
   * nullable DateTime field.
   */
  private val entrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable4.stringAt(6582),
      type = com.netflix.nfgsdk.internal.graphql.data.type.DateTime.type
    ).build()
  )

  /**
   * Leaf set for the nullable object field in primaryFragmentSelections: a single non-null scalar
   * field.
   */
  private val referenceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable4.readString(590),
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
    ).build()
  )

  /**
   * The first field's type is wrapped by notNull() and then list(), so the list itself may be null
   * but none of its elements may, and each element is read with entrySelections. The second
   * field's type comes from logHandledException.getMetric() and is read with referenceSelections.
   */
  private val primaryFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable5.readString(6735),
      type = AchievementReadReceipt.type.notNull()
      .list()
    ).selections(
              entrySelections
            ).build(),
    CompiledField.Builder(
      name = StringTable3.valueAt(6577),
      type = logHandledException.getMetric()
    ).selections(
              referenceSelections
            ).build()
  )

  /**
   * One nullable string field, requested only for objects of the second fragment's single possible
   * type.
   */
  private val secondaryFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable1.lookupString(6737),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
    ).build()
  )

  /**
   * Uses the same table and key as secondaryFragmentSelections but is kept as its own list. The
   * error fragment applies it to each of its possible types.
   */
  private val errorFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable1.lookupString(6737),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
    ).build()
  )

  /**
   * Fragments match on the response's concrete type, while the leading string field is requested
   * in every case. The error fragment's typeCondition is not one of its possibleTypes entries.
   * Those entries are eight table lookups plus three literal names, and a type missing from that
   * list does not receive errorFragmentSelections.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = StringTable1.decodeString(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
        CompiledFragment.Builder(
      typeCondition = StringTable4.stringAt(6738),
      possibleTypes = listOf(StringTable4.stringAt(6738))
      ).selections(
              primaryFragmentSelections
            ).build(),
        CompiledFragment.Builder(
      typeCondition = StringTableAdapterA.fetchString(6739),
      possibleTypes = listOf(StringTableAdapterA.fetchString(6739))
      ).selections(
              secondaryFragmentSelections
            ).build(),
        CompiledFragment.Builder(
      typeCondition = StringTableAdapterB.stringAt(6747),
      possibleTypes = listOf(
              StringTable4.loadString(6740),
              StringTable9.resolveString(6739),
              StringTableAdapterF.valueAt(6741),
              StringTableAdapterC.readString(6742),
              StringTableAdapterE.fetchString(6743),
              StringTable5.resolveString(6744),
              StringTableAdapterD.fetchString(6745),
              StringTable6.resolveString(6746),
              "NGPSocial_SendInvitationError",
              "NGPSocial_UpdatePrivacySettingsError",
              "NGPSocial_WithdrawInvitationError"
            )
      ).selections(
              errorFragmentSelections
            ).build()
    )

  /**
   * Unlike the two DeepLink roots, this field's type is wrapped in notNull(), so it is declared
   * non-null. Its one argument takes its value from the operation variable looked up under the
   * same key.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable2.stringAt(6748),
      type = InGameEventBase.type
      .notNull()
    ).arguments(
        listOf(
          CompiledArgument(
            name = StringTableAdapterA.valueAt(205),
            value = CompiledVariable(StringTable3.valueAt(205))
          )
        )
      ).selections(
              resultSelections
            ).build()
  )

   /**
    * Returns the list built once at initialization, shared by all callers.
    */
   @JvmStatic
   fun root(): List<CompiledSelection> = rootSelections
}
