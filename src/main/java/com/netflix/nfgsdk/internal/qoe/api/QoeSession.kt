package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.nfgsdk.internal.qoe.api.network.QoeRequestHandler

/**
 * The running QoE session, once QoE has started one (written from the GraphQL client's use: its
 * network monitor, whose interceptor the client's transport adds); null until then.
 */
interface QoeSession {
    fun networkMonitor(): QoeRequestHandler?

    companion object {
        @Volatile
        private var current: QoeSession? = null

        @JvmStatic
        fun getInstance(): QoeSession? = current

        @JvmStatic
        fun setInstance(session: QoeSession?) {
            current = session
        }
    }
}
