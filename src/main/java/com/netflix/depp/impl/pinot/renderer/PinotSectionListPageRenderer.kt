/*
 * Renders a page of server-driven sections as a lazy vertical list. Render (through Content) and
 * ServerElement each build their own LazyColumn, while addItem appends the same sections into a
 * caller's list scope. All three paths go through Contents, which hands each section to the
 * ElementHost. The two column builders add a fallback item when Contents reports an error, then
 * pass their remembered list state to the host's PagingHandler.
 */
package com.netflix.depp.impl.pinot.renderer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.ServerElementRenderer
import com.netflix.depp.impl.pinot.PinotUnknownFragment
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage

public class PinotSectionListPageRenderer : ServerElementRenderer<PinotSectionListPage, ServerElementPageData> {
    @Composable
    override fun Render(
        element: ElementHost,
        context: RendererContext,
        item: ServerElementPageData,
        modifier: Modifier
    ) {
        Content(element, context, item, modifier)
    }

    /**
     * Adds no fallback item itself; the caller receives the result and decides how to handle an
     * error.
     */
    override fun addItem(
        element: ElementHost,
        context: RendererContext,
        item: ServerElementPageData,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult {
        return Contents(element, context, item, scope, modifier)
    }

    /**
     * Matches Content except that it applies contentPadding to the column.
     */
    @Composable
    public fun ServerElement(
        metric: ElementHost,
        diffInfo: RendererContext,
        data: ServerElementPageData,
        contentPadding: PaddingValues,
        modifier: Modifier = Modifier
    ) {
        // The same remembered state drives the column and is handed to PagingHandler, so both
        // observe one scroll position across recompositions.
        val listState = rememberLazyListState()
        LazyColumn(
            state = listState,
            contentPadding = contentPadding,
            modifier = modifier.fillMaxWidth(),
        ) {
            // Falls back to an error element when the sections can't be rendered.
            if (
                Contents(
                    metric = metric,
                    diffInfo = diffInfo,
                    data = data,
                    scope = this,
                    modifier = Modifier,
                ) == RenderResult.Error
            ) {
                // Items that sections added before the failure stay in the list, so this item
                // appears after them. With sections A, B, C where B fails, the list holds A's
                // items, anything B added, then this item, and C is skipped.
                item {
                    // PinotUnknownFragment draws text only while DebugUtils is enabled, so outside
                    // debugging this item is empty.
                    PinotUnknownFragment(diffInfo, data.toData())
                }
            }
        }

        metric.PagingHandler(diffInfo, data, listState)
    }

    @Composable
    private fun Content(metric: ElementHost, diffInfo: RendererContext, data: ServerElementPageData, modifier: Modifier) {
        val listState = rememberLazyListState()
        LazyColumn(
            state = listState,
            modifier = modifier.fillMaxWidth(),
        ) {
            // Falls back to an error element when the sections can't be rendered.
            if (
                Contents(
                    metric = metric,
                    diffInfo = diffInfo,
                    data = data,
                    scope = this,
                    modifier = Modifier,
                ) == RenderResult.Error
            ) {
                item {
                    PinotUnknownFragment(diffInfo, data.toData())
                }
            }
        }

        metric.PagingHandler(diffInfo, data, listState)
    }

    /**
     * Adds every section of the page to the list. Returns an error result as soon as a section
     * fails.
     */
    private fun Contents(
        metric: ElementHost,
        diffInfo: RendererContext,
        data: ServerElementPageData,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult {
        return when (val pageData = data) {
            is ServerElementPageData.PageData -> {
                for (section in pageData.sections) {
                    // The host adds the section's items directly into the given scope.
                    if (metric.lazyServerElement(diffInfo, scope, section) == RenderResult.Error) {
                        return RenderResult.Error
                    }
                }

                // Also reached when the page has no sections, which adds nothing to the list.
                RenderResult.Rendered
            }
        }
    }
}
