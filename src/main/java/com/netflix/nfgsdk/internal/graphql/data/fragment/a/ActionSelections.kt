/*
 * Describes, for the Apollo runtime, the fields of an action item: a required __typename, a
 * nullable displayString and a required onPress object. The fields read under onPress depend on
 * its __typename: when it is one of the Pinot action types listed below, the fields from
 * putMetric.CompositeMetrics() apply, and for any other type only __typename is read. The nested
 * list is built before the public one in init because the public list embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheck
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

object ActionSelections {
  /**
   * Selections for the onPress object; __typename comes first so its value can be matched against
   * the fragment's possibleTypes before any fragment fields are read.
   */
  private val pinotActionFields: List<CompiledSelection>

  public val selections: List<CompiledSelection>

  init {
    // The match against possibleTypes is by exact name, so an action type that is missing from
    // this list gets only __typename and none of the nested fields.
    pinotActionFields = listOf(
      CompiledField.Builder(
        name = "__typename",
        
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotAction",
        possibleTypes = listOf("PinotPrePostPlayExitPlayerAction",
            "PinotEntityPlaybackAction", "PinotEntityAddToListAction", "PinotPageRefreshAction",
            "PinotPageUpdateAction", "PinotNavigateToMyListTabAction",
            "PinotNavigateToAppStoreAction", "PinotNavigateToAppStoreSheetAction",
            "PinotNavigateToNetflixAppAction", "PinotNavigateToDisplayPageAction",
            "PinotNavigateToEpisodesPageAction", "PinotNavigateToDeepLinkInsideAppAction",
            "PinotNavigateToFriendsAction", "PinotStartGameAction", "PinotResumeGameAction",
            "PinotGetMobileAppAction", "PinotNavigateToAchievementsAction",
            "PinotEntityAddToRemindersAction", "PinotScrollToSectionAction",
            "PinotExitPlayerAction", "PinotSendToMobileDeviceAction", "PinotEntityShareAction",
            "PinotNavigateToGameUpdateAction", "PinotNavigateToGamesPageAction",
            "PinotNavigateToCollectionAction", "PinotMessagingNavigateToHomepageAction",
            "PinotMessagingNavigateToCollectionAction")
      ).selections(
        putMetric.CompositeMetrics()
      ).build()
    )
    // Only displayString lacks notNull, so a null displayString is accepted while a null
    // __typename or onPress is not.
    selections = listOf(
      CompiledField.Builder(
        name = "__typename",
        
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "displayString",
        type = createInterfaceProxy.type
      ).build(),
      CompiledField.Builder(
        name = "onPress",
        
        type = PlayerAccessCheck.type.notNull()
      ).selections(
        pinotActionFields
      ).build()
    )
  }
}
