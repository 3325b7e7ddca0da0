/*
 * Implements AuthRepository with fixed answers and no I/O or stored state, so the result of a call
 * never depends on earlier calls. Every call that returns a Status reports CommonStatus.SUCCESS.
 * The optional lookups return null. The checks report that the profile is ready, that a game was
 * played, that the trial has not ended and that no account transfer is needed.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SdkAuthFakeRepository : AuthRepository {

	override suspend fun isProfileReadyToUse(): Boolean {
		return true
	}

	/**
	 * Both arguments are ignored, and the same fixed string result is returned on every call.
	 */
	override suspend fun claimGuestAccount(
		guestPlayerId: String,
		userChoseGuestForTransfer: Boolean
	): NetflixResult<String> {
		return NetflixResult("some string", null)
	}


	override fun isEndOfTrial(context: Context): Boolean {
		return false
	}

	override fun hasPlayedGame(): Boolean {
		return true
	}

	/**
	 * Nothing is cleared, so loggedInsStatusFlow still reports true after logout.
	 */
	override suspend fun logout() {
		return
	}

	override suspend fun refreshProfiles(): Status {
		return CommonStatus.SUCCESS as Status
	}

	/**
	 * Nothing is recorded, so isEndOfTrial keeps returning false after acceptance.
	 */
	override fun endOfTrialAccepted(context: Context) {
		return
	}

	override suspend fun getCurrentClientId(context: Context): String? {
		return null
	}

	override fun getUserType(): UserType? {
		return null
	}

	override fun getGuestAccountData(): GuestAccountData? {
		return null
	}

	/**
	 * This returns a fixed transfer type even though shouldShowAccountTransfer is always false.
	 */
	override fun fetchGuestTransferType(): TransferType {
		return TransferType.GUEST_TO_MEMBER
	}

	override fun shouldShowAccountTransfer(): Boolean {
		return false
	}

	override fun fetchLastSignupFlowState(): SignupFlowState? {
		return null
	}

	/**
	 * The login data is built with both of its fields null, next to a SUCCESS status and a NONE
	 * trial status.
	 */
	override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult {
		return AuthRepository.FetchLoginConfigResult(
			CommonStatus.SUCCESS as Status,
			NGP_GameTrialStatus.NONE,
			NgpLoginConfigurationQuery.Data(null, null)
		)
	}

	/**
	 * The registration data is built with its only field null, next to a SUCCESS status and a NONE
	 * trial status.
	 */
	override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
		return AuthRepository.FetchRegistrationConfigResult(
			CommonStatus.SUCCESS as Status,
			NGP_GameTrialStatus.NONE,
			NgpRegistrationConfigurationMutation.Data(null)
		)
	}

	/**
	 * loginParams is never read, so any credentials, including empty ones, get SUCCESS with a null
	 * flow state.
	 */
	override suspend fun login(loginParams: LoginParams): StatusWithFlowState {
		return StatusWithFlowState(CommonStatus.SUCCESS as Status, null)
	}

	/**
	 * Any profileGuid and pin, including empty strings, are accepted with SUCCESS.
	 */
	override suspend fun selectProfile(
		profileGuid: String,
		pin: String
	): UserAgent.SelectProfileResult {
		return UserAgent.SelectProfileResult(CommonStatus.SUCCESS as Status, null)
	}

	/**
	 * The status is SUCCESS but the profile list is empty, so a caller that needs at least one
	 * profile has nothing to show.
	 */
	override suspend fun getProfilesList(): ProfilesResult {
		return ProfilesResult(CommonStatus.SUCCESS as Status, emptyList(), null)
	}

	override suspend fun signupCreateGuestAccount(): StatusWithFlowState {
		return StatusWithFlowState(CommonStatus.SUCCESS as Status, null)
	}

	override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState {
		return StatusWithFlowState(CommonStatus.SUCCESS as Status, null)
	}

	/**
	 * The caller's inputFields are passed back unchanged in the result, together with SUCCESS and
	 * a null third value.
	 */
	override suspend fun signupRegistrationSubmit(
		flowKey: String,
		inputFields: NGPSignupRegistrationInputFields
	): AuthRepository.FetchRegistrationSubmitResult {
		return AuthRepository.FetchRegistrationSubmitResult(
			status = CommonStatus.SUCCESS as Status,
			inputFields,
			null
		)
	}

	/**
	 * flowKey and the confirm fields are ignored.
	 */
	override suspend fun signupAccountConfirm(
		flowKey: String,
		ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields
	): StatusWithFlowState {
		return StatusWithFlowState(CommonStatus.SUCCESS as Status, null)

	}

	/**
	 * The flow emits true once and then completes, so collectors see exactly one logged-in value.
	 */
	override fun loggedInsStatusFlow(): Flow<Boolean> {
		return flow { emit(true) }
	}

	override suspend fun getLocalizedNetflixGamesLogo(): String? {
		return null
	}
}
