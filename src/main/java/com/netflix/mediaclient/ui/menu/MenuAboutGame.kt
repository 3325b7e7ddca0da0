package com.netflix.mediaclient.ui.menu

import unnamed.StringTable5
import unnamed.StringTableAdapterA

/**
 * What the menu's about section shows (written from its callers, the menu's view model and
 * fragment): the device's ESN, the SDK's version, the messaging settings and the game app's version
 * and build, which the fragment reads as [sdkVersion], [gameVersion] and [gameBuildVersion].
 */
data class MenuAboutGame(
    val esn: String,
    val ngpUserVersion: String,
    val messagingOnboardingInfo: String,
    val apiInfo: String,
    val apiInfoDetails: String?,
) {
    val sdkVersion: String get() = ngpUserVersion
    val gameVersion: String get() = apiInfo
    val gameBuildVersion: String? get() = apiInfoDetails
}

/**
 * Constant sample data; nothing in it is read from the running app.
 */
val FakeMenuABoutGame = MenuAboutGame(
    StringTableAdapterA.decode(13776),
    "ngp-8.0.0.1.1234.main.debugngp-8.0.0.1.1234.main.debugngp-8.0.0.1.1234.main.debug",
    "messaging_easy_mode:true",
    "ngp-8.0.0.1.1234.main.debugngp-8.0.0.1.1234.main.debugngp-8.0.0.1.1234.main.debug",
    StringTable5.decode(13778),
)
