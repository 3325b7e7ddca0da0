/*
 * Supplies a fixed SystemMetrics level and a null filterFlag, which uploadConfig treats as absent.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.netflix.mediaclient.util.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.api.MetricsSource

class FixedMetricsSource constructor( override val metric: SystemMetrics) : MetricsSource {

    override fun filterFlag(): Boolean? {
        return null
    }
}
