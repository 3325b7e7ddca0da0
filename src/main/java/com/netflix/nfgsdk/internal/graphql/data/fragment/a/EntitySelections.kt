/*
 * Selects the entity field of a UI element. Beneath it, the runtime reads __typename and then
 * compares it with the treatment type names listed for PinotUIEntity. On a match it reads the
 * fields from CpuFrequencyMetrics.putMetric(); otherwise it reads only __typename. The list mixes
 * several naming families, including Pinot, Irma and CREX_ names and a few with prefixes such as
 * ab67034_ and AB70657_. All of them are kept as exact strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ProfilesApi
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

object EntitySelections {
  /**
   * Selections under entity. The possibleTypes comparison is an exact, case-sensitive string
   * match. For example, PinotBoxShotEntityTreatment matches, but a server type spelled
   * PinotBoxshotEntityTreatment would not, and would come back with only __typename. A new
   * treatment type therefore needs its name added to this list before its fields are selected.
   */
  private val uiEntityFields: List<CompiledSelection>

  /**
   * The single public member; it wraps uiEntityFields under the entity field.
   */
  public val selections: List<CompiledSelection>

  /**
   * uiEntityFields must be assigned before selections because selections embeds it; Kotlin rejects
   * reading an unassigned val here, so the order cannot silently break.
   */
  init {
    // __typename is selected first and marked non-null, since it decides whether the fragment
    // applies.
    uiEntityFields = listOf(
      CompiledField.Builder(
        name = "__typename",
        
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotUIEntity",
        possibleTypes = listOf("PinotBasicSearchEntity", "PinotTextEntity",
            "PinotCreatorHomeEntityTreatment", "PinotAppIconBillboardEntityTreatment",
            "PinotAppIconEntityTreatment", "PinotAwardsBillboardEntityTreatment",
            "PinotBannerWithTrailerEntityTreatment",
            "PinotDownloadsForYouHeaderEntityTreatment", "PinotBoxShotEntityTreatment",
            "PinotBoxShotWithRankEntityTreatment", "PinotBoxshotWithReminderEntityTreatment",
            "PinotStandardCategoricalChipEntityTreatment", "PinotCharacterCircleEntityTreatment",
            "PinotCloudAppIconBillboardEntityTreatment",
            "PinotContinueWatchingEntityTreatment",
            "PinotStandardContinueGameplayEntityTreatment",
            "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment",
            "PinotGamesEducationBillboardEntityTreatment",
            "PinotHorizontalArtworkWithPlaybackEntityTreatment",
            "PinotTextCardEntityTreatment", "PinotMobileAppIconBillboardEntityTreatment",
            "PinotPlayGameBillboardEntityTreatment", "PinotPausedPlaybackAdEntityTreatment",
            "PinotRankedBoxshotEntityTreatment", "PinotRankedAppIconEntityTreatment",
            "PinotRankedCardEntityTreatment", "PinotReminderBillboardEntityTreatment",
            "PinotPrelaunchBillboardEntityTreatment",
            "PinotSmallGameUpdateWithAppIconEntityTreatment",
            "PinotSpecialLaunchBillboardEntityTreatment",
            "PinotStandardBillboardEntityTreatment", "PinotStandardBoxshotEntityTreatment",
            "PinotShortBoxshotEntityTreatment", "PinotStandardCardEntityTreatment",
            "PinotStandardEducationEntityTreatment",
            "PinotStandardEducationBillboardEntityTreatment",
            "PinotStandardMobileAppIconEntityTreatment",
            "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment",
            "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment",
            "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment",
            "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment",
            "PinotEmphasizedDestinationEntityTreatment", "PinotStandardEpisodicEntityTreatment",
            "PinotCommonArtworkEpisodicEntityTreatment",
            "PinotMobileAppIconDetailCardEntityTreatment",
            "PinotPostPlayStandardTileEntityTreatment",
            "PinotPostPlayStandardTitleArtEntityTreatment",
            "PinotPostPlayActionTitleArtEntityTreatment",
            "PinotPostPlayCountdownTileEntityTreatment",
            "PinotPostPlayPreviewTileEntityTreatment",
            "PinotPostPlayStandardTeaserEntityTreatment",
            "CREX_PinotConversationalCardEntityTreatment",
            "CREX_PinotSuggestionEntityTreatment",
            "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment",
            "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment",
            "IrmaBannerWithTrailerEntityTreatment", "IrmaBoxShotEntityTreatment",
            "IrmaBoxShotWithRankEntityTreatment", "IrmaStandardBoxshotEntityTreatment",
            "IrmaRankedBoxshotEntityTreatment", "IrmaBoxshotWithReminderEntityTreatment",
            "IrmaCharacterCircleEntityTreatment", "IrmaContinueWatchingEntityTreatment",
            "IrmaEpisodicBillboardEntityTreatment",
            "IrmaHorizontalArtworkWithPlaybackEntityTreatment",
            "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment",
            "IrmaTitleCardWithCharacterEntityTreatment",
            "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment",
            "PinotEclipseSmallBoxshotEntityTreatment",
            "PinotEclipseExtraSmallContinueWatchingEntityTreatment",
            "PinotSmallBoxshotEntityTreatment",
            "ab67034_PinotVerticalClipCardEntityTreatment",
            "ab67034_PinotVerticalClipTileEntityTreatment", "PinotMessagingHeroEntityTreatment",
            "PinotMessagingTitleRowEntityTreatment",
            "PinotMessagingContentBlockEntityTreatment",
            "AB70657_PinotStandardSpotlightEntityTreatment",
            "PinotCharacterAppIconWithTrailerEntityTreatment")
      ).selections(
        CpuFrequencyMetrics.putMetric()
      ).build()
    )
    // entity has no notNull, so a null entity is accepted and nothing from uiEntityFields is read
    // for it.
    selections = listOf(
      CompiledField.Builder(
        name = "entity",
        type = ProfilesApi.type
      ).selections(
        uiEntityFields
      ).build()
    )
  }
}
