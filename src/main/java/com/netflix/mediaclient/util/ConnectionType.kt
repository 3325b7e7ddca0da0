package com.netflix.mediaclient.util

/** The kind of network the device is on (written from `games/util/NetworkSnapshotResolver`, which picks it). */
enum class ConnectionType {
    WIFI,
    ETHERNET,
    CELLULAR,
    VPN,
    BLUETOOTH,
    NONE,
}
