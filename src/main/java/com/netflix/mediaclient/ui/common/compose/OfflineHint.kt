/*
 * Renders an offline notice in three forms: a bottom banner that animates in and out, the banner
 * itself in a stacked or single-row layout, and a full-screen state with either a retry button or
 * a loading spinner. AnimatedOfflineHint wraps OfflineHint in AnimatedVisibility, and OfflineHint
 * paints a gradient and then picks OfflineHintNarrow or OfflineHintWide from the narrow flag. Both
 * banner layouts show the same fixed title string resource beside the caller's text, which is
 * capped at two lines. The full-screen variant stands apart: it takes no text, and only whether
 * onRetry is null changes what it shows.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as HawkinsIcon
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader as CircularProgressIndicator
import com.netflix.hawkins.consumer.component.loader.HawkinsLoaderVariant
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as HawkinsToken
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

import unnamed.StringTableAdapterE

const val TEST_TAG_OFFLINE_FULLSCREEN = "test_tag_social_offline_fullscreen"

/**
 * Must be called inside a BoxScope because it aligns itself to the bottom center with align, and
 * the visible flag drives both the enter and exit animations. Each animation combines a fade with
 * a vertical slide of half the content height, so a 120 px banner starts 60 px below its resting
 * place and leaves the same way.
 */
@Composable
internal fun BoxScope.AnimatedOfflineHint(
    visible: Boolean,
    text: String,
    narrow: Boolean,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
) {
    // The caller's modifier is extended with the bottom alignment here, so any size or padding it
    // carries applies to the animated container rather than to the banner inside.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.align(Alignment.BottomCenter),
        enter = fadeIn() + slideInVertically(
            initialOffsetY = { it / 2 }
        ),
        exit = fadeOut() + slideOutVertically(
            targetOffsetY = { it / 2 }
        )
    ) {
        OfflineHint(
            text = text,
            narrow = narrow,
            paddingValues = paddingValues
        )
    }
}

/**
 * Full-width box whose gradient runs from transparent at the top to black at the bottom, so the
 * hint stays readable over whatever is drawn behind it. paddingValues is applied to the inner
 * layout rather than to the box, so the gradient still reaches the box's edges.
 */
@Composable
fun OfflineHint(
    text: String,
    narrow: Boolean,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    colors = listOf(Color.Transparent, Color.Black),
                )
            ),
        contentAlignment = Alignment.Center,
    ) {
        // When narrow is true, the title sits above the caller's text; when it is false, the icon,
        // title and text share one row.
        if (narrow) {
            OfflineHintNarrow(
                modifier = Modifier.padding(paddingValues),
                text = text
            )
        } else {
            OfflineHintWide(
                modifier = Modifier.padding(paddingValues),
                text = text
            )
        }
    }
}

/**
 * Column sized to its content, with 12 dp side padding and 4 dp between children. When onRetry is
 * given, tapping the button calls it directly; when it is null or omitted, a 32 dp spinner with 16
 * dp padding takes the button's place.
 */
@Composable
internal fun OfflineHintFullScreen(modifier: Modifier = Modifier, onRetry: (() -> Unit)? = null) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(horizontal = 12.dp)
            .testTag(StringTableAdapterE.lookup(13653)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        HawkinsIcon(
            icon = HawkinsIcon.NoInternet,
            contentDescription = null,
            size = HawkinsIconSize.Large,
            colorToken = HawkinsToken.Color.Primary,
        )

        // The title and body both come from string resources, so this screen shows no text
        // supplied by the caller.
        HawkinsText(
            text = stringResource(R.string.social_offline_screen_title),
            color = HawkinsToken.Color.Primary,
            style = HawkinsToken.Typography.TitleLarge,
            textAlign = TextAlign.Center
        )

        HawkinsText(
            text = stringResource(R.string.social_offline_screen_body),
            color = HawkinsToken.Color.Secondary,
            style = HawkinsToken.Typography.Body,
            textAlign = TextAlign.Center,
            maxLines = 2
        )

        // Without a retry action, a loading indicator is shown instead of the button.
        if (onRetry != null) {
            // This spacer adds to the column's 4 dp spacing, leaving 20 dp above the button in
            // total.
            Spacer(modifier = Modifier.size(16.dp))
            HawkinsButton(
                type = HawkinsButtonType.Primary,
                label = stringResource(R.string.social_offline_screen_retry_cta_button),
                onClick = onRetry
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(16.dp)
                    .size(32.dp),
                variant = HawkinsLoaderVariant.Default,
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * Puts a row of small icon, 8 dp gap and title above a 2 dp spacer and the caller's text. Its 32
 * dp vertical padding makes it taller than the wide layout, which uses 12 dp.
 */
@Composable
fun OfflineHintNarrow(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            HawkinsIcon(
                icon = HawkinsIcon.NoInternet,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                colorToken = HawkinsToken.Color.Primary,
            )

            Spacer(modifier = Modifier.size(8.dp))

            HawkinsText(
                text = stringResource(R.string.social_offline_screen_title),
                color = HawkinsToken.Color.Primary,
                style = HawkinsToken.Typography.TitleSmall,
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.size(2.dp))

        HawkinsText(
            text = text,
            color = HawkinsToken.Color.Secondary,
            style = HawkinsToken.Typography.Body,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

/**
 * Puts icon, title and the caller's text in one row with 8 dp gaps. The width cap from
 * width_narrowed_content is applied before the padding, so the 12 dp padding falls inside that cap
 * rather than adding to it.
 */
@Composable
internal fun OfflineHintWide(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .widthIn(max = width_narrowed_content)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HawkinsIcon(
            icon = HawkinsIcon.NoInternet,
            contentDescription = null,
            size = HawkinsIconSize.Small,
            colorToken = HawkinsToken.Color.Primary,
        )

        HawkinsText(
            text = stringResource(R.string.social_offline_screen_title),
            color = HawkinsToken.Color.Primary,
            style = HawkinsToken.Typography.TitleSmall,
            textAlign = TextAlign.Center
        )

        HawkinsText(
            text = text,
            color = HawkinsToken.Color.Secondary,
            style = HawkinsToken.Typography.Body,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}
