/*
 * Maps GraphQL presence, friendship and evidence values onto the app's social models, parses
 * presence timestamps, and sends hub and player-card requests to either web-view or native
 * screens. A SocialConfig is fetched from the platform's agent provider the first time
 * checkCollector or ensureCollector finds no cached copy, and is then kept in metricsCollector for
 * both of them and for currentFlags. Until one of those two fetches succeeds, currentFlags returns
 * default flags and both checks return false. Every routing method asks ensureCollector first, so
 * the UI mode is read on each call.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFragment
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.OnlineStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import unnamed.CompositeMetricStrings
import unnamed.GetMetricStrings
import unnamed.PossibleTypeStrings
import unnamed.ProfileStrings
import unnamed.PutMetricStrings
import unnamed.SetIsValidStrings
import unnamed.StringTable4
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC

object SocialUtils {
    /**
     * Null until checkCollector or ensureCollector stores the config from the agent, and no code
     * here clears it afterwards.
     */
    private var metricsCollector: com.netflix.games.social.ui.config.SocialConfig? = null
    /**
     * One formatter is shared by all parseTime calls, and its pattern treats the trailing Z as
     * literal text, so the time zone comes only from the timeZone that parseTime sets.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    /**
     * Only ONLINE and OFFLINE map directly, and any other status becomes NONE.
     */
    fun toPresenceIndicator(status: PresenceStatus): com.netflix.games.social.ui.models.PresenceIndicator {
        return when (status) {
            PresenceStatus.ONLINE -> com.netflix.games.social.ui.models.PresenceIndicator.ONLINE
            PresenceStatus.OFFLINE -> com.netflix.games.social.ui.models.PresenceIndicator.OFFLINE
            else -> com.netflix.games.social.ui.models.PresenceIndicator.NONE
        }
    }

    /**
     * Returns null unless the player is ONLINE and a parseable timestamp string is present.
     */
    fun parseTimestamp(presenceStatus: PresenceStatus, str: String?): Long? {
        // Presence gates the result, so an OFFLINE player with a valid string still gets null.
        if (presenceStatus != PresenceStatus.ONLINE || str == null) {
            return null
        }
        return try {
            parseTime(str)
        } catch (e: Exception) {
            null
        }
    }

    fun parseTime(str: String): Long {
        // The zone is set again before every parse because the formatter is shared.
        dateFormat.timeZone = TimeZone.getTimeZone(StringTableAdapterC.lookup(238))
        try {
            return dateFormat.parse(str).getTime()
        } catch (e: Exception) {
            // A timestamp that can't be parsed is logged and the error is passed on
            Log.error(StringTable4.lookup(6602), ProfileStrings.lookup(6129) + str, e)
            // Callers get a Long only for a parseable string; a bad string is logged and
            // thrown.
            throw e
        }
    }

    /**
     * Returns the cached isEnabled answer when a config is held, and otherwise fetches and caches
     * the config the same way ensureCollector does.
     */
    fun checkCollector(): Boolean {
        val compositeMetricsCollector = metricsCollector
        val checkMetrics = compositeMetricsCollector?.isEnabled()
        if (checkMetrics != null) return checkMetrics
        // A missing platform or a missing agent gives false without caching anything, so the next
        // call tries again.
        val impl = NetflixPlatformProvider.netflixPlatformProperty ?: return false
        val agent = impl.getAgentProvider()?.getAgent(PossibleTypeStrings.lookup(79)) ?: return false
        // The agent must be a SocialAgent, or the cast throws ClassCastException.
        metricsCollector = (agent as com.netflix.mediaclient.service.SocialAgent).getSocialConfig()
        val checkMetrics2 = metricsCollector?.isEnabled()
        Log.debug(StringTableAdapterA.lookup(6606), CompositeMetricStrings.lookup(6127) + checkMetrics2)
        // The !! throws if the fetched config or its isEnabled answer is null.
        return checkMetrics2!!
    }

    /**
     * Never fetches the config itself, so it returns default SocialFeatureFlags until one of the
     * check methods has cached it.
     */
    fun currentFlags(): SocialFeatureFlags {
        return metricsCollector?.getFeatureFlags() ?: SocialFeatureFlags()
    }

    // True when the social screens are to be shown in the web view
    fun ensureCollector(): Boolean {
        // A null mode here means no config is cached yet, not that the config is missing a mode.
        val metricsCollectorStatus = metricsCollector?.getUiMode()
        val str = ProfileStrings.lookup(6604)
        val tag = PutMetricStrings.lookup(6606)
        if (metricsCollectorStatus != null) {
            Log.debug(tag, str + metricsCollectorStatus)
            return com.netflix.games.social.ui.SocialUiMode.WEBVIEW == metricsCollectorStatus
        }
        // With no platform, agent provider or agent, the native UI is chosen, because false is
        // returned.
        val platform = NetflixPlatformProvider.netflixPlatformProperty ?: return false
        val service = platform.getAgentProvider() ?: return false
        val collector = service.getAgent(SetIsValidStrings.lookup(79)) ?: return false
        metricsCollector = (collector as com.netflix.mediaclient.service.SocialAgent).getSocialConfig()
        val status = metricsCollector?.getUiMode()
        Log.debug(tag, str + status)
        return com.netflix.games.social.ui.SocialUiMode.WEBVIEW == status
    }

    /**
     * Opens the social hub, in the web view when ensureCollector returns true and natively
     * otherwise.
     */
    fun flushAll(context: Context) {
        if (ensureCollector()) {
            com.netflix.games.social.ui.webview.WebViewSocial.openHub(context)
        } else {
            NativeSocialHub.open(context)
        }
    }

    fun sendInGameCard(context: Context, str: String) {
        if (ensureCollector()) {
            com.netflix.games.social.ui.webview.WebViewSocial.showInGameCard(context, str)
        } else {
            // The in-game card always passes true as the last argument.
            NativePlayerCard.show(context, str, AppView.gameSocialInGamePlayerCard, NativePlayerCard.CardType.IN_GAME_CARD, true)
        }
    }

    fun sendPlayerCard(context: Context, str: String) {
        if (ensureCollector()) {
            com.netflix.games.social.ui.webview.WebViewSocial.showPlayerCard(context, str)
        } else {
            NativePlayerCard.show(context, str, AppView.gameSocialInGamePlayerCard, NativePlayerCard.CardType.PLAYER_CARD, true)
        }
    }

    /**
     * z reaches only the native card, and the web-view path drops it.
     */
    fun sendPlayerCardWith(context: Context, str: String, z: Boolean) {
        if (ensureCollector()) {
            com.netflix.games.social.ui.webview.WebViewSocial.showSecondaryPlayerCard(context, str)
        } else {
            NativePlayerCard.show(context, str, AppView.gameSocialInGamePlayerCard, NativePlayerCard.CardType.SECONDARY_PLAYER_CARD, z)
        }
    }

    fun dumpEntries(list: List<SocialPlayerEntry>?, currentProfile: String, source: String?) {
        // A null or empty list logs nothing, not even the separator header.
        if (list == null || list.isEmpty()) {
            return
        }
        val tag = GetMetricStrings.lookup(6606)
        Log.debug(tag, "--------------------------------------------------")
        Log.debug(tag, "CurrentProfile: $currentProfile, entries.size = ${list.size}, source = $source")
        list.forEach { entry: SocialPlayerEntry ->
            val ucid = entry.ucid
            val handle = entry.handle
            val relationship = entry.relationship
            val notificationState = entry.notificationState
            val profileUcid = entry.profileUcid
            Log.debug(tag, "$ucid : $handle - $relationship, $notificationState <--  $profileUcid ")
        }
    }

    fun toPresenceStatus(changed: OnlineStatus): PresenceStatus {
        // Every non-ONLINE value, OTHER included, becomes OFFLINE, unlike toPresenceIndicator,
        // which can yield NONE.
        return if (changed == OnlineStatus.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
    }

    fun evidenceFrom(session: SocialEvidenceFragment): List<SocialEvidence> {
        val evidenceItems: Iterable<SocialEvidenceFragment.Evidence> = session.evidence
        val collection: MutableCollection<SocialEvidence> = ArrayList()
        for (model in evidenceItems) {
            // The when covers both enum values, and OTHER gives null so that it is skipped below.
            val evidence = when (model.type) {
                SocialEvidenceType.SAME_ACCOUNT -> SocialEvidence.SAME_ACCOUNT
                SocialEvidenceType.OTHER -> null
            }

            if (evidence != null) {
                collection.add(evidence)
            }
        }
        // A second pass copies everything but NONE into a new list, keeping the input order.
        val arrayList: MutableList<SocialEvidence> = ArrayList()
        for (element in collection) {
            if (element != SocialEvidence.NONE) {
                arrayList.add(element)
            }
        }
        return arrayList
    }

    fun relationshipFor(linkedAccounts: List<SocialEvidenceType>, changed: FriendshipStatus, blockStatus: BlockStatus): SocialRelationship {
        // Blocking outranks friendship, so FRIENDS with BLOCKED returns BLOCKED.
        if (blockStatus == BlockStatus.BLOCKED) {
            return SocialRelationship.BLOCKED
        }

        return when (changed) {
            // With no friendship, a SAME_ACCOUNT entry in the list upgrades the result to
            // SUGGESTED, and otherwise the result is NONE.
            FriendshipStatus.NONE -> if (linkedAccounts.contains(SocialEvidenceType.SAME_ACCOUNT)) SocialRelationship.SUGGESTED else SocialRelationship.NONE
            FriendshipStatus.FRIENDS -> SocialRelationship.CONNECTED
            FriendshipStatus.INVITE_RECEIVED -> SocialRelationship.INCOMING_INVITE
            FriendshipStatus.INVITE_SENT -> SocialRelationship.OUTGOING_INVITE
            FriendshipStatus.OTHER -> SocialRelationship.NONE
        }
    }

    /**
     * Shows the secondary player card, which on the native path receives false for its last
     * argument.
     */
    fun emit(metrics: SocialUtils, context: Context, friendKey: String) {
        metrics.sendPlayerCardWith(context, friendKey, false)
    }
}
