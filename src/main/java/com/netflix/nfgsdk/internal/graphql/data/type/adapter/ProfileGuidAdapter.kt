/*
 * Serializes a ProfileGuid GraphQL input object to JSON with Apollo Kotlin, and refuses to
 * deserialize one. toJson checks the value's Optional fields in a fixed order. For each field that
 * is Optional.Present, it writes the JSON key and then the value through that field's own adapter,
 * wrapped with obj(), nullable() and optional(). Absent fields leave nothing in the output. The
 * method writes only keys and values, so the caller must already have opened a JSON object on the
 * writer and must close it afterwards; the writer and customScalarAdapters are passed unchanged to
 * every nested adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileGuid

/**
 * Stateless singleton with no fields, so one instance serves every caller and all output goes into
 * the writer passed to toJson.
 */
object ProfileGuidAdapter : Adapter<ProfileGuid> {
    /**
     * Reading fails unconditionally: for any input, including empty or null JSON, an
     * IllegalStateException is thrown before the reader is touched. Because the reader is never
     * advanced, a caller that catches the exception cannot assume any tokens were consumed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileGuid {
        throw IllegalStateException("Input type used in output position")
    }

    // Input type: only fields that are present are written.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileGuid) {
        // The is-check separates Optional.Absent from Optional.Present, and Present(null) still
        // passes it. So an explicit null is sent, while an absent field produces no key at all.
        // The check also smart-casts the property to Present, which the optional() wrapper takes
        // as input; that cast relies on the property being a stable val of ProfileGuid. If every
        // field is Absent, nothing is written and the caller's object comes out as {}.
        if (value.pinotAppIcon is Optional.Present<*>) {
            // Keeping the key and the value in one branch guarantees that each key written is
            // followed by exactly one value. A key with no value, or two keys in a row, would
            // leave the JSON malformed.
            writer.name("pinotAppIcon")
            // Read the chain from the outside in. optional() unwraps the Present to its inner
            // value. nullable() writes a JSON null for a null inner value and otherwise passes it
            // on. obj() opens a JSON object, lets PinotAppIconAdapter write inside it, then closes
            // it. The same customScalarAdapters instance reaches the innermost adapter.
            PinotAppIconAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotAppIcon)
        }
        if (value.irmaAppIcon is Optional.Present<*>) {
            writer.name("irmaAppIcon")
            // Worked example: pinotAppIcon = Present(icon), irmaAppIcon = Present(null), and every
            // other field Absent. The output is "pinotAppIcon": {...icon fields...},
            // "irmaAppIcon": null inside the caller's braces, and no other keys.
            IrmaAppIconAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.irmaAppIcon)
        }
        // Keys appear in the order of these blocks. Moving a block moves its key in the emitted
        // text. That matters only to code or tests comparing raw JSON, since JSON object keys
        // carry no order of their own.
        if (value.pinotAppIconBillboard is Optional.Present<*>) {
            writer.name("pinotAppIconBillboard")
            PinotAppIconBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotAppIconBillboard)
        }
        if (value.pinotPlayGameBillboard is Optional.Present<*>) {
            writer.name("pinotPlayGameBillboard")
            // The wrapper chain is built inside the branch on each call, so nothing is cached on
            // this object between fields or between calls.
            PinotPlayGameBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPlayGameBillboard)
        }
        if (value.pinotAwardsBillboard is Optional.Present<*>) {
            writer.name("pinotAwardsBillboard")
            PinotAwardsBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotAwardsBillboard)
        }
        if (value.pinotBannerWithTrailer is Optional.Present<*>) {
            writer.name("pinotBannerWithTrailer")
            PinotBannerWithTrailerAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotBannerWithTrailer)
        }
        if (value.pinotBoxshotWithReminder is Optional.Present<*>) {
            writer.name("pinotBoxshotWithReminder")
            // If a nested adapter throws, the exception propagates out of toJson. This key and
            // every earlier key are already in the writer, and nothing here rolls them back.
            PinotBoxshotWithReminderAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotBoxshotWithReminder)
        }
        // Nothing here limits how many fields may be Present. Each Present field is written
        // independently, so a value with several fields set produces several keys in one object.
        if (value.pinotBoxShot is Optional.Present<*>) {
            writer.name("pinotBoxShot")
            PinotBoxShotAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotBoxShot)
        }
        if (value.pinotStandardBoxshot is Optional.Present<*>) {
            writer.name("pinotStandardBoxshot")
            PinotStandardBoxshotAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardBoxshot)
        }
        if (value.pinotShortBoxshot is Optional.Present<*>) {
            writer.name("pinotShortBoxshot")
            PinotShortBoxshotAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotShortBoxshot)
        }
        if (value.irmaBoxShot is Optional.Present<*>) {
            writer.name("irmaBoxShot")
            IrmaBoxShotAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.irmaBoxShot)
        }
        if (value.irmaStandardBoxshot is Optional.Present<*>) {
            writer.name("irmaStandardBoxshot")
            IrmaStandardBoxshotAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.irmaStandardBoxshot)
        }
        if (value.pinotBoxShotWithRank is Optional.Present<*>) {
            writer.name("pinotBoxShotWithRank")
            PinotBoxShotWithRankAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotBoxShotWithRank)
        }
        if (value.pinotRankedAppIcon is Optional.Present<*>) {
            writer.name("pinotRankedAppIcon")
            PinotRankedAppIconAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotRankedAppIcon)
        }
        if (value.pinotRankedBoxshot is Optional.Present<*>) {
            writer.name("pinotRankedBoxshot")
            PinotRankedBoxshotAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotRankedBoxshot)
        }
        if (value.pinotStandardCategoricalChip is Optional.Present<*>) {
            writer.name("pinotStandardCategoricalChip")
            PinotStandardCategoricalChipAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardCategoricalChip)
        }
        if (value.pinotCharacterCircle is Optional.Present<*>) {
            writer.name("pinotCharacterCircle")
            PinotCharacterCircleAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotCharacterCircle)
        }
        // The adapter object named in each block must match the property's declared type, since
        // the smart-cast Present value is handed to it. Swapping two adapters between blocks would
        // not match those types.
        if (value.pinotContinueWatching is Optional.Present<*>) {
            writer.name("pinotContinueWatching")
            PinotContinueWatchingAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotContinueWatching)
        }
        if (value.pinotStandardContinueGameplay is Optional.Present<*>) {
            writer.name("pinotStandardContinueGameplay")
            PinotStandardContinueGameplayAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardContinueGameplay)
        }
        if (value.pinotDoubleWideBoxshot is Optional.Present<*>) {
            writer.name("pinotDoubleWideBoxshot")
            PinotDoubleWideBoxshotAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotDoubleWideBoxshot)
        }
        if (value.pinotDownloadsForYouHeader is Optional.Present<*>) {
            writer.name("pinotDownloadsForYouHeader")
            PinotDownloadsForYouHeaderAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotDownloadsForYouHeader)
        }
        if (value.pinotEpisodicBillboard is Optional.Present<*>) {
            writer.name("pinotEpisodicBillboard")
            PinotEpisodicBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotEpisodicBillboard)
        }
        if (value.pinotHorizontalArtworkWithPlayback is Optional.Present<*>) {
            writer.name("pinotHorizontalArtworkWithPlayback")
            PinotHorizontalArtworkWithPlaybackAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotHorizontalArtworkWithPlayback)
        }
        // Related pinot and irma fields are separate properties with separate keys. Setting one
        // never writes or suppresses the other.
        if (value.irmaHorizontalArtworkWithPlayback is Optional.Present<*>) {
            writer.name("irmaHorizontalArtworkWithPlayback")
            IrmaHorizontalArtworkWithPlaybackAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.irmaHorizontalArtworkWithPlayback)
        }
        if (value.pinotMobileAppIconDetailCard is Optional.Present<*>) {
            writer.name("pinotMobileAppIconDetailCard")
            PinotMobileAppIconDetailCardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotMobileAppIconDetailCard)
        }
        if (value.pinotStandardBillboard is Optional.Present<*>) {
            writer.name("pinotStandardBillboard")
            PinotStandardBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardBillboard)
        }
        if (value.pinotStandardEducation is Optional.Present<*>) {
            writer.name("pinotStandardEducation")
            PinotStandardEducationAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardEducation)
        }
        if (value.pinotReminderBillboard is Optional.Present<*>) {
            writer.name("pinotReminderBillboard")
            PinotReminderBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotReminderBillboard)
        }
        if (value.pinotMobileAppIconBillboard is Optional.Present<*>) {
            writer.name("pinotMobileAppIconBillboard")
            PinotMobileAppIconBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotMobileAppIconBillboard)
        }
        if (value.pinotCloudAppIconBillboard is Optional.Present<*>) {
            writer.name("pinotCloudAppIconBillboard")
            PinotCloudAppIconBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotCloudAppIconBillboard)
        }
        // To add a field, add one more block of the same shape: an is-check on the property, the
        // exact wire key, and that field's adapter wrapped in the same order. Leaving out
        // optional() or nullable() would change which values the adapter accepts.
        if (value.pinotGamesEducationBillboard is Optional.Present<*>) {
            writer.name("pinotGamesEducationBillboard")
            PinotGamesEducationBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotGamesEducationBillboard)
        }
        if (value.pinotStandardEducationBillboard is Optional.Present<*>) {
            writer.name("pinotStandardEducationBillboard")
            PinotStandardEducationBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardEducationBillboard)
        }
        if (value.pinotSuggestion is Optional.Present<*>) {
            writer.name("pinotSuggestion")
            PinotSuggestionAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotSuggestion)
        }
        if (value.irmaSuggestion is Optional.Present<*>) {
            writer.name("irmaSuggestion")
            IrmaSuggestionAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.irmaSuggestion)
        }
        if (value.pinotTallPanel is Optional.Present<*>) {
            writer.name("pinotTallPanel")
            PinotTallPanelAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotTallPanel)
        }
        if (value.pinotTitleCardWithCharacter is Optional.Present<*>) {
            writer.name("pinotTitleCardWithCharacter")
            PinotTitleCardWithCharacterAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotTitleCardWithCharacter)
        }
        if (value.pinotTrailerWithAppIcon is Optional.Present<*>) {
            writer.name("pinotTrailerWithAppIcon")
            PinotTrailerWithAppIconAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotTrailerWithAppIcon)
        }
        if (value.pinotTripleWideBoxshot is Optional.Present<*>) {
            writer.name("pinotTripleWideBoxshot")
            PinotTripleWideBoxshotAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotTripleWideBoxshot)
        }
        // The string passed to writer.name is copied into the JSON unchanged. A typo there sends
        // the value under a different key, while the Kotlin code still compiles.
        if (value.pinotPausedPlaybackAd is Optional.Present<*>) {
            writer.name("pinotPausedPlaybackAd")
            PinotPausedPlaybackAdAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPausedPlaybackAd)
        }
        if (value.pinotEclipseSmallBoxshot is Optional.Present<*>) {
            writer.name("pinotEclipseSmallBoxshot")
            PinotEclipseSmallBoxshotAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotEclipseSmallBoxshot)
        }
        if (value.pinotPrelaunchBillboard is Optional.Present<*>) {
            writer.name("pinotPrelaunchBillboard")
            PinotPrelaunchBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPrelaunchBillboard)
        }
        if (value.pinotSpecialLaunchBillboard is Optional.Present<*>) {
            writer.name("pinotSpecialLaunchBillboard")
            PinotSpecialLaunchBillboardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotSpecialLaunchBillboard)
        }
        if (value.pinotEclipseExtraSmallContinueWatching is Optional.Present<*>) {
            writer.name("pinotEclipseExtraSmallContinueWatching")
            PinotEclipseExtraSmallContinueWatchingAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotEclipseExtraSmallContinueWatching)
        }
        if (value.pinotSmallBoxshot is Optional.Present<*>) {
            writer.name("pinotSmallBoxshot")
            PinotSmallBoxshotAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotSmallBoxshot)
        }
        if (value.pinotTextCard is Optional.Present<*>) {
            writer.name("pinotTextCard")
            PinotTextCardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotTextCard)
        }
        // From here on, some wire keys differ from the Kotlin property names in prefix and letter
        // case. The key sent is always the string literal: renaming the property leaves the JSON
        // unchanged, but editing the literal changes what is sent.
        if (value.crexPinotConversationalCard is Optional.Present<*>) {
            writer.name("CREX_pinotConversationalCard")
            CrexPinotConversationalCardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.crexPinotConversationalCard)
        }
        if (value.crexPinotSuggestion is Optional.Present<*>) {
            writer.name("CREX_pinotSuggestion")
            CrexPinotSuggestionAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.crexPinotSuggestion)
        }
        if (value.pinotStandardCard is Optional.Present<*>) {
            writer.name("pinotStandardCard")
            PinotStandardCardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardCard)
        }
        if (value.pinotRankedCard is Optional.Present<*>) {
            writer.name("pinotRankedCard")
            PinotRankedCardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotRankedCard)
        }
        if (value.pinotStandardDestination is Optional.Present<*>) {
            writer.name("pinotStandardDestination")
            PinotStandardDestinationAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardDestination)
        }
        if (value.pinotEmphasizedDestination is Optional.Present<*>) {
            writer.name("pinotEmphasizedDestination")
            PinotEmphasizedDestinationAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotEmphasizedDestination)
        }
        if (value.pinotStandardEpisodic is Optional.Present<*>) {
            writer.name("pinotStandardEpisodic")
            PinotStandardEpisodicAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardEpisodic)
        }
        if (value.pinotCommonArtworkEpisodic is Optional.Present<*>) {
            writer.name("pinotCommonArtworkEpisodic")
            PinotCommonArtworkEpisodicAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotCommonArtworkEpisodic)
        }
        // Each block reads its own property of value exactly once and writes nothing else. Blocks
        // are therefore independent, and deleting one affects only its own key.
        if (value.pinotStandardMobileAppIcon is Optional.Present<*>) {
            writer.name("pinotStandardMobileAppIcon")
            PinotStandardMobileAppIconAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardMobileAppIcon)
        }
        if (value.pinotStandardCloudAppIcon is Optional.Present<*>) {
            writer.name("pinotStandardCloudAppIcon")
            PinotStandardCloudAppIconAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotStandardCloudAppIcon)
        }
        if (value.pinotPostPlayStandardTile is Optional.Present<*>) {
            writer.name("pinotPostPlayStandardTile")
            PinotPostPlayStandardTileAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPostPlayStandardTile)
        }
        if (value.pinotPostPlayStandardTitleArt is Optional.Present<*>) {
            writer.name("pinotPostPlayStandardTitleArt")
            PinotPostPlayStandardTitleArtAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPostPlayStandardTitleArt)
        }
        if (value.pinotPostPlayActionTitleArt is Optional.Present<*>) {
            writer.name("pinotPostPlayActionTitleArt")
            PinotPostPlayActionTitleArtAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPostPlayActionTitleArt)
        }
        // As elsewhere, Present(null) here writes "pinotPostPlayCountdownTile": null rather than
        // omitting the key. Code that builds ProfileGuid must use Absent, not Present(null), to
        // leave a field out.
        if (value.pinotPostPlayCountdownTile is Optional.Present<*>) {
            writer.name("pinotPostPlayCountdownTile")
            PinotPostPlayCountdownTileAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPostPlayCountdownTile)
        }
        if (value.pinotPostPlayPreviewTile is Optional.Present<*>) {
            writer.name("pinotPostPlayPreviewTile")
            PinotPostPlayPreviewTileAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPostPlayPreviewTile)
        }
        if (value.pinotPostPlayStandardTeaser is Optional.Present<*>) {
            writer.name("pinotPostPlayStandardTeaser")
            PinotPostPlayStandardTeaserAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPostPlayStandardTeaser)
        }
        if (value.ab67034PinotVerticalClipCard is Optional.Present<*>) {
            // The literal keeps the underscore and lower-case prefix, while the Kotlin property
            // drops the underscore. So neither name can be derived mechanically from the other.
            writer.name("ab67034_pinotVerticalClipCard")
            Ab67034PinotVerticalClipCardAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.ab67034PinotVerticalClipCard)
        }
        if (value.ab67034PinotVerticalClipTile is Optional.Present<*>) {
            writer.name("ab67034_pinotVerticalClipTile")
            Ab67034PinotVerticalClipTileAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.ab67034PinotVerticalClipTile)
        }
        if (value.pinotSmallGameUpdateWithAppIcon is Optional.Present<*>) {
            writer.name("pinotSmallGameUpdateWithAppIcon")
            PinotSmallGameUpdateWithAppIconAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotSmallGameUpdateWithAppIcon)
        }
        // This prefix is upper case, unlike the ab67034_ keys above. JSON keys are case-sensitive,
        // so each literal must keep its exact casing.
        if (value.ab70657PinotStandardSpotlight is Optional.Present<*>) {
            writer.name("AB70657_pinotStandardSpotlight")
            Ab70657PinotStandardSpotlightAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.ab70657PinotStandardSpotlight)
        }
        // This is the last block. After it the method returns without closing anything, leaving
        // the writer inside the object for the caller to end.
        if (value.pinotCharacterAppIconWithTrailer is Optional.Present<*>) {
            writer.name("pinotCharacterAppIconWithTrailer")
            PinotCharacterAppIconWithTrailerAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotCharacterAppIconWithTrailer)
        }
    }
}
