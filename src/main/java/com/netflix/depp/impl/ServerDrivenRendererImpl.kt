package com.netflix.depp.impl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.DataHolder
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.MetricsFactory as ElementRendererRegistry
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.paging.HandleLoadMore
import com.netflix.depp.impl.pinot.PinotUnknownFragment

import unnamed.StringTableAdapterB

/**
 * Renders each element with the renderer that metricSet returns for it, and uses PinotUnknownFragment
 * when there is none (PinotUnknownFragment).
 */
class ServerDrivenRendererImpl(private val metricSet: ElementRendererRegistry) : ElementHost {
    @Composable
    override fun <T : Fragment.Data> PagingHandler(
        context: RendererContext,
        metrics: DataHolder<T>,
        state: LazyListState
    ) {
        HandleLoadMore(context, metrics, state)
    }

    @Composable
    override fun <T : Fragment.Data> ServerElement(context: RendererContext, metrics: DataHolder<T>?) {
        // Same as the three-argument overload, with the empty default Modifier.
        ServerElement(context, metrics, Modifier)
    }

    @Composable
    override fun <T : Fragment.Data> ServerElement(
        context: RendererContext,
        metrics: DataHolder<T>?,
        modifier: Modifier
    ) {
        // A null element draws nothing.
        if (metrics == null) {
            return
        }
        val metric = metricSet.create<T, DataHolder<T>>(metrics)
        if (metric != null) {
            metric.Render(this, context, metrics, modifier)
        } else {
            // No renderer is registered for this fragment type.
            PinotUnknownFragment(context, metrics.toData())
        }
    }

    override fun <T : Fragment.Data> lazyServerElement(
        context: RendererContext,
        scope: LazyListScope,
        metrics: DataHolder<T>?
    ): RenderResult {
        // A null element adds no list items and still reports Rendered.
        if (metrics == null) {
            return RenderResult.Rendered
        }
        val metric = metricSet.create<T, DataHolder<T>>(metrics)
        if (metric != null) {
            return metric.addItem(this, context, metrics, scope, Modifier)
        }
        // Without a renderer the element still takes one list item, which draws PinotUnknownFragment
        // through ServerElement, so the result is Rendered.
        scope.item(contentType = StringTableAdapterB.decode(4751)) {
            ServerElement(context, metrics)
        }
        return RenderResult.Rendered
    }
}
