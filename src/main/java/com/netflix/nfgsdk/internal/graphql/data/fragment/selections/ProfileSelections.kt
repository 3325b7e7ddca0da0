/*
 * Builds the Apollo compiled selection tree for a single top-level field typed ProfilesApi. The
 * object under that field is read through a non-null scalar field and an inline fragment, which
 * applies CpuFrequencyMetrics.root only when the object's concrete type is listed.
 * treatmentSelections is initialised first because rootSelections, declared after it, embeds it,
 * and Kotlin runs object property initialisers in declaration order. root() then returns the
 * finished list, the same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ProfilesApi
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarFieldType
import unnamed.StringArchive
import unnamed.StringBank
import unnamed.StringCatalog
import unnamed.StringDepot
import unnamed.StringPool
import unnamed.StringRegistry
import unnamed.StringReserve
import unnamed.StringShelf
import unnamed.StringSource
import unnamed.StringStore

/**
 * Holds no state beyond two read-only lists, built when the object is first accessed; nothing
 * reassigns them.
 */
public object ProfileSelections {
  /**
   * The fragment's possibleTypes starts with thirteen looked-up names, then lists literal type
   * names under several prefixes such as Pinot, Irma, CREX_, ab67034_ and AB70657_. These are
   * matched against the response object's type name exactly, case included, so the lowercase and
   * uppercase prefixes must stay as the server spells them. A concrete type missing from this list
   * gets only the scalar field, and its CpuFrequencyMetrics.root selections are not applied, so
   * supporting another server type means appending its name here.
   */
  private val treatmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringCatalog.lookup(6510),
      type = ScalarFieldType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringCatalog.load(11942),
      possibleTypes = listOf(StringShelf.lookup(11907),
          StringStore.decode(11908),
          StringArchive.lookup(11910),
      StringSource.read(11911),
      StringArchive.resolve(5059),
      StringPool.lookup(11914),
      StringReserve.load(11917),
      StringArchive.load(11918),
      StringShelf.find(5061),
      StringSource.find(11919),
      StringDepot.lookup(11926),
      StringRegistry.decode(11927),
      StringBank.fetch(11928),
      "PinotCloudAppIconBillboardEntityTreatment", "PinotContinueWatchingEntityTreatment",
          "PinotStandardContinueGameplayEntityTreatment", "PinotDoubleWideBoxshotEntityTreatment",
          "PinotEpisodicBillboardEntityTreatment",
          "PinotGamesEducationBillboardEntityTreatment",
          "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment",
          "PinotMobileAppIconBillboardEntityTreatment", "PinotPlayGameBillboardEntityTreatment",
          "PinotPausedPlaybackAdEntityTreatment", "PinotRankedBoxshotEntityTreatment",
          "PinotRankedAppIconEntityTreatment", "PinotRankedCardEntityTreatment",
          "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment",
          "PinotSmallGameUpdateWithAppIconEntityTreatment",
          "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment",
          "PinotStandardBoxshotEntityTreatment", "PinotShortBoxshotEntityTreatment",
          "PinotStandardCardEntityTreatment", "PinotStandardEducationEntityTreatment",
          "PinotStandardEducationBillboardEntityTreatment",
          "PinotStandardMobileAppIconEntityTreatment",
          "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment",
          "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment",
          "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment",
          "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment",
          "PinotEmphasizedDestinationEntityTreatment",
          "PinotStandardEpisodicEntityTreatment", "PinotCommonArtworkEpisodicEntityTreatment",
          "PinotMobileAppIconDetailCardEntityTreatment",
          "PinotPostPlayStandardTileEntityTreatment",
          "PinotPostPlayStandardTitleArtEntityTreatment",
          "PinotPostPlayActionTitleArtEntityTreatment",
          "PinotPostPlayCountdownTileEntityTreatment",
          "PinotPostPlayPreviewTileEntityTreatment", "PinotPostPlayStandardTeaserEntityTreatment",
          "CREX_PinotConversationalCardEntityTreatment", "CREX_PinotSuggestionEntityTreatment",
          "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment",
          "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment",
          "IrmaBannerWithTrailerEntityTreatment", "IrmaBoxShotEntityTreatment",
          "IrmaBoxShotWithRankEntityTreatment", "IrmaStandardBoxshotEntityTreatment",
          "IrmaRankedBoxshotEntityTreatment", "IrmaBoxshotWithReminderEntityTreatment",
          "IrmaCharacterCircleEntityTreatment", "IrmaContinueWatchingEntityTreatment",
          "IrmaEpisodicBillboardEntityTreatment",
          "IrmaHorizontalArtworkWithPlaybackEntityTreatment",
          "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment",
          "IrmaTitleCardWithCharacterEntityTreatment", "IrmaTrailerWithAppIconEntityTreatment",
          "IrmaSuggestionEntityTreatment", "PinotEclipseSmallBoxshotEntityTreatment",
          "PinotEclipseExtraSmallContinueWatchingEntityTreatment",
          "PinotSmallBoxshotEntityTreatment", "ab67034_PinotVerticalClipCardEntityTreatment",
          "ab67034_PinotVerticalClipTileEntityTreatment",
          "PinotMessagingHeroEntityTreatment",
          "PinotMessagingTitleRowEntityTreatment",
          "PinotMessagingContentBlockEntityTreatment", "AB70657_PinotStandardSpotlightEntityTreatment",
          "PinotCharacterAppIconWithTrailerEntityTreatment")
    ).selections(selections = CpuFrequencyMetrics.root).build()
  )

  /**
   * The single root field carries no alias or arguments, and its type ProfilesApi is not wrapped
   * with notNull(), so the schema allows it to be null. Its only child selections are
   * treatmentSelections.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name =
          StringSource.get(11640),
      type = ProfilesApi.type
    ).selections(selections = treatmentSelections).build()
  )

  @JvmStatic
  public fun root(): List<CompiledSelection> = rootSelections
}
