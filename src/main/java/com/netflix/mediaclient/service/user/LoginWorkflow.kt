/*
 * Signs a user in through the user agent's GraphQL client, picking a direct or session request by
 * the runtime type of the login params, and retries failed attempts after a pause that doubles
 * each time. loginWithRetries drives the flow: it calls performLogin, passes any fetched account
 * data to handleAccountDataFetchedLoginSuccess, and on success logs a SignInSucceeded event and
 * sets the logged-in preference. Each failure path ends in the companion's
 * notifyLoginFailureAndLogCL, which logs a SignedInFailedWithErrors event and returns the status
 * with the flow state. The user agent, logger and log prefix all come from the LoginHandler base
 * through the metrics instance that is passed in.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.login.DirectLoginRequest
import com.netflix.mediaclient.service.user.signup.LoginResponse as LoginResult
import com.netflix.mediaclient.service.user.login.SessionLoginRequest
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.delay
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

/**
 * Hands its agent, MSL agent and logger straight to LoginHandler and keeps no fields of its own,
 * so all state is read through the base class.
 */
class LoginWorkflow(
    agent: UserAgentImpl,
    msl: MslAgent,
    logger: ClLogger
) : LoginHandler(agent, msl, logger) {

    /**
     * Makes one login attempt. Any stored user id is logged, then replaced before the request is
     * built, so the replacement stays even if the request throws.
     */
    private suspend fun performLogin(params: LoginParams): LoginResult {

        val storedValue = getUserAgent().getUserRepository().getUserIdStore().getUserId()
        val s = StringTable4.decodeString(12392)
        storedValue?.let {
            Log.debug(s, StringBuilder(StringTableAdapterF.lookupLabel(12155)).append(storedValue).toString())
        }

        getUserAgent().getUserRepository().getUserIdStore().setUserId(StringTable5.decodeString(12127))

        return if (params is LoginParams.NativeLoginParams) {

            DirectLoginRequest(
                getUserAgent().getGraphQLClient(),
                params,
                getUserAgent().getCurrentAppLanguage()
            ).execute()

        } else if (params is LoginParams.OAuth2LoginParams) {

            SessionLoginRequest(
                getUserAgent().getGraphQLClient(),
                logger,
                params,
                NetflixPlatformProvider.getGamePlaySessionId().orEmpty()
            ).execute()

        } else {
            Log.debug(s, "Fake login params are not supported in production code")
            if (params is LoginParams.FakeLoginParams) {
                // FakeLoginParams return their prepared response without a request; the !! throws
                // NullPointerException when no response was set.
                params.response!!
            } else {
                // Any other LoginParams subtype ends the attempt with an exception that
                // loginWithRetries does not catch.
                throw IllegalArgumentException("Unsupported login params type: ${params.javaClass}")
            }
        }
    }

    // Retries the login with a doubling delay until account data is fetched or the retries run out.
    internal suspend fun loginWithRetries(
        params: LoginParams,
        metrics: LoginWorkflow
    ): StatusWithFlowState {
        val s = StringTableAdapterB.lookupLabel(5150)
        val s1 = StringTableAdapterC.lookupLabel(12392)
        // Each retry waits retryDelay and then doubles it, so a start of 100 gives waits of 100,
        // 200, 400 ms.
        var retryDelay = params.retryDelayStartMilliseconds
        val loginStart = com.netflix.games.internal.TimeProvider.currentTimeMillis()
        var retryCount = 0

        // The first attempt runs before the loop; every later attempt runs at the loop's end.
        var result = metrics.performLogin(params)

        while (true) {
            // A succeeded status without account data is treated as a failure and retried.
            if (result.status.isSucceeded() && result.accountData != null) {
                val value = result.accountData!!
                val status = metrics.handleAccountDataFetchedLoginSuccess(value)
                val totalTime = com.netflix.games.internal.TimeProvider.currentTimeMillis() - loginStart

                if (status.isSucceeded()) {
                    val logMsg = "${metrics.getLogPrefix()} Login success (retryCount=$retryCount), took $totalTime$s"
                    Log.info(s1, logMsg)

                    Log.info("nf_LoginWorkflow", "${metrics.getLogPrefix()} notifyPwdLoginSuccessAndLogCL")

                    metrics.logger.logEvent(
                        SignInSucceeded(
                            params.authType
                        )
                    )

                    // The logged-in preference is written only on this success path.
                    PreferenceUtils.putBooleanPref(metrics.getUserAgent().context, "nf_user_status_loggedin", true)
                    return StatusWithFlowState(com.netflix.mediaclient.android.app.CommonStatus.OK, null)
                }

                val errorLog = "${metrics.getLogPrefix()} handleAccountDataFetchedLoginSuccess failed: $status${StringTable3.decodeString2(12397)}$totalTime$s"
                Log.error(s1, errorLog)

                // If handling the fetched account data fails, the result is returned at once and
                // the remaining retries are not used.
                return notifyLoginFailureAndLogCL(
                    metrics = metrics,
                    status = status,
                    type = params.authType,
                    state = result.flowState,
                    s = StringTableAdapterC.resolveText(12398)
                )
            }

            Log.info(s1, "${metrics.getLogPrefix()}${StringTableAdapterC.lookupText(12401)}${result.status.getStatusCode()}, retryCount=$retryCount")
            // With maxRetries = 2, attempts 1 and 2 fail and are followed by waits, the third
            // failure makes retryCount 3, and the loop breaks with no third wait, so there are
            // maxRetries + 1 attempts in all. With maxRetries = 0 there is a single attempt and no
            // wait.
            retryCount++

            if (retryCount <= params.maxRetries) {
                Log.info(s1, StringBuilder(StringTableAdapterF.lookupText(12402)).append(retryDelay).append(s).toString())
                delay(retryDelay)
                retryDelay *= 2
            }

            if (retryCount > params.maxRetries) {
                break
            }

            result = metrics.performLogin(params)
        }

        val failTime = com.netflix.games.internal.TimeProvider.currentTimeMillis() - loginStart

        // The last attempt's status and flow state are reported, together with the retry count and
        // the elapsed time.
        return notifyLoginFailureAndLogCL(
            metrics = metrics,
            status = result.status,
            type = params.authType,
            state = result.flowState,
            s = StringBuilder(StringTableAdapterC.lookupLabel(12404))
                .append(retryCount)
                .append(StringTable6.decodeString(12405))
                .append(failTime)
                .append(StringTable1.lookupLabel(12406))
                .toString()
        )
    }

    companion object {

        @JvmStatic
        fun notifyLoginFailureAndLogCL(
            metrics: LoginWorkflow,
            status: Status,
            type: AuthType?,
            state: SignupFlowState?,
            s: String
        ): StatusWithFlowState {

            Log.info(
                StringTable2.decodeString(12392),
                metrics.getLogPrefix() + StringTable6.decodeString(12411) + status
            )

            // The status code's name and its numeric value, as a string, fill the error details,
            // and the message s is their only array entry.
            metrics.logger.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        status.getStatusCode().name,
                        "${status.getStatusCode().getValue()}",
                        true,
                        null,
                        arrayOf(s)
                    ),
                    type
                )
            )

            // The status is passed back unchanged with the given flow state, so callers see the
            // same code that was logged.
            return StatusWithFlowState(status, state)
        }
    }
}
