/*
 * Declares the Apollo descriptor for the GraphQL object type
 * PinotEpisodicBillboardEntityTreatment, implementing five interface types, three read from static
 * type fields and two from accessor calls; getMetric() returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class withError {
    companion object set {
        val type: ObjectType = ObjectType(
            "PinotEpisodicBillboardEntityTreatment",
            implements = listOf(
                RequestPlayerAccess.type,
                AlertPresented.type,
                onStartSession.putMetric.putMetric(),
                ServerElementSectionDataSingleItemSectionData.type,
                setPreferredLanguage.set(),
            ),
        )

        fun getMetric(): ObjectType = type
    }
}
