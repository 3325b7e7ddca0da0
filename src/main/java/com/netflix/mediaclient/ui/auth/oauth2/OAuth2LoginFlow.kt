/*
 * Gets an OAuth authorization URL for login. execute moves to the IO dispatcher, waits for a ready
 * UserAgent through getUserAgent, then asks a PkceRequest built from that agent's GraphQL client
 * for the URL. A failure at either step comes back as a Result holding only a status code, and
 * success returns OK with the URL. The UserAgent once found is kept in a field and reused by later
 * calls on the same instance.
 */
package com.netflix.mediaclient.ui.auth.oauth2

import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.login.PkceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.StringTable3

class OAuth2LoginFlow(val clLogger: ClLogger = DefaultClLogger()) {

    /**
     * Set after the first successful wait; stays null after a timeout, so the next call waits
     * again.
     */
    private var userAgent: UserAgent? = null

    /**
     * Performs the login steps as follows:
     *   * Get a reference to [UserAgent]
     *   * Request the login url with it
     */
    suspend fun execute(): Result = withContext(Dispatchers.IO) {
        // Step 1: Get a reference to [useragent]
        val userAgent: UserAgent? = getUserAgent()
        if (userAgent == null) {
            // No agent arrived within the timeout, so the caller gets USER_AGENT_NOT_READY and no
            // URL.
            return@withContext Result(StatusCode.USER_AGENT_NOT_READY)
        }
        val result = PkceRequest(userAgent.getGraphQLClient(), clLogger).fetch()

        // An error status from the request is passed through unchanged, with loginUrl left null.
        if (result.statusCode.isError()) {
            return@withContext Result(result.statusCode)
        }

        val loginUrl = result.authorizationUrl

        Log.d(StringTable3.get(13566), "OAuth login url: $loginUrl")
        return@withContext Result(StatusCode.OK, loginUrl)
    }

    /**
     * Waits up to 10 seconds for the [UserAgent] to become ready; caches it once found.
     */
    private suspend fun getUserAgent(): UserAgent? {
        userAgent?.let {
            return userAgent
        }
        try {
            // If onReady never runs, the 10-second timeout cancels the suspension and the catch
            // below turns that into null; onFailed does not resume, so a failed agent also ends by
            // timeout.
            userAgent = withTimeout(10_000L) {
                suspendCancellableCoroutine<UserAgent> { cancellableContinuation ->
                    NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
                        override fun onReady(agent: UserAgent) {
                            cancellableContinuation.resume(agent)
                        }

                        override fun onFailed() {}
                    })
                }
            }
        } catch (t : TimeoutCancellationException) {
            userAgent = null
        }
        return userAgent
    }

    data class Result(
        val statusCode: StatusCode,
        /**
         * Will be non-null if the login was successful.
         */
        val loginUrl: String? = null,
    )

    companion object
}
