/*
 * Keeps one process-wide QoE controller, built from the QoE config that the platform's services
 * provide. start looks up the config and posts creation to the main looper, so current returns
 * null until that posted task has run, and stays null if no config is found.
 */
package com.netflix.nfgsdk.internal.qoe.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.QoeConfigProvider
import com.netflix.nfgsdk.internal.qoe.core.metrics.histogram.data.model.QoeMetric
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetric
import com.netflix.nfgsdk.internal.qoe.impl.QoeControllerImpl

public interface QoeController {
    public val navigationMetric: NavigationMetric?
    public val validMetric: QoeMetric?

    public companion object Holder {
        // Set only by initialize, which runs on the main thread.
        private var controller: QoeController? = null

        private fun initialize(context: Context, platform: NetflixPlatform, metric: QoeConfig) {
            val impl = QoeControllerImpl(context, platform, metric)
            controller = impl
        }

        // Does nothing once a controller exists; a missing provider or config leaves the
        // controller unset.
        public fun start(context: Context, platform: NetflixPlatform) {
            if (controller != null) return

            // The controller is created on the main thread once a QoE config is available
            platform.getServices().getService(QoeConfigProvider::class.java)?.qoeConfig?.apply {
                Handler(Looper.getMainLooper()).post {
                    initialize(context, platform, this)
                }
            }
        }

        public fun current(): QoeController? {
            return controller;
        }
    }
}
