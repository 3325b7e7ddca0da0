package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesEnd
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesError
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError
import com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.FeatureFlagsStorage
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserProfileUtils
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.metrics.MetricsProvider
import com.netflix.nfgsdk.internal.playeridentity.network.HandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.FeatureFlagsBlob
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.ProfileFeatureFlags
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Acts as its own CoroutineScope, so every launch below runs on the context passed in, which is
 * Dispatchers.IO by default.
 */
internal class AutoHandleAgentImpl(
    private val context: Context,
    coroutineContext: CoroutineContext = Dispatchers.IO +
            CoroutineName("AutoHandleAgentImpl")
) : AutoHandleAgent, CoroutineScope {

    /**
     * Injecting a different context changes the dispatcher for all prefetch and request coroutines
     * started by this agent.
     */
    override val coroutineContext: CoroutineContext = coroutineContext

    /**
     * Assigned only in initialize; reading it earlier throws UninitializedPropertyAccessException,
     * which covers requestHandle and the tooltip calls.
     */
    lateinit var userAgent: UserAgent
        private set
    /**
     * Stays non-null after the first initialize, so calling initialize again does not register a
     * second listener with the same userAgent.
     */
    private var userStatusListener: UserStatusListener? = null
    lateinit var metricsProvider: MetricsProvider
    private lateinit var handleStore: HandleStore
    /**
     * Serializes prefetch runs, so a trigger from initialize and one from a profile change cannot
     * both count empty slots before either fills them and then fetch twice.
     */
    private val mutex = Mutex()

    /**
     * In-memory per-profile tooltip flags; the stored blob replaces it in initialize, and
     * suggestHandleTooltipShown writes the whole list back.
     */
    private var profileFeatureFlags = mutableListOf<ProfileFeatureFlags>()

    /**
     * Attached to the launched coroutines so an exception thrown by a request is logged instead of
     * propagating as uncaught.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.e(TAG, "prefetchAutoHandle Failed exception: $exception")
    }

    /**
     * Returns at once when no profile needs a handle; otherwise it computes a prefetch count
     * inside the lock and fetches that many handles one after another.
     */
    private fun checkAndRefreshOnUserAuth(userAgent: UserAgent, source: String) {
        if (!isHandleRequired(userAgent)) {
            Log.d(TAG, "checkAndRefreshOnUserAuth - skip, isHandleRequired = false")
            return
        }
        launch(exceptionHandler) {
            mutex.withLock {
                // Worked case: needed 3, prefetched 0 gives 3, capped to 1 by MAX_PREFETCH; needed
                // 2, prefetched 2 gives 0, so handlesToPrefetch is null unless the onLogin
                // exception applies.
                val handlesNeeded = userAgent.countNeededHandles()
                val handlesPrefetched = countPrefetchedHandles()
                // On login one handle is prefetched even when no profile needs one yet
                val handlesToPrefetch =
                    (handlesNeeded - handlesPrefetched).coerceAtMost(MAX_PREFETCH).takeIf { it > 0 }
                        ?: 1.takeIf { source == "onLogin" && handlesNeeded == 0 }

                Log.d(
                    u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(14746),
                    "checkAndRefreshOnUserAuth - source:$source, handlesNeeded: $handlesNeeded, handlesPrefetched:$handlesPrefetched, handlesToPrefetch:$handlesToPrefetch"
                )
                // A null count means nothing is fetched and the lock is released.
                handlesToPrefetch?.let {
                    for (i in 0 until handlesToPrefetch) {
                        val requestId = newRequestId()
                        // send() suspends while the mutex is held, so any other prefetch run waits
                        // for this network round trip.
                        val response = HandleRequest(userAgent, true, requestId).send()
                        Log.d(
                            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(14746),
                            "prefetchedHandle source:$source, req:$i, Response $response"
                        )
                        // With isPrefetch true, this only logs the outcome; the handle is not
                        // served here.
                        handleFetchResult(response, true, requestId)
                        // Any response that carries a handle is stored, and putPrefetchedHandle
                        // drops it if both slots are already full.
                        response.handle()?.let { putPrefetchedHandle(it) }
                    }
                }
            }

        }
    }


    /**
     * On SUCCESS, logs an end event when a handle is present and, for a non-prefetch fetch, also
     * serves it; every other status logs an identity error event that carries the response's error
     * message and status name.
     */
    private fun handleFetchResult(
        response: HandleRequest.Response,
        isPrefetch: Boolean,
        requestId: String
    ) {
        if (response.status() == FetchStatus.SUCCESS) {
            response.handle()?.let {
                val cached = false
                // The status is reported both as its enum ordinal in string form and as its enum
                // name.
                val status = response.status().ordinal.toString()
                val statusText = response.status().name
                Logger.logEvent(
                    FetchPlayerAutoGenHandlesEnd(
                        arrayOf(it),
                        isPrefetch,
                        null,
                        cached,
                        0L,
                        status,
                        statusText,
                        0L,
                        requestId,
                        metricsProvider.metricsContext(),
                        null
                    )
                )
            }
            if (isPrefetch.not()) {
                response.handle()?.let { serveHandle(it) }
            }

        } else {
            Logger.logEvent(
                FetchPlayerAutoGenHandlesError(
                    0L,
                    null,
                    null,
                    requestId,
                    ErrorType.identity,
                    ErrorDetails(
                        response.errorMessage(),
                        response.status().name,
                        false,
                        "none",
                        arrayOf(),
                    ),
                    metricsProvider.metricsContext(),
                    null
                )
            )
        }
    }

    /**
     * Removes the handle from handleStore before logging the serve event, so handleStore must
     * already be created by initialize.
     */
    private fun serveHandle(handle: String) {
        handleStore.remove(handle)
        val metricsInfo = metricsProvider.metricsContext()
        Logger.logEvent(
            ServePlayerAutoGenHandle(
                handle,
                metricsInfo,
                null
            )
        )
    }

    /**
     * Fills the first empty slot of the two keys listed, in list order, and returns; if both hold
     * a value, the handle is dropped and only a debug line is logged.
     */
    private fun putPrefetchedHandle(handle: String) {
        for (key in listOf(
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14766),
            _u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(14767)
        )) {
            if (PreferenceUtils.getString(context, key, null) == null) {
                PreferenceUtils.putString(context, key, handle)
                return
            }
        }
        Log.d(TAG, "putPrefetchedHandle - fetched extra unnecessarily")
    }

    /**
     * Returns 0, 1 or 2, one for each listed preference key that currently holds a value.
     */
    private fun countPrefetchedHandles(): Int {
        var count = 0
        for (key in listOf(
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14766),
            u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(14767)
        )) {
            if (PreferenceUtils.getString(context, key, null) != null) {
                count++
            }
        }
        return count
    }

    private fun newRequestId() = UUID.randomUUID().toString()

    /**
     * Treats a null profile list as "required", so the prefetch check goes ahead when the profiles
     * are unknown.
     */
    private fun isHandleRequired(userAgent: UserAgent): Boolean {
        return userAgent.getAllProfiles()?.any { UserProfileUtils.needsHandle(it) } ?: true
    }


    /**
     * Takes the first stored handle it finds and serves it with a locally built SUCCESS response;
     * only when every slot is empty does it suspend on a network fetch.
     */
    override suspend fun getAutoHandle(): HandleRequest.Response {

        var mayBeHandle: String? = null
        for (key in listOf(
            u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(14766),
            _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(14767)
        )) {
            mayBeHandle = PreferenceUtils.getString(context, key, null)
            if (mayBeHandle != null) {
                // Clearing the slot before returning consumes the handle, so the same stored value
                // is never returned twice.
                PreferenceUtils.putString(context, key, null)
                break
            }
        }

        return if (mayBeHandle != null) {
            serveHandle(mayBeHandle)
            HandleRequest.Response(FetchStatus.SUCCESS, mayBeHandle, 0)
        } else {
            // Bridges to a launched coroutine: the request runs in this agent's scope, and the
            // caller resumes only after handleFetchResult has logged and served the result.
            suspendCoroutine { cont ->
                Log.d(
                    u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(14746),
                    u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(14789)
                )
                val requestId = newRequestId()
                val request = HandleRequest(userAgent, false, requestId)
                launch(exceptionHandler) {
                    val response = request.send()
                    Log.d(
                        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(14746),
                        _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(14744) + response
                    )
                    handleFetchResult(response = response, isPrefetch = false, requestId = requestId)
                    cont.resume(response)
                }
            }
        }


    }

    /**
     * Always fetches from the network and ignores the prefetched slots, but still serves and logs
     * the result the same way getAutoHandle does on a miss.
     */
    override suspend fun requestHandle(): HandleRequest.Response {
        return suspendCoroutine { cont ->
            Log.d(
                _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(14746),
                u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(14800)
            )
            val requestId = newRequestId()
            val request = HandleRequest(userAgent, false, requestId)
            launch(exceptionHandler) {
                val response = request.send()
                Log.d(
                    _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(14746),
                    u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(14744) + response
                )
                handleFetchResult(
                    response = response,
                    isPrefetch = false,
                    requestId = requestId
                )
                cont.resume(response)
            }
        }
    }


    /**
     * Finds or creates the profile's entry, with a new entry starting at false; the flag can only
     * be raised, so show=false just ensures the entry exists.
     */
    private fun setTooltipForProfile(profileGuid: String, show: Boolean) {
        var ngpStoreProfileFlags = profileFeatureFlags.firstOrNull {
            it.profileGuid == profileGuid
        }
        if (ngpStoreProfileFlags == null) {
            ngpStoreProfileFlags = ProfileFeatureFlags()
            ngpStoreProfileFlags.profileGuid = profileGuid
            ngpStoreProfileFlags.autoHandleToolTipShown = false
            profileFeatureFlags.add(ngpStoreProfileFlags)
        }
        if (show) {
            ngpStoreProfileFlags.autoHandleToolTipShown = true
        }
        // Only the in-memory list changes here; persisting it is left to the caller.
        Log.d(TAG, "setTooltipForProfile mNgpStoreProfileFlags:$profileFeatureFlags")

    }

    /**
     * Does nothing when there is no current profile; otherwise it marks that profile and, if an
     * NgpStore API is available, writes every profile's flags back.
     */
    override fun suggestHandleTooltipShown() {
        Log.d(
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(14746),
            "suggestHandleTooltipShown:: updating sharedStorage."
        )
        val guid = userAgent.getCurrentProfileGuid()
        if (guid != null) {
            setTooltipForProfile(guid, true)
            NetflixPlatformProvider.netflixPlatformProperty?.platformServices()?.ngpStoreApi()?.let {
                Log.d(
                    _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(14746),
                    "writing profileFlags: $profileFeatureFlags"
                )
                FeatureFlagsStorage.writeProfileFlags(it, context, profileFeatureFlags)
            }
        }
    }

    /**
     * On success, logs the saved handle with the handles handleStore holds and then clears the
     * store; on failure the store is kept and an error event is logged.
     */
    override fun onSaveResult(result: SetHandleRequest.Result) {
        if (result.status() == SaveStatus.SUCCESS) {
            Logger.logEvent(
                SavePlayerHandleEnd(
                    result.data()?.handle() ?: _u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(14794),
                    handleStore.getStoredHandles(),
                    null,
                    false,
                    0L,
                    result.status().ordinal.toString(),
                    result.status().name,
                    0L,
                    null,
                    metricsProvider.metricsContext(),
                    null
                )
            )
            handleStore.clear()
        } else {
            Logger.logEvent(
                SavePlayerHandleError(
                    0L,
                    null,
                    null,
                    null,
                    ErrorType.identity,
                    ErrorDetails(
                        result.error().toString(),
                        result.status().name,
                        false,
                        "none",
                        arrayOf(),
                    ),
                    metricsProvider.metricsContext(),
                    null
                )
            )
        }
    }

    /**
     * Assigns the fields first, because the prefetch check, the listener and the tooltip calls
     * below all read them.
     */
    suspend fun initialize(
        userAgent: UserAgent,
        metricsProvider: MetricsProvider
    ) {
        this.userAgent = userAgent
        this.metricsProvider = metricsProvider

        userAgent.getCurrentProfileGuid()?.let {
            setTooltipForProfile(it, false)
        }

        // Created before the prefetch launch and the listener registration, since serveHandle and
        // onSaveResult depend on it.
        handleStore = HandleStore(context, metricsProvider)

        // Prefetching at startup happens only for a user who is already logged in; later changes
        // arrive through the listener.
        if (userAgent.isUserLoggedIn()) {
            checkAndRefreshOnUserAuth(userAgent, "doInit")
        }

        if (userStatusListener == null) {
            Log.d(TAG, "registerForUserStateChanges loggedIn?:" + userAgent.isUserLoggedIn())
            userStatusListener = object : UserStatusListenerAdapter() {
                override fun onProfileChange(success: Boolean) {
                    if (success) {
                        Log.d(
                            TAG,
                            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(14735)
                        )
                        // A successful profile change runs the prefetch check again, since the new
                        // profile may need a handle.
                        launch {
                            checkAndRefreshOnUserAuth(userAgent, _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(10518))
                        }
                    }
                }
            }.let {
                // let hands the listener back so that the same object gets stored in
                // userStatusListener.
                userAgent.addListener(it)
                it
            }
        } else {
            Log.d(TAG, "userAgent state listener already registered, ignore.")
        }

        // Replaces the in-memory flags with the stored list only when the blob and its flags are
        // both non-null, then makes sure the current profile has an entry.
        NetflixPlatformProvider.netflixPlatformProperty?.platformServices()?.ngpStoreApi()?.let {
            FeatureFlagsStorage.readFeatureFlags(it, object : FeatureFlagsStorage.FeatureFlagsCallback {
                override fun onFeatureFlags(featureFlagsBlob: FeatureFlagsBlob?) {
                    Log.d(
                        u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14746),
                        "featureFlagsBlob: $featureFlagsBlob"
                    )
                    if (featureFlagsBlob != null && featureFlagsBlob.flags != null) {

                        profileFeatureFlags = featureFlagsBlob.flags!! as MutableList<ProfileFeatureFlags>
                        this@AutoHandleAgentImpl.userAgent.getCurrentProfileGuid()?.let {
                            setTooltipForProfile(it, false)
                        }

                    }
                }
            })
        }
    }

    companion object {
        private const val TAG = "nf_identity_autoHandle"

        /**
         * Caps a single prefetch run at one network fetch, whatever the number of profiles that
         * need handles.
         */
        private const val MAX_PREFETCH = 1
    }
}

/**
 * Returns 0 when logged out, when the current profile is not activated, or when the profile list
 * is null. Otherwise it counts non-kids profiles with no full handle, so three profiles, one of
 * them kids and one with a handle, give 1.
 */
private fun UserAgent.countNeededHandles(): Int {
    if (isUserLoggedIn().not() || isCurrentProfileActivated().not()) {
        return 0
    }
    return getAllProfiles()?.count { it.isKidsProfile().not() && it.getFullHandle() == null }
        ?: 0

}
