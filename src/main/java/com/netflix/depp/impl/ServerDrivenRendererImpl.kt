package com.netflix.depp.impl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.ElementRendererRegistry
import com.netflix.depp.api.LazyRenderResult
import com.netflix.depp.api.ServerDrivenContext
import com.netflix.depp.api.ServerDrivenElement
import com.netflix.depp.api.ServerDrivenRenderer
import com.netflix.depp.impl.paging.PagedElementList
import com.netflix.depp.impl.pinot.FallbackElement

import unnamed.StringTableAdapterB

/**
 * Renders each element with the renderer that metricSet returns for it, and uses FallbackElement
 * when there is none.
 */
class ServerDrivenRendererImpl(private val metricSet: ElementRendererRegistry) : ServerDrivenRenderer {
    @Composable
    override fun <T : Fragment.Data> PagingHandler(
        context: ServerDrivenContext,
        metrics: ServerDrivenElement<T>,
        state: LazyListState
    ) {
        PagedElementList(context, metrics, state)
    }

    @Composable
    override fun <T : Fragment.Data> ServerElement(context: ServerDrivenContext, metrics: ServerDrivenElement<T>?) {
        // Same as the three-argument overload, with the empty default Modifier.
        ServerElement(context, metrics, Modifier)
    }

    @Composable
    override fun <T : Fragment.Data> ServerElement(
        context: ServerDrivenContext,
        metrics: ServerDrivenElement<T>?,
        modifier: Modifier
    ) {
        // A null element draws nothing.
        if (metrics == null) {
            return
        }
        val metric = metricSet.rendererFor<T, ServerDrivenElement<T>>(metrics)
        if (metric != null) {
            metric.Content(this, context, metrics, modifier)
        } else {
            // No renderer is registered for this fragment type.
            FallbackElement(context, metrics.data())
        }
    }

    override fun <T : Fragment.Data> lazyServerElement(
        context: ServerDrivenContext,
        scope: LazyListScope,
        metrics: ServerDrivenElement<T>?
    ): LazyRenderResult {
        // A null element adds no list items and still reports Done.
        if (metrics == null) {
            return LazyRenderResult.Done
        }
        val metric = metricSet.rendererFor<T, ServerDrivenElement<T>>(metrics)
        if (metric != null) {
            return metric.lazyContent(this, context, metrics, scope, Modifier)
        }
        // Without a renderer the element still takes one list item, which draws FallbackElement
        // through ServerElement, so the result is Done.
        scope.item(contentType = StringTableAdapterB.decode(4751)) {
            ServerElement(context, metrics)
        }
        return LazyRenderResult.Done
    }
}
