/*
 * Renders a two-line loading-error notice (title and description string resources) in landscape
 * and portrait layouts. The landscape form places the texts side by side in a Row, and the
 * portrait form stacks them in a Column. Each layout has a wrapper that paints a
 * transparent-to-black vertical gradient and passes the caller's content padding to the inner
 * notice. As a result, the outer modifier sizes the gradient, while the padding only insets the
 * text.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Token
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

@Composable
fun ErrorLandscapeWithGradient(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues()) {
    // contentAlignment Center keeps the notice in the middle of whatever size the caller's
    // modifier gives the box.
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
            ),
        contentAlignment = Alignment.Center
    ) {
        // The padding goes on the inner notice rather than the Box, so the gradient still fills
        // the whole box; the default empty PaddingValues adds no inset.
        ErrorNoticeLandscape(
            modifier = Modifier.padding(contentPadding),
        )
    }
}

@Composable
fun ErrorNoticeLandscape(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and the fixed 16dp/12dp padding after it, so the padding
    // sits inside any size or background the caller sets.
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // align(Top) overrides the Row's vertical centering, so the taller Title text and the
        // shorter Body text share a top edge instead of centering against each other.
        HawkinsText(
            text = stringResource(id = R.string.g2g_discovery_loading_error_title),
            modifier = Modifier
                .align(Alignment.Top)
                .withTag(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ےۺ۰_۱`(137)),
            style = Token.Typography.Title,
            color = Token.TextColor.Primary,
        )
        Spacer(modifier = Modifier.size(8.dp))
        HawkinsText(
            text = stringResource(id = R.string.g2g_discovery_loading_error_description),
            modifier = Modifier
                .align(Alignment.Top)
                .withTag(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(138)),
            style = Token.Typography.Body,
            color = Token.TextColor.Secondary,
        )
    }
}

@Composable
fun ErrorNoticePortrait(modifier: Modifier = Modifier) {
    // Alignment.Start applies to any child without its own alignment; the title below overrides it
    // with CenterHorizontally.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HawkinsText(
            text = stringResource(id = R.string.g2g_discovery_loading_error_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .withTag(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(137)),
            style = Token.Typography.Title,
            color = Token.TextColor.Primary,
        )
        Spacer(modifier = Modifier.size(4.dp))
        // The full-width Row with Center arrangement centers a short description, and textAlign
        // Center centers each line once the description wraps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            HawkinsText(
                text = stringResource(id = R.string.g2g_discovery_loading_error_description),
                modifier = Modifier.withTag(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(138)),
                style = Token.Typography.Body,
                color = Token.TextColor.Secondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ErrorNoticePortraitWithGradiant(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues()) {
    // The gradient matches the landscape wrapper, but TopStart places the notice in the top-left
    // corner, where the gradient is still mostly transparent.
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        ErrorNoticePortrait(
            modifier = Modifier.padding(contentPadding),
        )
    }
}
