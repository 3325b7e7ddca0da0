/*
 * Runs leaderboard queries in the background and hands each outcome to the caller's callback on
 * the main thread. Each public request gets a fresh UUID and is logged with the repository before
 * a coroutine starts. The coroutine first checks preconditions through status. It then picks a
 * request class by option and passes either the fetched result or an error status mapped from the
 * thrown exception to a deliver helper. That helper records the result and calls back. The user
 * agent arrives later through the platform callback, so requests made before then are answered
 * with NOT_INITIALIZED.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.api.leaderboard.LeaderboardEntry
import com.netflix.games.api.leaderboard.LeaderboardInfo
import com.netflix.games.api.leaderboard.LeaderboardPage as LeaderboardEntries
import com.netflix.games.impl.leaderboards.LeaderboardStatus
import com.netflix.games.impl.leaderboards.LeaderboardsDataSource as LeaderboardMetrics
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.IdValidator
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardEventLogger as LeaderboardRepository
import com.netflix.nfgsdk.internal.leaderboard.requests.AroundUserFetch
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentAroundUserFetch
import com.netflix.nfgsdk.internal.leaderboard.requests.RequestLeaderboardInfo as CurrentInfoFetch
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentPageFetch
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentUserFetch
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.MetricsFetch
import com.netflix.nfgsdk.internal.leaderboard.requests.SimpleFetch
import com.netflix.nfgsdk.internal.leaderboard.requests.SnapshotFetch
import com.netflix.nfgsdk.internal.leaderboard.requests.UserFetch
import com.netflix.nfgsdk.internal.leaderboard.requests.ValidationFetch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF
import java.util.UUID
import java.util.concurrent.CancellationException

class LeaderboardClient : LeaderboardMetrics {
    /**
     * Set only by onUserAgentReady, and reading it before then throws, which is why status tests
     * isInitialized before any use.
     */
    lateinit var userAgent: UserAgent
    private val repository: LeaderboardRepository
    /**
     * IO suits the blocking fetches, and the SupervisorJob keeps one failed launched request from
     * cancelling the scope or the other requests in flight.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    constructor(repository: LeaderboardRepository, platform: NetflixPlatform) {
        this.repository = repository
        // The callback may fire after requests have already been made, and each later
        // onUserAgentReady replaces the stored user agent for subsequent requests.
        platform.addUserAgentCallback(object : UserAgentCallback {
            override fun onUserAgentError(status: Status) {
                Log.error("nf_leaderboard", "${StringTable3.get(6437)}$status")
            }
            override fun onUserAgentReady(userAgent: UserAgent) {
                this@LeaderboardClient.userAgent = userAgent
                Log.info("nf_leaderboard", "onInitialized")
            }
        })
    }

    /**
     * Skips recording for a cancellation whose message matches one table entry; any other
     * throwable is wrapped with the service and id message, printed in debug builds and recorded
     * under the request id.
     */
    private fun reportError(requestId: String, result: LeaderboardStatus, message: String, e: Throwable) {
        // One particular cancellation is not recorded as an error.
        if (e !is CancellationException || e.message != StringTableAdapterC.get(14732)) {
            val wrapped = LeaderboardException(message, e)
            if (DebugUtils.isDebugBuild()) wrapped.printStackTrace()
            repository.recordError(requestId, result, wrapped)
        }
    }

    /**
     * The order of checks matters: the id is validated before anything else, and isInitialized
     * must come before the profile lookup because touching an unset lateinit throws. For example,
     * with a valid id and a ready user agent whose profile guid is null, the result is NO_PROFILE.
     */
    private fun status(requestId: String): LeaderboardStatus = when {
        IdValidator.isInvalid(requestId) -> LeaderboardStatus.ERROR_VALIDATION
        !this::userAgent.isInitialized -> LeaderboardStatus.NOT_INITIALIZED
        userAgent.getCurrentProfileGuid() == null -> LeaderboardStatus.NO_PROFILE
        else -> LeaderboardStatus.SUCCESS
    }

    /**
     * NonCancellable lets the result be recorded and the callback still run even if the launching
     * coroutine is being cancelled, so the caller still receives an answer.
     */
    private suspend fun deliverStatus(
        requestId: String, queryId: String?, service: LeaderboardService,
        lbId: String, callback: LeaderboardMetrics.EntryCallback,
        status: LeaderboardStatus, metric: LeaderboardEntry?
    ) = withContext(NonCancellable) {
        repository.recordResult(requestId, queryId, service, lbId, status.name)
        // Callbacks always run on the main dispatcher, whatever thread the fetch used.
        withContext(Dispatchers.Main) {
            callback.onResult(LeaderboardMetrics.EntryResult(metric, status, queryId))
        }
    }

    /**
     * Same record-then-callback pattern as deliverStatus, but for page results going to a
     * PageCallback.
     */
    private suspend fun deliverMetric(
        requestId: String, queryId: String?, service: LeaderboardService,
        lbId: String, callback: LeaderboardMetrics.PageCallback,
        status: LeaderboardStatus, metric: LeaderboardEntries?
    ) = withContext(NonCancellable) {
        repository.recordResult(requestId, queryId, service, lbId, status.name)
        withContext(Dispatchers.Main) {
            callback.onResult(LeaderboardMetrics.PageResult(metric, status, queryId))
        }
    }

    /**
     * Same pattern for info results; note that callback comes before lbId here and status is the
     * last parameter, unlike the other two helpers.
     */
    private suspend fun deliverValid(
        requestId: String, queryId: String?, service: LeaderboardService,
        callback: LeaderboardMetrics.InfoCallback, lbId: String, metric: LeaderboardInfo?,
        status: LeaderboardStatus
    ) = withContext(NonCancellable) {
        repository.recordResult(requestId, queryId, service, lbId, status.name)
        withContext(Dispatchers.Main) {
            callback.onResult(LeaderboardMetrics.InfoResult(metric, status, queryId))
        }
    }

    /**
     * A current option uses ValidationFetch, and any other option uses SnapshotFetch; both are
     * given listSize as the page size.
     */
    override fun getTopLeaderboardEntries(leaderboardId: String, listSize: Int, opt: LeaderboardOption, callback: LeaderboardMetrics.PageCallback) {
        val service = LeaderboardService.fetchTop
        // The request is recorded synchronously before the launch, so the repository sees the
        // request before any result for the same id.
        val requestId = UUID.randomUUID().toString()
        repository.recordRequest(requestId, service, leaderboardId)
        scope.launch {
            try {
                val preflight = status(leaderboardId)
                // A failed precondition answers with a null page, a null query id and the
                // preflight status, and no fetch is made.
                if (preflight != LeaderboardStatus.SUCCESS) { deliverMetric(requestId, null, service, leaderboardId, callback, preflight, null); return@launch }
                val fetched = if (opt == LeaderboardOption.CURRENT)
                    ValidationFetch(requestId, leaderboardId, listSize, userAgent).fetch()
                else
                    SnapshotFetch(requestId, leaderboardId, listSize, userAgent).fetch()
                deliverMetric(requestId, fetched.queryId, service, leaderboardId, callback, fetched.status, fetched.entries)
            } catch (e: Exception) {
                val error = LeaderboardRequest.statusFor(e)
                reportError(requestId, error, "$service${StringTable5.get(20)}$leaderboardId", e)
                deliverMetric(requestId, null, service, leaderboardId, callback, error, null)
            }
        }
    }

    /**
     * Fetches leaderboard metadata; the current option calls load on its request class, while the
     * other path calls fetch.
     */
    override fun getLeaderboardInfo(leaderboardId: String, option: LeaderboardOption, callback: LeaderboardMetrics.InfoCallback) {
        val requestId = UUID.randomUUID().toString()
        val service = LeaderboardService.fetchInfo
        repository.recordRequest(requestId, service, leaderboardId)
        scope.launch {
            try {
                val preflight = status(leaderboardId)
                // Preflight failure yields an InfoResult with null info and the failing status.
                if (preflight != LeaderboardStatus.SUCCESS) { deliverValid(requestId, null, service, callback, leaderboardId, null, preflight); return@launch }
                val fetched = if (option == LeaderboardOption.CURRENT)
                    CurrentInfoFetch(requestId, leaderboardId, userAgent).load()
                else
                    SimpleFetch(requestId, leaderboardId, userAgent).fetch()
                deliverValid(requestId, fetched.queryId, service, callback, leaderboardId, fetched.info, fetched.status)
            } catch (e: Exception) {
                val error = LeaderboardRequest.statusFor(e)
                reportError(requestId, error, "$service${StringTable6.get(20)}$leaderboardId", e)
                deliverValid(requestId, null, service, callback, leaderboardId, null, error)
            }
        }
    }

    /**
     * The requestIdIn argument is used as the leaderboard id for validation, for the request and
     * result records and for the fetch, while requestId is a new UUID for this call only.
     */
    override fun getMoreLeaderboardEntries(requestIdIn: String, cursor: String, maxEntries: Int, direction: FetchDirection, option: LeaderboardOption, callback: LeaderboardMetrics.PageCallback) {
        val requestId = UUID.randomUUID().toString()
        val service = LeaderboardService.fetchMore
        repository.recordRequest(requestId, service, requestIdIn)
        scope.launch {
            try {
                val preflight = status(requestIdIn)
                if (preflight != LeaderboardStatus.SUCCESS) { deliverMetric(requestId, null, service, requestIdIn, callback, preflight, null); return@launch }
                // The cursor, maxEntries and direction are passed unchanged to whichever page
                // request the option selects.
                val fetched = if (option == LeaderboardOption.CURRENT)
                    CurrentPageFetch(requestId, requestIdIn, cursor, maxEntries, direction, userAgent).fetch()
                else
                    MetricsFetch(requestId, requestIdIn, cursor, maxEntries, direction, userAgent).fetch()
                deliverMetric(requestId, fetched.queryId, service, requestIdIn, callback, fetched.status, fetched.entries)
            } catch (e: Exception) {
                val error = LeaderboardRequest.statusFor(e)
                reportError(requestId, error, "$service${StringTable2.get(20)}$requestIdIn", e)
                deliverMetric(requestId, null, service, requestIdIn, callback, error, null)
            }
        }
    }

    /**
     * Unlike the other methods, the preflight check here runs before the try block, so only the
     * fetch and its delivery are covered by the catch.
     */
    override fun getPlayerCentricLeaderboardEntries(leaderboardId: String, maxEntries: Int, option: LeaderboardOption, callback: LeaderboardMetrics.PageCallback) {
        val service = LeaderboardService.fetchAroundUser
        val requestId = UUID.randomUUID().toString()
        repository.recordRequest(requestId, service, leaderboardId)
        scope.launch {
            val preflight = status(leaderboardId)
            if (preflight != LeaderboardStatus.SUCCESS) { deliverMetric(requestId, null, service, leaderboardId, callback, preflight, null); return@launch }
            try {
                // maxEntries bounds the page built around the current user; the current option
                // selects CurrentAroundUserFetch.
                val fetched = if (option == LeaderboardOption.CURRENT)
                    CurrentAroundUserFetch(requestId, leaderboardId, maxEntries, userAgent).fetch()
                else
                    AroundUserFetch(requestId, leaderboardId, maxEntries, userAgent).fetch()
                deliverMetric(requestId, fetched.queryId, service, leaderboardId, callback, fetched.status, fetched.entries)
            } catch (e: Exception) {
                val error = LeaderboardRequest.statusFor(e)
                reportError(requestId, error, "$service${StringTableAdapterB.get(20)}$leaderboardId", e)
                deliverMetric(requestId, null, service, leaderboardId, callback, error, null)
            }
        }
    }

    /**
     * Returns a single entry through an EntryCallback, so results go through deliverStatus and
     * carry an entry rather than a page.
     */
    override fun getPlayerLeaderboardEntry(leaderboardId: String, option: LeaderboardOption, callback: LeaderboardMetrics.EntryCallback) {
        val service = LeaderboardService.fetchUser
        val requestId = UUID.randomUUID().toString()
        repository.recordRequest(requestId, service, leaderboardId)
        scope.launch {
            try {
                val preflight = status(leaderboardId)
                if (preflight != LeaderboardStatus.SUCCESS) { deliverStatus(requestId, null, service, leaderboardId, callback, preflight, null); return@launch }
                val fetched = if (option == LeaderboardOption.CURRENT)
                    CurrentUserFetch(requestId, leaderboardId, userAgent).fetch()
                else
                    UserFetch(requestId, leaderboardId, userAgent).fetch()
                // On success the fetched entry, status and query id are forwarded, and the entry
                // may still be null if the fetch returned none.
                deliverStatus(requestId, fetched.queryId, service, leaderboardId, callback, fetched.status, fetched.entry)
            } catch (e: Exception) {
                val error = LeaderboardRequest.statusFor(e)
                // The error message joins the service name and leaderboard id with a separator
                // taken from a string table.
                reportError(requestId, error, "$service${StringTableAdapterF.get(20)}$leaderboardId", e)
                deliverStatus(requestId, null, service, leaderboardId, callback, error, null)
            }
        }
    }

    companion object
}
