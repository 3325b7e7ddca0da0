package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * A button's or entity's press action (the AnyAction fragment), as CompositeMetricsCollector reads it: the
 * __typename and the one action type it matches (start or resume the game, open the achievements, the app
 * store for a package, the platform's app, or a display page, i.e. a game's details), each with its id.
 */
data class AnyAction(
  val __typename: String,
  val asPinotStartGameAction: AsPinotStartGameAction?,
  val asPinotResumeGameAction: AsPinotResumeGameAction?,
  val asPinotNavigateToAchievementsAction: AsPinotNavigateToAchievementsAction?,
  val asPinotNavigateToAppStoreAction: AsPinotNavigateToAppStoreAction?,
  val asPinotNavigateToNetflixAppAction: AsPinotNavigateToNetflixAppAction?,
  val asPinotNavigateToDisplayPageAction: AsPinotNavigateToDisplayPageAction?,
) : Fragment.Data {
  data class AsPinotStartGameAction(val id: String)

  data class AsPinotResumeGameAction(val id: String)

  data class AsPinotNavigateToAchievementsAction(val id: String)

  data class AsPinotNavigateToAppStoreAction(val id: String, val packageName: String?)

  data class AsPinotNavigateToNetflixAppAction(val id: String)

  data class AsPinotNavigateToDisplayPageAction(val id: String)
}
