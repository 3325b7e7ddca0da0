/*
 * Holds reusable composable lambdas for UrlImage: two empty slot contents, an error content that
 * fills its box with red, and two sample UrlImage calls. One sample passes null as the first
 * argument and uses the red error content; the other passes a fixed image URL.
 */
package com.netflix.imageloader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import unnamed.StringTable2
import unnamed.StringTable7

internal object UrlImageContents {

    val emptyErrorContent: @Composable BoxScope.(Throwable) -> Unit = {}

    val boxContent: @Composable BoxScope.() -> Unit = {}

    /**
     * matchParentSize makes the red fill cover the enclosing box without changing how the box
     * measures itself.
     */
    val colorErrorContent: @Composable BoxScope.(Throwable) -> Unit = {
        Image(ColorPainter(Color.Red), null, Modifier.matchParentSize())
    }

    val urlImageContent: @Composable () -> Unit = {
        UrlImage(
            null, StringTable2.getString(9562),
            error = colorErrorContent
        )
    }

    val sampleImageContent: @Composable () -> Unit = {
        UrlImage(
            "https://images.example/samples/background_large.jpg",
            StringTable7.getString(9562)
        )
    }
}
