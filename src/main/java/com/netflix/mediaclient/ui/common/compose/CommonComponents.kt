/*
 * Shared Compose helpers: an animated success icon, modifier builders that branch on a flag or a
 * nullable value, gradient fading edges, list impression triggers and a shimmer background. The
 * fading edges draw content into an offscreen layer and then mask it with a gradient using DstIn,
 * so transparent stops erase the edges. The list-driven fade derives its ratios from
 * LazyListState, so the fade shrinks to nothing when the list rests at either end. Impression
 * modifiers watch visible items through derivedStateOf and launch an effect when the keyed item
 * becomes visible.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Tokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.StringTable9
import unnamed.StringTableAdapterE

/**
 * A success icon that fades in while rotating from -180 to 0 degrees.
 *
 * @param visible    Whether the icon is shown.
 * @param modifier   Optional modifier applied to the container.
 * @param size       Size of the icon.
 * @param onFinished Called after the rotation and a short delay, or when the effect is cancelled.
 */
@Composable
fun AnimatedSuccess(
    visible: Boolean,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Default,
    onFinished: (() -> Unit)?,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = successTween,
        ),
    ) {
        // Rotation angle in degrees: -180 → 0
        val angle = remember { Animatable(-180f) }

        // Keyed on Unit, so this runs each time the visibility content enters composition; the
        // Animatable is remembered inside that content, so every reappearance starts again from
        // -180.
        LaunchedEffect(Unit) {
            try {
                angle.animateTo(0f, animationSpec = successTween)
                // The success callback comes about 1.5 s after start: 1000 ms of rotation plus
                // this 500 ms pause.
                delay(500)
            } finally {
                // finally makes onFinished run even when the coroutine is cancelled because the
                // content leaves composition mid-animation.
                onFinished?.invoke()
            }
        }

        val contentDescription = stringResource(R.string.social_action_success_content_description)
        Icon(
            icon = HawkinsIcon.Success,
            contentDescription = contentDescription,
            modifier = Modifier
                .rotate(angle.value),
            size = size,
            colorToken = Tokens.ColorToken.Success,
        )
    }
}

/**
 * Applies one of two builder lambdas to the receiver; ifFalse defaults to identity, so callers can
 * pass only the true branch.
 */
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier = { this },
): Modifier =
    if (condition) {
        ifTrue(this)
    } else {
        ifFalse(this)
    }

fun Modifier.horizontalFadingEdge(
    fadeStartRatio: Float,
    fadeEndRatio: Float,
): Modifier {
    // Only alpha matters under DstIn, so the opaque color is arbitrary. With fadeStartRatio 0.1
    // and fadeEndRatio 0.2, content is hidden at 0, fully shown from 10% to 80% of the width, and
    // hidden again at 100%.
    val brush =
        Brush.horizontalGradient(
            0f to Color.Transparent,
            fadeStartRatio to Color.Red,
            (1f - fadeEndRatio) to Color.Red,
            1f to Color.Transparent,
        )
    // Offscreen compositing makes DstIn mask only this layer's pixels rather than whatever was
    // drawn behind it.
    return graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent { drawHorizontalFade(brush, this) }
}

private fun drawHorizontalFade(
    brush: Brush,
    scope: ContentDrawScope,
) {
    scope.drawContent()
    // DstIn keeps the already drawn content scaled by the brush alpha, so content must be drawn
    // first.
    scope.drawRect(brush = brush, blendMode = BlendMode.DstIn)
}

private fun drawVerticalFade(
    brush: Brush,
    scope: ContentDrawScope,
) {
    scope.drawContent()
    scope.drawRect(brush = brush, blendMode = BlendMode.DstIn)
}

fun Modifier.verticalFadingEdge(
    fadeStartRatio: Float,
    fadeEndRatio: Float,
): Modifier {
    val brush =
        Brush.verticalGradient(
            0f to Color.Transparent,
            fadeStartRatio to Color.Red,
            (1f - fadeEndRatio) to Color.Red,
            1f to Color.Transparent,
        )
    return graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent { drawVerticalFade(brush, this) }
}

/**
 * Shared by the fade-in and the rotation, so both take one second with the same decelerating curve
 * and finish together.
 */
private val successTween = tween<Float>(durationMillis = 1000, delayMillis = 0, easing = LinearOutSlowInEasing)

/**
 * Returns the start fade as a fraction of viewport width. A zero width, before the first layout,
 * yields 0 instead of dividing by zero.
 */
private fun startRatioValue(
    state: LazyListState,
    fadeLength: Float,
): Float =
    if (state.layoutInfo.viewportSize.width == 0) {
        0f
    } else {
        val firstIndex = state.firstVisibleItemIndex
        val scrollOffset = state.firstVisibleItemScrollOffset
        // Only the first item grows the fade with scrolling: fadeLength 48, offset 20, width 400
        // gives 0.05. Past the first item it stays at 48/400 = 0.12.
        val px = if (firstIndex == 0) scrollOffset.toFloat().coerceAtMost(fadeLength) else fadeLength
        px / state.layoutInfo.viewportSize.width
    }

private fun endRatioValue(
    state: LazyListState,
    fadeLength: Float,
): Float {
    val layout = state.layoutInfo
    return if (layout.viewportSize.width == 0) {
        0f
    } else {
        // An empty list gives -1 here, and with no visible items the end fade stays at the full
        // length.
        val lastItemIndex = layout.totalItemsCount - 1
        val lastVisible = layout.visibleItemsInfo.lastOrNull()?.takeIf { it.index == lastItemIndex }
        val px =
            if (lastVisible != null) {
                // How far the last item reaches past the padded viewport. Viewport 400, no
                // padding, offset 380 and size 40 give 20 px, so 0.05. Once it fits, the value
                // clamps to 0 and no fade is drawn.
                val overflow =
                    ((lastVisible.offset + lastVisible.size) - (layout.viewportSize.width - layout.beforeContentPadding - layout.afterContentPadding)).toFloat()
                overflow.coerceAtLeast(0f).coerceAtMost(fadeLength)
            } else {
                fadeLength
            }
        px / state.layoutInfo.viewportSize.width
    }
}

/**
 * composed gives each use site its own remembered derived states. Readers are invalidated only
 * when a computed ratio changes, so scrolling mid-list, where both ratios stay at full length,
 * does not recompose.
 */
fun Modifier.horizontalFadingEdge(
    fadeLength: Float,
    listState: LazyListState,
): Modifier =
    composed {
        val startRatio by remember { derivedStateOf { startRatioValue(listState, fadeLength) } }
        val endRatio by remember { derivedStateOf { endRatioValue(listState, fadeLength) } }
        horizontalFadingEdge(startRatio, endRatio)
    }

/**
 * Matches by equality against each visible item's key.
 */
private fun isKeyVisible(
    state: LazyListState,
    key: Any,
): Boolean = state.layoutInfo.visibleItemsInfo.any { it.key == key }

fun <T : Any> Modifier.impression(
    key: T,
    listState: LazyListState,
    onVisible: (T) -> Unit,
): Modifier =
    composed {
        val isVisible by remember { derivedStateOf { isKeyVisible(listState, key) } }
        if (isVisible) {
            // This effect enters composition whenever isVisible turns true, so onVisible fires
            // again each time the item scrolls back into view.
            LaunchedEffect(Unit) {
                onVisible(key)
            }
        }
        this
    }

fun Modifier.impression(onVisible: () -> Unit): Modifier =
    composed {
        // The suspend wrapper is rebuilt only for a new onVisible. The effect is keyed on Unit,
        // though, so it runs once when the element enters composition and is not relaunched.
        val impression = remember<suspend CoroutineScope.() -> Unit>(onVisible) { { onVisible() } }
        LaunchedEffect(Unit, impression)
        this
    }

/**
 * The non-null value is passed on to ifNotNull; ifNull defaults to identity.
 */
fun <T> Modifier.nullConditional(
    argument: T?,
    ifNotNull: Modifier.(T) -> Modifier,
    ifNull: Modifier.() -> Modifier = { this },
): Modifier =
    if (argument != null) {
        ifNotNull(this, argument)
    } else {
        ifNull(this)
    }

@Composable
fun Modifier.shimmerBrush(
    shimmerWidth: Int = 250,
    offsetY: Float = 270f,
    duration: Int = 1500,
    color: Color = resolveColor(Tokens.ColorToken.Shimmer),
): Modifier =
    composed {
        // Alpha rises from 0.2 to 0.4 and back, giving a soft highlight band.
        val shimmerColors =
            listOf(
                color.copy(alpha = 0.2f),
                color.copy(alpha = 0.3f),
                color.copy(alpha = 0.4f),
                color.copy(alpha = 0.3f),
                color.copy(alpha = 0.2f),
            )

        val infiniteTransition =
            rememberInfiniteTransition(
                label = StringTable9.getString(13647),
            )

        // Animates linearly over duration ms and restarts. With the defaults it runs from 0 to
        // 1750 over 1500 ms, so the band travels fully past its starting edge.
        val translateAnimation =
            infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = (shimmerWidth + duration).toFloat(),
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(
                            durationMillis = duration,
                            delayMillis = 0,
                            easing = LinearEasing,
                        ),
                        repeatMode = RepeatMode.Restart,
                    ),
                label = StringTableAdapterE.getString(13648),
            )
        // The gradient spans from value - shimmerWidth to value on x and from 0 to offsetY on y,
        // so a band shimmerWidth wide sweeps diagonally rightward.
        background(
            brush =
                Brush.linearGradient(
                    colors = shimmerColors,
                    start = Offset(x = translateAnimation.value - shimmerWidth, y = 0f),
                    end = Offset(x = translateAnimation.value, y = offsetY),
                ),
        )
    }
