/*
 * Holds a reassignable composable slot, empty by default; content returns whatever gallery
 * currently holds.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.runtime.Composable

object GallerySection {
    // Empty composable content; renders nothing
    @JvmField
    var gallery: @Composable () -> Unit = {}

    val content: @Composable () -> Unit
        get() = gallery
}
