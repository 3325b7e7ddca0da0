/*
 * Shared composable lambdas for lazy lists: one draws nothing, the other inserts an empty box 6 dp
 * tall as a gap between items.
 */
package com.netflix.depp.impl.pinot.b

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val EmptyContent: @Composable () -> Unit = {}

internal val ItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.height(6.dp))
}
