/*
 * Holds a reassignable composable slot, empty by default; content returns whatever zeroItem
 * currently holds.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.runtime.Composable

object ZeroItemSection {
    // Empty composable content; renders nothing
    @JvmField
    var zeroItem: @Composable () -> Unit = {}

    val content: @Composable () -> Unit
        get() = zeroItem
}
