/*
 * PageData holds the latest fetched PinotSectionListPage together with the section data built so
 * far. The constructor that takes a previous page appends the new sections to the earlier ones, so
 * sections grows across pages while data holds only the newest page. Every constructor ends in the
 * one that stores both values and reads the next cursor from the newest page.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.DataHolder
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage

public sealed interface ServerElementPageData : DataHolder<PinotSectionListPage> {

    public class PageData : ServerElementPageData {
        /**
         * A first page has nothing before it, so the converter gets 0; after a previous page with
         * 3 sections, it would get 3.
         */
        constructor(data: PinotSectionListPage) : this(data, data.toSectionDataList(0))

        // Appends the sections of this page to those of the previous page.
        constructor(data: PinotSectionListPage, previous: PageData?) : this(
            data,
            (previous?.sections ?: emptyList()) +
                data.toSectionDataList(previous?.sections?.size ?: 0)
        )

        val data: PinotSectionListPage
        val sections: List<ServerElementSectionData>
        @JvmField
        val cursor: String

        constructor(data: PinotSectionListPage, sections: List<ServerElementSectionData>) {
            this.data = data
            this.sections = sections

            // Empty when sections, pageInfo or endCursor is null.
            cursor = this.data.sections?.pageInfo?.endCursor ?: ""
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is PageData) return false
            if (data != other.data) return false
            if (sections != other.sections) return false

            return true
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + sections.hashCode()
            return result
        }

        override fun toString(): String {
            return "PageData(data=$data, sections=$sections)"
        }

        override fun toData(): PinotSectionListPage = data
    }
}
