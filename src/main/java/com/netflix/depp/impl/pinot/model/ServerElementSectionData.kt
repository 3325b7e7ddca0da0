package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.DataHolder
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity

/**
 * A section of a page, by its kind (SectionDataMapping): the section fragment, the page's context
 * id, its position on the page and its title; the sections with entities hold them mapped
 * (EntityDataMapping) with the connection they came in.
 */
public sealed class ServerElementSectionData(
    public val section: PinotSectionData,
    public val contextId: String,
    public val index: Int,
    public val title: String?,
) : DataHolder<PinotSectionData> {
    public val id: String get() = section.id

    override fun toData(): PinotSectionData = section

    public fun elementId(): String = section.id

    public fun treatment(): PinotSectionData.SectionTreatment? = section.sectionTreatment

    /** A section whose entities come in a connection (carousel, gallery, list). */
    public sealed class EntitySectionData(
        section: PinotSectionData,
        contextId: String,
        index: Int,
        title: String?,
        public val connection: PinotEntityConnection?,
        public val entities: List<ServerElementEntityData>,
    ) : ServerElementSectionData(section, contextId, index, title) {
        public val totalCount: Int? get() = connection?.totalCount

        /** The cursor of the last entity held, where the section's next entities start. */
        public fun cursor(): String? = connection?.edges?.lastOrNull()?.cursor
    }

    public class ZeroItem(section: PinotSectionData, contextId: String, index: Int, title: String?) :
        ServerElementSectionData(section, contextId, index, title)

    public class SingleItemSectionData(
        section: PinotSectionData,
        contextId: String,
        index: Int,
        title: String?,
        public val entity: PinotUIEntity?,
    ) : ServerElementSectionData(section, contextId, index, title)

    public class Carousel(
        section: PinotSectionData,
        contextId: String,
        index: Int,
        title: String?,
        connection: PinotEntityConnection?,
        entities: List<ServerElementEntityData>,
    ) : EntitySectionData(section, contextId, index, title, connection, entities)

    public class Gallery(
        section: PinotSectionData,
        contextId: String,
        index: Int,
        title: String?,
        connection: PinotEntityConnection?,
        entities: List<ServerElementEntityData>,
    ) : EntitySectionData(section, contextId, index, title, connection, entities)

    public class ListSection(
        section: PinotSectionData,
        contextId: String,
        index: Int,
        title: String?,
        connection: PinotEntityConnection?,
        entities: List<ServerElementEntityData>,
    ) : EntitySectionData(section, contextId, index, title, connection, entities)

    override fun toString(): String = "${this::class.simpleName}(id=$id, index=$index, title=$title)"
}
