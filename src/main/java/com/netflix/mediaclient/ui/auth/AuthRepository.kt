/*
 * The auth screens' calls into the user agent, declared as one interface. Network-style steps such
 * as login, sign-up, profiles and configuration are suspend functions. Flags and cached state such
 * as user type, trial, transfer type and last flow state are read without suspending. Each result
 * pairs a Status with optional data, so a failed call still returns a value that callers must
 * check by status rather than by null alone.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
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

/** What the sign-in, sign-up, welcome and account-transfer screens ask of the user agent. */
interface AuthRepository {
    /**
     * data and gameTrialStatus are nullable, so callers check status before reading them.
     */
    data class FetchLoginConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus?,
        val data: NgpLoginConfigurationQuery.Data?
    ) {
        /**
         * Null whenever data is null.
         */
        val countries: List<NgpLoginConfigurationQuery.Country>? get() = data?.countries
    }

    /**
     * Same shape as the login result, but with the registration mutation's data.
     */
    data class FetchRegistrationConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus?,
        val data: NgpRegistrationConfigurationMutation.Data?
    )

    /**
     * Returns the submitted input fields beside the status and the flow state the step left.
     */
    data class FetchRegistrationSubmitResult(
        val status: Status,
        val inputFields: NGPSignupRegistrationInputFields,
        val flowState: SignupFlowState?
    )

    suspend fun isProfileReadyToUse(): Boolean
    /**
     * The chosen transfer flag is passed with the guest's player id; the result carries a String
     * on success.
     */
    suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String>
    /**
     * These take a Context, unlike the other checks.
     */
    fun isEndOfTrial(context: Context): Boolean
    fun hasPlayedGame(): Boolean
    suspend fun logout()
    suspend fun refreshProfiles(): Status
    fun endOfTrialAccepted(context: Context)
    suspend fun getCurrentClientId(context: Context): String?
    fun getUserType(): UserType?
    fun getGuestAccountData(): GuestAccountData?
    fun fetchGuestTransferType(): TransferType
    /**
     * A plain check that needs no suspension; SdkAuthActivity asks it after the profile gate
     * returns.
     */
    fun shouldShowAccountTransfer(): Boolean
    /**
     * The flow state kept from the last sign-up step, or null.
     */
    fun fetchLastSignupFlowState(): SignupFlowState?
    suspend fun fetchLoginConfig(): FetchLoginConfigResult
    /**
     * Despite its name, it fetches through the registration mutation type.
     */
    suspend fun fetchRegistrationConfig(): FetchRegistrationConfigResult
    suspend fun login(loginParams: LoginParams): StatusWithFlowState
    /**
     * The pin is passed beside the profile's guid.
     */
    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult
    suspend fun getProfilesList(): ProfilesResult
    suspend fun signupCreateGuestAccount(): StatusWithFlowState
    /**
     * Each sign-up step after the first takes the flowKey from an earlier step.
     */
    suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState
    suspend fun signupRegistrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields): FetchRegistrationSubmitResult
    suspend fun signupAccountConfirm(flowKey: String, ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields): StatusWithFlowState
    /**
     * A stream of logged-in changes to collect, rather than a one-time check.
     */
    fun loggedInsStatusFlow(): Flow<Boolean>
    suspend fun getLocalizedNetflixGamesLogo(): String?
}
