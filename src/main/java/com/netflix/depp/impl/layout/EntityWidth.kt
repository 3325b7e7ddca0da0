package com.netflix.depp.impl.layout

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One entity's width (EntityWidthProvider.rememberEntityWidth, whose Java form calls the composer's
 * internals): the screen width over the entities a row shows for its orientation and size class
 * (landscape takes half the width); kept for the life of the composition slot.
 */
@Composable
fun rememberEntityWidth(): Dp {
    val configuration = LocalConfiguration.current
    return remember {
        val size = configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val perRow = when (size) { 1 -> 3.0f; 2 -> 3.5f; 3 -> 4.0f; 4 -> 4.5f; else -> 3.0f }
            (configuration.screenWidthDp / 2 / perRow).dp
        } else {
            val perRow = when (size) { 1 -> 2.5f; 2 -> 3.5f; 3 -> 4.5f; 4 -> 5.5f; else -> 3.0f }
            (configuration.screenWidthDp / perRow).dp
        }
    }
}
