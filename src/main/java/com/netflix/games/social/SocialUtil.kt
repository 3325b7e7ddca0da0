/*
 * Routes social screens either to a web-view path or to a native path, and converts server enums
 * and timestamps into the app's social models. The routing choice comes from isWebViewExperience,
 * which, like isFeatureEnabled, reads a collector obtained from the platform's "GameFeaturesAgent"
 * service and kept in a shared field that later calls reuse. featureFlags reads that same field,
 * so it yields default flags until one of those two checks has filled it. The remaining helpers
 * are plain mappings plus a player-list logger.
 */
package com.netflix.games.social

import android.content.Context

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.d.CompositeMetricsCollector
import com.netflix.games.social.ui.models.set
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.fragment.getSession
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationShown
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateChanged
import com.netflix.nfgsdk.internal.graphql.data.type.ComplexOperation
import com.netflix.nfgsdk.internal.graphql.data.type.addJsonSerializerToJson

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object SocialUtil {

    private const val TAG = "nf_socialUtil"

    /**
     * Set only by isFeatureEnabled or isWebViewExperience after a successful agent lookup. While
     * the platform property or agent is missing it stays null, so both methods repeat the lookup
     * on every call.
     */
    private var collector: CompositeMetricsCollector? = null

    /**
     * The pattern has literal T and Z and needs a fractional-seconds part, so
     * "2023-01-01T00:00:00.000Z" parses, while "2023-01-01T00:00:00Z" or a numeric offset fails
     * and takes the fallback in parseRfc3339.
     */
    private val rfc3339Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    fun featureFlags(): SocialFeatureFlags  {
        // Returns what the cached collector reports and resets it; before the cache is filled, a
        // new default SocialFeatureFlags is returned each time.
        return collector?.getLatestDiffAndReset() ?: SocialFeatureFlags()
    }

    /**
     * The check may fill the shared collector field as a side effect, so calling initialize early
     * lets later calls skip the agent lookup.
     */
    fun initialize(context: Context) {
        if (isWebViewExperience()) {
            com.netflix.games.social.ui.webview.createMetrics.set(context)
        } else {
            diff.diff(context)
        }
    }

    /**
     * Defaults registeredLongPress to false, while the confirmation methods below pass true.
     */
    fun showPlayerCard(context: Context, handle: String) {
        showPlayerCard(context, handle, false)
    }

    /**
     * The web-view path ignores registeredLongPress; only the native path receives it along with
     * the in-game player-card AppView and the SOCIAL_PLAYER screen.
     */
    fun showPlayerCard(context: Context, handle: String, registeredLongPress: Boolean) {
        if (isWebViewExperience()) {
            com.netflix.games.social.ui.webview.createMetrics.CompositeMetrics(context, handle)
        } else {
            setIsValid.CompositeMetrics(
                context,
                handle,
                AppView.gameSocialInGamePlayerCard,
                setIsValid.diff.SOCIAL_PLAYER,
                registeredLongPress
            )
        }
    }

    /**
     * Shares the player-card AppView but opens the BLOCK_CONFIRMATION screen.
     */
    fun blockConfirmation(context: Context, handle: String) {
        if(isWebViewExperience()){
            com.netflix.games.social.ui.webview.createMetrics.putMetric(context, handle)
        } else {
            setIsValid.CompositeMetrics(
                context,
                handle,
                AppView.gameSocialInGamePlayerCard,
                setIsValid.diff.BLOCK_CONFIRMATION,
                true
            )
        }
    }

    fun reportConfirmation(context: Context, handle: String) {
        if(isWebViewExperience()){
            com.netflix.games.social.ui.webview.createMetrics.getMetric(context, handle)
        } else {
            setIsValid.CompositeMetrics(
                context,
                handle,
                AppView.gameSocialInGamePlayerCard,
                setIsValid.diff.REPORT_CONFIRMATION,
                true
            )
        }
    }

    /**
     * Returns epoch milliseconds. Any exception is logged under a separate tag, and the fixed
     * value, given in seconds, is multiplied by 1000 to match the unit of a successful parse.
     */
    fun parseRfc3339(time: String): Long {
        // Set before every parse so the literal Z is read as UTC whatever the device zone is.
        rfc3339Format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
                rfc3339Format.parse(time).time
            } catch (e: Exception) {
            Log.getMetric("nf_friendsUtil", "convertRfc3339ToUnixTime exception $time", e)
            // fixed fallback value when the time can't be parsed
            1689231600L * 1000L
        }
    }

    /**
     * A null state or any state other than ONLINE gives OFFLINE.
     */
    fun presenceFromState(state: AppStateChanged?): PresenceStatus =
        when (state) {
            AppStateChanged.ONLINE -> PresenceStatus.ONLINE
            else -> PresenceStatus.OFFLINE
        }

    /**
     * Any PresenceStatus other than ONLINE and OFFLINE falls to NA.
     */
    fun toUiStatus(status: PresenceStatus): set =
        when (status) {
            PresenceStatus.ONLINE -> set.Available
            PresenceStatus.OFFLINE -> set.Away
            else -> set.NA
        }

    // the time is only parsed for an ONLINE status; otherwise null
    fun parseLastSeen(status: PresenceStatus, updatedTime: String?): Long? =
        if (status == PresenceStatus.ONLINE) updatedTime?.let { parseRfc3339(it) } else null

    /**
     * A BLOCKED operation overrides any relation value. Otherwise relation NONE with records
     * [SAME_ACCOUNT] gives SUGGESTED, while an empty list gives NONE. The inner when has no else,
     * so every relation value needs its own branch.
     */
    fun relationshipOf
                (records: List<AchievementNotificationShown>,
                 relation: addJsonSerializerToJson,
                 operation: ComplexOperation
                 ): SocialRelationship =
            if (operation == ComplexOperation.BLOCKED) {
                SocialRelationship.BLOCKED
            } else when (relation) {
                addJsonSerializerToJson.NONE ->
                    if (AchievementNotificationShown.SAME_ACCOUNT in records) {
                        SocialRelationship.SUGGESTED
                    } else {
                        SocialRelationship.NONE
                    }

                addJsonSerializerToJson.FRIENDS -> SocialRelationship.CONNECTED
                addJsonSerializerToJson.RECEIVED_FRIEND_INVITE -> SocialRelationship.INCOMING_INVITE
                addJsonSerializerToJson.SENT_FRIEND_INVITE -> SocialRelationship.OUTGOING_INVITE
                addJsonSerializerToJson.UNKNOWN__ -> SocialRelationship.NONE
            }

    /**
     * Each metric item is mapped through set(); UNKNOWN__ items are dropped by mapNotNull and any
     * NONE by the filter, so the list holds only recognised evidence and may be empty.
     */
    fun evidenceOf(session: getSession): List<SocialEvidence> =
        session.metric.mapNotNull {
            when (it.set()) {
                AchievementNotificationShown.SAME_ACCOUNT -> SocialEvidence.SAME_ACCOUNT
                AchievementNotificationShown.UNKNOWN__ -> null
            }
        }.filter { it != SocialEvidence.NONE }

    // --- log helpers -----------------------------------------------------------------------
    fun logPlayers(entries: List<SocialPlayerEntry>?, currentProfile: String, source: String?) {
        // Null and empty lists log nothing, not even the separator.
        if (entries.isNullOrEmpty()) return

        Log.putMetric(TAG, "--------------------------------------------------")
        Log.putMetric(
            TAG,
            "CurrentProfile: $currentProfile, entries.size = ${entries.size}, source = $source"
        )
        for (entry in entries) {
            val ucId = entry.ucid
            val handle = entry.handle
            val relationship = entry.relationship
            val notificationState = entry.notificationState
            val remoteId = entry.profileUcid
            Log.putMetric(
                TAG,
                "$ucId : $handle - $relationship, $notificationState <--  $remoteId "
            )
        }
    }

    fun isFeatureEnabled(): Boolean {
        // A cached answer returns at once without logging; only a fresh lookup logs.
        val cached = collector?.CompositeMetricsCollector()
        if (cached != null) {
            return cached
        }

        // Returns false without caching when the platform property, its service or the agent is
        // missing.
        val service = NetflixPlatformProvider.netflixPlatformProperty ?: return false
        val agent = service.set()?.diff("GameFeaturesAgent") ?: return false
        // The cast assumes the agent is of the equals type. Storing the collector here also serves
        // isWebViewExperience and featureFlags.
        val enabled = (agent as com.netflix.mediaclient.service.equals).CompositeMetricsCollector().also {
            collector = it
        }.CompositeMetricsCollector()

        Log.putMetric(TAG, "isFeatureEnabled $enabled")
        return enabled
    }

    /**
     * Unlike isFeatureEnabled, this logs on the cached path too. A null or non-WEBVIEW value gives
     * false, which sends every caller above to the native path.
     */
    fun isWebViewExperience(): Boolean {
        val socialUi = collector?.addMetricsCollector()
        if (socialUi != null) {
            Log.putMetric(TAG, "socialUiExperience $socialUi")
            return com.netflix.games.social.ui.diff.WEBVIEW == socialUi
        }

        val service = NetflixPlatformProvider.netflixPlatformProperty ?: return false
        val agent = service.set()?.diff("GameFeaturesAgent")
            ?: return false
        val socialui = (agent as com.netflix.mediaclient.service.equals).CompositeMetricsCollector().also {
            collector = it
        }.addMetricsCollector()

        Log.putMetric(TAG, "socialUiExperience $socialui")
        return com.netflix.games.social.ui.diff.WEBVIEW == socialui
    }
}
