/*
 * Lays out a game's detail screen as one vertically scrolling column, with a dispatcher that sends
 * the same inputs to a portrait or a landscape arrangement based on the device configuration. The
 * dispatcher creates the single ScrollState that both arrangements scroll with, and it is the only
 * state kept here. Both arrangements fill the available space on the themed background and end
 * with the same run of sections: media carousel, related games row, more details and a 32 dp
 * bottom gap. Portrait spreads the header over a billboard, call-to-action buttons, a synopsis and
 * a modes section, while landscape passes all of that header content to one billboard. Every user
 * action leaves through the callbacks passed in.
 */
package com.netflix.mediaclient.ui.gdp.compose

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.mediaclient.ui.gdp.compose.components.CallToActions
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardLandscape
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardPortrait
import com.netflix.mediaclient.ui.gdp.compose.components.MediaCarousel
import com.netflix.mediaclient.ui.gdp.compose.components.Modes
import com.netflix.mediaclient.ui.gdp.compose.components.MoreGameDetails
import com.netflix.mediaclient.ui.gdp.compose.components.RelatedGamesRow
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.util.withTag
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

/**
 * Game Detail Page. Picks the portrait or landscape layout from the current
 * configuration; the scroll position is reset whenever the orientation changes.
 */
@Composable
fun GameDetailPage(
    portraitBillboardUrl: String,
    landscapeBillboardUrl: String,
    gameLockupUrl: String,
    gameName: String,
    subGameName: String?,
    genre: String?,
    isInstalled: Boolean,
    onPlayClick: () -> Unit,
    onShare: () -> Unit,
    description: String,
    smsg: String?,
    modes: List<String>?,
    media: List<String>,
    relatedGames: List<SimilarGame>,
    onGameItemClicked: (SimilarGame) -> Unit,
    moreGameDetails: MoreGameDetailsData,
    backCallback: () -> Unit,
    orientation: GameOrientation,
    advisory: ContentAdvisory,
    certificationDescription: String?,
    modifier: Modifier = Modifier
) {
    // Reading the configuration through the composition local subscribes this composable to it, so
    // a change in device orientation recomposes it and runs the branch below again.
    val configuration = LocalConfiguration.current
    // Keying remember on orientation makes the lambda run again when the key changes. If the page
    // is scrolled 600 px in portrait and the device rotates, landscape gets a new state at 0
    // instead of inheriting an offset measured against a different layout. Within one orientation
    // the same state survives recompositions.
    val scrollState = remember(configuration.orientation) { ScrollState(0) }

    // Only landscape and portrait are handled. Any other value, such as ORIENTATION_UNDEFINED,
    // reaches the else branch, where error throws an IllegalStateException instead of rendering.
    when (configuration.orientation) {
        // Both branches pass the identical argument set, so a new page parameter has to be added
        // to the dispatcher and to both layout functions.
        Configuration.ORIENTATION_LANDSCAPE -> GameDetailPageLandscape(
            portraitBillboardUrl = portraitBillboardUrl,
            landscapeBillboardUrl = landscapeBillboardUrl,
            gameLockupUrl = gameLockupUrl,
            gameName = gameName,
            subGameName = subGameName,
            genre = genre,
            isInstalled = isInstalled,
            onPlayClick = onPlayClick,
            onShare = onShare,
            description = description,
            smsg = smsg,
            modes = modes,
            media = media,
            relatedGames = relatedGames,
            onGameItemClicked = onGameItemClicked,
            moreGameDetails = moreGameDetails,
            backCallback = backCallback,
            orientation = orientation,
            advisory = advisory,
            certificationDescription = certificationDescription,
            scrollState = scrollState,
            modifier = modifier
        )

        // The orientation argument is the GameOrientation value from the caller, not the device
        // orientation tested here. In both layouts it only reaches MediaCarousel.
        Configuration.ORIENTATION_PORTRAIT -> GameDetailPagePortrait(
            portraitBillboardUrl = portraitBillboardUrl,
            landscapeBillboardUrl = landscapeBillboardUrl,
            gameLockupUrl = gameLockupUrl,
            gameName = gameName,
            subGameName = subGameName,
            genre = genre,
            isInstalled = isInstalled,
            onPlayClick = onPlayClick,
            onShare = onShare,
            description = description,
            smsg = smsg,
            modes = modes,
            media = media,
            relatedGames = relatedGames,
            onGameItemClicked = onGameItemClicked,
            moreGameDetails = moreGameDetails,
            backCallback = backCallback,
            orientation = orientation,
            advisory = advisory,
            certificationDescription = certificationDescription,
            scrollState = scrollState,
            modifier = modifier
        )
        else -> error(_u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(13707))
    }
}

/**
 * Renders the portrait arrangement in source order from top to bottom. The caller owns
 * scrollState, so the scroll position survives as long as the caller keeps the same state.
 */
@Composable
fun GameDetailPagePortrait(
    portraitBillboardUrl: String,
    landscapeBillboardUrl: String,
    gameLockupUrl: String,
    gameName: String,
    subGameName: String?,
    genre: String?,
    isInstalled: Boolean,
    onPlayClick: () -> Unit,
    onShare: () -> Unit,
    description: String,
    smsg: String?,
    modes: List<String>?,
    media: List<String>,
    relatedGames: List<SimilarGame>,
    onGameItemClicked: (SimilarGame) -> Unit,
    moreGameDetails: MoreGameDetailsData,
    backCallback: () -> Unit,
    orientation: GameOrientation,
    advisory: ContentAdvisory,
    certificationDescription: String?,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: the background comes before verticalScroll, so it covers the fixed
    // viewport and stays in place while the content moves. Modifiers after verticalScroll apply to
    // the scrolled content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorResolver.resolve(HawkinsTokens.ColorToken.Background))
            .verticalScroll(scrollState)
            .withTag(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(13716))
    ) {
        // This billboard gets no play or share callbacks. Those actions live in CallToActions
        // just below.
        GameMotionBillboardPortrait(
            imageUrl = portraitBillboardUrl,
            boxArtUrl = gameLockupUrl,
            title = gameName,
            description = smsg,
            label = subGameName,
            isHighlighted = isInstalled,
            contentAdvisory = advisory,
            synopsis = certificationDescription,
            onClick = backCallback
        )

        // Play and share are wired here instead of on the billboard. isInstalled is passed to both
        // this and the billboard's isHighlighted.
        CallToActions(
            isGameInstalled = isInstalled,
            onPlayClicked = onPlayClick,
            onShareClicked = onShare
        )

        // genre may be null and is passed through unchanged with the required description.
        Synopsis(genre = genre, description = description)

        // The nullable modes list is forwarded as is, so any handling of null or empty lists
        // happens inside Modes.
        Modes(modes = modes)

        MediaCarousel(orientation = orientation, images = media)

        // This spacer has zero height, so it adds no space between the carousel and the related
        // games row. Whatever it contributes comes from its withTag modifier.
        Spacer(modifier = Modifier.height(0.dp).withTag(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(13712)))

        // Item clicks go straight to onGameItemClicked with the SimilarGame that was tapped.
        RelatedGamesRow(similarGames = relatedGames, onGameClick = onGameItemClicked)

        Spacer(modifier = Modifier.height(0.dp).withTag(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13713)))

        MoreGameDetails(data = moreGameDetails)

        Spacer(modifier = Modifier.height(0.dp).withTag(u6c9u6dbu6c2u6dau6c3.`ےۺ۰_۱`(13714)))

        // This is the only spacer with a height. It leaves 32 dp after the last section at the end
        // of the scroll, so MoreGameDetails does not sit flush against the bottom edge.
        Spacer(modifier = Modifier.height(32.dp).withTag(_u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(13715)))
    }
}

/**
 * Renders the landscape arrangement. Here the billboard receives play, share, description, genre
 * and modes, so there are no separate CallToActions, Synopsis or Modes sections. The sections
 * below the billboard match the portrait order.
 */
@Composable
fun GameDetailPageLandscape(
    portraitBillboardUrl: String,
    landscapeBillboardUrl: String,
    gameLockupUrl: String,
    gameName: String,
    subGameName: String?,
    genre: String?,
    isInstalled: Boolean,
    onPlayClick: () -> Unit,
    onShare: () -> Unit,
    description: String,
    smsg: String?,
    modes: List<String>?,
    media: List<String>,
    relatedGames: List<SimilarGame>,
    onGameItemClicked: (SimilarGame) -> Unit,
    moreGameDetails: MoreGameDetailsData,
    backCallback: () -> Unit,
    orientation: GameOrientation,
    advisory: ContentAdvisory,
    certificationDescription: String?,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // This uses the same modifier chain as portrait: the background sits on the viewport and the
    // tag sits on the scrolled content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorResolver.resolve(HawkinsTokens.ColorToken.Background))
            .verticalScroll(scrollState)
            .withTag(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(13710))
    ) {
        // This billboard uses the landscape image URL, and backCallback is passed as onBack here
        // instead of onClick as in portrait.
        GameMotionBillboardLandscape(
            imageUrl = landscapeBillboardUrl,
            boxArtUrl = gameLockupUrl,
            title = gameName,
            label = subGameName,
            advisory = advisory,
            certificationDescription = certificationDescription,
            onBack = backCallback,
            isInstalled = isInstalled,
            onPlayClick = onPlayClick,
            onShare = onShare,
            description = description,
            genre = genre,
            modes = modes
        )

        MediaCarousel(orientation = orientation, images = media)

        // As in portrait, the zero-height spacers add no space and matter only through their tags.
        Spacer(modifier = Modifier.height(0.dp).withTag(u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13712)))

        RelatedGamesRow(similarGames = relatedGames, onGameClick = onGameItemClicked)

        Spacer(modifier = Modifier.height(0.dp).withTag(_u6dbu6cbu6f3u6edu6d6.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13713)))

        MoreGameDetails(data = moreGameDetails)

        Spacer(modifier = Modifier.height(0.dp).withTag(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(13714)))

        // This spacer provides the same 32 dp bottom gap as in portrait, keeping the end of the
        // scroll identical in both orientations.
        Spacer(modifier = Modifier.height(32.dp).withTag(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(13715)))
    }
}
