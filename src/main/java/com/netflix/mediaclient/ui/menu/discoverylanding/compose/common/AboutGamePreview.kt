/*
 * Emits one MenuAboutGame with short sample values into a LiveDataScope, so AboutGame has a single
 * value to draw.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

suspend fun LiveDataScope<MenuAboutGame>.emitPreview() {
    // The arguments follow the same order as in emitLongPreview, but the debug build string
    // appears once instead of being repeated three times.
    val game = MenuAboutGame(
        u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13776),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13776),
        "messaging_easy_mode:true",
        "ngp-8.0.0.1.1234.main.debug",
        _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(13867),
    )
    emit(game)
}
