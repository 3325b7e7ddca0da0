/*
 * Creates a guest account through a GraphQL-backed creator, then moves the new account into use:
 * it switches MSL to the account returned by signup, selects its primary profile if required, and
 * sets a handle. startSignup first logs and replaces the stored user id, then does all network
 * work in an IO coroutine and reports to the callback from there. Inside the coroutine, the handle
 * is set only after account confirmation succeeds and the current profile is activated. The
 * outcome of every step is gathered into one SignupUtils report before the callback runs.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.SignupStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.IdentityAgent as PlayerIdentityAgentProvider
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.signup.GuestAccountManager as SignupContract
import com.netflix.mediaclient.service.user.signup.GuestAccountCreator as SignupRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper as ProfileFragmentMapper
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Runs the NGP signup flow: signs the user up, switches MSL to the new profile,
 * selects that profile and sets a handle for it.
 */
internal class SignupCreateGuestAccountWorkflow(
    userAgent: UserAgentImpl,
    private val mslClient: MslClient,
    private val clLogger: ClLogger,
    private val loggingAgent: LoggingAgent
) : LoginHandler(userAgent, mslClient, clLogger) {
    /**
     * The two handle flags sent in the final report; they stay false/false when the handle step is
     * skipped or never reached.
     */
    private data class HandleOperationStatus(
        val handleFetchSuccessful: Boolean,
        val handleSetSuccessful: Boolean
    ) {
    }

    /**
     * Uses the prefetched handle first and requests a new one only if none is available; test
     * params can skip the whole step and return false/false.
     */
    private suspend fun selectAndSetHandle(): HandleOperationStatus {
        val tag = u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(12902)
        if(SignupUtils.shouldSkipHandleSelection(getTestParams())){
            Log.d(tag, "skipping handle selection as per test params")
            return HandleOperationStatus(false, false)
        }
        Log.d(tag, "setting handle using prefetched one")
        var handleSetSuccessful = false

        // A null handle agent makes both lookups null, so control falls through to the request
        // path and then to the error log.
        val prefetchedHandleResult =
            getHandleAgent()?.getHandle()
        val prefetchedHandle = prefetchedHandleResult?.getHandle()
        if (prefetchedHandle != null) {
            getUserAgent().setHandle(prefetchedHandle)
            handleSetSuccessful = true
        } else {
            Log.d(tag, "couldn't use prefetched handled. .so fetching it")
            val nfgResponse = getHandleAgent()?.requestHandle()
            val handle = nfgResponse?.getHandle()
            if (handle == null) {
                Log.e(tag, "Dang!.. couldn't get handle to set - ${nfgResponse?.getError()}")
            }else{
                // Set to true once setHandle has been called, whatever setHandleResult holds; only
                // this path passes the result back to the agent.
                val setHandleResult = getUserAgent().setHandle(handle)
                handleSetSuccessful = true
                getHandleAgent()?.onResult(
                    setHandleResult
                )
            }

        }
        // Whether the current profile now carries a non-empty full handle.
        val existingHandle = getUserAgent().getCurrentProfile()?.getFullHandle()
        // Checked after setting, so a profile whose full handle is "" or null gives false, even if
        // setHandle was called.
        val handleFetchedAfterSetting = existingHandle != null && existingHandle.length>0
        return HandleOperationStatus(handleFetchedAfterSetting, handleSetSuccessful)
    }

    /**
     * Looks up the identity agent by name from the platform services and casts it; a null
     * platform, services or agent at any step gives null.
     */
    private fun getHandleAgent() = (NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()
        ?.getAgentByName(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(79))
            as PlayerIdentityAgentProvider?)
        ?.getAutoHandleAgent() as AutoHandleAgent?

    private suspend fun selectProfile(profileGuid : String) =
        ProfileSelectorFactory.create(userAgent, mslClient, loggingAgent)
            .selectProfile(profileGuid, null)

    /**
     * Returns at once; the signup result reaches ngpCallback later, on a Dispatchers.IO thread.
     */
    fun startSignup(ngpCallback: UserAgent.NgpSignupStepCallback) {
        profileRepository.getUserIdStore().getUserId()
            ?.let { accountName ->
                Log.i(
                    _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(12902),
                    u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۥۖ۴`(12155) + accountName
                )
            }
        // Replaces the user id logged just above before signup starts.
        profileRepository.getUserIdStore().setUserId(
            u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۵_ۇۚ۷۵_`(12127)
        )

        // The scope is created here and not kept, so nothing holds or cancels this job after
        // startSignup returns.
        CoroutineScope(Dispatchers.IO).launch {
            val tag = u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(12902)

            // Initiate signup stage for user
            val signUpResult = SignupRequest(
                getUserAgent().context,
                getUserAgent().getGraphQLClient(),
                getUserAgent().getCurrentAppLanguage()
            ).createGuestAccount()

            // If things didn't work, report error and bail
            if (signUpResult is SignupContract.Result.Failure) {
                // On failure, every reported step is false, and the creator's own status and
                // flowState go to the callback.
                val result = signUpResult

                SignupUtils.reportSignupResult(
                    false,
                    false,
                    false,
                    result.status
                )
                ngpCallback.onFailure(result.status, result.flowState)
                return@launch
            }

            // Otherwise signup succeeded and we can proceed with profile selection.
            val successfulSignUpResult = signUpResult as SignupContract.Result.Success

            // METHOD VARS
            // Here we keep track of things that are going to be reported at the end.
            // Any step is assumed to be successful unless this is set to false explicitly.
            var handleStatus = HandleOperationStatus(
                handleFetchSuccessful = false,
                handleSetSuccessful = false
            )
            // Starts as true and is cleared only at the two early exits below, when the profile is
            // missing or the switch failed.
            var isMslSwitchedToUser = true

            // Assigned exactly once on every path through the block below; each
            // return@tokenizedProfileFlow jumps straight to the report with result already set.
            val result : Status
            // VALIDATE THAT MSL SHOULD SWITCH TO USER
            run tokenizedProfileFlow@{
                // The mapper turns the signup account fields into the account data that account
                // confirmation needs; a null here ends the flow before MSL is touched.
                val tokenizedProfile = successfulSignUpResult.accountFields
                    .let { with(ProfileFragmentMapper) { it.toAccountData() } }
                if (tokenizedProfile == null) {
                    // As tokenized profile could not be read from SignUp result, we can't use account confirm.
                    isMslSwitchedToUser = false
                    result = SignupStatus.TOKENIZED_PROFILE_MISSING
                    Log.d(
                        tag,
                        _u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(12764) + successfulSignUpResult +
                                _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(12765)
                    )
                    return@tokenizedProfileFlow
                }

                // SWITCH MSL TO USER
                // Use 'accountConfirm' to switch MSL to the new profile.
                val status = handleAccountDataFetchedLoginSuccess(tokenizedProfile)

                // If 'accountConfirm' failed. Record and bail-out as MSL didn't switch
                if (!status.isSuccess()) {
                    isMslSwitchedToUser = false
                    result = SignupStatus.MSL_SWITCH_FAILED
                    Log.e(
                        tag,
                        "${getLogPrefix()} could not switch msl to profile ! " +
                                "mslResultStatus: $status"
                    )
                    return@tokenizedProfileFlow
                }

                Log.d(
                    tag,
                    "${getLogPrefix()} accountConfirm in success!"
                )

                // SELECT PROFILE (when required)
                val profileGuid = tokenizedProfile.primaryProfile()?.profileGuid
                // If the account has no primary profile GUID, selection is skipped without a log,
                // and the selectProfile result is not checked either way.
                if (profileGuid != null) {
                    if(!SignupUtils.shouldSkipProfileSelection(getTestParams())){
                        Log.d(tag, _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(12905))
                        // Select the new profile for this account.
                        selectProfile(profileGuid)
                    }else{
                        Log.d(tag, "skipping selecting primary profile ")
                    }
                }

                // FINALIZE ACCOUNT CONFIRMATION
                if (!getUserAgent().isCurrentProfileActivated()) {
                    // Handle setting is skipped here, so handleStatus keeps its false/false
                    // default in the report.
                    result = SignupStatus.PROFILE_NOT_ACTIVATED
                } else {
                    // PUT HANDLE
                    handleStatus = selectAndSetHandle()

                    // Handle status does not affect this result; readiness alone decides between
                    // OK and PROFILE_NOT_READY.
                    result = if (!getUserAgent().isProfileReadyToUse()) {
                        SignupStatus.PROFILE_NOT_READY
                    } else {
                        SignupStatus.OK
                    }
                }
            }

            SignupUtils.reportSignupResult(
                isMslSwitchedToUser,
                handleStatus.handleFetchSuccessful,
                handleStatus.handleSetSuccessful,
                result
            )

            // Only TOKENIZED_PROFILE_MISSING and MSL_SWITCH_FAILED reach onFailure;
            // PROFILE_NOT_READY and PROFILE_NOT_ACTIVATED still call onSuccess, with the non-OK
            // result seen only in the report.
            if(result == SignupStatus.OK)
                ngpCallback.onSuccess(successfulSignUpResult.flowState)
            else if(result!=SignupStatus.PROFILE_NOT_READY && result!= SignupStatus.PROFILE_NOT_ACTIVATED)
                ngpCallback.onFailure(result, successfulSignUpResult.flowState)
            else
                ngpCallback.onSuccess(successfulSignUpResult.flowState)


        }
    }

    companion object

}
