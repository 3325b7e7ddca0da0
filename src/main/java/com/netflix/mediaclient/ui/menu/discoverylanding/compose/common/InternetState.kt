package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

/** Whether the device is online, as the landing page's view model last heard. */
enum class InternetState {
    ONLINE,
    OFFLINE,
}
