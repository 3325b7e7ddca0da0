/*
 * Declares the contract for drawing shimmer placeholders of server elements, plus a companion
 * whose provide() returns one lazily created ShimmerRendererImpl, built on first call and reused
 * afterward.
 */
package com.netflix.depp.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.ServerElementData

/**
 * Renders shimmer placeholders for [ServerElementData] elements.
 */
interface ShimmerRenderer {
    @Composable
    fun <T : Fragment.Data>
            ServerElement(element: ServerElementData<T>?, modifier: Modifier)

    companion object Provider {
        private val metrics: Lazy<ShimmerRendererImpl> = lazy { ShimmerRendererImpl() }

        fun provide(): ShimmerRenderer {
            return metrics.value
        }
    }
}
