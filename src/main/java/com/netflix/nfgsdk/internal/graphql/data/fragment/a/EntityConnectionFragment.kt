/*
 * Describes one page of a cursor-paginated connection in the Relay style: a total count, a list of
 * edges that each hold a cursor and a node, and page info telling whether more pages exist. The
 * private lists nest as edges, then node, then an inline fragment, and as pageInfo, then its
 * flags. They are declared before the public list that embeds them because object properties
 * initialize in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd
import com.netflix.nfgsdk.internal.graphql.data.type.ProfilesApi
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.getStatsApi
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive

/**
 * Compiled selections of the entity connection fragment.
 */
object EntityConnectionFragment {
  /**
   * A node is polymorphic, so __typename is requested to decide whether the inline fragment
   * applies. The fragment's type condition is PinotUIEntity, and possibleTypes lists the concrete
   * types that match it. For example, a node whose __typename is PinotTextEntity is in the list,
   * so it gets the selections returned by CpuFrequencyMetrics.putMetric(). A type that is not
   * listed yields only __typename, so a new concrete type is read only once it is added here.
   */
  private val nodeSelections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "__typename",
              type = createInterfaceProxy.type.notNull()
          ).build() ,CompiledFragment.Builder(
              typeCondition = "PinotUIEntity",
              possibleTypes = listOf("PinotBasicSearchEntity", "PinotTextEntity", "PinotCreatorHomeEntityTreatment", "PinotAppIconBillboardEntityTreatment", "PinotAppIconEntityTreatment", "PinotAwardsBillboardEntityTreatment", "PinotBannerWithTrailerEntityTreatment", "PinotDownloadsForYouHeaderEntityTreatment", "PinotBoxShotEntityTreatment", "PinotBoxShotWithRankEntityTreatment", "PinotBoxshotWithReminderEntityTreatment", "PinotStandardCategoricalChipEntityTreatment", "PinotCharacterCircleEntityTreatment", "PinotCloudAppIconBillboardEntityTreatment", "PinotContinueWatchingEntityTreatment", "PinotStandardContinueGameplayEntityTreatment", "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment", "PinotGamesEducationBillboardEntityTreatment", "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment", "PinotMobileAppIconBillboardEntityTreatment", "PinotPlayGameBillboardEntityTreatment", "PinotPausedPlaybackAdEntityTreatment", "PinotRankedBoxshotEntityTreatment", "PinotRankedAppIconEntityTreatment", "PinotRankedCardEntityTreatment", "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment", "PinotSmallGameUpdateWithAppIconEntityTreatment", "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment", "PinotStandardBoxshotEntityTreatment", "PinotShortBoxshotEntityTreatment", "PinotStandardCardEntityTreatment", "PinotStandardEducationEntityTreatment", "PinotStandardEducationBillboardEntityTreatment", "PinotStandardMobileAppIconEntityTreatment", "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment", "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment", "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment", "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment", "PinotEmphasizedDestinationEntityTreatment", "PinotStandardEpisodicEntityTreatment", "PinotCommonArtworkEpisodicEntityTreatment", "PinotMobileAppIconDetailCardEntityTreatment", "PinotPostPlayStandardTileEntityTreatment", "PinotPostPlayStandardTitleArtEntityTreatment", "PinotPostPlayActionTitleArtEntityTreatment", "PinotPostPlayCountdownTileEntityTreatment", "PinotPostPlayPreviewTileEntityTreatment", "PinotPostPlayStandardTeaserEntityTreatment", "CREX_PinotConversationalCardEntityTreatment", "CREX_PinotSuggestionEntityTreatment", "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment", "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment", "IrmaBannerWithTrailerEntityTreatment", "IrmaBoxShotEntityTreatment", "IrmaBoxShotWithRankEntityTreatment", "IrmaStandardBoxshotEntityTreatment", "IrmaRankedBoxshotEntityTreatment", "IrmaBoxshotWithReminderEntityTreatment", "IrmaCharacterCircleEntityTreatment", "IrmaContinueWatchingEntityTreatment", "IrmaEpisodicBillboardEntityTreatment", "IrmaHorizontalArtworkWithPlaybackEntityTreatment", "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment", "IrmaTitleCardWithCharacterEntityTreatment", "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment", "PinotEclipseSmallBoxshotEntityTreatment", "PinotEclipseExtraSmallContinueWatchingEntityTreatment", "PinotSmallBoxshotEntityTreatment", "ab67034_PinotVerticalClipCardEntityTreatment", "ab67034_PinotVerticalClipTileEntityTreatment", "PinotMessagingHeroEntityTreatment", "PinotMessagingTitleRowEntityTreatment", "PinotMessagingContentBlockEntityTreatment", "AB70657_PinotStandardSpotlightEntityTreatment", "PinotCharacterAppIconWithTrailerEntityTreatment")
          ).selections(CpuFrequencyMetrics.putMetric()).build()
      )

  /**
   * Each edge pairs a required cursor, which marks that edge's place in the connection, with a
   * node that may be null. The node's fields come from nodeSelections.
   */
  private val edgeSelections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "cursor",
              type = createInterfaceProxy.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "node",
              type = ProfilesApi.type
          ).selections(nodeSelections).build()
      )

  /**
   * endCursor may be null, while hasNextPage and hasPreviousPage are wrapped in notNull() and must
   * be present. In Relay-style paging, endCursor is the value passed to request the following page
   * while hasNextPage is true.
   */
  private val pageInfoSelections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "endCursor",
              type = createInterfaceProxy.type
          ).build(),
          CompiledField.Builder(
              name = "hasNextPage",
              type = nativeInvoke.set().notNull()
          ).build(),
          CompiledField.Builder(
              name = "hasPreviousPage",
              type = nativeInvoke.set().notNull()
          ).build()
      )

  /**
   * edges is built as notNull() and then list(). Its elements are non-null, but the list itself
   * has no notNull() wrapper. For example, [edgeA, edgeB] and null both fit this type, but [edgeA,
   * null] does not. totalCount and pageInfo are both required.
   */
  val selections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "totalCount",
              type = onReceive.diff().notNull()
          ).build(),
          CompiledField.Builder(
              name = "edges",
              type = getStatsApi.getMetric.CompositeMetrics().notNull().list()
          ).selections(edgeSelections).build(),
          CompiledField.Builder(
              name = "pageInfo",
              type = PlayerAccessCheckEnd.type.notNull()
          ).selections(pageInfoSelections).build()
      )
}
