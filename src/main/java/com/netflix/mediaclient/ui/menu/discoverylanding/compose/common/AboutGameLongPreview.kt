/*
 * Emits one MenuAboutGame with long field values into a LiveDataScope, for checking how AboutGame
 * handles long text.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

suspend fun LiveDataScope<MenuAboutGame>.emitLongPreview() {
    // The second and fourth arguments repeat one debug build string three times.
    val game = MenuAboutGame(
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(13776),
        "ngp-8.0.0.1.1234.main.debug".repeat(3),
        "messaging_easy_mode:true",
        "ngp-8.0.0.1.1234.main.debug".repeat(3),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(13864),
    )
    emit(game)
}
