package com.netflix.mediaclient.service

/** What the platform was started with: the game's package and version. */
data class PlatformConfig(
    val packageName: String,
    val appVersion: String,
)
