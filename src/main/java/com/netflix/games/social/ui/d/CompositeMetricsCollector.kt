/*
 * Runs the social features for the current user: the init call stores the user agent, config
 * agent, feature flags, UI experience and UI config, then wires a social database, a sync manager
 * and a network object together. Friend actions make a network call first. When that call returns
 * data, a server sync follows, and if the sync reports an error the local database entry is
 * changed directly. Player entries are then republished to the entry store. Most suspending entry
 * points first need a current player id and return error code -3 without one. Until the init call
 * stores a user agent, reads of it give null, so methods return empty results or that error.
 */
package com.netflix.games.social.ui.d

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialDbServiceApi
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, and the IO and main contexts are constructor parameters
 * with dispatcher defaults, so a caller can substitute other contexts.
 */
class CompositeMetricsCollector private constructor(
    private val context: Context,
    private val metrics: com.netflix.games.e.CompositeMetrics,
    private val ioContext: CoroutineContext = Dispatchers.IO,
    private val mainContext: CoroutineContext = Dispatchers.Main
) : com.netflix.games.social.equals, com.netflix.games.social.ui.CompositeMetrics,
    com.netflix.games.social.ui.d.set, CoroutineScope {

    /**
     * A plain launch in this class runs on ioContext. With the default Dispatchers.IO the scope
     * carries no Job, so launched coroutines have no shared parent and are not cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = ioContext

    /**
     * Built from metrics. updatePlayerEntries writes the current player's entries into it, keyed
     * by profile guid.
     */
    private val entryStore: com.netflix.games.social.c.putMetric = com.netflix.games.social.c.set(metrics)
    /**
     * Receives the entry store and this instance. The two SocialEventHandler methods near the end
     * of the class forward straight to it.
     */
    private val eventHandler = com.netflix.games.social.ui.d.CompositeMetrics(entryStore, this)
    /**
     * The lambda reads configAgent only when it is invoked, so it yields null if invoked before
     * the init call stores a config agent.
     */
    private val socialDatabase = SocialDatabaseManager(context, eventHandler) {
        configAgent?.CompositeMetrics()?.CompositeMetrics()
    }
    /**
     * Registered with the user agent, database and this instance during init, then handed to the
     * init trigger.
     */
    private val socialSyncManager: com.netflix.games.social.ui.d.diff = com.netflix.games.social.ui.d.putMetric(context)
    private var socialUiConfig = com.netflix.games.social.ui.equals()
    /**
     * Handles web view bridge status. READY_FOR_INIT sets the ready flag and launches
     * initSocialBridge on ioContext. ERROR and NONE clear the flag. LOADING and READY leave it as
     * it is.
     */
    private val bridgeStatusCollector = FlowCollector<com.netflix.games.social.ui.webview.isValid> { status ->
        Log.putMetric(TAG, "socialBridgeStatus: $status")
        when (status) {
            com.netflix.games.social.ui.webview.isValid.READY_FOR_INIT -> {
                bridgeReadyForInit = true
                launch { initSocialBridge() }
            }
            com.netflix.games.social.ui.webview.isValid.ERROR -> bridgeReadyForInit = false
            com.netflix.games.social.ui.webview.isValid.NONE -> bridgeReadyForInit = false
            com.netflix.games.social.ui.webview.isValid.LOADING,
            com.netflix.games.social.ui.webview.isValid.READY -> Unit
        }
    }
    private val socialNetwork: com.netflix.games.social.network.addMetricsCollector =
        com.netflix.games.social.network.getLatestDiffAndReset()
    /**
     * The two reason strings are passed to initTrigger.getMetric and tell a profile-change trigger
     * apart from the first-init trigger.
     */
    private val profileChangeReason = "onProfileChange"
    private val initReason = "onInit"
    /**
     * Guards the refresh in equals(reason). A caller that finds it locked returns at once instead
     * of queueing a second refresh.
     */
    private val refreshMutex = Mutex()

    /**
     * Assigned only on the first init with social enabled. Reading it earlier throws
     * UninitializedPropertyAccessException, so it is set before the status listener that uses it
     * is registered.
     */
    private lateinit var initTrigger: com.netflix.games.social.ui.d.toString
    /**
     * Cached by the presence fetch and by a successful presence update, and returned as-is by
     * getSnapshot.
     */
    private var gamePresence: Closed? = null
    /**
     * Holds the feature flags. The four flag checks below return false while it is null.
     */
    private var metricsCollector: SocialFeatureFlags? = null
    private var bridgeReadyForInit = false
    private var socialUiExperience: com.netflix.games.social.ui.diff? = null
    private var userStatusListener: UserStatusListener? = null
    /**
     * Set only at the end of the enabled init path. A later init still replaces agents,
     * experience, flags and UI config but skips all setup.
     */
    private var initDone = false
    /**
     * Kept so that a new status observation can cancel the previous one, which leaves at most one
     * collector running.
     */
    private var bridgeStatusJob: Job? = null
    private var socialEnabled = false
    private var socialWebView: com.netflix.games.social.ui.webview.CompositeMetricsCollector? = null
    private var userAgent: UserAgent? = null
    private var configAgent: com.netflix.mediaclient.service.config.putMetric? = null
    private var socialBridgeInitialized = false

    fun putMetric(
        reason: String,
        userAgent: UserAgent,
        socialEnabled: Boolean,
        experience: com.netflix.games.social.ui.diff,
        configAgent: com.netflix.mediaclient.service.config.putMetric,
        flags: SocialFeatureFlags,
        uiConfig: com.netflix.games.social.ui.equals
    ) {
        // The stored fields below are updated on every call, even when social is disabled or init
        // already happened.
        Log.putMetric(TAG, "doInit reason: $reason $socialEnabled init already done: $initDone")
        this.userAgent = userAgent
        this.configAgent = configAgent
        putMetric(experience)
        CompositeMetrics(flags)
        socialUiConfig = uiConfig
        this.socialEnabled = socialEnabled
        // Setup runs once, and only when social is enabled. A disabled call leaves initDone false,
        // so a later enabled call can still do the setup.
        if (socialEnabled && !initDone) {
            // The sync manager is registered before the trigger is built from it.
            socialSyncManager.getMetric(userAgent, socialDatabase, this)
            initTrigger = com.netflix.games.social.ui.d.setIsValid(userAgent, socialSyncManager)
            if (experience == com.netflix.games.social.ui.diff.WEBVIEW) {
                MainScope().launch {
                    socialWebView = com.netflix.games.social.ui.webview.putMetric.set.putMetric(context.applicationContext)
                }
            }
            // An activated profile gets the network object, web view setup, an "init" refresh and
            // the init trigger now. Otherwise the status listener below fires the trigger on a
            // later user state change.
            if (userAgent.isCurrentProfileActivated()) {
                socialNetwork.set(userAgent.getMetrics())
                Log.putMetric(TAG, "current profile activated: setup social webview it'll init singleton webview")
                // setupSocialWebView runs on mainContext and checks activation again itself.
                launch(mainContext) { setupSocialWebView() }
                launch { equals("init") }
                initTrigger.getMetric(initReason)
            }
            // Runs even without an activated profile. updatePlayerEntries simply returns when no
            // profile guid or player id is available yet.
            launch { updatePlayerEntries() }
            // One listener per instance. It captures this call's userAgent, and on each status
            // change it resets the network object and fires the trigger with profileChangeReason.
            if (userStatusListener == null) {
                socialNetwork.set(userAgent.getMetrics())
                Log.putMetric(TAG, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn()}")
                val listener = UserStatusListener {
                    socialNetwork.set(userAgent.getMetrics())
                    initTrigger.getMetric(profileChangeReason)
                }
                userAgent.addListener(listener)
                userStatusListener = listener
            } else {
                Log.putMetric(TAG, "userAgent state listener already registered, ignore.")
            }
            launch { putMetric() }
            initDone = true
        } else {
            Log.putMetric(TAG, "Social features are disabled")
        }
        Log.putMetric(TAG, "doInit done")
    }

    /**
     * Collects on Dispatchers.Default. If socialWebView is still null, the new job finishes
     * without collecting anything.
     */
    private fun observeSocialBridgeStatus() {
        bridgeStatusJob?.cancel()
        bridgeStatusJob = launch(Dispatchers.Default) {
            socialWebView?.diff()?.collect(bridgeStatusCollector)
        }
    }

    /**
     * The flag is written on mainContext, even though the status collector launches this on
     * ioContext.
     */
    private suspend fun initSocialBridge() {
        withContext(mainContext) {
            socialBridgeInitialized = true
        }
    }

    /**
     * Acts only for the WEBVIEW experience with an activated profile. It starts status observation
     * and then clears socialBridgeInitialized, which a later READY_FOR_INIT status sets back to
     * true.
     */
    private fun setupSocialWebView() {
        if (socialUiExperience == com.netflix.games.social.ui.diff.WEBVIEW) {
            if (userAgent?.isCurrentProfileActivated() != true) {
                Log.putMetric(TAG, "Profile not activated yet, deferring WebView setup")
                return
            }
            observeSocialBridgeStatus()
            // Failures while setting up the web view are not fatal.
            val handler = CoroutineExceptionHandler { _, _ -> }
            launch(handler + mainContext) {
                socialBridgeInitialized = false
            }
        }
    }

    override fun CompositeMetricsCollectorBuilder() = userAgent?.getCurrentProfileGuid()
    fun CompositeMetricsCollector() = socialEnabled

    /**
     * Each check reads one flag from metricsCollector. A null collector or any null step in the
     * chain gives false.
     */
    override fun set() = metricsCollector?.CompositeMetrics()?.diff() ?: false
    override fun CompositeMetrics() = metricsCollector?.getMetric()?.diff() ?: false
    override fun putMetric() = metricsCollector?.set()?.diff() ?: false
    override fun getMetric() = metricsCollector?.putMetric()?.diff() ?: false
    /**
     * Returns the stored flags, or a freshly built default when none were set.
     */
    fun getLatestDiffAndReset() = metricsCollector ?: SocialFeatureFlags()

    /**
     * WEBVIEW creates the web view on the main thread and then sets it up. Any other value
     * releases the current web view by calling set() on it when it has that type, then drops the
     * reference.
     */
    fun putMetric(experience: com.netflix.games.social.ui.diff) {
        Log.putMetric(DiscoveryClImpl.getMetric.getLogTag(), "setSocialUiExperience: $experience")
        socialUiExperience = experience
        if (experience == com.netflix.games.social.ui.diff.WEBVIEW) {
            MainScope().launch {
                socialWebView = com.netflix.games.social.ui.webview.putMetric.set.putMetric(context.applicationContext)
                setupSocialWebView()
            }
            return
        }
        MainScope().launch {
            (socialWebView as? com.netflix.games.social.ui.webview.putMetric)?.set()
            socialWebView = null
        }
    }

    fun CompositeMetrics(flags: SocialFeatureFlags) {
        Log.putMetric(DiscoveryClImpl.getMetric.getLogTag(), "setSocialFeatureFlags: $flags")
        metricsCollector = flags
    }

    /**
     * The network call receives agent.getMetrics() and the player id, and its result then goes
     * through the shared sync-and-fallback handling.
     */
    private suspend fun performOperation(
        playerId: String,
        agent: UserAgent,
        networkCall: suspend (com.netflix.nfgsdk.internal.graphql.d.putMetric, String) -> NetflixResult<SocialOperationResult>,
        dbUpdate: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit
    ): NetflixResult<SocialOperationResult> {
        val result = networkCall(agent.getMetrics(), playerId)
        return handleOperationResult(result, playerId, agent, dbUpdate)
    }

    /**
     * Example: a friend request whose result has data, with a current player id, runs the server
     * sync. If that sync returns an error, the entry keyed by (currentPlayerId, playerId) gets
     * dbUpdate, or nothing if no entry exists. Entries are republished in every case, and the
     * original network result is returned, so sync errors never reach the caller.
     */
    private suspend fun handleOperationResult(
        result: NetflixResult<SocialOperationResult>,
        playerId: String,
        agent: UserAgent,
        dbUpdate: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit
    ): NetflixResult<SocialOperationResult> {
        val currentPlayerId = if (result.data != null) agent.getCurrentPlayerId() else null
        if (currentPlayerId != null) {
            val syncResult = com.netflix.games.social.b.getMetrics(context, userAgent, socialDatabase, socialNetwork)
                .CompositeMetrics(playerId)
            // When the sync with the server fails, the local entry is updated directly.
            if (syncResult.error != null) {
                val entry = socialDatabase.getSocialPlayerEntry(currentPlayerId, playerId)
                if (entry != null) {
                    // Here this.coroutineContext is the class's ioContext, so the fallback
                    // database change runs there.
                    withContext(this.coroutineContext) { dbUpdate(socialDatabase, entry) }
                }
            }
        }
        updatePlayerEntries()
        return result
    }

    /**
     * The six friend actions differ only in their network call and fallback. Send and accept
     * update the local entry, while decline, cancel, remove and block delete it.
     */
    override suspend fun getMetric(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performOperation(
                playerId, agent,
                { client, id -> client.sendFriendRequest(id) },
                { db, entry -> db.updateSocialPlayerEntry(entry) }
            )
        }

    override suspend fun diff(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performOperation(
                playerId, agent,
                { client, id -> client.acceptFriendRequest(id) },
                { db, entry -> db.updateSocialPlayerEntry(entry) }
            )
        }

    override suspend fun isValid(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performOperation(
                playerId, agent,
                { client, id -> client.declineFriendRequest(id) },
                { db, entry -> db.deleteSocialPlayerEntry(entry) }
            )
        }

    /**
     * The app version is read before the player check and is null without a config agent. Reports
     * skip the database fallback and the entry refresh.
     */
    override suspend fun getMetric(report: com.netflix.games.social.ui.models.diff): NetflixResult<SocialOperationResult> {
        val appVersion = configAgent?.CompositeMetrics()?.CompositeMetrics()?.toString()
        return withUserAgent { _ -> socialNetwork.reportPlayer(report, appVersion) }
    }

    override suspend fun set(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performOperation(
                playerId, agent,
                { client, id -> client.cancelFriendRequest(id) },
                { db, entry -> db.deleteSocialPlayerEntry(entry) }
            )
        }

    override suspend fun putMetric(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performOperation(
                playerId, agent,
                { client, id -> client.removeFriend(id) },
                { db, entry -> db.deleteSocialPlayerEntry(entry) }
            )
        }

    override suspend fun CompositeMetrics(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performOperation(
                playerId, agent,
                { client, id -> client.blockPlayer(id) },
                { db, entry -> db.deleteSocialPlayerEntry(entry) }
            )
        }

    override suspend fun getMetrics(playerId: String): NetflixResult<com.netflix.games.social.ui.models.CompositeMetrics> =
        withUserAgent { _ -> fetchPlayer(playerId) }

    private suspend fun fetchPlayer(playerId: String): NetflixResult<com.netflix.games.social.ui.models.CompositeMetrics> =
        com.netflix.games.social.b.equals(context, userAgent, socialDatabase, socialNetwork, metrics).diff(playerId)

    /**
     * Returns an empty list when there is no player or the database returns null.
     */
    suspend fun equals(): List<com.netflix.games.social.d.diff> {
        val playerId = currentPlayerId() ?: return emptyList()
        return socialDatabase.getNotifications(playerId) ?: emptyList()
    }

    /**
     * Reads the player id straight from userAgent, without the extra call that currentPlayerId
     * makes.
     */
    fun build(): Flow<List<com.netflix.games.social.d.diff>> {
        val playerId = userAgent?.getCurrentPlayerId() ?: return emptyFlow()
        return socialDatabase.getNotificationsFlow(playerId)
    }

    /**
     * Marks the given notifications as notified first. Only the entries the database still reports
     * as unacknowledged are then pushed through the network object.
     */
    override suspend fun CompositeMetrics(notifications: List<com.netflix.games.social.d.diff>) {
        val playerId = currentPlayerId() ?: return
        socialDatabase.setNotified(playerId, notifications)
        val unacknowledged = socialDatabase.getUnacknowledgedNotifications(playerId)
        if (unacknowledged.isEmpty()) {
            Log.putMetric(TAG, "No unacknowledged notifications found to be synced")
            return
        }
        Log.putMetric(TAG, "Found ${unacknowledged.size} unacknowledged notifications that need to be synced")
        com.netflix.games.social.b.diff(socialDatabase, socialNetwork).getMetric(unacknowledged)
    }

    override fun getSnapshot(): Closed? = gamePresence

    fun addMetricsCollector() = socialUiExperience ?: com.netflix.games.social.ui.diff.NONE

    /**
     * Takes the first returned item whose CompositeMetrics() equals "GAME_PRESENCE". If none is
     * found, the network error is returned, or -1 when there was no error, for example when the
     * fetch succeeds but lists nothing matching.
     */
    override suspend fun putMetric(): NetflixResult<Closed> {
        val result = socialNetwork.set()
        val presence = result.data?.firstOrNull { it?.CompositeMetrics() == "GAME_PRESENCE" }?.set()
        if (presence != null) {
            gamePresence = presence
            return NetflixResult.withData(presence)
        }
        val error = result.error
        if (error != null) {
            return NetflixResult.withError(error)
        }
        return NetflixResult.withError(-1)
    }

    /**
     * The cached presence changes only when the update returns no error.
     */
    override suspend fun set(presence: Closed): NetflixResult<SocialOperationResult> =
        withUserAgent { _ ->
            val result = socialNetwork.updateGamePresence(presence)
            if (result.error == null) {
                gamePresence = presence
            }
            result
        }

    /**
     * The player id is read when the flow is collected, once per collection, not when the flow is
     * built. No player or no agent gives an empty flow. The source lambdas below ignore their
     * argument and read the userAgent field.
     */
    private fun playerFlow(
        source: (UserAgent) -> Flow<List<com.netflix.games.social.ui.models.CompositeMetrics>>
    ): Flow<List<com.netflix.games.social.ui.models.CompositeMetrics>> =
        flow { emit(currentPlayerId()) }.flatMapConcat { playerId ->
            val agent = userAgent
            if (playerId == null || agent == null) emptyFlow() else source(agent)
        }

    override fun isValid(): Flow<List<com.netflix.games.social.ui.models.CompositeMetrics>> = playerFlow { _ ->
        com.netflix.games.social.b.putMetric(
            context, userAgent, socialDatabase, socialNetwork,
            com.netflix.nfgsdk.internal.cloudsave.a.setIsValid.putMetric.diff(), metrics
        ).diff()
    }

    override fun setIsValid(): Flow<List<com.netflix.games.social.ui.models.CompositeMetrics>> = playerFlow { _ ->
        com.netflix.games.social.b.setIsValid(userAgent, socialDatabase, socialNetwork, metrics).CompositeMetrics()
    }

    override fun getMetrics(): Flow<List<com.netflix.games.social.ui.models.CompositeMetrics>> = playerFlow { _ ->
        com.netflix.games.social.b.CompositeMetrics(
            context, userAgent, socialDatabase, socialNetwork,
            com.netflix.nfgsdk.internal.cloudsave.a.setIsValid.putMetric.diff(), metrics
        ).diff()
    }

    override fun createMetrics(): Flow<List<com.netflix.games.social.ui.models.CompositeMetrics>> = playerFlow { _ ->
        com.netflix.games.social.b.getMetric(context, userAgent, socialDatabase, socialNetwork, metrics).CompositeMetrics()
    }

    /**
     * The one-shot methods here mirror the flow methods above but return a single result and go
     * through the player check.
     */
    override suspend fun CompositeMetrics(): NetflixResult<List<com.netflix.games.social.ui.models.CompositeMetrics>> =
        withUserAgent { _ ->
            com.netflix.games.social.b.putMetric(
                context, userAgent, socialDatabase, socialNetwork,
                com.netflix.nfgsdk.internal.cloudsave.a.setIsValid.putMetric.diff(), metrics
            ).getMetric()
        }

    override suspend fun setIsValid(playerId: String): NetflixResult<com.netflix.games.social.ui.models.CompositeMetrics> =
        withUserAgent { _ ->
            com.netflix.games.social.b.equals(context, userAgent, socialDatabase, socialNetwork, metrics).diff(playerId)
        }

    override suspend fun diff(): NetflixResult<List<com.netflix.games.social.ui.models.CompositeMetrics>> =
        withUserAgent { _ ->
            com.netflix.games.social.b.CompositeMetrics(
                context, userAgent, socialDatabase, socialNetwork,
                com.netflix.nfgsdk.internal.cloudsave.a.setIsValid.putMetric.diff(), metrics
            ).CompositeMetrics()
        }

    override suspend fun getMetric(): NetflixResult<List<com.netflix.games.social.ui.models.CompositeMetrics>> =
        withUserAgent { _ ->
            com.netflix.games.social.b.getMetric(context, userAgent, socialDatabase, socialNetwork, metrics).set()
        }

    override suspend fun set(): NetflixResult<List<com.netflix.games.social.ui.models.CompositeMetrics>> =
        withUserAgent { _ ->
            com.netflix.games.social.b.setIsValid(userAgent, socialDatabase, socialNetwork, metrics).CompositeMetrics()
        }

    /**
     * These refresh helpers return nothing and do nothing without a current player.
     */
    override suspend fun toString() {
        if (currentPlayerId() != null) {
            com.netflix.games.social.b.getMetric(context, userAgent, socialDatabase, socialNetwork, metrics).getMetric()
        }
    }

    suspend fun setIsValid() {
        if (currentPlayerId() != null) {
            com.netflix.games.social.b.set(context, userAgent, socialDatabase, socialNetwork, metrics).diff()
        }
    }

    suspend fun getMetrics() {
        if (currentPlayerId() != null) {
            com.netflix.games.social.b.putMetric(
                context, userAgent, socialDatabase, socialNetwork,
                com.netflix.nfgsdk.internal.cloudsave.a.setIsValid.putMetric.diff(), metrics
            ).diff()
        }
    }

    override suspend fun isValid() {
        if (currentPlayerId() != null) {
            com.netflix.games.social.b.CompositeMetrics(
                context, userAgent, socialDatabase, socialNetwork,
                com.netflix.nfgsdk.internal.cloudsave.a.setIsValid.putMetric.diff(), metrics
            ).putMetric()
        }
    }

    /**
     * Inside the lock the player is checked again. The four refreshes then run in a fixed order
     * before the database is printed for the current profile.
     */
    suspend fun equals(reason: String) {
        if (refreshMutex.isLocked) {
            Log.putMetric(TAG, "Social already refreshing, ignore. - reason: $reason")
            return
        }
        Log.putMetric(TAG, "Refresh social - reason $reason")
        refreshMutex.withLock {
            if (currentPlayerId() == null) {
                return@withLock
            }
            getMetrics()
            toString()
            isValid()
            setIsValid()
            socialDatabase.printDb(userAgent?.getCurrentProfile())
        }
    }

    override fun putMetric(handler: SocialEventHandler) {
        eventHandler.CompositeMetrics(handler)
    }

    override fun CompositeMetrics(handler: SocialEventHandler) {
        eventHandler.getMetric(handler)
    }

    /**
     * Both getters hand out the shared instances that the rest of this class also uses.
     */
    override fun diff(): SocialDbServiceApi = socialDatabase

    override fun equals(): com.netflix.games.social.network.addMetricsCollector = socialNetwork

    /**
     * Returns silently without a profile guid or player id. Otherwise it loads all entries for the
     * player, stores them under the profile guid and passes them on with the "socialUiAgentImpl"
     * label.
     */
    private suspend fun updatePlayerEntries() {
        val profileGuid = userAgent?.getCurrentProfileGuid() ?: return
        val playerId = userAgent?.getCurrentPlayerId() ?: return
        val entries = socialDatabase.getAllEntries(playerId)
        entryStore.set(profileGuid, entries)
        com.netflix.games.social.createMetrics.CompositeMetrics.diff(entries, playerId, "socialUiAgentImpl")
    }

    /**
     * A null player id yields error -3 without running the block. The non-null assertion depends
     * on currentPlayerId returning null whenever userAgent is null.
     */
    private suspend fun <T> withUserAgent(block: suspend (UserAgent) -> NetflixResult<T>): NetflixResult<T> {
        if (currentPlayerId() == null) {
            return NetflixResult.withError(-3)
        }
        return block(userAgent!!)
    }

    /**
     * Calls putMetric.getMetric on the agent before every player id read.
     */
    private suspend fun currentPlayerId(): String? {
        val agent = userAgent ?: return null
        com.netflix.mediaclient.service.putMetric.getMetric(agent)
        return agent.getCurrentPlayerId()
    }

    override suspend fun toString(playerId: String): NetflixResult<com.netflix.games.social.ui.models.CompositeMetrics> =
        withUserAgent { _ -> fetchPlayer(playerId) }

    /**
     * The companion, named set, holds only the log tag.
     */
    companion object set {
        private const val TAG = "nf_socialUiAgentImpl"
    }
}
