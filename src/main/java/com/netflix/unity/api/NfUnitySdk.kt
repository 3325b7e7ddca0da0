/*
 * Wraps one NfUnitySdkInternal instance behind the UnitySdkApi interface. Each method hands its
 * arguments unchanged to sdkImpl and returns whatever it returns, or passes the caller's callback
 * straight through. init must run first, because it stores the application context and builds
 * sdkImpl. Both fields are lateinit, so calling any other method before init throws
 * UninitializedPropertyAccessException. Some methods also check the context explicitly before
 * forwarding, and several write an info log line first; the class keeps no other state.
 */
package com.netflix.unity.api

import android.app.Activity
import android.content.Context

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.unity.impl.Log
import com.netflix.unity.impl.NfUnitySdkInternal

import kotlin.Unit

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Holds no logic of its own beyond logging and the context check, so any change in behaviour
 * belongs in NfUnitySdkInternal rather than here.
 */
class NfUnitySdk : UnitySdkApi {
    /**
     * Assigned only in init. Reading it earlier makes Kotlin throw
     * UninitializedPropertyAccessException, even in methods that skip ensureApplicationContext.
     */
    private lateinit var sdkImpl: NfUnitySdkInternal
    /**
     * Assigned in init before sdkImpl is built; read nowhere except the isInitialized check in
     * ensureApplicationContext.
     */
    private lateinit var applicationContext: Context

    /**
     * Throws the same exception type that reading an unset lateinit gives, so callers see one
     * failure whichever guard trips. It only proves init got as far as storing the context, not
     * that sdkImpl exists.
     */
    private fun ensureApplicationContext() {
        if (!::applicationContext.isInitialized) {
            // An uninitialized applicationContext means init() wasn't called.
            throw UninitializedPropertyAccessException("lateinit property applicationContext has not been initialized")
        }
    }

    /**
     * The checked-exception declaration is there for Java callers, which would otherwise not be
     * forced to handle InterruptedException. Calling init again replaces both fields with a new
     * context and a fresh sdkImpl.
     */
    @Throws(InterruptedException::class)
    fun init(applicationContext: Context) {
        val tag = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(14967)
        Log.i(tag, _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(14986))
        this.applicationContext = applicationContext
        // The context is stored before this constructor runs. If the constructor throws,
        // ensureApplicationContext will pass while any later sdkImpl access still throws.
        sdkImpl = NfUnitySdkInternal(applicationContext)
        Log.i(tag, "init done")
    }

    /**
     * Has no context check; before init it fails on the lateinit read of sdkImpl instead.
     */
    override fun getHttpLog(): String {
        return sdkImpl.getHttpLog()
    }

    fun getNfgSdkVersion(): String {
        return sdkImpl.getNfgSdkVersion()
    }

    fun getNfgSymbolicationId(): String {
        return sdkImpl.getNfgSymbolicationId()
    }

    override fun sendCLEvent(clTypeName: String, eventDataJson: String) {
        Log.i(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(14967), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(15007))
        // Runs after the log line, so a call before init still logs once and then throws before
        // anything reaches sdkImpl.
        ensureApplicationContext()

        sdkImpl.sendCLEvent(clTypeName, eventDataJson)
    }

    override fun getTestParams(): String {
        return sdkImpl.getTestParams()
    }

    /**
     * Synchronous overload that returns the answer directly and, unlike the callback overload
     * below, goes straight to sdkImpl without a context check.
     */
    override fun shouldEnablePlayerAttribution(): Boolean {
        Log.i(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(14967), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(15013))
        return sdkImpl.shouldEnablePlayerAttribution()
    }

    /**
     * Callback overload; the Boolean may arrive as null, and this class forwards the callback
     * without inspecting it.
     */
    override fun shouldEnablePlayerAttribution(callback: Callback<Boolean?>) {
        Log.i(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(14967), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(15013))
        sdkImpl.shouldEnablePlayerAttribution(callback)
    }

    override fun presentUpgradeMembership() {
        sdkImpl.presentUpgradeMembership()
    }

    /**
     * One of the UI entry points that verifies init first; the overload below adds a location Int
     * passed through unchanged.
     */
    override fun showNetflixAccessButton(activity: Activity) {
        Log.i(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(14967), u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(15025))
        ensureApplicationContext()
        sdkImpl.showNetflixAccessButton(activity)
    }

    override fun showNetflixAccessButton(activity: Activity, location: Int) {
        Log.i(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(14967), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(15025))
        ensureApplicationContext()
        sdkImpl.showNetflixAccessButton(activity, location)
    }

    /**
     * Takes no Activity, so sdkImpl must find any UI host itself; the context check still guards
     * the call.
     */
    override fun showNetflixAccessUIIfNecessary() {
        Log.i(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(14967), u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(15028))
        ensureApplicationContext()
        sdkImpl.showNetflixAccessUIIfNecessary()

    }

    /**
     * Guarded like the show methods, so hiding before init throws rather than silently doing
     * nothing.
     */
    override fun hideNetflixAccessButton(activity: Activity) {
        Log.i(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(14967), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(14984))
        ensureApplicationContext()
        sdkImpl.hideNetflixAccessButton(activity)
    }

    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo?>) {
        sdkImpl.getPlayerTransferInfo(callback)
    }

    override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        // The message ends with the URL, a space and the flag. For example, "abc" with
        // processedByGame false ends "abc false".
        Log.i(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14967), u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(14983) + deepLinkUrl + ' ' + processedByGame)
        sdkImpl.handleDeepLink(deepLinkUrl, processedByGame)
    }

    override fun showAchievementsPanel() {
        sdkImpl.showAchievementsPanel()
    }

    override fun getAchievements(callback: Callback<List<Achievement>>) {
        sdkImpl.getAchievements(callback)
    }

    override fun unlockAchievement(achievementName: String, callback: Callback<Achievement>) {
        sdkImpl.unlockAchievement(achievementName, callback)
    }

    override fun getFriends(callback: Callback<List<Profile>?>) {
        sdkImpl.getFriends(callback)
    }

    override fun showSocialModal(playerId: String) {
        sdkImpl.showSocialModal(playerId)
    }

    override fun removeFriend(playerId: String, callback: Callback<String?>) {
        sdkImpl.removeFriend(playerId, callback)
    }

    override fun showBlockPlayerModal(playerId: String) {
        sdkImpl.showBlockPlayerModal(playerId)
    }

    override fun getBlocks(callback: Callback<List<Profile>?>) {
        sdkImpl.getBlocks(callback)
    }

    /**
     * The vararg-style array goes to sdkImpl as the same array object; results come back through
     * the callback as a map keyed by String.
     */
    override fun getProfiles(profileIds: Array<out String>, callback: Callback<Map<String, ProfileResult>>) {
        sdkImpl.getProfiles(profileIds, callback)
    }

    override fun getPresenceInfo(profileIds: Array<out String>, callback: Callback<Map<String, PresenceInfoResult>>) {
        sdkImpl.getPresenceInfo(profileIds, callback)
    }

    /**
     * Unlike most lookups here, returns a NetflixResult synchronously instead of taking a
     * callback.
     */
    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        return sdkImpl.getCurrentProfile()
    }

    /**
     * Takes no callback, so the caller gets no result. Use submitStatNow below when a
     * SubmitStatRecordResult is needed.
     */
    override fun submitStat(statName: String, statValue: Int) {
        sdkImpl.submitStat(statName, statValue)
    }

    override fun submitStatNow(statName: String, statValue: Int, callback: Callback<SubmitStatRecordResult>) {
        sdkImpl.submitStatNow(statName, statValue, callback)
    }

    override fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat?>) {
        sdkImpl.getAggregatedStat(statName, callback)
    }

    override fun getTopEntries(leaderboardName: String, maxEntries: Int, leaderboardOption: Int, callback: Callback<LeaderboardPage?>) {
        sdkImpl.getTopEntries(leaderboardName, maxEntries, leaderboardOption, callback)
    }

    override fun getEntriesAroundCurrentPlayer(leaderboardName: String, maxEntries: Int, leaderboardOption: Int, callback: Callback<LeaderboardPage>) {
        sdkImpl.getEntriesAroundCurrentPlayer(leaderboardName, maxEntries, leaderboardOption, callback)
    }

    /**
     * cursor, direction and leaderboardOption are not validated here; any value is handed to
     * sdkImpl as given.
     */
    override fun getMoreEntries(leaderboardName: String, cursor: String, maxEntries: Int, direction: Int, leaderboardOption: Int, callback: Callback<LeaderboardPage>) {
        sdkImpl.getMoreEntries(leaderboardName, cursor, maxEntries, direction, leaderboardOption, callback)
    }

    override fun getCurrentPlayerEntry(leaderboardName: String, leaderboardOption: Int, callback: Callback<LeaderboardEntry?>) {
        sdkImpl.getCurrentPlayerEntry(leaderboardName, leaderboardOption, callback)
    }

    override fun getLeaderboardInfo(leaderboardName: String, leaderboardOption: Int, callback: Callback<LeaderboardInfo>) {
        sdkImpl.getLeaderboardInfo(leaderboardName, leaderboardOption, callback)
    }

    override fun showReportPlayerModal(playerId: String) {
        sdkImpl.showReportPlayerModal(playerId)
    }

    override fun readBlob(name: String, callback: Callback<ReadPlayerBlobResult>) {
        sdkImpl.readBlob(name, callback)
    }

    /**
     * A null data value is forwarded as null; this class does not turn it into a delete or an
     * empty string.
     */
    override fun writeBlob(name: String, data: String?, callback: Callback<WritePlayerBlobResult>) {
        sdkImpl.writeBlob(name, data, callback)
    }

    override fun deleteBlob(name: String, callback: Callback<DeletePlayerBlobResult>) {
        sdkImpl.deleteBlob(name, callback)
    }

    override fun getBlobs(callback: Callback<List<String>>) {
        sdkImpl.getBlobs(callback)
    }

    /**
     * Synchronous getter; to hear about later changes, register a ConfigChangeListener through the
     * method below.
     */
    override fun getCrashReporterConfig(): CrashReporterConfig {
        return sdkImpl.getCrashReporterConfig()
    }

    override fun registerCrashReporterConfigChangeListener(listener: ConfigChangeListener) {
        sdkImpl.registerCrashReporterConfigChangeListener(listener)
    }

    override fun forceNativeSdkCrash() {
        sdkImpl.forceNativeSdkCrash()
    }

    override fun resetPreferredLanguage(callback: Callback<String?>) {
        sdkImpl.resetPreferredLanguage(callback)
    }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String?>) {
        sdkImpl.setPreferredLanguage(preferredLanguage, callback)
    }

    /**
     * Logs, then checks init, then forwards. A call before init therefore leaves a log line but
     * never reaches sdkImpl or the callback.
     */
    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo?>) {
        Log.i(_u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(14967), u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(15003))
        ensureApplicationContext()
        sdkImpl.requestPlayerAccess(callback)
    }

    override fun doTestLogin(email: String, password: String, callback: Callback<Boolean>) {
        sdkImpl.doTestLogin(email, password, callback)
    }

    /**
     * Logs but has no context check, so before init it throws on the sdkImpl read right after
     * logging.
     */
    override fun getPlayerAuthorizationCode(callback: Callback<String?>) {
        Log.i(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(14967), _u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(14968))
        sdkImpl.getPlayerAuthorizationCode(callback)
    }

    override fun logToEventSink(name: String, data: String?) {
        sdkImpl.logToEventSink(name, data)
    }

    override fun notifyMessagingEvent(event: Int, jsonData: String) {
        // The event code is appended to the log message as a decimal number, e.g. event 2 makes it
        // end "2". jsonData is not logged.
        Log.i(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14967), u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(14995) + event)
        sdkImpl.notifyMessagingEvent(event, jsonData)
    }

    override fun registerMessagingToken(messagingToken: String) {
        // The token string is appended to the log message in full.
        Log.i(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(14967), u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۥۖ۴`(14998) + messagingToken)
        sdkImpl.registerMessagingToken(messagingToken)
    }

    override fun registerNetflixCallback(netflixPluginCallback: NetflixPluginCallback) {
        // Appends the callback's toString() to the message, so what appears depends on whether
        // NetflixPluginCallback overrides it.
        Log.i(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(14967), _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(15002) + netflixPluginCallback)
        sdkImpl.registerNetflixCallback(netflixPluginCallback)
    }

    /**
     * Callback<Unit> carries no data; it only marks that sdkImpl finished handling the resolution
     * for this name.
     */
    override fun resolveConflict(name: String, resolution: Int, callback: Callback<Unit>) {
        sdkImpl.resolveConflict(name, resolution, callback)
    }

    companion object {
        private const val TAG = "nf_unitysdk"
    }

}
