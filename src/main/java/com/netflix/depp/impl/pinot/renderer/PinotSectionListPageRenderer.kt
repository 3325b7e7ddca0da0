package com.netflix.depp.impl.pinot.renderer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.ElementRendererHost
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.ServerElementData
import com.netflix.depp.impl.DeppImpl
import com.netflix.depp.impl.pinot.model.ServerElementPageData

public class PinotSectionListPageRenderer : ElementRenderer {
    @Composable
    override fun Render(
        metric: ElementRendererHost,
        diffInfo: RenderContext,
        metrics: ServerElementData,
        modifier: Modifier
    ) {
        // Throws ClassCastException when given data other than ServerElementPageData.
        Content(metric, diffInfo, metrics as ServerElementPageData, modifier)
    }

    override fun renderItems(
        metric: ElementRendererHost,
        diffInfo: RenderContext,
        metrics: ServerElementData,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult {
        // Same cast as Render, so mismatched data throws here rather than returning an error
        // result.
        return Contents(metric, diffInfo, metrics as ServerElementPageData, scope, modifier)
    }

    @Composable
    public fun ServerElement(
        metric: ElementRendererHost,
        diffInfo: RenderContext,
        data: ServerElementPageData,
        contentPadding: PaddingValues,
        modifier: Modifier = Modifier
    ) {
        // Remembered so the scroll position survives recomposition; the same state is passed to
        // TrackListState below.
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
                // Sections added before the failing one stay in the list, and the error element is
                // appended after them.
                item {
                    DeppImpl.instance.renderers().ErrorElement(data, Modifier)
                }
            }
        }

        metric.TrackListState(diffInfo, data, listState)
    }

    @Composable
    private fun Content(metric: ElementRendererHost, diffInfo: RenderContext, data: ServerElementPageData, modifier: Modifier) {
        // Unlike ServerElement, this list has no content padding.
        val listState = rememberLazyListState()
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxWidth(),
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
                    DeppImpl.instance.renderers().ErrorElement(data, Modifier)
                }
            }
        }

        metric.TrackListState(diffInfo, data, listState)
    }

    /**
     * Adds every section of the page to the list. Returns an error result as soon as a section
     * fails, or when the entity header reports an error that the context does not allow.
     */
    private fun Contents(
        metric: ElementRendererHost,
        diffInfo: RenderContext,
        data: ServerElementPageData,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult {
        return when (val pageData = data) {
            is ServerElementPageData.PageData -> {
                // Stops at the first failing section, so later sections are never added to the
                // scope.
                for (section in pageData.sections) {
                    if (metric.renderInList(diffInfo, scope, section) == RenderResult.Error) {
                        return RenderResult.Error
                    }
                }

                // A missing header, missing info or null flag all count as false.
                val entityHeaderInfo = pageData.page.entityHeader?.info
                val includeNavigationOnEntityHeaderError =
                    entityHeaderInfo?.includeNavigationOnError == true

                // This is an error only when the header asks for navigation on error and the
                // context disallows header errors; every section has already been added by now.
                if (
                    includeNavigationOnEntityHeaderError &&
                    !diffInfo.allowsEntityHeaderError()
                ) {
                    RenderResult.Error
                } else {
                    RenderResult.Success
                }
            }
        }
    }
}
