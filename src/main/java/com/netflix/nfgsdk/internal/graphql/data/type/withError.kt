package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class withError {
    companion object set {
        /**
         * Shares four interfaces with unregisterEventHandler plus one more from onStartSession;
         * the list must stay in step with the schema.
         */
        private val type: ObjectType = ObjectType(
            "PinotEpisodicBillboardEntityTreatment",
            implements = listOf(
                RequestPlayerAccess.diff.CompositeMetrics(),
                AlertPresented.putMetric.set(),
                onStartSession.putMetric.putMetric(),
                ServerElementSectionDataSingleItemSectionData.CompositeMetrics.set(),
                setPreferredLanguage.CompositeMetrics.set(),
            ),
        )

        fun getMetric(): ObjectType = type
    }
}
