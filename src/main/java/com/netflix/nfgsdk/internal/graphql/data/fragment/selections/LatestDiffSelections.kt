/*
 * Describes, as nested Apollo compiled selections, a response object with three required parts: a
 * scalar, a list of data entries and a parameter object. Each level is a private list that the
 * level above plugs in through selections(...). Kotlin runs an object's property initializers in
 * textual order, so each list is declared above every list that reads it. Moving one below its
 * user would hand null to the builder during initialization. Only latestDiffSelections leaves the
 * object, through the selections getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.CategoryType
import com.netflix.nfgsdk.internal.graphql.data.type.CommonScalar
import com.netflix.nfgsdk.internal.graphql.data.type.DataEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ParamScalar
import com.netflix.nfgsdk.internal.graphql.data.type.ParamType
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Everything here is built once, on first access to the object, and never rebuilt. Every read of
 * selections therefore sees the same nested instances.
 */
object LatestDiffSelections {
    /**
     * Selected on the category object of each data entry: a non-null string field, then an inline
     * fragment whose fields come from CategoryFragmentSelections.selections. Reading that property
     * here forces CategoryFragmentSelections to initialize first if it has not yet. The fragment
     * matches by type name. Its possibleTypes list holds eleven names produced by helper calls,
     * followed by literal names that each end in EntityTreatment. For example, an object typed
     * PinotTallPanelEntityTreatment receives the string field plus the CategoryFragmentSelections
     * fields. A type name absent from the list receives only the string field, so a new concrete
     * type gets those fields only once its name is added here.
     */
    private val categorySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(6510),
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(11942),
            possibleTypes = listOf(
                u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(11907),
                _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(11908),
                u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(11910),
                u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(11911),
                _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(5059),
                _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(11914),
                u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۵_ۇۚ۷۵_`(11917),
                u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(11918),
                _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5061),
                _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(11919),
                _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(11926),
                "PinotStandardCategoricalChipEntityTreatment",
                "PinotCharacterCircleEntityTreatment",
                "PinotCloudAppIconBillboardEntityTreatment",
                "PinotContinueWatchingEntityTreatment",
                "PinotStandardContinueGameplayEntityTreatment",
                "PinotDoubleWideBoxshotEntityTreatment",
                "PinotEpisodicBillboardEntityTreatment",
                "PinotGamesEducationBillboardEntityTreatment",
                "PinotHorizontalArtworkWithPlaybackEntityTreatment",
                "PinotTextCardEntityTreatment",
                "PinotMobileAppIconBillboardEntityTreatment",
                "PinotPlayGameBillboardEntityTreatment",
                "PinotPausedPlaybackAdEntityTreatment",
                "PinotRankedBoxshotEntityTreatment",
                "PinotRankedAppIconEntityTreatment",
                "PinotRankedCardEntityTreatment",
                "PinotReminderBillboardEntityTreatment",
                "PinotPrelaunchBillboardEntityTreatment",
                "PinotSmallGameUpdateWithAppIconEntityTreatment",
                "PinotSpecialLaunchBillboardEntityTreatment",
                "PinotStandardBillboardEntityTreatment",
                "PinotStandardBoxshotEntityTreatment",
                "PinotShortBoxshotEntityTreatment",
                "PinotStandardCardEntityTreatment",
                "PinotStandardEducationEntityTreatment",
                "PinotStandardEducationBillboardEntityTreatment",
                "PinotStandardMobileAppIconEntityTreatment",
                "PinotStandardCloudAppIconEntityTreatment",
                "PinotSuggestionEntityTreatment",
                "PinotTallPanelEntityTreatment",
                "PinotTitleCardWithCharacterEntityTreatment",
                "PinotTitleSuggestionEntityTreatment",
                "PinotTrailerWithAppIconEntityTreatment",
                "PinotTripleWideBoxshotEntityTreatment",
                "PinotStandardDestinationEntityTreatment",
                "PinotEmphasizedDestinationEntityTreatment",
                "PinotStandardEpisodicEntityTreatment",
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
                "IrmaAndroidPreQuerySearchEntityTreatment",
                "IrmaAppIconBillboardEntityTreatment",
                "IrmaAppIconEntityTreatment",
                "IrmaAwardsBillboardEntityTreatment",
                "IrmaBannerWithTrailerEntityTreatment",
                "IrmaBoxShotEntityTreatment",
                "IrmaBoxShotWithRankEntityTreatment",
                "IrmaStandardBoxshotEntityTreatment",
                "IrmaRankedBoxshotEntityTreatment",
                "IrmaBoxshotWithReminderEntityTreatment",
                "IrmaCharacterCircleEntityTreatment",
                "IrmaContinueWatchingEntityTreatment",
                "IrmaEpisodicBillboardEntityTreatment",
                "IrmaHorizontalArtworkWithPlaybackEntityTreatment",
                "IrmaStandardBillboardEntityTreatment",
                "IrmaTallPanelEntityTreatment",
                "IrmaTitleCardWithCharacterEntityTreatment",
                "IrmaTrailerWithAppIconEntityTreatment",
                "IrmaSuggestionEntityTreatment",
                "PinotEclipseSmallBoxshotEntityTreatment",
                "PinotEclipseExtraSmallContinueWatchingEntityTreatment",
                "PinotSmallBoxshotEntityTreatment",
                "ab67034_PinotVerticalClipCardEntityTreatment",
                "ab67034_PinotVerticalClipTileEntityTreatment",
                "PinotMessagingHeroEntityTreatment",
                "PinotMessagingTitleRowEntityTreatment",
                "PinotMessagingContentBlockEntityTreatment",
                "AB70657_PinotStandardSpotlightEntityTreatment",
                "PinotCharacterAppIconWithTrailerEntityTreatment"
            )
        ).selections(
            selections = CategoryFragmentSelections.selections
        ).build()
    )

    /**
     * Applied to every element of the data-entry list: a non-null string field, then a nullable
     * CategoryType field that nests categorySelections. Because the category field is nullable, a
     * null category carries no nested fields. A present category is matched against the fragment
     * inside categorySelections.
     */
    private val dataSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(1320),
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9354),
            type = CategoryType.type
        ).selections(
            selections = categorySelections
        ).build()
    )

    /**
     * Selections on the parameter object: one nullable string field and two non-null ParamScalar
     * fields. All three are leaf scalars, so none carries nested selections.
     */
    private val paramSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(10098),
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10096),
            type = CompiledNotNullType(ParamScalar.type)
        ).build(),
        CompiledField.Builder(
            name = _u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(10097),
            type = CompiledNotNullType(ParamScalar.type)
        ).build()
    )

    /**
     * The top-level list. Its first field is a required CommonScalar taken from this package's
     * type imports, a different class from the CommonScalar alias in MetricsSelections. The second
     * field's type wraps DataEntryType as NotNull(List(NotNull)), so both the list and each
     * element are required, and dataSelections applies to every element. The third field is a
     * required ParamType object read through paramSelections.
     */
    private val latestDiffSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10085),
            type = CompiledNotNullType(CommonScalar.type)
        ).build(),
        CompiledField.Builder(
            name = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(9373),
            type = CompiledNotNullType(CompiledListType(CompiledNotNullType(DataEntryType.type)))
        ).selections(
            selections = dataSelections
        ).build(),
        CompiledField.Builder(
            name = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9372),
            type = CompiledNotNullType(ParamType.type)
        ).selections(
            selections = paramSelections
        ).build()
    )

    /**
     * Returns the stored list itself rather than a copy, so all callers share one instance.
     */
    val selections: List<CompiledSelection>
        get() = latestDiffSelections
}
