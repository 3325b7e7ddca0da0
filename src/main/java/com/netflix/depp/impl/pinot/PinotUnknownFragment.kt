package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.RendererContext
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.util.DebugUtils

/**
 * Shows the fragment's class name, followed by the optional key, while debugging is enabled.
 */
@Composable
public fun PinotUnknownFragment(model: RendererContext, data: Fragment.Data, key: String? = null) {
    // Emits nothing unless debugging is enabled.
    if (DebugUtils.isEnabled()) {
        // A null key is dropped; otherwise it appears on a new line after ">".
        HawkinsText(
            arrayOf(
                data::class.java.simpleName,
                key,
            ).filterNotNull().joinToString("\n>"),
        )
    }
}
