/*
 * Declares the Apollo descriptor for the GraphQL object type
 * PinotSpecialLaunchBillboardEntityTreatment, listing four implemented interface types, three read
 * from static type fields and one from setPreferredLanguage.set(); putMetric() returns that single
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class unregisterEventHandler {
    companion object getMetric {
        val type: ObjectType = ObjectType(
            "PinotSpecialLaunchBillboardEntityTreatment",
            implements = listOf(
                RequestPlayerAccess.type,
                AlertPresented.type,
                ServerElementSectionDataSingleItemSectionData.type,
                setPreferredLanguage.set(),
            ),
        )

        fun putMetric(): ObjectType = type
    }
}
