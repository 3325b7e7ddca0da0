/*
 * Describes, as Apollo compiled selections, an object read through two scalar fields and one
 * required object field. The object field's contents come from ActionSelections.root through an
 * inline fragment. root is a public property, not a function, and Kotlin initialises object
 * properties in declaration order, so actionSelections must stay declared above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheck
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarFieldType
import unnamed.StringArchive
import unnamed.StringCache
import unnamed.StringCatalog
import unnamed.StringIndex
import unnamed.StringPool
import unnamed.StringReserve
import unnamed.StringShelf
import unnamed.StringSource
import unnamed.StringStore
import unnamed.StringVault

public object MetricSelections {
  /**
   * Reads a non-null scalar field, then applies ActionSelections.root only to objects whose type
   * name is among possibleTypes. That list holds ten looked-up names followed by seventeen literal
   * action type names, and an object of any other type gets only the scalar field selection.
   */
  private val actionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringVault.get(6510),
      type = ScalarFieldType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringArchive.decode(11734),
      possibleTypes = listOf(StringArchive.load(11721),
          StringCatalog.lookup(11723),
      StringPool.decode(11724),
      StringShelf.load(11726),
      StringStore.resolve(11727),
      StringSource.decode(11728),
      StringShelf.load(9504),
      StringIndex.load(11731), StringVault.lookup(9505),
      StringStore.fetch(9506), "PinotNavigateToEpisodesPageAction",
          "PinotNavigateToDeepLinkInsideAppAction", "PinotNavigateToFriendsAction",
          "PinotStartGameAction", "PinotResumeGameAction", "PinotGetMobileAppAction",
          "PinotNavigateToAchievementsAction", "PinotEntityAddToRemindersAction",
          "PinotScrollToSectionAction", "PinotExitPlayerAction", "PinotSendToMobileDeviceAction",
          "PinotEntityShareAction", "PinotNavigateToGameUpdateAction",
          "PinotNavigateToGamesPageAction", "PinotNavigateToCollectionAction",
          "PinotMessagingNavigateToHomepageAction", "PinotMessagingNavigateToCollectionAction")
    ).selections(selections = ActionSelections.root).build()
  )

  /**
   * The first and third field types are wrapped with notNull(), while the middle one stays
   * nullable. Only the third field descends further, into actionSelections.
   */
  @JvmStatic
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringVault.get(6510),
      type = ScalarFieldType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringCache.resolve(9806),
      type = ScalarFieldType.type
    ).build(),
    CompiledField.Builder(
      name =
          StringReserve.find(9810),
      type = PlayerAccessCheck.type.notNull()
    ).selections(selections = actionSelections).build()
  )
}
