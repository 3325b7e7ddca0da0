/*
 * Describes a QoE sink that can be started with or without a Listener, and stopped. The controller
 * starts it once for each sampled listener and toggles it with the plain start and stop.
 */
package com.netflix.nfgsdk.internal.qoe.api

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

public interface QoeSink {
    /**
     * Every callback defaults to a no-op, so a listener overrides only the events it needs.
     */
    public interface Listener {
        public fun onAttach(activity: NetflixActivity): Unit = Unit
        public fun onAttach(activity: NetflixActivity, event: Bundle?): Unit = Unit

        public fun onRecord(activity: NetflixActivity): Unit = Unit
        public fun onRecord(activity: NetflixActivity, event: Bundle): Unit = Unit

        @Throws(JSONException::class)
        public fun onCollect(activity: NetflixActivity): Unit = Unit

        public fun onStart(): Unit = Unit
        public fun onStop(): Unit = Unit

        public fun onVisible(activity: NetflixActivity): Unit = Unit
        public fun endRender(activity: NetflixActivity): Unit = Unit
    }

    public fun start(): Unit
    public fun start(listener: Listener): Unit

    public fun stop(): Unit
}
