/*
 * Shows a welcome screen that offers playing as a guest or signing in, laid out for portrait or
 * landscape depending on the space available. The view-model overload collects three state flows
 * and passes their plain values to the stateless overload, which can also be called directly with
 * fixed values. Screen content is drawn only once assets are non-null, but the error dialog is
 * drawn separately, so an error can appear before any assets load. Button clicks are not handled
 * here: each is sent as an event to the shared UiEventHandler, and both buttons are disabled while
 * a guest is being created.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButton as TextButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Tokens
import com.netflix.imageloader.UrlImage
import com.netflix.mediaclient.ui.auth.welcome.guestmode.model.WelcomeGuestAssets
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.horizontalFadingEdge
import com.netflix.mediaclient.ui.common.compose.impression
import com.netflix.mediaclient.ui.common.compose.verticalFadingEdge
import com.netflix.mediaclient.util.BitmapUtils
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Tags that UI tests use to find elements; TEST_TAG_WELCOME_GUEST_PLAY is applied to the portrait
 * play button.
 */
const val TEST_TAG_WELCOME_GUEST = "test_tag_welcome_guest"
const val TEST_TAG_WELCOME_GUEST_ERROR_DIALOG = "test_tag_welcome_guest_error_dialog"
const val TEST_TAG_WELCOME_GUEST_PLAY = "test_tag_welcome_guest_play"
const val TEST_TAG_WELCOME_GUEST_SIGN_IN = "test_tag_welcome_guest_sign_in"

/**
 * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the screen
 * takes in new values only while visible, and each new value recomposes the stateless overload
 * below.
 */
@Composable
fun WelcomeGuestScreen(
    model: WelcomeGuestViewModel,
    modifier: Modifier = Modifier,
) {
    val welcomeAssets by model.welcomeGuestAssets.collectAsStateWithLifecycle()
    val isCreatingGuest by model.inProgressCreatingGuest.collectAsStateWithLifecycle()
    val showErrorState by model.showErrorState.collectAsStateWithLifecycle()

    WelcomeGuestScreen(
        welcomeGuestAssets = welcomeAssets,
        inProgressCreatingGuest = isCreatingGuest,
        showErrorState = showErrorState,
        uiEventHandler = model.uiEventHandler,
        modifier = modifier.withTestTag(u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13634)),
    )
}

/**
 * Stateless overload: everything it draws comes from its parameters, and user actions leave only
 * through uiEventHandler.
 */
@Composable
fun WelcomeGuestScreen(
    welcomeGuestAssets: WelcomeGuestAssets?,
    inProgressCreatingGuest: Boolean,
    showErrorState: ShowError,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    if (welcomeGuestAssets != null) {
        BoxWithConstraints(
            modifier = modifier.fillMaxSize(),
        ) {
            // Landscape is chosen only when width is strictly greater than height, so 800x400 dp
            // goes to the landscape layout while a square 500x500 dp area stays portrait.
            val reverseLayout = maxWidth > maxHeight

            if (reverseLayout) {
                WelcomeGuestContentLandscape(
                    assets = welcomeGuestAssets,
                    isCreatingGuest = inProgressCreatingGuest,
                    uiEventHandler = uiEventHandler,
                )
            } else {
                WelcomeGuestContentPortrait(
                    assets = welcomeGuestAssets,
                    isCreatingGuest = inProgressCreatingGuest,
                    uiEventHandler = uiEventHandler,
                )
            }
        }
    }

    // The dialog is shown only while showError is true, and dismissing it just sends an event, so
    // it stays on screen until whatever handles that event changes the state.
    if(showErrorState.showError) {
        ErrorDialog(
            { uiEventHandler.closeErrorDialog(showErrorState) },
            modifier.withTestTag(_u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13635)),
            showErrorState.errorCode,
        )
    }
}

/**
 * Wraps the ShowError's own uiEventOnClose in a CloseErrorDialog event, so the handler learns
 * which follow-up action goes with this error.
 */
private fun UiEventHandler.closeErrorDialog(showErrorState: ShowError) {
    onUiEvent(BaseUiEvent.CloseErrorDialog(showErrorState.uiEventOnClose))
}

@Composable
private fun BoxScope.WelcomeGuestContentPortrait(
    assets: WelcomeGuestAssets,
    isCreatingGuest: Boolean,
    uiEventHandler: UiEventHandler,
) {
    // The portrait gradient is loaded as a bitmap and run through BitmapUtils.processBitmap;
    // remember keyed on gradientImg runs that step again only when a different bitmap instance is
    // loaded, not on every recomposition.
    val gradientImg = ImageBitmap.imageResource(id = R.drawable.welcome_gradient)
    val gradientImgBitmap = remember(gradientImg) {
        BitmapUtils.processBitmap(gradientImg.asAndroidBitmap()).asImageBitmap()
    }
    // FillBounds stretches the gradient over the whole box, ignoring its aspect ratio, so it is
    // always drawn behind the column.
    Image(
        bitmap = gradientImgBitmap,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Game preview with a faded edge over the gradient background.
        val gameImg = painterResource(id = assets.gamePreviewImageId)
        // weight(1f) gives the preview all the height left after the bottom actions are measured,
        // so the actions keep their natural height and the image shrinks on short screens.
        val modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalFadingEdge(0f, 0.4f)
        // Crop keeps the image's aspect ratio while filling the weighted area, clipping whatever
        // overflows.
        Image(
            painter = gameImg,
            contentDescription = null,
            modifier = modifier.impression {},
            contentScale = ContentScale.Crop,
        )

        WelcomeGuestActionContentBottom(
            assets = assets,
            uiEventHandler = uiEventHandler,
            isCreatingGuest = isCreatingGuest,
        )
    }
}

@Composable
private fun BoxScope.WelcomeGuestContentLandscape(
    assets: WelcomeGuestAssets,
    isCreatingGuest: Boolean,
    uiEventHandler: UiEventHandler,
) {
    // The landscape layout draws the gradient straight from the resource, with no processing step.
    val gradientImg = painterResource(id = R.drawable.welcome_gradient)
    Image(
        painter = gradientImg,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )

    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val gameImg = painterResource(id = assets.gamePreviewImageId)
        // With fillMaxHeight and no width or weight, the preview is measured first, and its width
        // follows from scaling its height to fit (FillHeight).
        val modifier = Modifier
            .fillMaxHeight()
            .horizontalFadingEdge(0f, 0.3f)
        Image(
            painter = gameImg,
            contentDescription = null,
            modifier = modifier.impression {},
            contentScale = ContentScale.FillHeight,
        )

        // As the only weighted child in the Row, this column gets all the width left after the
        // preview image is measured.
        WelcomeGuestActionContentEnd(
            assets = assets,
            isCreatingGuest = isCreatingGuest,
            uiEventHandler = uiEventHandler,
            modifier = Modifier
                .weight(0.55f)
                .fillMaxHeight(),
        )
    }

}

@Composable
private fun WelcomeGuestActionContentBottom(
    assets: WelcomeGuestAssets,
    uiEventHandler: UiEventHandler,
    isCreatingGuest: Boolean,
    modifier: Modifier = Modifier,
) {
    // Padding is applied before widthIn, so the 520dp cap limits the content inside the 20dp side
    // margins; on a 400dp-wide screen the content is 360dp wide.
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 48.dp)
            .widthIn(max = 520.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A logo URL from the assets is used if there is one; otherwise the bundled drawable is
        // shown. Both are 54dp tall with FillHeight, so switching between them does not shift the
        // layout.
        val logoUrl = assets.netflixGamesLogoUrl
        if (logoUrl != null) {
            UrlImage(
                url = logoUrl,
                contentDescription = stringResource(id = R.string.netflix_games_brand_logo_a11y),
                modifier = Modifier.height(54.dp),
                scale = ContentScale.FillHeight,
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_logo_netflix_games),
                contentDescription = stringResource(id = R.string.netflix_games_brand_logo_a11y),
                modifier = Modifier.height(54.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        HawkinsText(
            text = assets.descriptionMarkdown,
            modifier = Modifier.fillMaxWidth(),
            style = Tokens.Typography.PortraitDescription,
            color = Tokens.Color.Text,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Disabling while isCreatingGuest is true means a second tap cannot send another play
        // event while guest creation is in progress.
        HawkinsButton(
            type = HawkinsButtonType.Primary,
            label = assets.playButtonText,
            onClick = { uiEventHandler.onUiEvent(WelcomeGuestUiEvent.OnPlayAsGuestClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag(TEST_TAG_WELCOME_GUEST_PLAY),
            enabled = !isCreatingGuest,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // TextButton is an import alias of HawkinsButton, called here with positional arguments
        // and the Secondary type.
        TextButton(
            HawkinsButtonType.Secondary,
            assets.signInButtonText,
            { uiEventHandler.onUiEvent(WelcomeGuestUiEvent.OnSignInClicked) },
            Modifier
                .fillMaxWidth()
                .withTestTag(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(13630)),
            enabled = !isCreatingGuest,
        )
    }
}

@Composable
private fun WelcomeGuestActionContentEnd(
    assets: WelcomeGuestAssets,
    isCreatingGuest: Boolean,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // verticalScroll lets the logo, text and buttons scroll when the landscape height is too short
    // to fit them.
    val scrollState = rememberScrollState()
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // Side padding is 10% of the available width on each side: with maxWidth 500dp that is
        // 50dp per side, leaving 400dp, which the 450dp cap then does not limit. fillMaxHeight
        // comes before verticalScroll so the scroll viewport is as tall as the box.
        Column(
            modifier = Modifier
                .padding(horizontal = maxWidth * 0.1f)
                .align(Alignment.Center)
                .widthIn(max = 450.dp)
                .fillMaxHeight()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Unlike the portrait layout, this always uses the bundled logo, at a fixed 130dp
            // width and with no content description.
            Image(
                painter = painterResource(id = R.drawable.ic_logo_netflix_games),
                contentDescription = null,
                modifier = Modifier.width(130.dp),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Same text as the portrait layout, but with the landscape typography token.
            HawkinsText(
                text = assets.descriptionMarkdown,
                modifier = Modifier.fillMaxWidth(),
                style = Tokens.Typography.LandscapeDescription,
                color = Tokens.Color.Text,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Sends the same events and follows the same disabled rule as the portrait buttons, so
            // both orientations behave the same way.
            HawkinsButton(
                type = HawkinsButtonType.Primary,
                label = assets.playButtonText,
                onClick = { uiEventHandler.onUiEvent(WelcomeGuestUiEvent.OnPlayAsGuestClicked) },
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(13629)),
                enabled = !isCreatingGuest,
            )
            Spacer(modifier = Modifier.height(16.dp))
            TextButton(
                HawkinsButtonType.Secondary,
                assets.signInButtonText,
                { uiEventHandler.onUiEvent(WelcomeGuestUiEvent.OnSignInClicked) },
                Modifier
                    .fillMaxWidth()
                    .withTestTag(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13630)),
                enabled = !isCreatingGuest,
            )
        }
    }
}
