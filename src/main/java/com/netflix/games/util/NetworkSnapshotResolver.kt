/*
 * Reports the device's current connection as one ConnectionType by asking ConnectivityUtils about
 * each transport in a fixed order, returning NONE when no check matches.
 */
package com.netflix.games.util

import android.content.Context
import com.netflix.mediaclient.util.ConnectionType
import com.netflix.mediaclient.util.ConnectivityUtils

object NetworkSnapshotResolver {
    /**
     * Returns the first matching type, checked in priority order.
     */
    @JvmStatic
    fun resolve(
        context: Context
    ): ConnectionType {
        // The checks always go through the application context, whatever kind of Context the
        // caller passed.
        val applicationContext = context.applicationContext
        // Order decides ties: a device that reports both Wi-Fi and VPN resolves to WIFI, and VPN
        // is returned only when the Wi-Fi, Ethernet and cellular checks all fail.
        return when {
            ConnectivityUtils.isWifi(applicationContext) -> ConnectionType.WIFI

            ConnectivityUtils.isEthernet(applicationContext) -> ConnectionType.ETHERNET

            ConnectivityUtils.isCellular(applicationContext) -> ConnectionType.CELLULAR

            ConnectivityUtils.isVpn(applicationContext) -> ConnectionType.VPN

            ConnectivityUtils.isBluetooth(applicationContext) -> ConnectionType.BLUETOOTH

            else -> ConnectionType.NONE
        }
    }
}
