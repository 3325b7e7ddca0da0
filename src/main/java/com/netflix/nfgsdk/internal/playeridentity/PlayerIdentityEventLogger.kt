/*
 * Turns player-identity, profile, access-token and preferred-language operations into analytics
 * events and hands each event to the injected ClLogger. Each method builds one event from its
 * arguments and calls logEvent once, and nothing is kept between calls. Start and End events are
 * separate calls, so the caller keeps the start timestamp and passes it to the matching End
 * method.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGetError
import com.netflix.cl.model.event.discrete.game.mobile.GamerProfileIdAccess
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageReset
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageResetCached
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageResetEnd
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSet
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetCached
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.nfgsdk.internal.cloudsave.metrics.ErrorMetrics

class PlayerIdentityEventLogger(
    private val logger: ClLogger
) {

    /**
     * The id list is copied into an array for the event, and source is passed through even when
     * null.
     */
    fun logPlayerIdentitiesRequest(ids: List<String>, source: String?) {
        logger.logEvent(
            GetPlayerIdentitiesRequest(
                ids.toTypedArray(),
                source,
                null
            )
        )
    }

    fun logPlayerIdentitiesResponse(
        result: NetflixResult<Map<String, ProfileResult>>,
        source: String?
    ) {
        // Builds one PlayerIdentityResult per map value, ignoring the keys. A value without a
        // profile gets a null identity, and null data yields an empty array rather than null.
        // Example: error -2003 with no profile becomes (null, unavailable), while any other code,
        // or none, reports ok.
        val results = result.data?.values?.map { profileResult ->
            PlayerIdentityResult(
                profileResult.profile?.let { PlayerIdentity(it.playerId) },
                // Per-player error codes mapped to the reported player status
                when (profileResult.error?.code) {
                    -2002 -> PlayerStatus.notFound
                    -2003 -> PlayerStatus.unavailable
                    else -> PlayerStatus.ok
                }
            )
        }?.toTypedArray().orEmpty()
        // Per-player results are sent even when the request failed. Example: -7 gives
        // errorNetwork, an unlisted code such as -5 reaches the else branch as errorUnknown, and
        // only a null error reports ok.
        logger.logEvent(
            GetPlayerIdentitiesResponse(
                // Request error codes mapped to the reported service status
                when (result.error?.code) {
                    -1 -> PlayerIdentityServiceStatus.errorUnknown
                    -2001 -> PlayerIdentityServiceStatus.errorLimitExceeded
                    -7 -> PlayerIdentityServiceStatus.errorNetwork
                    -2 -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
                    else -> if (result.error == null) PlayerIdentityServiceStatus.ok else PlayerIdentityServiceStatus.errorUnknown
                },
                results,
                source,
                null
            )
        )
    }

    fun logGamerProfileIdAccess(source: String?) {
        logger.logEvent(
            GamerProfileIdAccess(
                null,
                source,
                null
            )
        )
    }

    /**
     * The numeric code supplies both a readable string through ErrorCodes and its decimal text, so
     * code -2 is sent with code string "-2". The id may be null.
     */
    fun logCurrentProfileGetError(source: String, id: String?, error: Error) {
        logger.logEvent(
            CurrentProfileGetError(
                1L,
                null,
                null,
                source,
                ErrorType.profile,
                ErrorDetails(
                    ErrorCodes.getErrorString(error.code),
                    error.code.toString(),
                    false,
                    null,
                    null
                ),
                id,
                null
            )
        )
    }

    /**
     * Unlike the profile error above, code and message arrive as strings and pass through
     * unchanged, tagged as an identity error.
     */
    fun logErrorOccurred(code: String, message: String?, source: String?) {
        logger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.identity,
                ErrorDetails(
                    message,
                    code,
                    false,
                    null,
                    null
                ),
                source,
                null
            )
        )
    }

    fun logLegacyNetflixAccessTokenGet(profileId: String, source: String?) {
        logger.logEvent(
            LegacyNetflixAccessTokenGet(
                profileId,
                source,
                null
            )
        )
    }

    fun logLegacyNetflixAccessTokenGetEnd(
        profileId: String,
        source: String?,
        startTimeStampUtcMillis: Long,
        result: NetflixResult<String>
    ) {
        // Error code and detail both come from result.error through ErrorMetrics. The update flag
        // is fixed to true here, while the reset and set End events take it from the caller.
        logger.logEvent(
            LegacyNetflixAccessTokenGetEnd(
                null,
                true,
                1L,
                ErrorMetrics.Companion.errorCode(result.error),
                ErrorMetrics.Companion.errorDetail(result.error),
                startTimeStampUtcMillis,
                profileId,
                source,
                null
            )
        )
    }

    fun logPreferredLanguageReset(profileId: String, source: String?) {
        logger.logEvent(
            PreferredLanguageReset(
                profileId,
                source,
                null
            )
        )
    }

    fun logPreferredLanguageResetEnd(
        profileId: String,
        source: String?,
        isNetflixAccessTokenUpdateSuccessful: Boolean,
        startTimeStampUtcMillis: Long,
        result: NetflixResult<String>
    ) {
        // The start timestamp is forwarded as given, so any duration is left to whoever reads the
        // event.
        logger.logEvent(
            PreferredLanguageResetEnd(
                null,
                isNetflixAccessTokenUpdateSuccessful,
                1L,
                ErrorMetrics.Companion.errorCode(result.error),
                ErrorMetrics.Companion.errorDetail(result.error),
                startTimeStampUtcMillis,
                profileId,
                source,
                null
            )
        )
    }

    /**
     * Takes the same fields as logPreferredLanguageReset but emits the Cached event type; the
     * caller picks which one to log.
     */
    fun logPreferredLanguageResetCached(profileId: String, source: String?) {
        logger.logEvent(
            PreferredLanguageResetCached(
                profileId,
                source,
                null
            )
        )
    }

    /**
     * Here source is non-null, unlike in the reset methods, and a null language is passed through.
     */
    fun logPreferredLanguageSet(profileId: String, source: String, language: String?) {
        logger.logEvent(
            PreferredLanguageSet(
                profileId,
                source,
                language,
                null
            )
        )
    }

    fun logPreferredLanguageSetCached(profileId: String, source: String, language: String?) {
        logger.logEvent(
            PreferredLanguageSetCached(
                profileId,
                source,
                language,
                null
            )
        )
    }

    fun logPreferredLanguageSetEnd(
        profileId: String,
        source: String,
        language: String?,
        isNetflixAccessTokenUpdateSuccessful: Boolean,
        result: NetflixResult<String>,
        startTimeStampUtcMillis: Long
    ) {
        // The event's argument order differs from this signature: profileId comes first and the
        // timestamp follows the error fields, so match each position when editing.
        logger.logEvent(
            PreferredLanguageSetEnd(
                profileId,
                null,
                isNetflixAccessTokenUpdateSuccessful,
                1L,
                ErrorMetrics.Companion.errorCode(result.error),
                ErrorMetrics.Companion.errorDetail(result.error),
                startTimeStampUtcMillis,
                source,
                language,
                null
            )
        )
    }
}
