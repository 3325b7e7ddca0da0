/*
 * Holds NRTS settings whose defaults enable the service, limit subscriptions to 1000, close the
 * transport channel on backgrounding and skip the test-subscription opt-in.
 */
package com.netflix.mediaclient.service.nrts.impl

data class NrtsConfig(private val enabled: Boolean = true,
                      var subscriptionsLimit: Long = 1000L,
                      private val keepOpenTransportChannelOnBackgrounding: Boolean = false,
                      var shouldOptInTestNrtsSubscription: Boolean = false) {

    fun shouldKeepOpenTransportChannelOnBackgrounding(): Boolean {
        return keepOpenTransportChannelOnBackgrounding
    }
    fun isEnabled(): Boolean {
        return enabled
    }
}
