/*
 * Renders server-provided section data either as a single composable or by adding entries to a
 * lazy list. Render and the carousel, single-item and zero-items branches of addItem all go
 * through ServerElement, which wraps the content in a Box and picks a section composable by data
 * subtype. List and gallery data instead go through addMetricSection and galleryItems, which add
 * entries to the LazyListScope themselves.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.ServerElementRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.PinotCarouselSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import unnamed.u6d0u6e6u6f1u6e0u6c1

class PinotSectionDataRenderer : ServerElementRenderer<PinotSectionData, ServerElementSectionData> {
    @Composable
    override fun Render(
        element: ElementHost,
        context: RendererContext,
        item: ServerElementSectionData,
        modifier: Modifier
    ) = ServerElement(element, context, item, modifier)

    /**
     * As an expression this when must cover every ServerElementSectionData subtype without an
     * else, so a new subtype will not compile until it gets a branch here.
     */
    override fun addItem(
        element: ElementHost,
        context: RendererContext,
        item: ServerElementSectionData,
        scope: LazyListScope,
        modifier: Modifier
    ): RenderResult = when (val data = item) {
        is ServerElementSectionData.Carousel,
            is ServerElementSectionData.SingleItemSectionData,
            is ServerElementSectionData.ZeroItem -> {
            // Carousel, single-item and zero-items data each become one lazy item; lists and
            // galleries emit their own items.
            scope.item(contentType = u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4881)) {
                // Uses a bare Modifier, so the modifier passed to addItem is not applied here.
                ServerElement(element, context, data, Modifier)
            }
            // Rendered is returned once the item is scheduled, before it composes, so an empty
            // carousel still reports Rendered even though ServerElement draws nothing.
            RenderResult.Rendered
        }

        is ServerElementSectionData.ListSection -> {
            // The caller's modifier is not passed on to list or gallery entries.
            scope.addMetricSection(element, context, data)
            RenderResult.Rendered
        }

        is ServerElementSectionData.Gallery -> {
            scope.galleryItems(element, context, data)
            RenderResult.Rendered
        }

    }

    /**
     * Going by their types, title is the ElementHost and subtitle the RendererContext; both are
     * passed unchanged to the chosen section.
     */
    @Composable
    fun ServerElement(title: ElementHost, subtitle: RendererContext, content: ServerElementSectionData, modifier: Modifier) {
        // The modifier wraps whichever branch runs, so the Box is still laid out when an
        // empty-entities guard skips the content.
        Box(modifier) {
        when (content) {
            is ServerElementSectionData.Carousel -> {
                // Empty carousel, list and gallery data render nothing; single-item and zero-items
                // data have no such guard.
                if(content.entities.isNotEmpty()) {
                    PinotCarouselSection(title, subtitle, content)
                }
            }
            is ServerElementSectionData.ListSection -> {
                if (content.entities.isNotEmpty()) {
                    PinotListSection(title, subtitle, content)
                }
            }
            is ServerElementSectionData.Gallery -> {
                if (content.entities.isNotEmpty()) {
                    gallerySection(title, subtitle, content)
                }
            }
            is ServerElementSectionData.SingleItemSectionData -> {
                PinotSingleItemSection(title, subtitle, content)
            }
            is ServerElementSectionData.ZeroItem -> {
                snapshotSection(title, subtitle, content)
            }
        }
        }
    }

}
