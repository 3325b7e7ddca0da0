/*
 * Holds one page of sections as immutable data that implements Fragment.Data and does no parsing.
 * The page has a nullable Sections wrapper with a total count, a nullable list of edges that each
 * wrap a PinotSectionEdge, and cursor PageInfo, plus a required summary.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke as PinotSectionEdge

public data class PinotSectionListPage(
    public val __typename: String,
    public val sections: Sections?,
    public val pinotSectionListPageSummary: PinotSectionListPageSummary
) : Fragment.Data {
    /**
     * sections may be null, and edges may be null even when it is present, so callers must check
     * both before walking the page.
     */
    public data class Sections(
        public val totalCount: Int,
        public val edges: List<Edge>?,
        public val pageInfo: PageInfo
    )

    public data class Edge(
        public val __typename: String,
        public val pinotSectionEdge: PinotSectionEdge
    )

    public data class PageInfo(
        public val startCursor: String?,
        public val endCursor: String?,
        public val hasNextPage: Boolean,
        public val hasPreviousPage: Boolean
    )
}
