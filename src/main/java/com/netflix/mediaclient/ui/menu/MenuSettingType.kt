package com.netflix.mediaclient.ui.menu

/** Which menu page the home menu flow opens. */
enum class MenuSettingType {
    // The in-game menu the access button opens.
    DISCOVERY_HOME,
    DISCOVERY_HOME_PRE_PLAY,
    DISCOVERY_PROFILE_GATE_PRE_PLAY,
}
