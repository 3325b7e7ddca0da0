/*
 * Defines dp breakpoints and Compose helpers that choose between layouts by comparing a
 * BoxWithConstraints scope's max width or height with those breakpoints. It also adds a modifier
 * that limits a dialog's width to the screen. The comparisons are strict, so a size exactly equal
 * to a breakpoint does not count as over it.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * The width check and the height check both use this value, so both axes switch layouts at 600dp.
 */
internal val max_threshold_for_alternate_layout = 600.dp
val max_threshold_for_alternate_bottom_sheet_layout = 440.dp
val max_threshold_for_alternate_dialog_layout = 440.dp

@Composable
internal fun BoxWithConstraintsScope.overWidthThreshold() =
    this.maxWidth > max_threshold_for_alternate_layout

@Composable
fun BoxWithConstraintsScope.overHeightThreshold() =
    this.maxHeight > max_threshold_for_alternate_layout

@Composable
internal fun BoxWithConstraintsScope.overBottomSheetWidthThreshold() =
    this.maxWidth > max_threshold_for_alternate_bottom_sheet_layout

@Composable
internal fun BoxWithConstraintsScope.overDialogWidthThreshold() =
    this.maxWidth > max_threshold_for_alternate_dialog_layout

internal val width_narrowed_content = 500.dp
internal val width_narrowed_bottom_sheet_content = 560.dp

private val minDialogWidth = 200.dp
private val maxDialogWidth = 560.dp
private val dialogWidthMargin = 32.dp
const val THRESHOLD_SCROLL_TO_COLLAPSED = 20

@Composable
internal fun Modifier.dialogWidth(): Modifier {
    // This is the configuration's whole screen width, not the parent's constraints.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // On a 360dp screen the max is min(560, 328) = 328dp, so the width falls between 200 and
    // 328dp. On a 1000dp screen the 560dp cap applies.
    return this.requiredWidthIn(
        min = minDialogWidth,
        max = minOf(maxDialogWidth, screenWidth - dialogWidthMargin),
    )
}
