package com.netflix.mediaclient.service.user.graphql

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
import com.netflix.mediaclient.android.app.BasicStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ClientInfo
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataConverter
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.CredentialsInput
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoginError
import com.netflix.nfgsdk.internal.graphql.data.type.LoginErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.LoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformType
import com.netflix.nfgsdk.internal.graphql.data.type.SignupRequired

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.GetMetricStrings
import unnamed.StringDecoder
import unnamed.StringTableAdapterF

/**
 * An executable GraphQl request for logging in (GraphQlClient, mutation & token).
 */
internal class LoginRequest(
    private val client: GraphQlClient,
    loginParams: LoginParams.Credentials,
    private val token: String,
) {
    /**
     * The mutation is built once, when the request is constructed. Missing optional login fields
     * are sent as absent rather than as explicit nulls. The platform falls back to
     * ClientInfo.defaultPlatform() when clientInfo or its platform is null.
     */
    private val request = LoginMutation(
        CredentialsInput(
            loginParams.userName,
            loginParams.password,
            Optional.presentIfNotNull(loginParams.captchaToken),
        ),
        DeviceInput(
            Optional.presentIfNotNull(loginParams.deviceId),
            Optional.presentIfNotNull(loginParams.deviceModel),
            Optional.presentIfNotNull(loginParams.osVersion)
        ),
        PlatformType.safeValueOf(
            loginParams.clientInfo?.platform ?: ClientInfo.defaultPlatform()
        ),
        token
    )

    /**
     * Perform the login.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun login(): LoginResult = withContext(Dispatchers.IO) {
        // Only ApolloException is caught here; any other exception propagates out of login().
        try {
            val response = client.mutate(
                request,
                sendApqExtensions = true
            )
            // Errors do not abort the login: GraphQL may return data alongside errors, so the data
            // is still mapped after the errors are logged.
            if (response.hasErrors()) {
                logErrors(response)
            }
            val loginResponseData = response.data?.login
            toLoginResult(loginResponseData)
        } catch (e: ApolloException) {
            // Network failures and all other Apollo failures get distinct status codes; neither
            // carries account data.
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
            val type = response.data?.login
            // The status is chosen from the __typename, so it matches the mutation result even
            // though the response also carries errors.
            val status: Status = if (type?.__typename == LoginSuccess.type.name) {
                CommonStatus.OK
            } else if (type?.__typename == LoginError.type.name) {
                val coded = type.onLoginError
                if (coded != null) {
                    mapStatus(coded.code, coded.reason)
                } else {
                    CommonStatus.LOGIN_ERROR
                }
            } else {
                CommonStatus.LOGIN_ERROR
            }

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
    private fun toLoginResult(loginResponseData: LoginMutation.Login?): LoginResult {
        val tag = StringTableAdapterF.decode(13064)

        // A response with no login data, for example one that only has errors, is reported as
        // LOGIN_ERROR.
        if (loginResponseData == null) {
            Log.warn(tag, "Login failed: no data from server")
            return LoginResult(CommonStatus.LOGIN_ERROR, null)
        }

        val loginResponseDataTypename = loginResponseData.__typename

        // Branches on __typename. The matching on* fragment can still be null, and in that case
        // the result is LOGIN_ERROR.
        if (loginResponseDataTypename == LoginSuccess.type.name) {
            val accountData = loginResponseData.onLoginSuccess
            if (accountData != null) {
                // A success counts only when the account has its required fields. Otherwise the
                // result is MISSING_FIELDS with no account data.
                return if (AccountDataConverter.hasRequiredFields(accountData.account.accountFragment)) {
                    val userData = AccountDataConverter.toAccountData(accountData.account.accountFragment)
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
                return LoginResult(CommonStatus.LOGIN_ERROR, null)
            }
        } else if (loginResponseDataTypename == LoginError.type.name) {
            val exceptionInfo = loginResponseData.onLoginError
            if (exceptionInfo != null) {
                // The mapped status carries the server's reason message, and it is shown only if
                // that message is non-blank.
                val status = mapStatus(exceptionInfo.code, exceptionInfo.reason)
                Log.warn(
                    tag,
                    "Login failed: cause: ${loginResponseData.onLoginError?.code?.rawValue}, " +
                    "typename: ${loginResponseData.__typename}, returned status: ${status.statusCode.name}"
                )

                return LoginResult(status, null)
            } else {
                return LoginResult(CommonStatus.LOGIN_ERROR, null)
            }
        } else if (loginResponseDataTypename == SignupRequired.type.name) {
            val signupRequiredFields = loginResponseData.onSignupRequired
            val status = CommonStatus.OK
            val signupFlowState = signupRequiredFields?.signupRequiredFields?.flowState
            Log.warn(
                tag,
                "Login onNGPSignupRequired: $signupRequiredFields.signupRequiredFields.flowState}, " +
                "typename: ${loginResponseData.__typename}, returned status: ${CommonStatus.SIGNUP_REQUIRED.statusCode.name}"
            )

            // Signup-required returns OK with no account data. The flow state is null when the
            // fragment or its fields are missing.
            return LoginResult(status, null, signupFlowState)
        } else {
            // Any typename other than the three handled above falls through to LOGIN_ERROR.
            Log.warn(tag, "Login failed: unknown return type: ${loginResponseData.__typename}")
            return LoginResult(CommonStatus.LOGIN_ERROR, null, null)
        }
    }

    companion object {
        /**
         * Maps server login error codes onto app statuses. UNKNOWN_ERROR becomes the generic
         * LOGIN_ERROR. Any value not listed, including values the schema adds later, becomes
         * UNEXPECTED_ERROR.
         */
        private fun mapStatus(value: LoginErrorCode, reason: LoginMutation.Reason?): Status {
            val statusCode = when (value) {
                LoginErrorCode.INVALID_CREDENTIALS -> CommonStatus.INVALID_CREDENTIALS.statusCode
                LoginErrorCode.INCORRECT_PASSWORD -> CommonStatus.INCORRECT_PASSWORD.statusCode
                LoginErrorCode.UNRECOGNIZED_EMAIL -> CommonStatus.UNRECOGNIZED_EMAIL.statusCode
                LoginErrorCode.ACCOUNT_ON_HOLD -> CommonStatus.ACCOUNT_ON_HOLD.statusCode
                LoginErrorCode.NEVER_MEMBER -> CommonStatus.NEVER_MEMBER.statusCode
                LoginErrorCode.FORMER_MEMBER -> CommonStatus.FORMER_MEMBER.statusCode
                LoginErrorCode.TOO_MANY_ATTEMPTS -> CommonStatus.TOO_MANY_ATTEMPTS.statusCode
                LoginErrorCode.UNKNOWN_ERROR -> CommonStatus.LOGIN_ERROR.statusCode
                LoginErrorCode.SERVICE_UNAVAILABLE -> CommonStatus.SERVICE_UNAVAILABLE.statusCode
                else -> CommonStatus.UNEXPECTED_ERROR.statusCode
            }
            val validReason = reason?.message
            // The message is only shown when the server sent a non-blank one
            val bool = if (validReason?.isBlank() != false) {
                false
            } else true
            // The message is stored even when it is hidden, so a null or blank reason is still set
            // on the status.
            return BasicStatus(statusCode).apply {
                setShowMessage(bool)
                setMessage(validReason)
            }
        }
    }
}
