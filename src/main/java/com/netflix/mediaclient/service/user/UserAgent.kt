/*
 * Declares the agent that owns the user's session: login, profile refresh and selection, several
 * logout paths, guest accounts and their claiming, handles, and the multi-step signup flow. The
 * configuration fetches and signup steps return Unit and report through callback interfaces.
 * Login, profile, handle, claim and most logout operations are suspend functions that return
 * result objects instead. The nested result classes pair a status with optional payload data,
 * which is null when there is nothing to return.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

interface UserAgent : Agent {

    /**
     * Each label is the same text as its constant's name, so label and name are interchangeable
     * for every reason listed.
     */
    enum class LogoutReason(val label: String) {
        UserInitiated("UserInitiated"),
        NgpAccessDeniedLogout("NgpAccessDeniedLogout"),
        NgpAccessDeniedLogoutSuggested("NgpAccessDeniedLogoutSuggested"),
        MSL("MSL"),
        SharedLogout("SharedLogout"),
        ERROR_SCREEN("ERROR_SCREEN"),
    }

    /**
     * Value reported by getUserState. Three of the four states are signed-in variants.
     */
    enum class UserState {
        NotSignedIn,
        SignedIn,
        SignedInForceSelectProfile,
        SignedInAwaitTos,
    }

    data class LoginResult(
        val status: Status,
        @JvmField val profileId: String?,
        @JvmField val profileName: String?,
        val flowState: SignupFlowState?
    ) {
        companion object {
            const val STABLE = 8
        }
    }

    /**
     * Login configuration arrives either as query data on success or as a Status on failure.
     */
    interface NgpLoginConfigCallback {
        fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data)

        fun onLoginConfigFail(res: Status)
    }

    interface NgpAccountUpgradeConfigCallback {
        fun onSuccess(data: NgpAccountUpgradeMutation.Data)

        fun onFailure(status: Status)
    }

    interface NgpRegistrationConfigCallback {
        fun onSuccess(data: NgpRegistrationConfigurationMutation.Data)

        fun onFailure(status: Status)
    }

    /**
     * Shared by all five signup step methods, so a caller can keep one callback across the steps
     * of a flow.
     */
    interface NgpSignupStepCallback {
        fun onSuccess(flowState: SignupFlowState?)

        /**
         * Like LoginResult's flowState, the flow state may be null on either outcome.
         */
        fun onFailure(status: Status, flowState: SignupFlowState?)
    }

    /**
     * Unlike the other result classes, this one carries a StatusCode rather than a Status, and
     * accountData is null when no data came back.
     */
    data class RefreshAccountResult(
        val statusCode: StatusCode,
        val accountData: AccountData?
    ) {
        companion object {
            const val STABLE = 8
        }
    }

    /**
     * localizedMessage defaults to null, so callers that have no message can omit it.
     */
    data class SelectProfileResult(
        val status: Status,
        val profile: UserProfile?,
        val localizedMessage: String? = null,
    ) {
        companion object {
            const val STABLE = 8
        }
    }

    /**
     * Always non-null, unlike the companion's toUserType mapping, which can yield null.
     */
    fun getUserType(): UserType

    /**
     * With a nullable profile id this overload may return null, while the no-argument overload
     * below always returns a registry.
     */
    fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry?

    fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry

    /** The GraphQL client the SDK's requests for this user go through. */
    fun getGraphQLClient(): GraphQLClient

    /**
     * Returns at once, and the result comes later through one of the callback's two methods.
     */
    fun getNgpLoginConfiguration(callback: NgpLoginConfigCallback)

    fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
        callback: NgpSignupStepCallback
    )

    fun getNgpAccountUpgradeConfiguration(callback: NgpAccountUpgradeConfigCallback)

    fun getNgpRegistrationConfiguration(callback: NgpRegistrationConfigCallback)

    fun signupNavigateBack(flowKey: String, locale: String, callback: NgpSignupStepCallback)

    fun signupReturningAccountContinue(flowKey: String, callback: NgpSignupStepCallback)

    fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: NgpSignupStepCallback
    )

    fun signupCreateGuestAccount(callback: NgpSignupStepCallback)

    /**
     * Suspends until the claim finishes and wraps the outcome in a NetflixResult instead of a
     * callback.
     */
    suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String>

    fun getCurrentPlayerId(): String?

    fun isUserLoggedIn(): Boolean

    fun getAllProfiles(): Array<UserProfile>?

    fun getCurrentProfile(): UserProfile?

    fun isProfileReadyToUse(): Boolean

    fun getCurrentProfileGuid(): String?

    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String)

    /**
     * Accepts null, so a caller can pass no preference.
     */
    fun setPreferredLanguage(preferredLanguage: String?)

    fun getCurrentAppLanguage(): String?

    fun storeGuestAuthCode(guestAuthCode: String?)

    fun getGuestAccountData(): GuestAccountData?

    suspend fun loginUser(loginParams: LoginParams?): LoginResult

    fun getUserState(): UserState

    fun isCurrentProfileActivated(): Boolean

    /**
     * isColdStart defaults to false, so ordinary refreshes can call this with no arguments.
     */
    suspend fun refreshProfiles(isColdStart: Boolean = false): RefreshAccountResult

    /**
     * Both profileId and pin are nullable. The result carries a Status and, when one is available,
     * the selected profile.
     */
    suspend fun selectProfile(profileId: String?, pin: String?): SelectProfileResult

    suspend fun logoutUser(): Status

    /**
     * The reason is passed as one of the LogoutReason constants defined above.
     */
    suspend fun requestNgpAccessLogout(reason: LogoutReason): Status

    suspend fun performSharedLogoutCheck(accountGuid: String): Boolean

    suspend fun requestSharedLogout(): Status

    /**
     * Unlike the other logout requests, this one neither suspends nor returns a status.
     */
    fun requestMslLogout()

    /**
     * A null listener is accepted at the type level, here and in addListener.
     */
    fun removeListener(listener: UserStatusListener?)

    fun addListener(listener: UserStatusListener?)

    fun oneTimeDeleteUserData(): Boolean

    /**
     * Returns the same Result type that notifyHandleChanged reads its metric from.
     */
    suspend fun setHandle(handle: String): SetHandleRequest.Result

    suspend fun startSsoFlow(): com.netflix.games.player.access.AccessResult

    fun getAccountGuid(): String?

    fun isNonMember(): Boolean

    fun shouldShowProfileGateOrMenu(): Boolean

    /** What the profile gate is shown for (its reason): the user repository keeps it. */
    fun getProfileGateInfo(): UserManager

    companion object {
        const val NAME = "UserAgent"
        /**
         * A fixed string used as a profile id value.
         */
        const val TEMP_PROFILE_ID = "TEMP_PROFILE_ID"
    }
}
