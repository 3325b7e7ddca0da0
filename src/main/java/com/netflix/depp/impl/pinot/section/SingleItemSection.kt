/*
 * Holds a reassignable composable slot, empty by default; content returns whatever singleItem
 * currently holds.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.runtime.Composable

object SingleItemSection {
    // Empty composable content; renders nothing
    @JvmField
    var singleItem: @Composable () -> Unit = {}

    val content: @Composable () -> Unit
        get() = singleItem
}
