/*
 * Builds ProfileResult values that hold either a profile with no error, or a null profile with an
 * Error built from the code.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Error
import kotlin.jvm.JvmStatic

object ProfileResults {
    @JvmStatic
    fun withError(errorCode: Int) = ProfileResult(
        null,
        Error(errorCode)
    )

    @JvmStatic
    fun withProfile(
        result: Profile,
    ) =
        ProfileResult(
            result,
            null
        )
}
