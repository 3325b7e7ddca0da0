/*
 * Renders a horizontal strip of screenshot images inside a column, plus a full-screen viewer for
 * them. MediaCarousel sizes each image from the device orientation and the game's orientation, and
 * snaps the row so the settling item lands at a fixed offset. Tapping an image sets a saved flag
 * for that item. The flag composes ImageDialog with the whole list and the tapped index. The
 * dialog pages through the same images one per screen until the close button or back press clears
 * the flag.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.imageloader.UrlImage as Image
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.util.dpToPx

/**
 * Must be called from a Column because it emits vertical spacers before and after the row. The
 * modifier is applied only to the LazyRow, not to those spacers.
 */
@Composable
fun ColumnScope.MediaCarousel(
    orientation: GameOrientation,
    images: List<String>,
    modifier: Modifier = Modifier
) {

    // The device's current orientation is read on each composition, so rotating the device
    // re-derives the item width.
    val systemOrientation = LocalConfiguration.current.orientation

    // Sets how many image widths span the full screen width; the fraction leaves part of the next
    // image peeking in. The 12dp row padding and the spacers are not subtracted, so fewer than
    // this many actually show.
    val itemPerScreen =
        when(systemOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                when(orientation) {
                    GameOrientation.PORTRAIT -> 2.2f
                    GameOrientation.LANDSCAPE -> 1.2f
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                when(orientation) {
                    GameOrientation.PORTRAIT -> 4.6f
                    GameOrientation.LANDSCAPE -> 2.6f
                }
            }
            else -> {
                // Covers any other orientation value, such as an undefined one, using the
                // portrait-game portrait-device count.
                2.2f
            }
        }

    val systemWidth = LocalConfiguration.current.screenWidthDp.dp

    // Every item snaps to this fixed pixel offset from the start of the row.
    val snapOffset = dpToPx(20.dp).toInt()

    // The value is width divided by height, and it is recomputed only when the game orientation
    // changes. For example, 0.5625 makes portrait images taller than wide.
    val aspectRatio = remember(orientation) {
        when (orientation) {
            GameOrientation.PORTRAIT -> 0.5625f
            GameOrientation.LANDSCAPE -> 1.7778f
        }
    }

    // Example: a 360dp portrait screen showing a portrait game gives 360 / 2.2 ≈ 163.6dp wide. The
    // height is 163.6 / 0.5625 ≈ 290.9dp. A landscape game on the same screen gives 300dp by about
    // 168.7dp.
    val imageWidth = systemWidth / itemPerScreen
    val imageHeight = imageWidth / aspectRatio

    Spacer(modifier = Modifier.size(8.dp))

    val state = rememberLazyListState()
    // The snap provider is rebuilt only when the list state changes. It captures the snapOffset
    // computed at that moment.
    val flingBehavior = rememberSnapFlingBehavior(remember(state) {
        SnapLayoutInfoProvider(
            state,
            object : SnapPosition {
                // Ignores the layout and item sizes, so every item, including the first and last,
                // targets the same position.
                override fun position(
                    layoutSize: Int,
                    itemSize: Int,
                    beforeContentPadding: Int,
                    afterContentPadding: Int,
                    itemIndex: Int,
                    itemCount: Int,
                ): Int = snapOffset
            }
        )

    })

    // The row state and fling behavior must share the same LazyListState, or snapping would
    // measure a different list.
    LazyRow(
        state = state,
        flingBehavior = flingBehavior,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
    ) {
        // Each item keeps its own open flag. rememberSaveable lets an open dialog come back after
        // recreation such as rotation.
        itemsIndexed(images) { index, imageUrl ->
            var openImage by rememberSaveable {
                mutableStateOf(
                    false

                )
            }

            Image(
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight)
                    .aspectRatio(aspectRatio)
                    .clip(RoundedCornerShape(6.dp))
                    .clickable {
                        openImage = true
                    },
                url = imageUrl,
                contentDescription = null,
            )

            Spacer(
                modifier = Modifier.size(8.dp)
            )

            // The dialog lives inside the tapped item's scope and receives the full list. Its
            // viewer can therefore swipe to every image, starting from this one.
            if (openImage)
                ImageDialog(
                    onDismiss = { openImage = false },
                    images = images,
                    initialIndex = index
                )
        }
    }

    // Bottom gap matching the one above the row.
    Spacer(modifier = Modifier.size(8.dp))
}

/**
 * Shows the images full screen, one per page, starting at initialIndex. onDismiss is called by the
 * close button, back press or an outside tap, and the caller must then stop composing this.
 */
@Composable
fun ImageDialog(
    onDismiss: () -> Unit,
    images: List<String>,
    initialIndex: Int,
    modifier: Modifier = Modifier,
) {
    // Turning off the platform default width lets the ConstraintLayout fill the whole window
    // instead of a narrow dialog box.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        )
    ) {
        ConstraintLayout(
            modifier = modifier.fillMaxSize().background(
                ColorResolver.resolveColor(
                    ColorToken.Background,
                    LocalTheme.current,
                ),
            )
        ) {
            val (close, carousel) = createRefs()

            // Pinned to the top-end corner; the carousel is laid out below it.
            HawkinsIconButton(
                HawkinsButtonType.Tertiary,
                onClick = onDismiss,
                icon = HawkinsIcon.Close,
                contentDescription = null,
                modifier = Modifier.constrainAs(close) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            )

            // initialIndex is applied only when the state is first created; later changes to it do
            // not scroll the row.
            val scrollState = rememberLazyListState(initialIndex)

            // Each item fills the parent's size. The default snap fling therefore settles on one
            // whole image per screen, like a pager.
            LazyRow(
                state = scrollState,
                flingBehavior = rememberSnapFlingBehavior(scrollState),
                modifier = Modifier
                    .constrainAs(carousel) {
                        top.linkTo(close.bottom)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)

                        // fillToConstraints stretches the row across the space between the close
                        // button and the bottom edge. ContentScale.Fit then shows each image whole
                        // inside that area.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                content = {
                    itemsIndexed(
                        items = images,
                    ) { index, imageUrl ->
                        Image(
                            url = imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .fillParentMaxSize(),
                            scale = ContentScale.Fit,
                        )
                    }
                }
            )
        }
    }
}
