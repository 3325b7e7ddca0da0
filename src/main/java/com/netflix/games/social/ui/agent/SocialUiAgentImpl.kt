/*
 * Coordinates the social features for the current user: the local social database, an in-memory
 * cache keyed by profile, the network repository, background sync and an optional web bridge.
 * doInit must run first. Every call stores the user agent, config and flags, and the first call
 * with social enabled also wires up sync, the GraphQL client, the bridge and a profile-activation
 * listener. Most user-facing calls wait for a current player id through awaitCurrentPlayerId. They
 * then either delegate to a use case object built fresh for that call, or run a network operation,
 * resync the affected player and rebuild the cache from the database. Bridge status changes arrive
 * in bridgeStatusCollector, which toggles bridgeReady and rebuilds the cache on READY. State is
 * held in plain fields that doInit, the listener callbacks and coroutines all write; full
 * refreshes are serialized by refreshMutex.
 */
package com.netflix.games.social.ui.agent

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.platform.GamesPlatform
import com.netflix.games.social.SocialAgent
import com.netflix.games.social.SocialEntriesLogger
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.cache.SocialCache
import com.netflix.games.social.cache.SocialCacheImpl
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialDbServiceApi
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialNetworkRepository
import com.netflix.games.social.network.SocialNetworkRepositoryImpl
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiAgent
import com.netflix.games.social.ui.SocialUiConfig
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.models.GameInvite
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.webview.SocialBridgeStatus
import com.netflix.games.social.ui.webview.SocialWebBridge
import com.netflix.games.social.ui.webview.SocialWebViewBridge
import com.netflix.games.social.usecase.BlockedPlayersUseCase
import com.netflix.games.social.usecase.FriendRequestsUseCase
import com.netflix.games.social.usecase.FriendsUseCase
import com.netflix.games.social.usecase.NotificationSyncUseCase
import com.netflix.games.social.usecase.PlayerDetailsUseCase
import com.netflix.games.social.usecase.PlayerSyncUseCase
import com.netflix.games.social.usecase.RecentPlayersUseCase
import com.netflix.games.social.usecase.SentRequestsUseCase
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.awaitReady
import com.netflix.mediaclient.service.config.GameConfigProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.cloudsave.core.CloudSaveManager
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.type.SettingValue
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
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
 * Social UI agent: connects the social database, the social network repository and the
 * social web bridge for the current user.
 */
class SocialUiAgentImpl private constructor(
    private val context: Context,
    private val gamesPlatform: GamesPlatform,
    private val ioContext: CoroutineContext = Dispatchers.IO,
    private val mainContext: CoroutineContext = Dispatchers.Main
) : SocialAgent,
    SocialUiAgent,
    SocialSyncListener,
    CoroutineScope {

    /**
     * Assigned only inside doInit's one-time setup block. The profile listener that calls
     * requestSync is registered after this assignment in the same block, so the scheduler exists
     * by the time that listener can fire.
     */
    private lateinit var syncScheduler: SocialSyncScheduler
    /**
     * Null until fetchSocialSetting finds the setting or updateSocialSetting succeeds;
     * getSocialSetting returns it as is.
     */
    private var socialSetting: SettingValue? = null
    /**
     * While null, every is*Enabled check returns false and getSocialFeatureFlags hands out a
     * default SocialFeatureFlags instead.
     */
    private var socialFeatureFlags: SocialFeatureFlags? = null
    /**
     * Becomes true only on a READY bridge status. doInit reads it to decide whether the cache can
     * be rebuilt straight away.
     */
    private var bridgeReady: Boolean = false
    /**
     * While null, getSocialUiExperience reports NONE.
     */
    private var socialUiExperience: SocialUiExperience? = null
    private var userStatusListener: UserStatusListener? = null
    // a flag to indicate whether we've already run init
    private var initDone = false
    /**
     * Holds the single status collector; observeBridgeStatus cancels and replaces it on every
     * call.
     */
    private var bridgeStatusJob: Job? = null
    /**
     * Mirrors the shouldInit value of the latest doInit call, including calls made after the
     * one-time setup has already run.
     */
    private var socialEnabled: Boolean = false
    /**
     * Created and destroyed inside coroutines on the main scope, so it can still be null or an
     * older instance for a moment after the experience changes; readers therefore use safe calls.
     */
    private var webBridge: SocialWebBridge? = null
    private var userAgent: UserAgent? = null
    private var configProvider: GameConfigProvider? = null
    private var profileChanged: Boolean = false

    private val socialCache: SocialCache = SocialCacheImpl(gamesPlatform)
    private val eventDispatcher = SocialEventDispatcher(socialCache, this)
    /**
     * The lambda reads configProvider each time it is invoked, so the database gets a game id only
     * after doInit has stored the provider, and null before that.
     */
    private val socialDb: SocialDatabaseManager = SocialDatabaseManager(context, eventDispatcher) {
        configProvider?.getGameConfig()?.gameId
    }

    /**
     * Initialized in doInit with this agent as its SocialSyncListener.
     */
    private val syncService: SocialSyncService = SocialSyncServiceImpl(context)
    /**
     * Holds the default config until doInit replaces it; startSocialBridge passes whatever value
     * is current to webBridge.start.
     */
    private var uiConfig: SocialUiConfig = SocialUiConfig()

    /**
     * Runs inside the coroutine started by observeBridgeStatus on Dispatchers.Default.
     */
    private val bridgeStatusCollector =
        FlowCollector<SocialBridgeStatus> { status ->
            Log.d(
                _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(8193),
                "socialBridgeStatus: $status"
            )
            when (status) {
                SocialBridgeStatus.READY -> {
                    bridgeReady = true
                    // This launch uses the class scope, so the cache rebuild runs on ioContext
                    // instead of blocking status collection.
                    launch {
                        updateSocialCache()
                    }
                }

                // A failed or destroyed bridge only clears the flag; the cache keeps its last
                // contents.
                SocialBridgeStatus.FAILED -> {
                    bridgeReady = false
                }

                SocialBridgeStatus.DESTROYED -> {
                    bridgeReady = false
                }

                // Intermediate states leave bridgeReady at its previous value.
                SocialBridgeStatus.CREATED, SocialBridgeStatus.LOADING -> {}
            }
        }

    /**
     * Its GraphQL client is set in doInit and set again on every profile activation.
     */
    private val socialNetworkRepository: SocialNetworkRepository = SocialNetworkRepositoryImpl()

    /**
     * Both reasons are passed to syncScheduler.requestSync. doInit itself passes the literal
     * "init" to refreshSocial.
     */
    private val profileChangeReason = "onProfileChange"
    private val initReason: String = "onInit"

    // held while a social refresh is running
    private val refreshMutex: Mutex = Mutex()

    /**
     * Plain launch and withContext(this.coroutineContext) calls in this class run on ioContext,
     * which is Dispatchers.IO unless another context is passed in.
     */
    override val coroutineContext: CoroutineContext
        get() = ioContext

    // Waits until the user agent is ready and returns the current player id
    private suspend fun awaitCurrentPlayerId(): String? {
        // Returns null at once, without waiting, while doInit has not supplied an agent yet.
        val agent = userAgent ?: return null
        awaitReady(agent)
        return agent.getCurrentPlayerId()
    }

    /**
     * Gate for user-bound operations: if no player id can be obtained, it returns an error result
     * with code -3 and never runs the block. For example, getFriends called before doInit yields
     * withError(-3). Otherwise the block receives the stored agent.
     */
    private suspend fun <T> withUserAgent(block: suspend (UserAgent) -> NetflixResult<T>): NetflixResult<T> {
        if (awaitCurrentPlayerId() == null) {
            return NetflixResult.withError(-3)
        }
        return block(userAgent!!)
    }

    /**
     * Runs the network call with the agent's GraphQL client. dbUpdate is not applied here; it is
     * handed on to updateAfterOperation, which uses it only as a fallback.
     */
    private suspend fun runPlayerOperation(
        playerId: String,
        userAgent: UserAgent,
        networkCall: suspend (GraphQLClient, String) -> NetflixResult<SocialOperationResult>,
        dbUpdate: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit
    ): NetflixResult<SocialOperationResult> {
        val result = networkCall(userAgent.getGraphQLClient(), playerId)
        return updateAfterOperation(result, playerId, userAgent, dbUpdate)
    }

    // Refreshes the player after a successful operation; when that refresh fails the local entry is updated instead
    private suspend fun updateAfterOperation(
        result: NetflixResult<SocialOperationResult>,
        playerId: String,
        userAgent: UserAgent,
        dbUpdate: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit
    ): NetflixResult<SocialOperationResult> {
        // When the network operation returned no data, both the resync and the local patch are
        // skipped. The cache is still rebuilt and the original result is returned unchanged.
        if (result.data != null) {
            val currentPlayerId = userAgent.getCurrentPlayerId()
            if (currentPlayerId != null) {
                // The authoritative refresh: the player is fetched again into the database through
                // a PlayerSyncUseCase built for this call.
                val syncResult = PlayerSyncUseCase(
                    context,
                    this.userAgent,
                    socialDb,
                    socialNetworkRepository
                ).syncPlayer(playerId)
                // The local patch is applied only when the resync fails. For example, blockPlayer
                // succeeds but the refetch errors, so markPlayerBlocked updates the stored entry
                // directly.
                if (syncResult.error != null) {
                    val entry = socialDb.getSocialPlayerEntry(currentPlayerId, playerId)
                    // If the database has no entry for this player under the current player,
                    // nothing is patched.
                    if (entry != null) {
                        withContext(this.coroutineContext) {
                            dbUpdate(socialDb, entry)
                        }
                    }
                }
            }
        }
        // Runs on every path, so the cache reflects whatever the database now holds.
        updateSocialCache()
        return result
    }

    /**
     * Needs both the profile guid and the player id and silently returns if either is missing. It
     * reads every entry stored for the player, replaces the cache contents under the profile guid,
     * then logs the entries.
     */
    private suspend fun updateSocialCache() {
        val currentProfileGuid = userAgent?.getCurrentProfileGuid() ?: return
        val currentPlayerId = userAgent?.getCurrentPlayerId() ?: return
        val entries = socialDb.getAllEntries(currentPlayerId)
        socialCache.update(currentProfileGuid, entries)
        SocialEntriesLogger.log(
            entries,
            currentPlayerId,
            u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(8255)
        )
    }

    private fun observeBridgeStatus() {
        // Without this cancel, repeated startSocialBridge calls would stack several collectors on
        // the same status flow.
        bridgeStatusJob?.cancel()
        bridgeStatusJob = launch(Dispatchers.Default) {
            // If the bridge has not been created yet, the coroutine ends and no status is observed
            // until observeBridgeStatus is called again.
            val status = webBridge?.status ?: return@launch
            status.collect(bridgeStatusCollector)
        }
    }

    private fun startSocialBridge() {
        // For any other experience the bridge is not started at all.
        if (socialUiExperience == SocialUiExperience.WEBVIEW) {
            // A profile that is not activated yet is skipped here; onProfileActivated calls this
            // method again once the profile becomes active.
            if (userAgent?.isCurrentProfileActivated() != true) {
                Log.d(
                    "nf_socialUiAgentImpl",
                    _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(8258)
                )
                return
            }
            observeBridgeStatus()
            // The empty exception handler swallows any exception thrown by start, so it never
            // reaches the scope. The start call runs on mainContext.
            launch(CoroutineExceptionHandler { _, _ -> } + mainContext) {
                webBridge?.start(uiConfig)
            }
        }
    }

    /**
     * Emits the agent once, only after a player id is available, then continues with the loader's
     * flow. With no player id the returned flow completes without emitting anything.
     */
    private fun <T> observeForUser(loader: (UserAgent) -> Flow<T>): Flow<T> =
        flow {
            if (awaitCurrentPlayerId() != null) {
                userAgent?.let { emit(it) }
            }
        }.flatMapConcat { agent -> loader(agent) }

    /**
     * The local fallback marks the request as sent if the player cannot be resynced.
     */
    override suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            runPlayerOperation(
                playerId,
                agent,
                { client, id -> client.sendFriendRequest(id) },
                { db, entry -> db.markFriendRequestSent(entry) }
            )
        }

    /**
     * Marks the given notifications in the database first, so that the re-read below returns only
     * those still unacknowledged. Only that remainder is synced to the network; if none remain,
     * nothing is sent.
     */
    override suspend fun setNotified(notifications: List<SocialNotification>) {
        val currentPlayerId = awaitCurrentPlayerId() ?: return
        socialDb.setNotified(currentPlayerId, notifications)
        val unacknowledged = socialDb.getUnacknowledgedNotifications(currentPlayerId)
        val empty = unacknowledged.isEmpty()
        val tag = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(8193)
        if (empty) {
            Log.d(tag, "No unacknowledged notifications found to be synced")
            return
        }
        val size = unacknowledged.size
        Log.d(
            tag,
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(8261) + size +
                u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(8262)
        )
        NotificationSyncUseCase(socialDb, socialNetworkRepository).sync(unacknowledged)
    }

    /**
     * The block ignores its argument: the use case receives the userAgent field, which
     * withUserAgent has just checked.
     */
    override suspend fun getFriends(): NetflixResult<List<SocialPlayer>> =
        withUserAgent {
            FriendsUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                CloudSaveManager.getInstance(),
                gamesPlatform
            ).getFriends()
        }

    /**
     * The dispatcher that receives these handlers is the same one the database manager was given.
     */
    override fun addEventHandler(handler: SocialEventHandler) {
        eventDispatcher.addHandler(handler)
    }

    /**
     * Replaces the whole flags object; all is*Enabled checks read from it.
     */
    fun setSocialFeatureFlags(flags: SocialFeatureFlags) {
        val message: String? = "setSocialFeatureFlags: $flags"
        Log.d(
            DiscoveryClImpl.logTag,
            message ?: u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(18)
        )
        socialFeatureFlags = flags
    }

    /**
     * False both when no flags are set and when the friends section is absent.
     */
    override fun isFriendsEnabled(): Boolean {
        return socialFeatureFlags?.friends?.enabled ?: false
    }

    fun isSocialEnabled(): Boolean {
        return socialEnabled
    }

    override fun getCurrentProfileGuid(): String? {
        return userAgent?.getCurrentProfileGuid()
    }

    fun getSocialUiExperience(): SocialUiExperience {
        return socialUiExperience ?: SocialUiExperience.NONE
    }

    /**
     * Does not wait for the user agent. If called before a player id is known, it returns an empty
     * flow that stays empty even after the user is known.
     */
    fun getNotificationsFlow(): Flow<List<SocialNotification>> {
        val currentPlayerId = userAgent?.getCurrentPlayerId()
        if (currentPlayerId != null) {
            return socialDb.getNotificationsFlow(currentPlayerId)
        }
        return emptyFlow()
    }

    /**
     * The underlying flow starts only once a player id is available; see observeForUser.
     */
    override fun getFriendRequestsFlow(): Flow<List<SocialPlayer>> =
        observeForUser {
            FriendRequestsUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                gamesPlatform
            ).friendRequests()
        }

    override fun getSocialDbService(): SocialDbServiceApi {
        return socialDb
    }

    override suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            runPlayerOperation(
                playerId,
                agent,
                { client, id -> client.acceptFriendRequest(id) },
                { db, entry -> db.markFriendRequestAccepted(entry) }
            )
        }

    override suspend fun getRecentPlayers(): NetflixResult<List<SocialPlayer>> =
        withUserAgent {
            RecentPlayersUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                CloudSaveManager.getInstance(),
                gamesPlatform
            ).getRecentPlayers()
        }

    override fun getSocialNetworkRepository(): SocialNetworkRepository {
        return socialNetworkRepository
    }

    /**
     * A refresh requested while another one holds the mutex is dropped, not queued. For example,
     * the init refresh and a profile-activation refresh launched together result in a single run.
     * Inside the lock the four lists are refreshed one after another, and then the database is
     * printed.
     */
    suspend fun refreshSocial(reason: String) {
        val locked = refreshMutex.isLocked
        val tag = u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(8193)
        if (locked) {
            Log.d(tag, "Social already refreshing, ignore. - reason: $reason")
            return
        }
        Log.d(tag, "Refresh social - reason $reason")
        refreshMutex.withLock {
            // Leaves without refreshing anything when no player id can be obtained.
            if (awaitCurrentPlayerId() == null) {
                return@withLock
            }
            refreshFriends()
            refreshFriendRequests()
            refreshRecentPlayers()
            refreshSentRequests()
            socialDb.printDb(userAgent?.getCurrentProfile())
        }
    }

    /**
     * Returns an empty list both when there is no player and when the database returns null.
     */
    suspend fun getNotifications(): List<SocialNotification> {
        val currentPlayerId = awaitCurrentPlayerId() ?: return emptyList()
        return socialDb.getNotifications(currentPlayerId) ?: emptyList()
    }

    fun getSocialFeatureFlags(): SocialFeatureFlags {
        return socialFeatureFlags ?: SocialFeatureFlags()
    }

    /**
     * The game id is read before waiting for the user and is null if no game config is available;
     * it is passed on as is.
     */
    override suspend fun sendGameInvite(invite: GameInvite): NetflixResult<SocialOperationResult> {
        val gameId = configProvider?.getGameConfig()?.gameId?.toString()
        return withUserAgent {
            socialNetworkRepository.sendGameInvite(invite, gameId)
        }
    }

    override suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            runPlayerOperation(
                playerId,
                agent,
                { client, id -> client.declineFriendRequest(id) },
                { db, entry -> db.markFriendRequestDeclined(entry) }
            )
        }

    override suspend fun getFriendRequests(): NetflixResult<List<SocialPlayer>> =
        withUserAgent {
            FriendRequestsUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                gamesPlatform
            ).getFriendRequests()
        }

    override fun isNotificationsEnabled(): Boolean {
        return socialFeatureFlags?.notifications?.enabled ?: false
    }

    /**
     * Goes straight to the repository without reading or writing the local database or cache;
     * findPlayer does the same.
     */
    override suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayer> =
        withUserAgent {
            socialNetworkRepository.getPlayer(playerId)
        }

    /**
     * Does nothing when no player id is available. The same check guards the other refresh
     * methods, which refreshSocial calls in sequence.
     */
    suspend fun refreshFriends() {
        if (awaitCurrentPlayerId() != null) {
            FriendsUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                CloudSaveManager.getInstance(),
                gamesPlatform
            ).refresh()
        }
    }

    override fun getRecentPlayersFlow(): Flow<List<SocialPlayer>> =
        observeForUser {
            RecentPlayersUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                CloudSaveManager.getInstance(),
                gamesPlatform
            ).recentPlayers()
        }

    override fun getSocialSetting(): SettingValue? {
        return socialSetting
    }

    override suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            runPlayerOperation(
                playerId,
                agent,
                { client, id -> client.cancelFriendRequest(id) },
                { db, entry -> db.markFriendRequestCancelled(entry) }
            )
        }

    override suspend fun refreshRecentPlayers() {
        if (awaitCurrentPlayerId() != null) {
            RecentPlayersUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                CloudSaveManager.getInstance(),
                gamesPlatform
            ).refresh()
        }
    }

    override fun getFriendsFlow(): Flow<List<SocialPlayer>> =
        observeForUser {
            FriendsUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                CloudSaveManager.getInstance(),
                gamesPlatform
            ).friends()
        }

    override suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            runPlayerOperation(
                playerId,
                agent,
                { client, id -> client.removeFriend(id) },
                { db, entry -> db.markFriendRemoved(entry) }
            )
        }

    /**
     * Looks for the first setting whose key equals a fixed key. If it has a value, that value is
     * cached in socialSetting and returned. Otherwise the repository's error is returned if there
     * is one, else -1. For example, a successful fetch whose list lacks the key yields
     * withError(-1).
     */
    override suspend fun fetchSocialSetting(): NetflixResult<SettingValue> {
        val result = socialNetworkRepository.fetchSettings()
        val settings = result.data
        if (settings != null) {
            // The list entries can be null, which is why the key is read with a safe call.
            val setting = settings.firstOrNull {
                it?.key == _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(8195)
            }
            val value = setting?.value
            if (value != null) {
                socialSetting = value
                return NetflixResult.withData(value)
            }
        }
        val error = result.error
        if (error != null) {
            return NetflixResult.withError(error)
        }
        return NetflixResult.withError(-1)
    }

    override fun removeEventHandler(handler: SocialEventHandler) {
        eventDispatcher.removeHandler(handler)
    }

    /**
     * WEBVIEW creates a new bridge on the main scope and starts it. Any other experience destroys
     * the current bridge and clears it. Both happen asynchronously, so webBridge keeps its old
     * value until the launched coroutine runs.
     */
    fun setSocialUiExperience(socialExperience: SocialUiExperience) {
        val message: String? = "setSocialUiExperience: $socialExperience"
        Log.d(
            DiscoveryClImpl.logTag,
            message ?: _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(18)
        )
        socialUiExperience = socialExperience
        if (SocialUiExperience.WEBVIEW == socialExperience) {
            MainScope().launch {
                webBridge = SocialWebViewBridge.create(context.applicationContext)
                startSocialBridge()
            }
            return
        }
        MainScope().launch {
            (webBridge as? SocialWebViewBridge)?.destroy()
            webBridge = null
        }
    }

    /**
     * Stores the user, configuration and feature flags and, when social is enabled and init has
     * not run yet, starts the social sync, the web bridge and the user state listener.
     */
    fun doInit(
        reason: String,
        userAgent: UserAgent,
        shouldInit: Boolean,
        socialUiExperience: SocialUiExperience,
        configProvider: GameConfigProvider,
        socialFeatureFlags: SocialFeatureFlags,
        uiConfig: SocialUiConfig
    ) {
        val message = "doInit reason: $reason" + _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(20) + shouldInit +
            " init already done: " + initDone
        val tag = _u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(8193)
        Log.d(tag, message)

        // These fields are updated on every call, even when the setup has already run or social is
        // disabled, so later calls can change the user, experience, flags and UI config without
        // running setup again.
        this.userAgent = userAgent
        this.configProvider = configProvider
        setSocialUiExperience(socialUiExperience)
        setSocialFeatureFlags(socialFeatureFlags)
        this.uiConfig = uiConfig
        this.socialEnabled = shouldInit
        // if social features should be enabled, and we haven't init already
        if (shouldInit && !initDone) {
            // The sync service is given this agent as its listener.
            syncService.init(userAgent, socialDb, this)
            syncScheduler = SocialSyncSchedulerImpl(userAgent, syncService)
            // With WEBVIEW, setSocialUiExperience above has already launched a bridge creation;
            // this launches another one, and the later assignment is the one kept.
            if (SocialUiExperience.WEBVIEW == socialUiExperience) {
                MainScope().launch {
                    webBridge = SocialWebViewBridge.create(context.applicationContext)
                }
            }
            // If the profile is already active, the client, bridge, refresh and sync are started
            // now; otherwise the listener below does this on activation.
            if (userAgent.isCurrentProfileActivated()) {
                socialNetworkRepository.setClient(userAgent.getGraphQLClient())
                Log.d(tag, "current profile activated: setup social webview it'll init singleton webview")
                launch(mainContext) {
                    startSocialBridge()
                }
                launch {
                    refreshSocial("init")
                }
                syncScheduler.requestSync(initReason)
            }
            // The setting is fetched whenever the user is logged in, whether or not a profile is
            // activated.
            launch {
                if (userAgent.isUserLoggedIn()) {
                    fetchSocialSetting()
                }
            }
            // Ensures only one listener is added to the user agent.
            if (userStatusListener == null) {
                socialNetworkRepository.setClient(userAgent.getGraphQLClient())
                Log.d(tag, "registerForUserStateChanges loggedIn?:" + userAgent.isUserLoggedIn())
                val listener = object : UserStatusListener {
                    // Runs on each profile activation, including profile switches: it resets the
                    // client, restarts the bridge, refreshes the social data and requests a sync.
                    override fun onProfileActivated(profile: UserProfile?) {
                        profileChanged = true
                        socialNetworkRepository.setClient(userAgent.getGraphQLClient())
                        launch(mainContext) {
                            startSocialBridge()
                        }
                        launch {
                            refreshSocial(profileChangeReason)
                        }
                        syncScheduler.requestSync(profileChangeReason)
                    }
                }
                userAgent.addListener(listener)
                userStatusListener = listener
            } else {
                Log.d(tag, "userAgent state listener already registered, ignore.")
            }
            // The cache is rebuilt here only if the bridge already reported READY; otherwise the
            // READY branch of the collector does it.
            launch {
                if (bridgeReady) {
                    updateSocialCache()
                }
            }
            // Set once the work above has been launched; those coroutines may still be running at
            // this point.
            initDone = true
        } else {
            Log.d(tag, "Social features are disabled")
        }

        Log.d(tag, "doInit done")
    }

    override fun isGameInvitesEnabled(): Boolean {
        return socialFeatureFlags?.gameInvites?.enabled ?: false
    }

    /**
     * The cached setting changes only when the update returns no error.
     */
    override suspend fun updateSocialSetting(value: SettingValue): NetflixResult<SocialOperationResult> =
        withUserAgent {
            socialNetworkRepository.updateSetting(value).also { result ->
                if (result.error == null) {
                    socialSetting = value
                }
            }
        }

    /**
     * The local fallback marks the player as blocked if the resync fails.
     */
    override suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            runPlayerOperation(
                playerId,
                agent,
                { client, id -> client.blockPlayer(id) },
                { db, entry -> db.markPlayerBlocked(entry) }
            )
        }

    /**
     * Unlike the other use cases, this one is built without a context.
     */
    override suspend fun getBlockedPlayers(): NetflixResult<List<SocialPlayer>> =
        withUserAgent {
            BlockedPlayersUseCase(
                userAgent,
                socialDb,
                socialNetworkRepository,
                gamesPlatform
            ).getBlockedPlayers()
        }

    override fun isPresenceEnabled(): Boolean {
        return socialFeatureFlags?.presence?.enabled ?: false
    }

    /**
     * The details come from a fresh PlayerDetailsUseCase, which is given the database and the
     * repository.
     */
    override suspend fun getPlayerDetails(playerId: String): NetflixResult<SocialPlayer> =
        withUserAgent {
            PlayerDetailsUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                gamesPlatform
            ).getPlayerDetails(playerId)
        }

    /**
     * Does nothing when no player id is available.
     */
    suspend fun refreshSentRequests() {
        if (awaitCurrentPlayerId() != null) {
            SentRequestsUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                gamesPlatform
            ).refresh()
        }
    }

    /**
     * Starts emitting only after a player id is known, like the other list flows.
     */
    override fun getBlockedPlayersFlow(): Flow<List<SocialPlayer>> =
        observeForUser {
            BlockedPlayersUseCase(
                userAgent,
                socialDb,
                socialNetworkRepository,
                gamesPlatform
            ).blockedPlayers()
        }

    override suspend fun findPlayer(playerId: String): NetflixResult<SocialPlayer> =
        withUserAgent {
            socialNetworkRepository.getPlayer(playerId)
        }

    /**
     * Does nothing when no player id is available.
     */
    override suspend fun refreshFriendRequests() {
        if (awaitCurrentPlayerId() != null) {
            FriendRequestsUseCase(
                context,
                userAgent,
                socialDb,
                socialNetworkRepository,
                gamesPlatform
            ).refresh()
        }
    }

    companion object
}
