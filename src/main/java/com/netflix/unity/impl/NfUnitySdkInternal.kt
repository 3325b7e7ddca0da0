/*
 * Bridges calls from the game's plugin layer to the games SDK singleton, mostly by forwarding each
 * request and its callback to the matching sub-API and turning integer codes into SDK enums.
 * Construction blocks the calling thread until init has run on the main looper; init applies the
 * log setting and registers profile, access and social event handlers that receive this object as
 * their SdkContext. Deep links, notification events, token registration, player access, telemetry
 * events and the access UI run inline when already on the main thread and are otherwise posted to
 * mainHandler. Test and diagnostic helpers query or insert into content providers under this app's
 * own package authority, and the test login round-trips through a broadcast matched by a request
 * id.
 */
package com.netflix.unity.impl

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.games.performance.crashreporting.CrashReportingExtendedApi
import com.netflix.games.performance.telemetry.TelemetryExtendedApi
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.unity.api.NetflixPluginCallback
import com.netflix.unity.api.UnitySdkApi

import java.util.concurrent.CountDownLatch

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * The main interface for the Netflix Games plugin to communicate with the native Netflix SDK.
 */
internal class NfUnitySdkInternal(private val applicationContext: Context) : UnitySdkApi, SdkContext {
    companion object {
        private const val TAG = "nf_unitysdkInternal"

        /**
         * Column and path names used with the app's content providers below; a column name that
         * the provider does not return makes getColumnIndex yield -1.
         */
        private const val EVENT_DATA_COLUMN = "eventData"
        private const val EVENT_NAME_COLUMN = "eventName"
        private const val NETWORK_DATA_SERIES_COLUMN = "dataSeries"
        private const val STATUS_OK = 0
        private const val TEST_PARAMS_COLUMN = "test_params"
        private const val NETWORK_DATA_TABLE = "networkDataJson"

        @JvmField
        var gGlobalCallback: NetflixPluginCallback? = null

        /**
         * A thread with no looper gets null from myLooper, so it counts as off the main thread,
         * and the work is posted.
         */
        private fun isOnMainThread(): Boolean {
            return (Looper.myLooper() == Looper.getMainLooper())
        }
    }

    /**
     * A main thread handler that is used to dispatch calls from the Unity Player thread onto
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fetched once at construction; every API accessor below goes through this instance.
     */
    private val netflixGames = NetflixGames.getInstance()
    private val gson: Gson = GsonBuilder().create()

    /**
     * Count of one, released only at the end of init, so a single countDown unblocks the
     * constructor.
     */
    private var latch: CountDownLatch = CountDownLatch(1)

    init {
        // Construction must happen off the main thread: on it, await would hold the very looper
        // that has to run init, and the constructor would never return.
        mainHandler.post { init() }
        latch.await()
    }

    // -------------------------------------
    // Unity-facing API
    // -------------------------------------
    override fun deleteBlob(name: String, callback: Callback<DeletePlayerBlobResult>) {
        // The lambda passes the SDK result to the caller's callback unchanged, so success and
        // failure both reach the caller as they are.
        return netflixGames.getBlobStoreApi().deletePlayerBlob(name) { result ->
            callback.onResult(result)
        }
    }

    /**
     * Registers a one-shot receiver, then broadcasts the credentials with a request id; the
     * outcome arrives later through callback, not as a return value.
     */
    override fun doTestLogin(email: String, password: String, callback: Callback<Boolean>) {
        val intentAction = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(5498)
        val extraEmail = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(588)
        val extraPass = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(3672)
        val filter = IntentFilter(intentAction)
        // The current time in milliseconds tags this request, so replies meant for other calls are
        // told apart; two calls in the same millisecond share an id, so one reply satisfies both
        // receivers.
        val requestId = System.currentTimeMillis().toString()
        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d(TAG, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(14932))
                // A reply with another id or no id is ignored and leaves the receiver registered;
                // a match unregisters first, so each receiver delivers at most one result, and a
                // missing success extra reads as false.
                if (requestId == intent?.getStringExtra("requestId")) {
                    applicationContext.unregisterReceiver(this)
                    val success = intent!!.getBooleanExtra("success", false)
                    callback.onResult(NetflixResult.withData(success))
                }
            }
        }
        // From API 33 the registration takes an export flag; RECEIVER_EXPORTED lets broadcasts
        // sent from outside this app reach the receiver, and older releases use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            applicationContext.registerReceiver(
                receiver, filter
            )
        }
        // The receiver is already registered by this point, so a reply that comes back at once is
        // not missed.
        val broadcastIntent = Intent()
        broadcastIntent.action = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(5496)
        broadcastIntent.putExtra(extraEmail, email)
        broadcastIntent.putExtra(extraPass, password)
        broadcastIntent.putExtra("requestId", requestId)
        applicationContext.sendBroadcast(broadcastIntent)
        // Returns before any reply; if no matching broadcast ever arrives, callback is never
        // called.
        return
    }

    /**
     * The cast assumes the crash reporting API also implements CrashReportingExtendedApi; any
     * other type makes it throw ClassCastException, and the same holds for the other casts to that
     * type below.
     */
    override fun forceNativeSdkCrash() =
        (netflixGames.getCrashReportingApi() as CrashReportingExtendedApi).forceCrash()

    override fun getAchievements(callback: Callback<List<Achievement>>) =
        netflixGames.getAchievementApi().getAchievements(callback)

    override fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat?>) {
        Log.d(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14944), "getAggregatedStat(\"%s\")", statName)
        netflixGames.getStatsApi().getAggregatedStat(statName, callback)
    }

    override fun getBlobs(callback: Callback<List<String>>) {
        return netflixGames.getBlobStoreApi().getPlayerBlobs { result ->
            callback.onResult(result)
        }
    }

    override fun getBlocks(callback: Callback<List<Profile>?>) =
        netflixGames.getSocialApi().getBlocks(callback)

    override fun getCrashReporterConfig(): CrashReporterConfig =
        (netflixGames.getCrashReportingApi() as CrashReportingExtendedApi).getCrashReporterConfig()

    override fun getCurrentPlayerEntry(
        leaderboardName: String,
        leaderboardOption: Int,
        callback: Callback<LeaderboardEntry?>
    ) {
        // The integer option is converted with LeaderboardOption.fromValue before the call, so the
        // caller passes plain ints across the plugin boundary.
        netflixGames.getLeaderboardsApi().getPlayerLeaderboardEntry(
            id = leaderboardName,
            leaderboardOption = LeaderboardOption.fromValue(leaderboardOption),
            callback = callback
        )
    }

    override fun getCurrentProfile() =
        netflixGames.getProfilesApi().getCurrentProfile()

    override fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        maxEntries: Int,
        leaderboardOption: Int,
        callback: Callback<LeaderboardPage>
    ) {
        netflixGames.getLeaderboardsApi().getPlayerCentricLeaderboardEntries(
            id = leaderboardName,
            maxEntries = maxEntries,
            leaderboardOption = LeaderboardOption.fromValue(leaderboardOption),
            callback = callback
        )
    }

    override fun getFriends(callback: Callback<List<Profile>?>) =
        netflixGames.getSocialApi().getFriends(callback)

    /**
     * Returns the one Gson built at construction, so whatever holds this SdkContext, such as the
     * handlers registered in init, shares it.
     */
    override fun getGson(): Gson = gson

    override fun getHttpLog(): String {
        Log.d(
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(14944),
            _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(14964)
        )
        val eventLog = getDataFromNetworkEvents()
        // When the provider yields no data, the caller gets the text of an empty JSON array
        // instead of null.
        return eventLog ?: "[]"
    }

    override fun getLeaderboardInfo(
        leaderboardName: String,
        leaderboardOption: Int,
        callback: Callback<LeaderboardInfo>
    ) {
        // The option goes in positionally in its declared place between named arguments, which
        // Kotlin allows.
        netflixGames.getLeaderboardsApi().getLeaderboardInfo(
            id = leaderboardName,
            LeaderboardOption.fromValue(leaderboardOption),
            callback = callback
        )
    }

    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: Int,
        leaderboardOption: Int,
        callback: Callback<LeaderboardPage>
    ) {
        // Both the direction and the option arrive as ints and are turned into FetchDirection and
        // LeaderboardOption; the cursor string is passed through untouched.
        netflixGames.getLeaderboardsApi().getMoreLeaderboardEntries(
            id = leaderboardName,
            cursor = cursor,
            maxEntries = maxEntries,
            fetchDirection = FetchDirection.fromValue(direction),
            leaderboardOption = LeaderboardOption.fromValue(leaderboardOption),
            callback = callback
        )
    }

    fun getNfgSdkVersion(): String = "1.8.3+49.6d06c94a"

    fun getNfgSymbolicationId(): String =
        (netflixGames.getCrashReportingApi() as CrashReportingExtendedApi).getSymbolicationId()

    override fun getPlayerAuthorizationCode(callback: Callback<String?>) {
        Log.i(
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(14944),
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(14968)
        )
        netflixGames.getAccessApi().getPlayerAuthorizationCode(callback)
    }

    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo?>) {
        Log.d(
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(14944),
            _u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(14994)
        )
        netflixGames.getAccessApi().getPlayerTransferInfo(callback)
    }

    override fun getPresenceInfo(
        profileIds: Array<out String>,
        callback: Callback<Map<String, PresenceInfoResult>>
    ) {
        // The ids are joined only for the log line; the SDK receives a separate List made by
        // toList.
        val idsString = "getPresenceInfo: [" +
            profileIds.joinToString(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(98)) + "]"
        Log.v(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(14944), idsString)
        netflixGames.getSocialApi().getPresenceInfo(profileIds.toList(), callback)
    }

    override fun getProfiles(
        profileIds: Array<out String>,
        callback: Callback<Map<String, ProfileResult>>
    ) = netflixGames.getProfilesApi().getProfiles(profileIds.toList(), callback)

    /**
     * Reads test_params from the first row of the app's testparams provider; no provider, a null
     * or empty cursor, a missing column or any exception all end in the empty string.
     */
    override fun getTestParams(): String {
        // This local TAG hides the companion TAG for the rest of the method.
        val TAG = _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(14944)

        try {
            Log.e(TAG, "getTestParams()")
            val uri = Uri.parse("content://" + applicationContext.packageName + ".provider/testparams")
            val cursor = applicationContext.contentResolver.query(uri, null, null, null)
            // use closes the cursor on every exit, including the return from inside the lambda,
            // which works because use is inline.
            cursor?.use { actualCursor ->
                if (actualCursor.moveToFirst()) {
                    val columnIndex = actualCursor.getColumnIndex(TEST_PARAMS_COLUMN)
                    // getColumnIndex gives -1 for an absent column, so that case falls through to
                    // the empty-string result.
                    if (columnIndex >= 0) return actualCursor.getString(columnIndex)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "getTestParams() failed with exception")
            Log.e(TAG, e.localizedMessage)
        }
        return ""
    }

    override fun getTopEntries(
        leaderboardName: String,
        maxEntries: Int,
        leaderboardOption: Int,
        callback: Callback<LeaderboardPage?>
    ) {
        netflixGames.getLeaderboardsApi().getTopLeaderboardEntries(
            id = leaderboardName,
            maxEntries = maxEntries,
            leaderboardOption = LeaderboardOption.fromValue(leaderboardOption),
            callback = callback
        )
    }

    override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        // On the main thread the work runs before this returns; from any other thread it is only
        // queued, so the caller returns before the SDK has seen the link.
        if (isOnMainThread()) {
            doHandleDeeplink(deepLinkUrl, processedByGame)
        } else {
            mainHandler.post {
                doHandleDeeplink(deepLinkUrl, processedByGame)
            }
        }
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        Log.i(
            u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(14944),
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14984)
        )
        netflixGames.getAccessApi().hideNetflixAccessButton(activity)
    }

    /**
     * Inserts one row holding the event name and data into the app's eventlog provider; a null
     * data value is stored as a null column value, and failures are logged but never thrown to the
     * caller.
     */
    override fun logToEventSink(name: String, data: String?) {
        val TAG = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(14944)

        val message = "logToEventSink(" + name + _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4) + data + ")"
        try {
            Log.e(TAG, message)
            val uri = Uri.parse("content://" + applicationContext.packageName + ".provider/eventlog")
            val values = ContentValues()
            values.put(EVENT_NAME_COLUMN, name)
            values.put(EVENT_DATA_COLUMN, data)
            applicationContext.contentResolver.insert(uri, values)
        } catch (e: Exception) {
            Log.e(TAG, "$message failed with exception")
            Log.e(TAG, e.localizedMessage)
        }
    }

    /**
     * The event code is checked only inside doHandleNotificationEvent, so when this call is
     * posted, a bad code throws on the main thread rather than here.
     */
    override fun notifyMessagingEvent(event: Int, jsonData: String) {
        if (isOnMainThread()) {
            doHandleNotificationEvent(event, jsonData)
        } else {
            mainHandler.post {
                doHandleNotificationEvent(event, jsonData)
            }
        }
    }

    override fun presentUpgradeMembership() {
        Log.i(
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(14944),
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(15030)
        )
        netflixGames.getAccessApi().presentUpgradeMembership()
    }

    override fun readBlob(name: String, callback: Callback<ReadPlayerBlobResult>) {
        return netflixGames.getBlobStoreApi().readPlayerBlob(name) { result ->
            callback.onResult(result)
        }
    }

    override fun registerCrashReporterConfigChangeListener(listener: ConfigChangeListener) =
        (netflixGames.getCrashReportingApi() as CrashReportingExtendedApi).registerConfigChangeListener(listener)

    override fun registerMessagingToken(messagingToken: String) {
        if (isOnMainThread()) {
            doRegisterNotificationToken(messagingToken)
        } else {
            mainHandler.post {
                doRegisterNotificationToken(messagingToken)
            }
        }
    }

    override fun registerNetflixCallback(netflixPluginCallback: NetflixPluginCallback) {
        Log.i(TAG, u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(15002));
        // Replaces any earlier callback; only the latest one registered is kept.
        gGlobalCallback = netflixPluginCallback;
    }

    override fun removeFriend(playerId: String, callback: Callback<String?>) =
        netflixGames.getSocialApi().removeFriend(playerId, callback)

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo?>) {
        Log.i(
            u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(14944),
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(15003)
        )
        // Player access runs on the main thread, either right away or queued, and its result comes
        // back through callback.
        if (isOnMainThread()) {
            doRequestPlayerAccess(callback)
        } else {
            mainHandler.post {
                doRequestPlayerAccess(callback)
            }
        }
    }

    override fun resetPreferredLanguage(callback: Callback<String?>) {
        netflixGames.getProfilesApi().resetPreferredLanguage(callback)
    }

    override fun resolveConflict(
        name: String,
        resolution: Int,
        callback: Callback<Unit>
    ) {
        // The int resolution is mapped with ConflictResolution.fromValue, and the Unit result is
        // forwarded to the caller unchanged.
        return netflixGames.getBlobStoreApi().resolveConflict(name, ConflictResolution.fromValue(resolution)) { result ->
            callback.onResult(result)
        }
    }

    override fun sendCLEvent(clTypeName: String, eventDataJson: String) {
        Log.i(
            _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(14944),
            _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(15007)
        )
        // Telemetry events follow the same main-thread dispatch, and the cast to
        // TelemetryExtendedApi happens in doSendCLEvent on whichever thread runs it.
        if (isOnMainThread()) {
            doSendCLEvent(clTypeName, eventDataJson)
        } else {
            mainHandler.post {
                doSendCLEvent(clTypeName, eventDataJson)
            }
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String?>) {
        netflixGames.getProfilesApi().setPreferredLanguage(preferredLanguage, callback)
    }

    /**
     * The overload with a callback delivers the answer later; the one without returns it straight
     * from the telemetry API.
     */
    override fun shouldEnablePlayerAttribution(callback: Callback<Boolean?>) =
        netflixGames.getTelemetryApi().shouldEnablePlayerAttribution(callback)

    override fun shouldEnablePlayerAttribution(): Boolean =
        netflixGames.getTelemetryApi().shouldEnablePlayerAttribution()

    override fun showAchievementsPanel() {
        netflixGames.getAchievementApi().showAchievementsPanel()
    }

    override fun showBlockPlayerModal(playerId: String) =
        netflixGames.getSocialApi().showBlockPlayerModal(playerId)

    override fun showNetflixAccessButton(activity: Activity) {
        Log.i(
            u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14944),
            u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(15025)
        )
        netflixGames.getAccessApi().showNetflixAccessButton(activity)
    }

    override fun showNetflixAccessButton(activity: Activity, location: Int) {
        Log.i(
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(14944),
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(15025)
        )
        // The int location is turned into a Location with Location.fromValue; the overload without
        // it leaves the choice of placement to the SDK.
        netflixGames.getAccessApi()
            .showNetflixAccessButton(activity, Location.fromValue(location))
    }

    override fun showNetflixAccessUIIfNecessary() {
        Log.i(
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(14944),
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(15028)
        )
        if (isOnMainThread()) {
            doShowNetflixUIIfNecessary()
        } else {
            mainHandler.post {
                doShowNetflixUIIfNecessary()
            }
        }
    }

    override fun showReportPlayerModal(playerId: String) =
        netflixGames.getSocialApi().showReportPlayerModal(playerId)

    override fun showSocialModal(playerId: String) =
        netflixGames.getSocialApi().showSocialModal(playerId)

    override fun submitStat(statName: String, statValue: Int) {
        Log.d(
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14944),
            "submitStat(\"%s\", %s)", statName, statValue
        )
        // The record is submitted with no callback, so the caller learns nothing of the outcome;
        // submitStatNow below sends the same record with a callback.
        val statRecord = StatRecord(statName, statValue)
        netflixGames.getStatsApi().submitStatRecord(statRecord)
    }

    override fun submitStatNow(
        statName: String,
        statValue: Int,
        callback: Callback<SubmitStatRecordResult>
    ) {
        Log.d(
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(14944),
            "submitStatNow(\"%s\", %s)", statName, statValue
        )
        val statRecord = StatRecord(statName, statValue)
        netflixGames.getStatsApi().submitStatRecordNow(statRecord, callback)
    }

    override fun unlockAchievement(achievementName: String, callback: Callback<Achievement>) {
        Log.d(_u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(14944), "unlockAchievement(\"%s\")", achievementName)
        netflixGames.getAchievementApi().unlockAchievement(achievementName, callback)
    }

    override fun writeBlob(name: String, data: String?, callback: Callback<WritePlayerBlobResult>) {
        // The nullable data is wrapped as-is in a Base64BlobContainer, so a null payload is passed
        // to the blob store rather than rejected here.
        return netflixGames.getBlobStoreApi().writePlayerBlob(
            name,
            Base64BlobContainer(data = data)
        ) { result ->
            callback.onResult(result)
        }
    }

    /**
     * Hands this object out typed as SdkContext, so the handlers built in init see only that
     * interface.
     */
    private fun getSdkContext(): SdkContext = this

    // -------------------------------------
    // Internal API
    // -------------------------------------
    private fun doHandleDeeplink(deepLinkURL: String, processedByGame: Boolean) {
        netflixGames.getDeepLinksApi().handleDeepLink(deepLinkURL, processedByGame)
    }

    private fun doHandleNotificationEvent(eventType: Int, jsonData: String) {
        // Maps the plugin's integer codes to SDK events, for example 2 gives ACKNOWLEDGED and 5
        // gives SCHEDULED; any value outside 0 to 5 throws IllegalArgumentException before the SDK
        // is called.
        val messagingEvent = when (eventType) {
            2 -> NotificationEvent.ACKNOWLEDGED
            3 -> NotificationEvent.DISMISSED
            4 -> NotificationEvent.IGNORED
            1 -> NotificationEvent.PRESENTED
            0 -> NotificationEvent.RECEIVED
            5 -> NotificationEvent.SCHEDULED
            else -> throw IllegalArgumentException("unsupported eventType=$eventType")
        }

        // The ints are boxed to Any so they fit the format-argument varargs of this Log call.
        Log.d(TAG, "doHandleNotificationEvent eventType: %s, messagingEvent: %s", eventType as Any, messagingEvent as Any)

        netflixGames.getNotificationsApi().handleNotificationEvent(messagingEvent, jsonData)
    }

    private fun doRegisterNotificationToken(notificationToken: String) =
        netflixGames.getNotificationsApi().registerNotificationToken(notificationToken)

    private fun doRequestPlayerAccess(callback: Callback<PlayerAccessInfo?>) =
        netflixGames.getAccessApi().requestPlayerAccess(callback)

    private fun doSendCLEvent(clTypeName: String, eventDataJson: String) {
        val telemetry = netflixGames.getTelemetryApi() as TelemetryExtendedApi
        telemetry.sendCLEvent(clTypeName, eventDataJson)
    }

    private fun doShowNetflixUIIfNecessary() {
        netflixGames.getAccessApi().showNetflixAccessUIIfNecessary()
    }

    /**
     * Returns the dataSeries column of the first row from the networkDataJson provider path, or
     * null when the query returns no cursor or reading the row fails.
     */
    private fun getDataFromNetworkEvents(): String? {
        val uri = Uri.parse("content://" + applicationContext.packageName + ".provider/$NETWORK_DATA_TABLE")
        val cursor = applicationContext.contentResolver.query(uri, null, null, null)
        cursor?.let { actualCursor ->
            try {
                // The moveToFirst result is not checked, so an empty cursor or a missing column is
                // left to getString, whose exception the empty catch turns into null.
                actualCursor.moveToFirst()
                val eventIndex = actualCursor.getColumnIndex(NETWORK_DATA_SERIES_COLUMN)
                return actualCursor.getString(eventIndex)
            } catch (e: Exception) {
            } finally {
                // The finally block closes the cursor on both the return path and the exception
                // path.
                actualCursor.close()
            }
        }
        return null
    }

    private fun init() {
        Log.i(
            _u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(14944),
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(5793)
        )
        // The log setting is applied before the handlers are registered, so it covers them and all
        // later calls; only the message above goes out before the check.
        lockLogsIfNeeded()

        val profilesApi = netflixGames.getProfilesApi()
        val accessApi = netflixGames.getAccessApi()
        val socialApi = netflixGames.getSocialApi()

        // Each handler gets this object as its SdkContext, and the three are registered before the
        // latch is released, so the constructor returns only once all are in place.
        profilesApi.registerEventHandler(ProfileEventHandlerImpl(getSdkContext()))
        accessApi.registerEventHandler(EventSenderImpl(getSdkContext()))
        socialApi.registerEventHandler(SocialEventHandlerImpl(getSdkContext()))

        // Releasing the latch last makes every step above visible to the constructing thread once
        // await returns.
        latch.countDown()
    }

    /**
     * Locks logs when the manifest meta-data flag is true; an absent key reads as false and leaves
     * logging on.
     */
    private fun lockLogsIfNeeded() {
        try {
            val applicationInfo =
                applicationContext.packageManager.getApplicationInfo(
                    applicationContext.packageName,
                    PackageManager.GET_META_DATA,
                )
            val metaData = applicationInfo.metaData
            val disableLogs = metaData.getBoolean(
                "com.netflix.nfgsdk.ngpDisableLogs",
                /* defaultVal= */ false
            )
            if (disableLogs) {
                Log.lockLogs()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package info cannot be found, logs are locked anyway, so failing to read the
            // setting leaves logging off.
            Log.lockLogs()
        }
    }
}
