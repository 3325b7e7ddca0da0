/*
 * Turns a section-list page into section data, with one entry for each edge that holds a section
 * of a handled type. Each section's entity connection is turned into entity data through
 * toEntityData. Section indexes are offset by startIndex, so a caller can continue numbering from
 * an earlier page, while entity ranks restart at zero in every section. All sections share the
 * page summary's id and request id.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage

import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Public entry point that requires an explicit start index; the internal builder defaults it to 0.
 */
fun PinotSectionListPage.toSectionDataList(startIndex: Int): List<ServerElementSectionData> =
    buildSectionDataList(startIndex)

internal fun PinotSectionListPage.buildSectionDataList(startIndex: Int = 0): List<ServerElementSectionData> {
    val contextId = pinotSectionListPageSummary.id
    val requestId = pinotSectionListPageSummary.trackingInfo?.requestId

    // Edges without a section fragment, or with a type not handled below, are left out.
    return sections?.edges?.mapIndexedNotNull { i, edge ->
        val section = edge.pinotSectionEdge.node?.pinotSectionData
            ?: return@mapIndexedNotNull null

        // The index counts all edges, including skipped ones, so skipped edges leave gaps; for
        // example, startIndex 10 and the third edge give 12.
        val sectionIndex = i + startIndex

        // Every kind takes the section's display string as its title.
        val title = section.displayString
        // The same metadata goes to every entity in this section, so each entity carries the
        // section's index and track id.
        val metadata = SectionMetadata(requestId, sectionIndex, section.loggingData?.trackId)

        when (section.__typename) {
            // let, not ?.let, runs even when the connection is null, and toEntityDataList then
            // returns an empty list.
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(4851) -> section.pinotGallerySection?.entities?.pinotEntityConnection.let {
                ServerElementSectionData.Gallery(section, contextId, sectionIndex, title, it, it.toEntityDataList(metadata))
            }

            // Holds only the single entity's UI fragment, or null if any step is missing; no
            // entity metadata is attached.
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5007) -> ServerElementSectionData.SingleItemSectionData(
                section,
                contextId,
                sectionIndex,
                title,
                section.pinotSingleItemSection?.entity()?.pinotUIEntity()
            )

            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(5006) -> ServerElementSectionData.ZeroItem(
                section,
                contextId,
                sectionIndex,
                title
            )

            u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(4850) -> section.pinotCarouselSection?.entities?.pinotEntityConnection.let {
                ServerElementSectionData.Carousel(section, contextId, sectionIndex, title, it, it.toEntityDataList(metadata))
            }

            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(4849) -> section.pinotListSection?.entities?.pinotEntityConnection.let {
                ServerElementSectionData.ListSection(section, contextId, sectionIndex, title, it, it.toEntityDataList(metadata))
            }

            else -> null
        }
    } ?: emptyList()
}

/**
 * A section's entities, each at its edge's position (its rank); edges without an entity, or with an
 * entity type EntityDataMapping does not handle, are left out.
 */
internal fun PinotEntityConnection?.toEntityDataList(metadata: SectionMetadata): List<ServerElementEntityData> =
    this?.edges?.mapIndexedNotNull { rank, edge -> edge.node?.pinotUIEntity?.toEntityData(rank, metadata) } ?: emptyList()
