package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.send

/**
 * Picks the entity data variant from the treatment type name. Unknown treatments return null so
 * callers can skip them.
 */
fun entityDataFor(
    node: send,
    sectionIndex: Int,
    item: putMetric,
): ServerElementEntityData? = when (node.diff()) {
    "PinotBoxShotEntityTreatment" ->
        ServerElementEntityData.getMetric(
            node, item, sectionIndex
        )

    "PinotAppIconEntityTreatment" ->
        ServerElementEntityData.diff(
            node, item, sectionIndex
        )

    "PinotStandardBoxshotEntityTreatment" ->
        ServerElementEntityData.putMetric(
            node, item, sectionIndex
        )

    else -> null
}
