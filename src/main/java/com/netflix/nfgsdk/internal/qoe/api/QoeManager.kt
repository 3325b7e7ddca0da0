package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.nfgsdk.internal.qoe.api.tracking.RequestTracker

/**
 * The running QoE manager, once QoE has started one (written from the GraphQL client's use: its
 * request tracker); null until then, and the client then tracks nothing.
 */
interface QoeManager {
    fun requestTracker(): RequestTracker?

    companion object {
        @Volatile
        private var current: QoeManager? = null

        @JvmStatic
        fun getInstance(): QoeManager? = current

        @JvmStatic
        fun setInstance(manager: QoeManager?) {
            current = manager
        }
    }
}
