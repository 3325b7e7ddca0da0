/*
 * Holds shared composable lambdas for list sections: an empty content block and a 6 dp spacer
 * item.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PinotListSectionSingletons {
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Stored once in the object, so every caller receives the same lambda instance.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.height(6.dp))
    }
}
