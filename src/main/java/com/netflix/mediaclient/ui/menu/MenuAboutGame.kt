package com.netflix.mediaclient.ui.menu

import unnamed.StringTable5
import unnamed.StringTableAdapterA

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
