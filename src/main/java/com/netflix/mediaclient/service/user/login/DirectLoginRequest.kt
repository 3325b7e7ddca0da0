/*
 * Sends a native login as a GraphQL mutation and reduces the reply to a LoginResult. The mutation
 * is built once, when the object is constructed, from the login params and token. execute runs it
 * on the IO dispatcher. It first reports any GraphQL errors through logErrors, then passes the
 * ngpLogin union to toLoginResult, which branches on its typename. Failure causes become a Status
 * through mapStatus, which both of those methods share. Apollo exceptions are caught in execute
 * and become network or request-failed results with no account data.
 */
package com.netflix.mediaclient.service.user.login

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.SimpleStatus as BasicStatus
import com.netflix.mediaclient.android.app.StatusConstants as CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper as AccountDataConverter
import com.netflix.mediaclient.service.user.signup.LoginResponse as LoginResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials as CredentialsInput
import com.netflix.nfgsdk.internal.graphql.data.type.SystemMetricsCollector as RecaptchaResultInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureType as LoginError
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause as LoginErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.LoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize as PlatformType
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart as SignupRequired

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.GetMetricStrings
import unnamed.StringDecoder
import unnamed.StringTableAdapterF

/**
 * An executable GraphQl request for logging in (GraphQlClient, mutation & token).
 */
internal class DirectLoginRequest(
    private val client: GraphQlClient,
    loginParams: LoginParams.NativeLoginParams,
    private val token: String,
) {
    /**
     * Built once per instance, so every execute call resends the same credentials and token. Null
     * optional params are sent as absent, not as explicit nulls, and a null profileIconSize falls
     * back to DEFAULT.
     */
    private val request = LoginMutation(
        CredentialsInput(
            loginParams.id,
            loginParams.password,
            Optional.presentIfNotNull(loginParams.countryCode),
        ),
        RecaptchaResultInput(
            Optional.presentIfNotNull(loginParams.recaptchaResponseToken),
            Optional.presentIfNotNull(loginParams.recaptchaError),
            Optional.presentIfNotNull(loginParams.recaptchaResponseTime)
        ),
        loginParams.profileIconSize ?: PlatformType.DEFAULT,
        token
    )

    /**
     * Perform the login.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun execute(): LoginResult = withContext(Dispatchers.IO) {
        // Only ApolloException is caught here; any other exception propagates to the caller of
        // execute.
        try {
            val response = client.mutate(
                request
            )
            // Errors do not end the flow: they are logged, and any data that came with them is
            // still converted below.
            if (response.hasErrors()) {
                logErrors(response)
            }
            // A null data object or a null ngpLogin reaches toLoginResult as null and yields
            // LOGIN_ERROR.
            val loginResponseData = response.data?.ngpLogin
            toLoginResult(loginResponseData)
        } catch (e: ApolloException) {
            // Network failures get their own code; every other Apollo failure is REQUEST_FAILED.
            val appStatusCode = if (e is ApolloNetworkException) {
                StatusCode.NET_GENERAL_NETWORK_ERROR
            } else {
                StatusCode.REQUEST_FAILED
            }
            val errorMessage = GetMetricStrings.decode(5605) + e.localizedMessage
            Log.warn(StringDecoder.decode(13064), errorMessage)
            LoginResult(BasicStatus(appStatusCode), null)
        }
    }

    /**
     * Logs the errors of a login response as an error event, together with the status they map to.
     */
    private fun logErrors(response: ApolloResponse<LoginMutation.Data>) {
        if (response.hasErrors()) {
            val type = response.data?.ngpLogin
            // This status only labels the logged event. For example, a LoginFailure with cause
            // THROTTLING is logged with TOO_MANY_ATTEMPTS's code, and a success typename is logged
            // as OK. Null data, a signup-required typename or any other typename is logged as
            // LOGIN_ERROR.
            val status: Status = if (type?.typename == LoginSuccess.type.name) {
                CommonStatus.OK
            } else if (type?.typename == LoginError.type.name) {
                val coded = type.onLoginFailure
                if (coded != null) {
                    mapStatus(coded.cause, coded.message)
                } else {
                    CommonStatus.LOGIN_ERROR
                }
            } else {
                CommonStatus.LOGIN_ERROR
            }

            // The details hold the status name first and its numeric value second, plus the text
            // of the raw errors list.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    null,
                    ErrorType.identity,
                    ErrorDetails(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        null,
                        response.errors.toString(),
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    null
                )
            )
        }
    }

    /**
     * Maps the login response data to a login result.
     */
    private fun toLoginResult(loginResponseData: LoginMutation.NgpLogin?): LoginResult {
        val tag = StringTableAdapterF.decode(13064)

        if (loginResponseData == null) {
            Log.warn(tag, "Login failed: no data from server")
            return LoginResult(CommonStatus.LOGIN_ERROR, null)
        }

        val loginResponseDataTypename = loginResponseData.typename

        // The typename is matched against the schema type names one by one; anything unmatched
        // falls through to the final else.
        if (loginResponseDataTypename == LoginSuccess.type.name) {
            val accountData = loginResponseData.onLoginSuccess
            if (accountData != null) {
                // Account data is converted only when hasAllMetrics accepts the fields. Otherwise
                // the result is MISSING_FIELDS with no account data.
                return if (with(AccountDataConverter) { accountData.account.accountFields.hasAllMetrics() }) {
                    val userData = with(AccountDataConverter) { accountData.account.accountFields.toAccountData() }
                    Log.info(tag, "onLoginSuccess: accountData: $userData")
                    LoginResult(
                        CommonStatus.OK,
                        userData
                    )
                } else {
                    Log.warn(tag, "Login failed: missing critical fields $loginResponseData")
                    LoginResult(CommonStatus.MISSING_FIELDS, null)
                }
            } else {
                // A success typename without its success fragment is treated as a login error.
                return LoginResult(CommonStatus.LOGIN_ERROR, null)
            }
        } else if (loginResponseDataTypename == LoginError.type.name) {
            val exceptionInfo = loginResponseData.onLoginFailure
            if (exceptionInfo != null) {
                // For example, cause INCORRECT_USER_LOGIN_ID with a non-blank message gives an
                // UNRECOGNIZED_EMAIL status whose message is shown.
                val status = mapStatus(exceptionInfo.cause, exceptionInfo.message)
                Log.warn(
                    tag,
                    "Login failed: cause: ${loginResponseData.onLoginFailure?.cause?.rawValue}, " +
                    "typename: ${loginResponseData.typename}, returned status: ${status.statusCode.name}"
                )

                return LoginResult(status, null)
            } else {
                return LoginResult(CommonStatus.LOGIN_ERROR, null)
            }
        } else if (loginResponseDataTypename == SignupRequired.type.name) {
            // The returned status is OK, and SIGNUP_REQUIRED appears only in the log text. The
            // signup flow state is the third result field, and it is null when the fragment or its
            // flowState is missing.
            val signupRequiredFields = loginResponseData.onNGPSignupRequired
            val status = CommonStatus.OK
            val signupFlowState = signupRequiredFields?.flowState?.signupFlowState
            Log.warn(
                tag,
                "Login onNGPSignupRequired: $signupRequiredFields.flowState}, " +
                "typename: ${loginResponseData.typename}, returned status: ${CommonStatus.SIGNUP_REQUIRED.statusCode.name}"
            )

            return LoginResult(status, null, signupFlowState)
        } else {
            // Any typename not matched above yields LOGIN_ERROR with no account data or flow
            // state.
            Log.warn(tag, "Login failed: unknown return type: ${loginResponseData.typename}")
            return LoginResult(CommonStatus.LOGIN_ERROR, null, null)
        }
    }

    companion object {
        /**
         * Five causes are mapped explicitly; every other value reaching the else branch gets
         * UNEXPECTED_ERROR.
         */
        private fun mapStatus(value: LoginErrorCode, reason: LoginMutation.Message?): Status {
            val statusCode = when (value) {
                LoginErrorCode.INCORRECT_PASSWORD -> CommonStatus.INCORRECT_PASSWORD.statusCode
                LoginErrorCode.INCORRECT_USER_LOGIN_ID -> CommonStatus.UNRECOGNIZED_EMAIL.statusCode
                LoginErrorCode.INACTIVE_SUBSCRIPTION -> CommonStatus.FORMER_MEMBER.statusCode
                LoginErrorCode.THROTTLING -> CommonStatus.TOO_MANY_ATTEMPTS.statusCode
                LoginErrorCode.UNKNOWN_ERROR -> CommonStatus.LOGIN_ERROR.statusCode
                else -> CommonStatus.UNEXPECTED_ERROR.statusCode
            }
            // A null Message and a Message with a null value both leave validReason null.
            val validReason = reason?.value
            // The message is only shown when the server sent a non-blank one
            val bool = if (validReason?.isBlank() != false) {
                false
            } else true
            // The display message is set even when showing is off, so a blank or null message can
            // be stored alongside a false flag.
            return BasicStatus(statusCode).apply {
                setShowMessage(bool)
                setDisplayMessage(validReason)
            }
        }
    }
}
