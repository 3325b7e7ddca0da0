/*
 * Serves player-handle and profile requests by handing them to the platform's user agent and
 * auto-handle agent. The suspend methods move onto ioSafeContext, check that the caller is still
 * active and then wait for the user agent. If that agent is absent, each one returns a
 * generic-error or empty result instead of throwing. The callback methods register a ready
 * listener for the user agent and answer once it is ready or has failed. The auto-handle agent is
 * fetched anew on each use, so any call on it may be skipped.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.IdentityAgent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.HandleAvailability
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.response.AutoHandleResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

/**
 * Every suspend method runs in ioSafeContext, which defaults to the IO dispatcher plus the
 * companion's handler; a caller may pass another context instead.
 */
class IdentityRepositoryImpl(
    private val ioSafeContext: CoroutineContext = Dispatchers.IO +
        IdentityRepositoryImpl.exceptionHandler,
) : IdentityRepository {

    /**
     * Stays null until a getProfilesList listener becomes ready, then holds the agent's current
     * profile as of that moment.
     */
    private var profile: UserProfile? = null

    // Looked up on every access, since the platform and its agents may not be ready yet.
    private val autoHandleAgent: AutoHandleAgent?
        get() = (
            NetflixPlatformProvider.netflixPlatformProperty?.getServices()
                ?.getAgentByName(StringTableAdapterC.decode(79)) as IdentityAgent?
            )?.getAutoHandleAgent() as AutoHandleAgent?

    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result =
        withContext(context = ioSafeContext) {
            // ensureActive throws CancellationException if the caller was cancelled by the time
            // the context switch completes, so no request starts for a cancelled caller.
            ensureActive()
            // The user agent is required here because the availability request is built from it.
            val agent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            if (agent != null) {
                val result = CheckHandleAvailabilityRequest(agent, handle).checkAvailability()
                Log.debug(
                    StringTableAdapterF.text(13770),
                    "${StringTableAdapterC.string(13768)}$handle${StringTable7.lookup(13769)}$result",
                )
                return@withContext result
            }
            // A missing user agent ends in GenericError with no detail.
            return@withContext CheckHandleAvailabilityRequest.Result(
                HandleAvailability.GenericError,
                null,
            )
        }

    /**
     * Mirrors checkHandleAvailability, but the handle is set through the user agent directly
     * instead of through a request object.
     */
    override suspend fun setHandle(handle: String): SetHandleRequest.Result =
        withContext(ioSafeContext) {
            ensureActive()
            val agent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            if (agent != null) {
                val result = agent.setHandle(handle)
                Log.debug(
                    StringTableAdapterB.resolve(13770),
                    "${StringTable8.text(13784)}$handle${StringTable7.string(13769)}$result",
                )
                // The result is reported to the auto-handle agent; the call is skipped when that
                // agent cannot be had yet.
                autoHandleAgent?.onResult(result)
                return@withContext result
            }
            // Fallback when no user agent is available, with both detail fields null.
            return@withContext SetHandleRequest.Result(
                SetHandleStatus.GenericError,
                null,
                null,
            )
        }
    /**
     * Asks the auto-handle agent for a fresh suggestion through requestHandle, gated on the user
     * agent as in the other suspend methods.
     */
    override suspend fun fetchSuggestedHandle(): AutoHandleResponse =
        withContext(ioSafeContext) {
            ensureActive()
            // Waiting for the user agent only gates the call. If it never becomes available, the
            // result has no handle.
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return@withContext AutoHandleResponse(null, null)
            // A missing auto-handle agent gives no handle either.
            val suggestedHandle = autoHandleAgent?.requestHandle()
                ?: return@withContext AutoHandleResponse(null, null)
            return@withContext suggestedHandle
        }

    /**
     * Same gating and null fallbacks as fetchSuggestedHandle, but the handle comes from getHandle
     * instead of requestHandle.
     */
    override suspend fun usePrefetchedSuggestedHandle(): AutoHandleResponse =
        withContext(ioSafeContext) {
            ensureActive()
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return@withContext AutoHandleResponse(null, null)
            val suggestedHandle = autoHandleAgent?.getHandle()
                ?: return@withContext AutoHandleResponse(null, null)
            return@withContext suggestedHandle
        }

    /**
     * The callback fires only once the user agent is ready or has failed. On failure it gets
     * INTERNAL_ERROR, an empty list and no profile. On ready it always gets OK, with an empty list
     * when getAllProfiles gives null.
     */
    override fun getProfilesList(callback: (Status, List<UserProfile>, UserProfile?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            UserAgent::class.java,
            object : AgentReadyListener<UserAgent> {
                override fun onFailed() {
                    Log.error(StringTable2.decode(13770), StringTable5.lookup(13779))
                    callback(CommonStatus.INTERNAL_ERROR, emptyList(), null)
                }

                override fun onReady(agent: UserAgent) {
                    val profiles = agent.getAllProfiles()?.toList()
                    // The profile is cached before the callback runs, so it is already set when
                    // the callback is invoked.
                    profile = agent.getCurrentProfile()
                    if (profiles != null) {
                        callback(CommonStatus.OK, profiles, agent.getCurrentProfile())
                    } else {
                        callback(CommonStatus.OK, emptyList(), profile)
                    }
                }
            },
        )
    }

    /**
     * Always false, regardless of any agent state.
     */
    override fun shouldShowSuggestHandleTooltip(): Boolean {
        return false
    }

    /**
     * Marking the tooltip waits for the user agent to be ready even though only the auto-handle
     * agent is called. A failure is only logged, and the caller is not told of it.
     */
    override fun suggestHandleTooltipShown() {
        NetflixPlatformProvider.registerAgentReadyListener(
            UserAgent::class.java,
            object : AgentReadyListener<UserAgent> {
                override fun onFailed() {
                    Log.error(TAG, StringTableAdapterB.text(13798))
                }

                override fun onReady(agent: UserAgent) {
                    autoHandleAgent?.markTooltipShown()
                }
            },
        )
    }

    /**
     * TAG labels the error log written when marking the tooltip fails.
     */
    companion object {
        const val TAG = "nf_IdentityRepositoryImpl"

        // Uncaught failures of the IO work are dropped.
        val exceptionHandler: CoroutineExceptionHandler
            get() = CoroutineExceptionHandler { _, _ -> }
    }
}
