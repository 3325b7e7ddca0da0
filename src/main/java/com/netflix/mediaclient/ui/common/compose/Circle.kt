package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * A filled dot the size of [modifier], moved by [offsetX]/[offsetY] pixels (written from its caller,
 * the menu's profile card).
 */
@Composable
fun Circle(color: Color, modifier: Modifier = Modifier, offsetX: Float = 0f, offsetY: Float = 0f) {
    Canvas(modifier.offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }) {
        drawCircle(color)
    }
}

/** A ring [width] wide, drawn inside the size of [modifier]. */
@Composable
fun Ring(color: Color, width: Dp, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        val stroke = width.toPx()
        drawCircle(color, radius = (size.minDimension - stroke) / 2, style = Stroke(stroke))
    }
}
