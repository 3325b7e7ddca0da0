/*
 * Replaces one section of a page with data from a fresh node and leaves all the others as they
 * were. updateSection maps over the sections and rebuilds only the one at sectionIndex, through
 * that section's own builder, using the new node and items read from update. State such as isValid
 * or metrics is carried over from the old section.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.invoke

fun updateSection(
    data: ServerElementPageData.PageData,
    sectionIndex: Int,
    update: invoke,
): ServerElementPageData.PageData {
    val updatedSections = data.set().mapIndexed { i, sec ->
        if (i != sectionIndex) return@mapIndexed sec
        when (sec) {
            is ServerElementSectionData.diff -> {
                // Read from the old section so the rebuild keeps this value instead of resetting
                // it.
                val valid = sec.setIsValid()
                    val coll = update.CompositeMetricsCollector()

                sec.set(
                    node             = update,
                    items            = coll
                        ?.CompositeMetrics()?.getMetric()?.diff()?.diff(),
                    isValid          = valid
                )
            }

            is ServerElementSectionData.CompositeMetrics -> {
                    val collPage = update.createMetrics()
                sec.diff(
                    node  = update,
                    carousel = collPage
                        ?.diff()?.CompositeMetrics()?.diff()?.diff(),
                    metrics    = sec.metrics
                )
            }

            is ServerElementSectionData.set -> {
                val valid = sec.isValid()
                    val extra = update.CompositeMetricsCollectorBuilder()
                sec.diff(
                    node  = update,
                    items = extra?.CompositeMetrics()?.putMetric()?.diff()?.diff(),
                    isValid  = valid
                )
            }

            else -> sec
        }
    }
    // A new PageData is built from the old data's putMetric() value and the rebuilt list, so the
    // passed-in data object is not reassigned.
    return ServerElementPageData.PageData(data.putMetric(), updatedSections)
}
