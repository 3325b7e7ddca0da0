package com.netflix.depp.impl.pinot.section

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.Section
import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionOptions
import com.netflix.depp.api.SectionRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import unnamed.u6d0u6e6u6f1u6e0u6c1

class PinotSectionDataRenderer : SectionRenderer {
    /**
     * Throws ClassCastException when content is not ServerElementSectionData.
     */
    @Composable
    override fun render(
        title: SectionContext,
        subtitle: SectionOptions,
        content: Section,
        modifier: Modifier
    ) = ServerElement(title, subtitle, content as ServerElementSectionData, modifier)

    /**
     * Uses the same unchecked cast as render.
     */
    override fun renderList(
        title: SectionContext,
        subtitle: SectionOptions,
        content: Section,
        scope: LazyListScope,
        modifier: Modifier
    ): RenderResult = when (val data = content as ServerElementSectionData) {
        is ServerElementSectionData.Composite,
            is ServerElementSectionData.SingleItemSectionData,
            is ServerElementSectionData.Leaf -> {
            // Composite, single-item and leaf data each become one lazy item; lists and groups
            // emit their own items through renderItems.
            scope.item(contentType = u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4881)) {
                // Uses a bare Modifier, so the modifier passed to renderList is not applied here.
                ServerElement(title, subtitle, data, Modifier)
            }
            RenderResult.Done
        }

        is ServerElementSectionData.ItemList -> ItemListSectionRenderer.renderItems(
            scope,
            title,
            subtitle,
            data,
        )

        is ServerElementSectionData.ItemGroup -> ItemGroupSectionRenderer.renderItems(
            scope,
            title,
            subtitle,
            data
        )

    }

    /**
     * Draws any data kind directly, outside a lazy list.
     */
    @Composable
    fun ServerElement(title: SectionContext, subtitle: SectionOptions, content: ServerElementSectionData, modifier: Modifier) {
        when (content) {
            is ServerElementSectionData.Composite -> {
                // Empty composite, list and group data render nothing; single-item and leaf data
                // have no such guard.
                if(content.values.isNotEmpty()) {
                    CompositeSectionRenderer.render(title, subtitle, content)
                }
            }
            is ServerElementSectionData.ItemList -> {
                if (content.items.isNotEmpty()) {
                    ItemListSectionRenderer.render(title, subtitle, content)
                }
            }
            is ServerElementSectionData.ItemGroup -> {
                if (content.elements.isNotEmpty()) {
                    ItemGroupSectionRenderer.render(title, subtitle, content)
                }
            }
            is ServerElementSectionData.SingleItemSectionData -> {
                SingleItemSectionRenderer.render(title, subtitle, content)
            }
            is ServerElementSectionData.Leaf -> {
                LeafSectionRenderer.render(title, subtitle, content)
            }
        }
    }

}
