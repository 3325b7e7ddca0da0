/*
 * Adapts the platform's user and config agents to the suspend functions and flow the auth screens
 * call. Each method looks its agent up afresh and, when there is none, returns an INTERNAL_ERROR
 * result, false, null or nothing rather than throwing. Callback-style agent calls become
 * suspensions that resume from whichever callback the agent invokes. State that outlives a call is
 * the shared last signup flow state, written in signupStep and read by fetchLastSignupFlowState,
 * and the end-of-trial preference, which this class only reads and clears.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The auth screens' repository over the platform's user agent (sign-in, sign-up steps, guest claim)
 * and config agent (trial status). Each signup step's answer is kept as the last signup flow state.
 */
class SdkAuthRepositoryImpl : AuthRepository {

    /**
     * Not cached: every call looks the agent up again, so a platform that appears or goes away
     * between calls is seen; null if the platform, its services or the agent is absent.
     */
    private fun userAgent(): UserAgent? =
        NetflixPlatformProvider.getNetflixPlatform()?.getServices()?.getAgent(UserAgent::class.java)

    private fun configAgent(): ConfigAgent? =
        NetflixPlatformProvider.getNetflixPlatform()?.getServices()?.getAgent(ConfigAgent::class.java)

    /**
     * Shared bridge for the four signup steps: step is a UserAgent extension that calls one agent
     * method and hands it the callback built here, so each public step only names its agent call
     * and arguments.
     */
    private suspend fun signupStep(step: UserAgent.(UserAgent.NgpSignupStepCallback) -> Unit): StatusWithFlowState {
        // With no agent the step fails at once with INTERNAL_ERROR and no flow state, without
        // suspending.
        val agent = userAgent() ?: return StatusWithFlowState(CommonStatus.INTERNAL_ERROR, null)
        // The agent has to call exactly one callback, once: a second resume throws
        // IllegalStateException, and with no call the caller stays suspended until cancelled.
        return suspendCancellableCoroutine { continuation ->
            agent.step(object : UserAgent.NgpSignupStepCallback {
                override fun onSuccess(flowState: SignupFlowState?) {
                    // Only a success is recorded, so after a failure fetchLastSignupFlowState
                    // still gives the flow state of the last successful step.
                    SdkLastSignupFlowState.lastSignupFlowState = flowState
                    continuation.resume(StatusWithFlowState(CommonStatus.OK, flowState))
                }

                override fun onFailure(status: Status, flowState: SignupFlowState?) {
                    continuation.resume(StatusWithFlowState(status, flowState))
                }
            })
        }
    }

    override suspend fun isProfileReadyToUse(): Boolean = userAgent()?.isProfileReadyToUse() ?: false

    /**
     * Without an agent the result is NetflixResult.withError(-1).
     */
    override suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String> =
        userAgent()?.claimGuestAccount(guestPlayerId, userChoseGuestForTransfer) ?: NetflixResult.withError(-1)

    /** The user agent marked the trial's end (at an end-of-trial logout) and the player has not accepted it yet. */
    override fun isEndOfTrial(context: Context): Boolean = PreferenceUtils.getBoolean(context, KEY_END_OF_TRIAL, false)

    /**
     * Resets the stored flag to false; nothing in this class sets it true, so isEndOfTrial then
     * stays false until the flag is written again.
     */
    override fun endOfTrialAccepted(context: Context) {
        PreferenceUtils.putBoolean(context, KEY_END_OF_TRIAL, false)
    }

    override fun hasPlayedGame(): Boolean = true

    override suspend fun logout() {
        userAgent()?.logoutUser()
    }

    override suspend fun refreshProfiles(): Status {
        val agent = userAgent() ?: return CommonStatus.INTERNAL_ERROR
        // The agent's status is reduced to OK or FAILURE, dropping its specific code; a missing
        // agent keeps INTERNAL_ERROR, so callers can tell the two cases apart.
        return if (agent.refreshProfiles().statusCode.isSuccess()) CommonStatus.OK else CommonStatus.FAILURE
    }

    override suspend fun getCurrentClientId(context: Context): String? = userAgent()?.getCurrentPlayerId()

    override fun getUserType(): UserType? = userAgent()?.getUserType()

    override fun getGuestAccountData(): GuestAccountData? = userAgent()?.getGuestAccountData()

    override fun fetchGuestTransferType(): TransferType = TransferType.GUEST_TO_MEMBER

    /**
     * False both when there is no guest data and when isInTransferProcess is false.
     */
    override fun shouldShowAccountTransfer(): Boolean = getGuestAccountData()?.isInTransferProcess == true

    override fun fetchLastSignupFlowState(): SignupFlowState? = SdkLastSignupFlowState.lastSignupFlowState

    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult {
        val agent = userAgent()
            ?: return AuthRepository.FetchLoginConfigResult(CommonStatus.INTERNAL_ERROR, null, null)
        // Read once, before the request, so the same trial status (null without a config agent)
        // rides on both the success and the failure result.
        val trialStatus = configAgent()?.getGameTrialStatus()
        return suspendCancellableCoroutine { continuation ->
            agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
                override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                    continuation.resume(AuthRepository.FetchLoginConfigResult(CommonStatus.OK, trialStatus, response))
                }

                override fun onLoginConfigFail(res: Status) {
                    continuation.resume(AuthRepository.FetchLoginConfigResult(res, trialStatus, null))
                }
            })
        }
    }

    /**
     * Same pattern as fetchLoginConfig, for the registration configuration.
     */
    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
        val agent = userAgent()
            ?: return AuthRepository.FetchRegistrationConfigResult(CommonStatus.INTERNAL_ERROR, null, null)
        val trialStatus = configAgent()?.getGameTrialStatus()
        return suspendCancellableCoroutine { continuation ->
            agent.getNgpRegistrationConfiguration(object : UserAgent.NgpRegistrationConfigCallback {
                override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) {
                    continuation.resume(AuthRepository.FetchRegistrationConfigResult(CommonStatus.OK, trialStatus, data))
                }

                override fun onFailure(status: Status) {
                    continuation.resume(AuthRepository.FetchRegistrationConfigResult(status, trialStatus, null))
                }
            })
        }
    }

    override suspend fun login(loginParams: LoginParams): StatusWithFlowState {
        val agent = userAgent() ?: return StatusWithFlowState(CommonStatus.INTERNAL_ERROR, null)
        // Unlike the signup steps, login's flow state is only returned, not stored as the last
        // signup flow state.
        val result = agent.loginUser(loginParams)
        return StatusWithFlowState(result.status, result.flowState)
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult =
        userAgent()?.selectProfile(profileGuid, pin) ?: UserAgent.SelectProfileResult(CommonStatus.INTERNAL_ERROR, null)

    override suspend fun getProfilesList(): ProfilesResult {
        val agent = userAgent() ?: return ProfilesResult(CommonStatus.INTERNAL_ERROR, emptyList(), null)
        // Status is OK even when the agent has no profile list; that case gives an empty list, and
        // the current profile may still be null.
        return ProfilesResult(CommonStatus.OK, agent.getAllProfiles()?.toList() ?: emptyList(), agent.getCurrentProfile())
    }

    override suspend fun signupCreateGuestAccount(): StatusWithFlowState = signupStep { signupCreateGuestAccount(it) }

    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState =
        signupStep { signupReturningAccountContinue(flowKey, it) }

    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): AuthRepository.FetchRegistrationSubmitResult {
        // The submitted inputFields are returned beside the result, so the caller gets back
        // exactly what it sent together with the status and flow state.
        val (status, flowState) = signupStep { signupRegistrationSubmit(flowKey, inputFields, it) }
        return AuthRepository.FetchRegistrationSubmitResult(status, inputFields, flowState)
    }

    override suspend fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState = signupStep { signupAccountConfirm(flowKey, ngpSignupConfirmInputFields, it) }

    /** Whether a player is signed in: now, then at each login and logout. */
    override fun loggedInsStatusFlow(): Flow<Boolean> = callbackFlow {
        val agent = userAgent()
        // Without an agent the channel is closed before anything is sent, so collectors complete
        // with no value; closing first also lets the block return without awaitClose.
        if (agent == null) {
            close()
            return@callbackFlow
        }
        // Only login and logout emit; the other listener events are ignored.
        val listener = object : UserStatusListener {
            override fun onLogin() {
                trySend(true)
            }

            override fun onLogout(reason: UserAgent.LogoutReason?) {
                trySend(false)
            }

            override fun onProfileChange(changed: Boolean) {}
            override fun onHandleChanged(result: SetHandleRequest.Result) {}
            override fun onCurrentProfileReadyToUse() {}
            override fun onPlayerTransfer() {}
        }
        // The current state goes out first, so a collector has a value before any login or logout
        // happens.
        trySend(agent.isUserLoggedIn())
        agent.addListener(listener)
        // Keeps the flow open until the collector stops, then unregisters the listener so the
        // agent holds no reference to a finished flow.
        awaitClose { agent.removeListener(listener) }
    }

    override suspend fun getLocalizedNetflixGamesLogo(): String? = null

    private companion object {
        const val KEY_END_OF_TRIAL = "nf_user_end_of_trial"
    }
}
