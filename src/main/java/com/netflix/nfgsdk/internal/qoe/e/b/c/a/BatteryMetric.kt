package com.netflix.nfgsdk.internal.qoe.e.b.c.a

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.core.metrics.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.SnapshotMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.PeriodicMetric

/**
 * The battery (written from the metrics manager's battery set): each reading records the charge
 * level in percent that the last battery broadcast gave; none while no broadcast has come.
 */
internal class BatteryMetric(
    private val context: Context,
    host: HandlerProvider,
    intervalMs: Long,
    listener: QoeEventListener?
) : PeriodicMetric(CaptureType.Battery, listener, host, intervalMs), SnapshotMetric {
    override fun update() {
        super.update()
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level >= 0 && scale > 0) {
            record("batteryLevel", level * 100.0 / scale)
        }
    }
}
