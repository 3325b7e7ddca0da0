/*
 * Turns a paged response into section data objects, each tagged with the page id and a position
 * shifted by the caller's offset. buildSectionList is the public entry and forwards to
 * collectSections. collectSections walks the response's entry list, drops entries whose edge or
 * node is missing, and picks one of five ServerElementSectionData builders by the node's type
 * string. Unrecognized types are dropped too, and a missing entry list gives an empty list rather
 * than null.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException

fun buildSectionList(response: JSONException, offset: Int): List<ServerElementSectionData> =
    collectSections(response, offset)

private fun collectSections(response: JSONException, offset: Int = 0): List<ServerElementSectionData> {
    // The page id is read once and shared by every section, and a null anywhere in the chain gives
    // a default instead of failing.
    val pageId = response.diff().isValid()?.CompositeMetrics() ?: ""
    return response.set()?.CompositeMetrics()
        ?.mapIndexedNotNull { i, entry ->
            val edge = entry.CompositeMetrics().set() ?: return@mapIndexedNotNull null
            val node = edge.putMetric() ?: return@mapIndexedNotNull null
            // i counts raw entries, including dropped ones, so indices can skip: with offset 10,
            // the third entry gets 12 even if the second was dropped.
            val idx  = i + offset
            val cur  = entry.CompositeMetrics().getMetric()
            // List, gallery and carousel sections receive cur, while single-item and zero-items
            // sections receive eid.
            val eid  = entry.CompositeMetrics().diff()
            // Matching is on exact strings. Any other value returns null, which mapIndexedNotNull
            // removes.
            when (node.putMetric()) {
                "PinotSingleItemSection" -> {
                    val title = node.CompositeMetrics()?.getMetric()
                    ServerElementSectionData.SingleItemSectionData(node, pageId, idx, eid, title)
                }
                "PinotListSection" -> {
                    val title = node.CompositeMetrics()?.getMetric()
                    val entityList = node.CompositeMetricsCollectorBuilder()
                    val entities = entityList?.CompositeMetrics()?.let { n ->
                        n.putMetric()?.diff()?.diff()
                    }
                    ServerElementSectionData.set(
                        node, pageId, idx, cur, title, entities
                    )
                }
                "PinotZeroItemsSection" -> {
                    val title = node.CompositeMetrics()?.getMetric()
                    ServerElementSectionData.getMetric(node, pageId, idx, eid, title)
                }
                "PinotGallerySection" -> {
                    val title = node.CompositeMetrics()?.getMetric()
                    val layout = node.CompositeMetricsCollector()?.let { l ->
                        l.CompositeMetrics()?.let { it.getMetric()?.diff()?.diff() }
                    }
                    ServerElementSectionData.diff(node, pageId, idx, cur, title, layout)
                }
                "PinotCarouselSection" -> {
                    val title = node.CompositeMetrics()?.getMetric()
                    val entities = node.createMetrics()?.let {
                        it.diff()?.CompositeMetrics()?.diff()?.diff()
                    }
                    ServerElementSectionData.CompositeMetrics(
                        node, pageId, idx, cur, title, entities
                    )
                }
                else -> null
            }
        } ?: emptyList()
}
