package com.netflix.mediaclient.ui.menu

/** Which menu page the home menu flow opens, and the path of its discovery page (`DiscoveryViewModel`). */
enum class MenuSettingType(private val path: String) {
    // The in-game menu the access button opens.
    DISCOVERY_HOME("home"),
    DISCOVERY_HOME_PRE_PLAY("home"),
    DISCOVERY_PROFILE_GATE_PRE_PLAY("profile-gate"),
    ;

    fun getPath(): String = path
}
