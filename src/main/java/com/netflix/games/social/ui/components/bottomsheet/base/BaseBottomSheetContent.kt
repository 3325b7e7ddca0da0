/*
 * Builds the body of a bottom sheet as a padded column with a scrollable inner area. That area
 * holds, in order, a header row, a content area that cross-fades between the states of a
 * ContentMetric, and an optional footer. BaseBottomSheetContent passes the header text and close
 * callback to the private Header row. It then hands the metric to AnimatedContent, which uses
 * contentKey to decide when to animate and calls the slot lambda that matches the current state.
 * The loading, empty and error slots draw nothing by default, so callers supply them when they
 * need visible output.
 */
package com.netflix.games.social.ui.components.bottomsheet.base

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.ContentMetric
import com.netflix.games.social.ui.models.SheetContent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.header.HeaderMetric
import com.netflix.hawkins.consumer.component.header.HeaderMetric.HeaderAlignment
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.text.TextColorToken
import com.netflix.hawkins.consumer.tokens.text.TextStyleToken
import com.netflix.nfgsdk.R

import unnamed.StringTable3

/**
 * Space on both sides of the header title, between it and the logo and the close button.
 */
private val horizontalPadding = 8.dp

/** Width of the spacer for the close button. */
private val closeSpacerWidth = 32.dp

/**
 * Decides when AnimatedContent counts the metric as new. Loading is keyed by its runtime class,
 * and Error and Empty also by class. A fresh Loading instance therefore reuses the shown content
 * without a fade. A Composite is keyed by metrics.id(), so a Composite whose metrics keep the same
 * id updates in place, while a new id cross-fades.
 */
private fun ContentMetric<SheetContent>.contentKey(): Any =
    when (this) {
        is ContentMetric.Loading, ContentMetric.Error, ContentMetric.Empty -> javaClass
        is ContentMetric.Composite -> metrics.id()
    }

/**
 * Container for the content of the bottom sheet.
 * Transition between Content, Loading, Empty, and Error Metric and BottomSheetFooter
 */
@Suppress("LongMethod")
@Composable
fun BaseBottomSheetContent(
    metric: ContentMetric<SheetContent>,
    content: @Composable BoxWithConstraintsScope.(SheetContent) -> Unit,
    modifier: Modifier = Modifier,
    header: HeaderMetric? = null,
    footer: BottomSheetFooter? = null,
    onClose: (() -> Unit)? = null,
    closeEnabled: Boolean = true,
    loading: @Composable BoxWithConstraintsScope.() -> Unit = {},
    empty: @Composable BoxWithConstraintsScope.() -> Unit = {},
    error: @Composable BoxWithConstraintsScope.() -> Unit = {},
) {
    // The caller's modifier is applied first, then full width and 16 dp padding on every side.
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        // weight(1f, false) caps this column at the height left in the parent without forcing it
        // to fill. Short content wraps, and long content scrolls through verticalScroll instead of
        // overflowing.
        Column(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .verticalScroll(rememberScrollState())
                    .weight(1f, false),
        ) {
            // The header sits inside the scrolling column, so it scrolls away with long content.
            Header(header = header, onClose = onClose, closeEnabled = closeEnabled)
            // The old state fades out in 90 ms and the new one fades in over 220 ms after a 90 ms
            // delay, so the two barely overlap. SizeTransform with clip = false animates the size
            // change without clipping either state.
            AnimatedContent(
                targetState = metric,
                transitionSpec = {
                    (
                        fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
                            fadeOut(animationSpec = tween(90))
                    ).using(SizeTransform(clip = false))
                },
                label = StringTable3.stringAt(47),
                contentKey = ContentMetric<SheetContent>::contentKey,
            ) { targetMetric ->
                BoxWithConstraints(Modifier.fillMaxWidth()) {
                    // The slot runs inside BoxWithConstraints, so each slot lambda can read the
                    // available width and height.
                    when (targetMetric) {
                        is ContentMetric.Loading -> {
                            loading()
                        }
                        ContentMetric.Empty -> {
                            empty()
                        }
                        is ContentMetric.Composite -> {
                            // Composite is the only state that carries data, and its metrics go to
                            // the content slot.
                            content(targetMetric.metrics)
                        }
                        ContentMetric.Error -> {
                            error()
                        }
                    }
                }
            }
            // The footer fades in when it becomes non-null. Only enter is set, so its exit uses
            // the AnimatedVisibility default.
            AnimatedVisibility(visible = footer != null, enter = fadeIn()) {
                footer?.Content(modifier = Modifier.padding(top = 10.dp))
            }
        }
    }
}

/**
 * Lays out one top-aligned row: logo, then the title or a filler, then the close button or a fixed
 * spacer.
 */
@Composable
private fun Header(
    header: HeaderMetric?,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    closeEnabled: Boolean = true,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription marks the logo as decorative. FillHeight scales it to the 28
        // dp height while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.netflix_logo),
            contentDescription = null,
            modifier = Modifier.padding(4.dp).height(28.dp),
            contentScale = ContentScale.FillHeight,
        )

        // The title is marked as a heading for accessibility and takes all width between the logo
        // and the end slot. It is limited to two lines.
        if (header != null) {
            HawkinsText(
                text = header.text(),
                modifier =
                    Modifier
                        .semantics { heading() }
                        .weight(1f)
                        .padding(horizontal = horizontalPadding)
                        .testTag(StringTable3.entryAt(8038)),
                style = TextStyleToken.Header,
                color = TextColorToken.Header,
                alignment =
                    when (header.alignment()) {
                        HeaderAlignment.Center -> TextAlign.Center
                        HeaderAlignment.Start -> TextAlign.Start
                    },
                maxLines = 2,
            )
        } else {
            // With no title, this filler takes the same weighted width, which keeps the close
            // button or spacer at the end.
            Spacer(Modifier.weight(1f))
        }

        if (onClose != null) {
            // The description is read from resources so screen readers announce the icon-only
            // button.
            val closeDescription = stringResource(R.string.accessibility_close_button_description)
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                onClick = onClose,
                icon = HawkinsIcon.Close,
                contentDescription = closeDescription,
                modifier = Modifier.align(Alignment.Top),
                size = HawkinsButtonSize.Small,
                enabled = closeEnabled,
            )
        } else {
            // Reserves 32 dp at the end of the row where the close button would be.
            Spacer(Modifier.width(closeSpacerWidth))
        }
    }
}
