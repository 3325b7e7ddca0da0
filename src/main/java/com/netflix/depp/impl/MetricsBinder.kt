/*
 * Supplies a composable error slot that fills its parent box with the dark placeholder colour
 * resource and does not read the thrown error; the property and the function expose that same
 * lambda.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource

import com.netflix.nfgsdk.R

object MetricsBinder {
    /**
     * Composable error content; receives the [Throwable] that caused the error and builds a
     * placeholder colour painter.
     */
    val errorContent: (@Composable (BoxScope.(Throwable) -> Unit)) =  { e ->
        Image(
                painter = ColorPainter(
                        colorResource(
                                R.color.lolomo_row_dark_placeholder)),
                contentDescription = null,
                modifier = Modifier.matchParentSize())
    }

    /**
     * Returns the stored property instead of building a new lambda, so every caller shares one
     * instance.
     */
    fun errorContent(): (@Composable BoxScope.(Throwable) -> Unit) {
        return errorContent
    }
}
