package com.netflix.games.social

import com.netflix.games.Error

/**
 * Builds [PresenceInfoResult] instances for an error code or a presence info.
 */
object PresenceInfoResultFactory {
    /**
     * JvmStatic lets Java callers call these without going through INSTANCE.
     */
    @JvmStatic
    fun fromError(errorCode: Int) =
        PresenceInfoResult(null, Error(errorCode))

    @JvmStatic
    fun fromPresenceInfo(presenceInfo: PresenceInfo) =
        PresenceInfoResult(presenceInfo, null)
}
