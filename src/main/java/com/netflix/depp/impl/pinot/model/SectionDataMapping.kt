package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PageFragment

import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Callers pass the offset of this page's first edge, so indices continue from sections already
 * loaded.
 */
fun PageFragment.toSectionDataList(startIndex: Int): List<ServerElementSectionData> =
    buildSectionDataList(startIndex)

/**
 * When startIndex is 0, the indices match edge positions within this page.
 */
internal fun PageFragment.buildSectionDataList(startIndex: Int = 0): List<ServerElementSectionData> {
    val contextId = metadata.context?.id ?: ""

    // Edges without a section fragment, or with a type not handled below, are left out.
    return sections?.edges?.mapIndexedNotNull { i, edge ->
        val section = edge.node.element?.section
            ?: return@mapIndexedNotNull null

        // The index counts every edge, including the ones dropped, so the results can have gaps.
        // For example, with startIndex 10 and the second edge dropped, the third edge still gets
        // 12.
        val sectionIndex = i + startIndex

        // Collection, composite and experience sections take the title; single-item and label
        // sections take the label instead.
        val title = edge.node.title
        val label = edge.node.label

        // A typename that matches none of these branches yields null, and that edge is dropped
        // from the list.
        when (section.typename) {
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(4851) -> ServerElementSectionData.CollectionSectionData(
                section,
                contextId,
                sectionIndex,
                title,
                section.items?.totalCount,
                section.onCollectionSection?.header?.artwork?.image?.url
            )

            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5007) -> ServerElementSectionData.SingleItemSectionData(
                section,
                contextId,
                sectionIndex,
                label,
                section.items?.totalCount
            )

            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(5006) -> ServerElementSectionData.LabelSectionData(
                section,
                contextId,
                sectionIndex,
                label,
                section.items?.totalCount
            )

            u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(4850) -> ServerElementSectionData.CompositeMetricsSectionData(
                section,
                contextId,
                sectionIndex,
                title,
                section.items?.totalCount,
                section.onCompositeSection?.header?.artwork?.image?.url
            )

            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(4849) -> ServerElementSectionData.SingleExperienceSectionData(
                section,
                contextId,
                sectionIndex,
                title,
                section.items?.totalCount,
                section.onExperienceSection?.header?.artwork?.image?.url
            )

            else -> null
        }
    } ?: emptyList()
}
