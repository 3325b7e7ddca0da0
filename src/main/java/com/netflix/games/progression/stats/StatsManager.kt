/*
 * Stores submitted stat records per profile in a local database and uploads them in batches from
 * one background thread, reporting each outcome to callbacks and to an event logger. Submitting
 * saves the stat and then schedules a send job for the profile; the send job reads batches while
 * that profile is still current, submits them, and deletes each finished stat, which also
 * completes any waiting callback. Immediate submissions add a timed pending entry keyed by the
 * stat's unique key that is completed by the response, a timeout, or a logout or profile change,
 * whichever comes first. Aggregated stats are fetched remotely under a timeout that lets the
 * callback fire once. Nothing is sent until the user agent callback sets currentAgent and
 * registers the user status listener.
 */
package com.netflix.games.progression.stats

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.HandlerThread

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder as SubmitResult
import com.netflix.games.performance.crashreporting.CrashReporting
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.games.progression.stats.db.StatsDatabaseManager as StatsRepository
import com.netflix.games.progression.stats.logging.StatsEventLogger
import com.netflix.games.progression.stats.StatsUtilities.Companion as StatFactory
import com.netflix.games.progression.stats.batch.StatsBatchHolder
import com.netflix.games.progression.stats.remote.StatsDiffFetcher as AggregatedStatRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.UserAgentCallback
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter as SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.database.encryption.DatabaseBuilderConfig as DatabaseProvider

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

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
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * timeoutMs bounds both the immediate-submit wait and the aggregated-stat fetch. dbFactory, when
 * given, is passed to the repository constructor. agentFactory builds a new fetcher for each
 * aggregated-stat request.
 */
class StatsManager(
    private val store: StatsEventLogger,
    context: Context,
    platform: NetflixPlatform,
    private val timeoutMs: Long = 30000L,
    dbFactory: ((DatabaseProvider, String) -> StatsDatabase)? = null,
    private val agentFactory: (UserAgent) -> AggregatedStatRequest = { agent: UserAgent -> AggregatedStatRequest(agent) }
) : StatsStore {

    // Any exception escaping a coroutine launched on scope ends up here and is reported with code
    // -1 and no id.
    private val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            reportError(-1, exception as Exception, null)
        }
    }

    // A single thread runs every job launched on scope, so database work and send loops run one at
    // a time in launch order.
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    // SupervisorJob keeps one failed child from cancelling the scope and the jobs queued after it.
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)
    // Stays null until the user agent is ready, and getErrorCode reports -2 while it is null.
    var currentAgent: UserAgent? = null
    // Send job per profile guid, so that a new request for the same profile can cancel a job that
    // has not started yet.
    private val jobs = ConcurrentHashMap<String, Job>()
    // Keyed by stat.uniqueKey. An entry is removed by whichever of finishSubmitStat, the timeout
    // or cancelAllFor reaches it first.
    private val pendingCallbacks = ConcurrentHashMap<String, QueuedCallback>()
    val statsDatabase: StatsRepository
    // Assigned in onAgentSet. Reading it before the agent is ready throws.
    lateinit var userListener: UserStatusListener

    // Writes the code and exception to the log, prints the stack trace only in debug builds, and
    // forwards the exception to crash reporting and to the event logger with the given id.
    private fun reportError(code: Int, e: Exception, uuid: String?) {
        val message = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(6450) + code + u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4) + e
        Log.error(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(6426), message)
        if (DebugUtils.isDebugBuild()) e.printStackTrace()
        CrashReporting.getReporter().logHandledException(e)
        store.logError(code, e, uuid)
    }

    // When a network becomes available, sending restarts for the current profile so that stats
    // stored while offline get uploaded.
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.debug("nf_stats", _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(6428))
            // Without an agent or a current profile, nothing is scheduled.
            currentAgent?.getCurrentProfileGuid()?.let { onProfileGuid(it) }
        }
    }

    // The user agent callback sets currentAgent before onAgentSet runs, because onAgentSet
    // dereferences it.
    init {
        val userAgentCallback = object : UserAgentCallback {
            override fun onUserAgentReady(agent: UserAgent) {
                currentAgent = agent
                Log.debug("nf_stats", _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(6438))
                this@StatsManager.onAgentSet()
            }

            override fun onUserAgentError(status: Status) {
                Log.error("nf_stats", _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6437) + status)
            }
        }

        statsDatabase = dbFactory?.let { StatsRepository(context, store, it) } ?: StatsRepository(context, store)
        platform.addUserAgentCallback(userAgentCallback)
        HandlerThread("nf_StatsNetworkHandler").start()
        // Only networks with internet capability over Wi-Fi or cellular trigger the callback.
        val request = NetworkRequest.Builder()
            .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        (context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager).registerNetworkCallback(request, networkCallback)
    }

    // Called for both server responses and failures. Deleting the row is what marks a stat done,
    // so the delete count decides whether this call is the first to finish it.
    private fun finishSubmitStat(result: SubmitResult<SubmitStatRecordResult>, stat: Stat) {
        val updated = statsDatabase.delete(stat)
        val tag = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(6426)
        // A count of zero means another path, such as the timeout or an earlier response, already
        // finished the stat. Returning here keeps the callback from firing twice.
        if (updated == 0) {
            Log.debug(tag, "finishSubmitStat done. $stat entry not found. ")
            return
        }
        Log.debug(tag, "finishSubmitStat: $stat" + _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(6447))
        // Removing the pending entry and cancelling its timer stops a later timeout from reporting
        // the same stat.
        val queued = pendingCallbacks.remove(stat.uniqueKey)
        queued?.timerTask?.cancel()
        // If the profile changed since the stat was made, the result is replaced. For example, a
        // stat for profile A finishing while B is current reports -4.
        val error = getErrorCode(stat.profileGuid)
        val wrapped = if (error != null) SubmitResult<SubmitStatRecordResult>(NetflixResult.withError(error), result.traceId) else result
        submitCallback(wrapped, stat, queued != null, queued?.callback)
    }

    // A null code means success and is logged as 0. Only non-null codes are logged as errors.
    private fun logSubmitResult(code: Int?, stat: Stat, updated: Boolean, uuid: String?) {
        val message = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(6457) + stat
        val tag = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6426)
        Log.debug(tag, message)
        if (code != null) {
            Log.error(tag, "submitStat(\"${stat.name}\", ${stat.value.toInt()}) failed with error code $code")
        }
        store.logSubmitStatResult(stat, code ?: 0, updated, uuid)
    }

    // The callback runs on the main dispatcher. Logging to the event store happens right away,
    // whether or not there is a callback.
    private fun submitCallback(result: SubmitResult<SubmitStatRecordResult>, stat: Stat, updated: Boolean, callback: Callback<SubmitStatRecordResult>?) {
        val message = _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(6453) + stat
        val tag = u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6426)
        Log.debug(tag, message)
        if (callback != null) {
            val netflixResult = result.result
            MainScope().launch {
                val code = netflixResult.error?.code ?: 0
                val name = netflixResult.data?.submittedStat?.name
                val value = netflixResult.data?.submittedStat?.value
                Log.debug(
                    _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(6426),
                    "Callback result for statItem(" + name + _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4) + value + ") is " + code
                )
                callback.onResult(netflixResult)
            }
        } else {
            Log.debug(tag, u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6454) + stat)
        }
        val error = result.result.error
        logSubmitResult(error?.code, stat, updated, result.traceId)
    }

    companion object

    // Deletes the stored stats of profiles that are no longer on the account.
    private fun cleanupStatsFromOldAccount() {
        Log.debug(
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(6426),
            _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6456)
        )
        // Does nothing if there is no agent or it returns no profile list.
        val allProfiles = currentAgent?.getAllProfiles()
        if (allProfiles != null) {
            val profileGuids = LinkedHashSet<String>()
            for (profile in allProfiles) {
                profileGuids.add(profile.profileGuid)
            }
            // The database reads and deletes run on the stats thread, so they come after any send
            // job already queued.
            scope.launch {
                val storedGuids = statsDatabase.getProfileGuids()
                val toDelete = ArrayList<Stat>()
                val tag = _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6426)
                for (guid in storedGuids) {
                    if (!profileGuids.contains(guid)) {
                        val stats = statsDatabase.getStatsForProfile(guid)
                        Log.debug(
                            tag,
                            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6102) + stats.size + u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(6104) + guid
                        )
                        toDelete.addAll(stats)
                    }
                }
                if (toDelete.isNotEmpty()) {
                    statsDatabase.deleteAll(toDelete)
                    Log.debug(
                        tag,
                        "cleanupStatsFromOldAccount: deleted " + toDelete.size + _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(6427)
                    )
                } else {
                    Log.debug(tag, "cleanupStatsFromOldAccount: nothing to delete")
                }
                // Each removed stat is recorded as a failed submission with code -3.
                for (stat in toDelete) {
                    store.logSubmitStatResult(stat, -3, false, null)
                }
            }
        }
    }

    // Fails every pending immediate submission with errorCode, then deletes those stats so they
    // are never uploaded.
    private fun cancelAllFor(errorCode: Int) {
        val message = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6458)
        val tag = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6426)
        Log.debug(tag, message)
        val toCleanup = ArrayList<Stat>()
        for (queued in pendingCallbacks.values) {
            // The two-argument remove succeeds only while the key still maps to this exact entry.
            // An entry already completed by finishSubmitStat or a timeout is skipped, so its
            // callback does not fire twice.
            if (!pendingCallbacks.remove(queued.stat.uniqueKey, queued)) continue
            val stat = queued.stat
            Log.debug(tag, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(6459) + stat)
            queued.timerTask.cancel()
            val result = SubmitResult<SubmitStatRecordResult>(NetflixResult.withError(errorCode), null)
            // updated is true because each of these stats had a pending callback.
            submitCallback(result, stat, true, queued.callback)
            toCleanup.add(stat)
        }
        pendingCallbacks.clear()
        // The deletes are queued on the stats thread behind any running send job.
        scope.launch {
            for (stat in toCleanup) {
                val cleanupMessage = "cleanupPendingCallbacks: " + stat + _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(6447)
                Log.debug(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`__ۊ۟ۑ۷ۢۘ`(6426), cleanupMessage)
                statsDatabase.delete(stat)
            }
        }
        Log.debug(tag, "cleanupPendingCallbacks end")
    }

    // Delivers aggregated-stat results on the main dispatcher.
    private fun submitStatCallback(results: Callback<AggregatedStat>, netflixResult: NetflixResult<AggregatedStat>) {
        MainScope().launch {
            results.onResult(netflixResult)
        }
    }

    private fun saveStat(stat: Stat) {
        statsDatabase.insert(stat)
        Log.debug("nf_stats", u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(6455) + stat)
    }

    // Runs on the stats thread. Each pass reads a batch for callerGuid, submits it, and finishes
    // each stat, which deletes it, so the next getBatch returns the stats that are still unsent.
    private fun sendStats(callerGuid: String) {
        val message = "sendStats start callerGuid=" + callerGuid + ", currentProfileGuid=" + currentAgent?.getCurrentProfileGuid()
        val tag = _u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(6426)
        Log.debug(tag, message)
        var batch = statsDatabase.getBatch(callerGuid)
        // The loop stops as soon as the current profile differs from callerGuid. The remaining
        // stats stay stored for a later run.
        while (currentAgent?.getCurrentProfileGuid() == callerGuid && batch.isNotEmpty()) {
            try {
                Log.debug(tag, "sendStats loop batch size: " + batch.size)
                val response = StatsBatchHolder.batchFor(currentAgent!!, batch, callerGuid).submit()
                // Responses are matched to stats by position, so the response list must follow
                // batch order.
                for ((idx, result) in response.withIndex()) {
                    val stat = batch[idx]
                    finishSubmitStat(result, stat)
                }
            } catch (e: Exception) {
                Log.debug(tag, _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(6461) + e)
                // Any exception that is not a StatsException counts as -1.
                val code = if (e is StatsException) e.errorCode else -1
                for (stat in batch) {
                    // A stat with a pending callback is always failed and deleted. Otherwise, with
                    // -8 a valid stat is recovered; any other code except -7 deletes it with an
                    // error. For example, with -7 and three stats where one has a callback, only
                    // that one is finished and the other two stay stored.
                    when {
                        pendingCallbacks[stat.uniqueKey] != null -> finishSubmitStat(SubmitResult(NetflixResult.withError(code), null), stat)
                        code == -8 && StatFactory.isValid(stat) -> statsDatabase.recover(stat)
                        code != -7 -> finishSubmitStat(SubmitResult(NetflixResult.withError(code), null), stat)
                    }
                }
                // With -7 the remaining stats stay stored and no error is reported.
                if (code != -7) {
                    reportError(code, e, batch.first().uniqueKey)
                }
                // After a failure, the run stops rather than retrying the batch.
                break
            }
            batch = statsDatabase.getBatch(callerGuid)
        }
        jobs.remove(callerGuid)
        Log.debug(tag, "sendStats end")
    }

    // Cancels any earlier job for the same profile before queueing a new one. Because all jobs
    // share one thread, a cancelled job that has not started yet is skipped by ensureActive. A job
    // already running is not interrupted.
    private fun onProfileGuid(callerGuid: String) {
        jobs[callerGuid]?.cancel(null)
        val runnable = Runnable { sendStats(callerGuid) }
        val job = scope.launch {
            ensureActive()
            runnable.run()
        }
        jobs[callerGuid] = job
    }

    // A login clears stats of profiles no longer on the account. A real profile change fails
    // pending immediate submissions with -4, and a logout fails them with -3.
    private fun onAgentSet() {
        val listener = object : SimpleUserStatusListener() {
            override fun onLogin() {
                Log.debug(
                    _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6426),
                    u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6441)
                )
                cleanupStatsFromOldAccount()
            }

            override fun onProfileChange(changed: Boolean) {
                Log.debug(
                    u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(6426),
                    _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۥۖ۴`(6442) + changed
                )
                if (changed) cancelAllFor(-4)
            }

            override fun onLogout(reason: UserAgent.LogoutReason?) {
                Log.debug("nf_stats", u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5807))
                cancelAllFor(-3)
            }
        }
        userListener = listener
        currentAgent!!.addListener(userListener)
    }

    // Links the caller's callback to its stat and its timeout task, so whichever path finishes the
    // stat can cancel the timer and reach the callback.
    private data class QueuedCallback(
        val callback: Callback<SubmitStatRecordResult>,
        val stat: Stat,
        val timerTask: TimerTask
    )

    // Fire-and-forget. Without an agent or profile, the stat is built with a fallback profile
    // value, logged with -2 or -3, and never stored.
    override fun submitRecord(statRecord: StatRecord) {
        Log.debug(
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(6426),
            "submitStat(\"${statRecord.name}\", ${statRecord.value})"
        )
        val uuid = currentAgent?.getCurrentProfileGuid()
        val stat = StatFactory.newStat(statRecord, uuid ?: u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(18))
        store.logSubmitStat(stat, false)
        if (uuid == null) {
            val code = getErrorCode(null)
            logSubmitResult(code, stat, false, null)
            return
        }
        /**
         * Saving and scheduling happen on the stats thread, so the insert is done before the send
         * job for the profile is queued.
         */
        scope.launch {
            saveStat(stat)
            onProfileGuid(uuid)
        }
    }

    // Like submitRecord, but the outcome always reaches the callback: from the precheck, a send
    // response, the timeout or a profile change.
    override fun submitRecordNow(statRecord: StatRecord, callback: Callback<SubmitStatRecordResult>) {
        val tag = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6426)
        Log.debug(tag, "submitStatNow(\"${statRecord.name}\", ${statRecord.value})")
        val profileGuid = currentAgent?.getCurrentProfileGuid()
        val stat = StatFactory.newStat(statRecord, profileGuid ?: _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(18))
        store.logSubmitStat(stat, true)
        val uuid = profileGuid
        if (uuid == null) {
            // With no profile, getErrorCode(null) returns -2 or -3, never null.
            val code = getErrorCode(null)!!
            val result = SubmitResult<SubmitStatRecordResult>(NetflixResult.withError(code), null)
            submitCallback(result, stat, true, callback)
            return
        }
        val statUuid = stat.uniqueKey
        // One timer thread per call. It is cancelled when the task runs or is cancelled.
        val timer = Timer(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6464))
        val task = object : TimerTask() {
            override fun run() {
                timer.cancel()
                val timeoutTag = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(6426)
                val timeoutMessage = u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6434)
                Log.debug(timeoutTag, timeoutMessage)
                val queued = pendingCallbacks[statUuid]
                if (queued != null) {
                    // The timeout goes through finishSubmitStat, which deletes the stored stat, so
                    // a timed-out stat is not uploaded later. If a response already deleted it,
                    // nothing more happens.
                    finishSubmitStat(SubmitResult(NetflixResult.withError(-6, timeoutMessage), null), queued.stat)
                }
            }

            override fun cancel(): Boolean {
                timer.cancel()
                return super.cancel()
            }
        }
        timer.schedule(task, timeoutMs)
        val queued = QueuedCallback(callback, stat, task)
        // The pending entry is registered before the save is queued, so any response that follows
        // can find the callback.
        pendingCallbacks[stat.uniqueKey] = queued
        Log.debug(tag, _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(6465) + stat.uniqueKey)
        scope.launch {
            saveStat(stat)
            onProfileGuid(uuid)
        }
    }

    // A fresh id ties together the request and result events in the event logger.
    override fun fetchAggregatedStat(type: String, callback: Callback<AggregatedStat?>) {
        val uuid = StatFactory.newId()
        // The timeout and the fetch both take the callback with getAndSet(null), so only the first
        // of them delivers a result.
        val ref = AtomicReference<Callback<AggregatedStat>?>(callback)
        store.logGetAggregatedStat(type, uuid)
        // getErrorCode(null) gives -2 without an agent and -3 without a profile. The callback then
        // gets that error and no request is made.
        val error = getErrorCode(null)
        if (error != null) {
            val result = NetflixResult.withError<AggregatedStat>(error)
            submitStatCallback(callback, result)
            store.logGetAggregatedStatResult(type, error, uuid, null)
            return
        }
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                ref.getAndSet(null)?.let {
                    submitStatCallback(it, NetflixResult.withError(-6))
                    store.logGetAggregatedStatResult(type, -6, uuid, null)
                }
            }
        }, timeoutMs)
        // The send job for the current profile is queued before the fetch job, so on the single
        // stats thread it runs first. A missing agent or profile throws here and is only logged.
        try {
            val uuid2 = currentAgent?.getCurrentProfileGuid()
            onProfileGuid(uuid2!!)
        } catch (e: Exception) {
            Log.error("nf_stats", u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(6466) + type, e)
        }
        scope.launch {
            val tag = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6426)
            Log.debug(tag, "getAggregatedStat start")
            // A failed fetch is reported and turned into a -1 result without a trace id.
            val result = try {
                val agent = currentAgent!!
                agentFactory(agent).fetchDiff(type, uuid)
            } catch (e: Exception) {
                Log.error(tag, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(6432) + type, e)
                reportError(-1, e, uuid)
                SubmitResult<AggregatedStat>(NetflixResult.withError(-1), null)
            }
            ref.getAndSet(null)?.let { submitStatCallback(it, result.result) }
            ref.set(null)
            timer.cancel()
            val code = result.result.error
            store.logGetAggregatedStatResult(type, code?.code ?: 0, uuid, result.traceId)
            Log.debug(tag, "getAggregatedStat end")
        }
    }

    // Checks run in order: -2 without an agent, -3 without a current profile, and -4 when uuid is
    // given and differs from the current profile. Otherwise the result is null. For example,
    // getErrorCode("A") while "B" is current gives -4, and getErrorCode(null) with any current
    // profile gives null.
    private fun getErrorCode(uuid: String?): Int? {
        return when {
            currentAgent == null -> -2
            currentAgent!!.getCurrentProfileGuid() == null -> -3
            uuid != null && currentAgent!!.getCurrentProfileGuid() != uuid -> -4
            else -> null
        }
    }
}
