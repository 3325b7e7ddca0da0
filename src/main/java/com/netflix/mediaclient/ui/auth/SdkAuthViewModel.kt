/*
 * Drives the sign-in, sign-up, trial registration and profile selection screens by turning user
 * actions and server replies into navigation events. Each handler picks the next AuthFlow, emits
 * it as an Event on a shared flow the screen collects, and usually also stores it in the
 * SavedStateHandle so a recreated screen can tell where it was. Network work runs through
 * AuthRepository on the IO dispatcher, and results are handed back on the main dispatcher to
 * response handlers that choose the next screen from the Status and the mode of the returned
 * SignupFlowState. The latest SignupFlowState is kept in the saved state as JSON, so the getters
 * near the end can read the flow key, returning account or confirm data later. isProcessing is set
 * true when login, registration or confirmation starts and is cleared by the response handlers.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.AuthStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.AppLocaleManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.SdkAuthActivity.Companion.UpsellSourceType
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.Logger
import java.util.Locale
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * ViewModel for the auth screens; the two dispatchers default to IO and Main, and every coroutine
 * launched here uses one of them, so passing other dispatchers moves all of this work at once.
 */
class SdkAuthViewModel(
    private val sdkAuthRepository: AuthRepository,
    internal val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    /**
     * Resolved on first read, not at construction; it stays null when the platform property or its
     * services are missing, and getConfigAgent throws if the registry has no ConfigAgent.
     */
    private val configAgent: ConfigAgent? by lazy { getConfigAgent() }
    /**
     * Same lazy lookup as configAgent, through getDeviceAuthAgent; only esn reads it.
     */
    private val deviceAuthAgent: DeviceAuthAgent? by lazy { getDeviceAuthAgent() }
    private val gson = JsonUtils.getGson()

    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing collects is
     * dropped, and emit suspends until every current collector has taken the event.
     */
    private val navigationFlow = MutableSharedFlow<Event>()

    private val profilesData = MutableLiveData<List<UserProfile>>()
    private val countriesData = MutableLiveData<List<NgpLoginConfigurationQuery.Country>>()
    private val countryCodeData = MutableLiveData<PhoneCode?>()

    /**
     * Starts as NONE and is copied into every LOGIN flow built later; upsell entry sets
     * BACK_TO_FINISH and the guest welcome path sets BACK_TO_WELCOME_GUEST before the LOGIN is
     * built.
     */
    private var loginBackPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
    /**
     * Copied into every REGISTER flow; BACK_TO_LOGIN unless populateAuthFlowStatus sees
     * goToUpsellRegister and switches it to BACK_TO_FINISH.
     */
    var registerBackPressFlow: RegisterBackPressFlow = RegisterBackPressFlow.BACK_TO_LOGIN

    /**
     * Set once from the registration config fetch started in init; its value is the response data,
     * which may be null.
     */
    private val registrationConfigData = MutableLiveData<NgpRegistrationConfigurationMutation.Data?>()
    /**
     * Computed once; a missing config agent gives null, which is not ACTIVE, so registration is
     * then off.
     */
    val enableRegistration: Boolean by lazy { configAgent?.getGameTrialStatus() == NGP_GameTrialStatus.ACTIVE }
    /**
     * The getter runs on each read, but both parts are lazy, so the result is fixed after the
     * first read; guest mode always turns registration off here.
     */
    val enableRegistrationInLoginFlow get() = enableRegistration && !isGuestModeEnabled
    /**
     * Null if the device auth agent or its ESN object is missing.
     */
    val esn by lazy { deviceAuthAgent?.getDeviceEsn()?.getEsn() }
    val isOAuth2LoginEnabled by lazy { configAgent?.isOAuth2LoginEnabled() ?: false }
    val isGuestModeEnabled by lazy { configAgent?.isGuestModeEnabled() ?: false }

    /**
     * Shared busy flag read by callers; set true before login, register or confirm requests and
     * set false only in the response handlers.
     */
    val isProcessing = AtomicBoolean(false)

    /**
     * Everything the screen is told to do goes through one of these events on navigateTo; most
     * carry the AuthFlow to show next or to return to after an error.
     */
    sealed class Event {
        object FinishWithSuccess : Event()
        data class NavigateTo(val destination: AuthFlow) : Event()
        // Error built from a local Status; destination is where the screen returns after showing
        // it.
        data class ShowError(val status: Status, val destination: AuthFlow) : Event()
        // Error text taken from the server's alert in a SignupFlowState; any field may be null
        // when the alert lacks it.
        data class ShowServerError(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val destination: AuthFlow
        ) : Event()

        // Server error with dismiss and secondary action labels; emailToPass and pwdToPass carry
        // the values the user entered so the next screen can reuse them.
        data class ShowServerErrorWithChoice(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val dismissAction: String?,
            val secondaryAction: String?,
            val emailToPass: String?,
            val pwdToPass: String?,
            val destination: AuthFlow
        ) : Event()

        object ShowLoading : Event()

        // Carries the profile that needs a PIN; nothing in this class emits it.
        data class ShowPinDialog(val profile: UserProfile) : Event()
    }

    /**
     * The following getters expose the mutable holders as read-only types.
     */
    val countries: LiveData<List<NgpLoginConfigurationQuery.Country>>
        get() = countriesData
    val currentCountryCode: LiveData<PhoneCode?>
        get() = countryCodeData
    val navigateTo: SharedFlow<Event>
        get() = navigationFlow
    val profiles: LiveData<List<UserProfile>>
        get() = profilesData
    val registrationConfig: LiveData<NgpRegistrationConfigurationMutation.Data?>
        get() = registrationConfigData

    /**
     * Picks the first auth flow to show. At most one of the entry flags is expected to be set;
     * without any of them the saved signup flow state, the end of trial screen or the welcome
     * screen is used, unless a flow has already been saved.
     *
     * @param context Context
     * @param goToProfileGate Go straight to the profile gate
     * @param upsellSignInSourceType When set, start the login flow for this source
     * @param upsellSignUpSourceType When set, start the sign up flow for this source
     * @param goToUpsellRegister Start the register flow
     * @param goToConfirmTrial Continue with the last saved signup flow state
     */
    fun populateAuthFlowStatus(
        context: Context,
        goToProfileGate: Boolean,
        upsellSignInSourceType: UpsellSourceType?,
        upsellSignUpSourceType: UpsellSourceType?,
        goToUpsellRegister: Boolean,
        goToConfirmTrial: Boolean
    ) {
        // Tag for the logs in this method.
        val tag = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(13485)
        Log.i(tag, "populateAuthFlowStatus goToProfileGate: $goToProfileGate, upsellSignInSourceType: $upsellSignInSourceType, upsellSignUpSourceType: $upsellSignUpSourceType, goToUpsellRegister: $goToUpsellRegister, goToConfirmTrial: $goToConfirmTrial, savedStateHandle: $savedStateHandle")
        // Counts the entry flags that are set; for example goToProfileGate = true with
        // goToConfirmTrial = true gives 2, so a debug build throws and a release build only logs
        // and lets the first matching branch below win, here the profile gate.
        listOf(
            goToProfileGate, upsellSignInSourceType != null,
            upsellSignUpSourceType != null, goToUpsellRegister, goToConfirmTrial
        ).count { it }.let { count ->
            if (count > 1) {
                val errorMsg = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13522)
                if (DebugUtils.isDebugBuild()) {
                    throw IllegalArgumentException(errorMsg)
                } else {
                    Log.d(tag, errorMsg)
                }
            }
        }
        // Key for the saved destination; handleLoginBack, handleRegisterBack and handleSignOut
        // clear or set a destination through the same lookup argument.
        val destinationKey = u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13418)
        // Branch order sets precedence when several flags are set: profile gate, upsell sign-in,
        // upsell sign-up, upsell register, confirm trial, then the default start.
        when {
            goToProfileGate -> {
                navigateEmit(
                    Event.NavigateTo(
                        AuthFlow.PROFILES_GATE
                    )
                )
                // navigateEmit only launches the emit, so this write does not wait for the event
                // to be delivered.
                savedStateHandle[destinationKey] = AuthFlow.PROFILES_GATE
            }
            upsellSignInSourceType != null -> {
                // Must be set before handleLogin, which copies the current value into the LOGIN
                // flow it emits and saves.
                loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
                handleLogin(upsellSignInSourceType)
            }
            upsellSignUpSourceType != null -> {
                // Set here although handleSignUp does not read it, so a later LOGIN built from
                // this session carries BACK_TO_FINISH.
                loginBackPressFlow =
                    LoginBackPressFlow.BACK_TO_FINISH
                handleSignUp(upsellSignUpSourceType)
            }
            goToUpsellRegister -> {
                // Set before handleTrial so the REGISTER flow carries BACK_TO_FINISH.
                registerBackPressFlow =
                    RegisterBackPressFlow.BACK_TO_FINISH
                handleTrial()
            }
            goToConfirmTrial -> {
                // With no stored signup state this branch emits and saves nothing.
                val flowState = sdkAuthRepository.fetchLastSignupFlowState()
                Log.i(tag, "goToConfirmTrial is true, flowState: $flowState")
                if (flowState != null) {
                    // Replays the stored state through the normal response handler so the screen
                    // matches its mode, for example CONFIRM_TRIAL for an account-confirm mode.
                    handleRegisterResponse(
                        status = AuthStatus.OK,
                        flowState = flowState
                    )
                }
            }
            // Default start runs only when no destination is saved yet; after recreation with a
            // saved destination nothing is emitted here.
            savedStateHandle.get<AuthFlow>(destinationKey) == null -> {
                // A pending signup state takes priority over the welcome and end of trial screens.
                val flowState = sdkAuthRepository.fetchLastSignupFlowState()
                if (flowState != null) {
                    handleRegisterResponse(
                        status = AuthStatus.OK,
                        flowState = flowState
                    )
                } else {
                    // Check whether it is time to start the end of trial flow
                    val destFlow = if (sdkAuthRepository.isEndOfTrial(context)) {
                        AuthFlow.END_TRIAL
                    } else {
                        AuthFlow.WELCOME
                    }
                    navigateEmit(
                        Event.NavigateTo(
                            destFlow
                        )
                    )
                    // Saved so a later call with no flags skips the default start.
                    savedStateHandle[destinationKey] = destFlow
                }
            }
        }
    }

    /**
     * Parcelable so a flow can be stored in the SavedStateHandle; each object subtype writes a
     * placeholder int and returns its single instance on read, while LOGIN, REGISTER and SIGN_UP
     * write their fields in a fixed order that their CREATOR reads back.
     */
    sealed class AuthFlow : Parcelable {
        object WELCOME : AuthFlow() {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Placeholder so the parcel is not empty; createFromParcel reads and drops it.
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<WELCOME> {
                // Returns the singleton after consuming the placeholder, so a restored WELCOME is
                // the same object as before.
                override fun createFromParcel(parcel: Parcel) = WELCOME.also { parcel.readInt() }
                override fun newArray(size: Int): Array<WELCOME?> = arrayOfNulls(size)
            }
        }

        /**
         * Plain class without equals, so two LOGIN instances with the same fields are still
         * different objects.
         */
        class LOGIN(
            val loginBackPressFlow: LoginBackPressFlow,
            val upsellSourceType: UpsellSourceType? = null,
        ) : AuthFlow() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<LOGIN> {
                    // Reads must mirror writeToParcel: back-press name, then a 0 or 1 flag, then
                    // the source type name only when the flag is 1; an unknown name makes valueOf
                    // throw and a null string makes the !! throw.
                    override fun createFromParcel(parcel: Parcel) = LOGIN(
                        LoginBackPressFlow.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null
                        else UpsellSourceType.valueOf(parcel.readString()!!)
                    )

                    override fun newArray(size: Int): Array<LOGIN?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(loginBackPressFlow.name)
                // For example, BACK_TO_FINISH with no source writes the name and 0, while a source
                // type adds 1 and its name.
                if (upsellSourceType == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(upsellSourceType.name)
                }
            }
        }

        object PROFILES_GATE : AuthFlow() {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Same placeholder pattern as WELCOME.
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<PROFILES_GATE> {
                override fun createFromParcel(parcel: Parcel) =
                    PROFILES_GATE.also { parcel.readInt() }

                override fun newArray(size: Int): Array<PROFILES_GATE?> = arrayOfNulls(size)
            }
        }

        /**
         * Carries only the back-press behaviour; written and read as a single enum name.
         */
        class REGISTER(
            val registerBackPressFlow: RegisterBackPressFlow
        ) : AuthFlow() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<REGISTER> {
                    // valueOf throws if the stored name no longer matches a constant.
                    override fun createFromParcel(parcel: Parcel) = REGISTER(
                        RegisterBackPressFlow.valueOf(parcel.readString()!!)
                    )

                    override fun newArray(size: Int): Array<REGISTER?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(registerBackPressFlow.name)
            }
        }

        /**
         * Singleton reached when the signup mode asks for account confirmation.
         */
        object CONFIRM_TRIAL : AuthFlow() {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<CONFIRM_TRIAL> {
                override fun createFromParcel(parcel: Parcel) =
                    CONFIRM_TRIAL.also { parcel.readInt() }

                override fun newArray(size: Int): Array<CONFIRM_TRIAL?> = arrayOfNulls(size)
            }
        }

        /**
         * Nothing in this class navigates to this flow.
         */
        object HANDLE_CREATION : AuthFlow() {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<HANDLE_CREATION> {
                override fun createFromParcel(parcel: Parcel) =
                    HANDLE_CREATION.also { parcel.readInt() }

                override fun newArray(size: Int): Array<HANDLE_CREATION?> = arrayOfNulls(size)
            }
        }

        /**
         * Singleton reached when a reply carries a returning-account mode.
         */
        object ACCOUNT_FOUND : AuthFlow() {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<ACCOUNT_FOUND> {
                override fun createFromParcel(parcel: Parcel) =
                    ACCOUNT_FOUND.also { parcel.readInt() }

                override fun newArray(size: Int): Array<ACCOUNT_FOUND?> = arrayOfNulls(size)
            }
        }

        /**
         * Chosen by the default start when the repository reports the end of the trial.
         */
        object END_TRIAL : AuthFlow() {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<END_TRIAL> {
                override fun createFromParcel(parcel: Parcel) =
                    END_TRIAL.also { parcel.readInt() }

                override fun newArray(size: Int): Array<END_TRIAL?> = arrayOfNulls(size)
            }
        }

        /**
         * The source type is not nullable here, so writeToParcel always writes a name and the
         * CREATOR always reads one.
         */
        class SIGN_UP(
            val upsellSourceType: UpsellSourceType
        ) : AuthFlow() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SIGN_UP> {
                    override fun createFromParcel(parcel: Parcel) = SIGN_UP(
                        UpsellSourceType.valueOf(parcel.readString()!!)
                    )

                    override fun newArray(size: Int): Array<SIGN_UP?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(upsellSourceType.name)
            }
        }

        /**
         * Data class, so two instances with the same url are equal; a null url is written and read
         * back as null by writeString and readString.
         */
        data class WEB_BROWSER(
            val url: String? = null
        ) : AuthFlow() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<WEB_BROWSER> {
                    override fun createFromParcel(parcel: Parcel) = WEB_BROWSER(
                        parcel.readString()
                    )

                    override fun newArray(size: Int): Array<WEB_BROWSER?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(url)
            }
        }
    }

    /**
     * Both config loads start as soon as the ViewModel is built; results are set with value on the
     * main dispatcher, since LiveData's setValue must run on the main thread.
     */
    init {
        fetchLoginConfig()
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            sdkAuthRepository.fetchRegistrationConfig().run {
                withContext(mainDispatcher) { registrationConfigData.value = this@run.data }
            }
        }
        // distinctUntilChanged drops repeated values, so an emission sequence true, true, false
        // reaches collect as true, false.
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            sdkAuthRepository.loggedInsStatusFlow().flowOn(Dispatchers.Main)
                .distinctUntilChanged()
                .collect { status ->
                    if (status) {
                        withContext(mainDispatcher) {
                        }
                    }
                }
        }
    }

    /**
     * Reads the locale from the shared AppLocaleManager for this context, not from the system
     * default.
     */
    fun getCurrentAppLocale(context: Context): Locale {
        return AppLocaleManager.getInstance(context).getAppLocale()
    }

    fun handleAccountFound() {
        TODO(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(13488))
    }

    /**
     * Continues a returning-account signup for the given account; the reply goes through
     * handleRegisterResponse, which clears isProcessing.
     */
    fun handleConfirmAccountFound(accountId: String) {
        isProcessing.set(true)
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            sdkAuthRepository.signupReturningAccountContinue(accountId).run {
                withContext(mainDispatcher) {
                    handleRegisterResponse(
                        this@run.status, this@run.flowState
                    )
                }
            }
        }
    }

    /**
     * Submits the account confirmation form; like handleConfirmAccountFound, the reply is handled
     * on the main dispatcher by handleRegisterResponse.
     */
    fun handleConfirmTrial(accountId: String, create: NGPSignupAccountConfirmInputFields) {
        isProcessing.set(true)
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            sdkAuthRepository.signupAccountConfirm(
                accountId,
                create
            ).run {
                withContext(mainDispatcher) {
                    handleRegisterResponse(
                        this@run.status, this@run.flowState
                    )
                }
            }
        }
    }

    fun handleCountryCodeSelected(code: PhoneCode) {
        // postValue may be called from any thread; observers see the value on a later main-thread
        // pass.
        countryCodeData.postValue(code)
    }

    /**
     * Uses the current loginBackPressFlow, so callers must set it first; the event and the saved
     * state get separate LOGIN instances built from the same values.
     */
    fun handleLogin(upsellSourceType: UpsellSourceType? = null) {
        navigateEmit(
            Event.NavigateTo(
                AuthFlow.LOGIN(
                    loginBackPressFlow, upsellSourceType
                )
            )
        )
        // Saved under KEY_STATE_AUTH_FLOW, the same key handleLoginFromWelcomeGuest, handleSignUp,
        // handleTrial, handlePrivacy, handleTerms and handleTrialOverContinue use.
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(
            loginBackPressFlow,
            upsellSourceType
        )
    }

    /**
     * Acts on the value passed in, not on the field; NONE and BACK_TO_DISMISS do nothing here.
     */
    fun handleLoginBack(loginBackPressFlow: LoginBackPressFlow) {
        val destinationKey = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(13418)
        when (loginBackPressFlow) {
            LoginBackPressFlow.NONE -> {}
            LoginBackPressFlow.BACK_TO_FINISH -> {
                navigateEmit(Event.FinishWithSuccess)
                // Clearing the destination lets the next populateAuthFlowStatus without flags run
                // its default start again.
                savedStateHandle[destinationKey] = null
            }
            LoginBackPressFlow.BACK_TO_DISMISS -> {}
            LoginBackPressFlow.BACK_TO_WELCOME_GUEST -> {
                navigateEmit(Event.NavigateTo(AuthFlow.WELCOME))
                savedStateHandle[destinationKey] = AuthFlow.WELCOME
            }
        }
    }

    fun handleLoginFromWelcomeGuest() {
        // Set before the LOGIN is built so pressing back on login leads to handleLoginBack with
        // BACK_TO_WELCOME_GUEST and returns to WELCOME.
        loginBackPressFlow = LoginBackPressFlow.BACK_TO_WELCOME_GUEST
        navigateEmit(
            Event.NavigateTo(
                AuthFlow.LOGIN(
                    loginBackPressFlow, null
                )
            )
        )
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(
            loginBackPressFlow,
            null
        )
    }

    /**
     * Order of checks: a failed reply with a returning account goes to ACCOUNT_FOUND; a successful
     * reply with an error shows a server error returning to REGISTER; a successful reply with a
     * returning account goes to ACCOUNT_FOUND; any other success, including a null flowState, goes
     * to PROFILES_GATE; other failures show the error and return to LOGIN.
     */
    fun handleLoginResponse(
        status: Status,
        flowState: SignupFlowState?
    ) {
        // Stored before any branch so the getters see this reply; Gson writes a null flowState as
        // "null", which getSignupFlowState reads back as null.
        savedStateHandle[u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(13460)] =
            gson.toJson(flowState)
        val destinationKey: String = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۵_ۇۚ۷۵_`(13418)
        // A failed login may still hand back a returning account to continue with
        if (!status.isSuccess() &&
            flowState?.mode()?.modeFields()?.onNGPSignupReturningAccountMode != null
        ) {
            navigateEmit(
                Event.NavigateTo(
                    AuthFlow.ACCOUNT_FOUND
                )
            )
            savedStateHandle[destinationKey] =
                AuthFlow.ACCOUNT_FOUND
            // Cleared here because the early return skips the final clear.
            isProcessing.set(false)
            return
        }
        if (status.isSuccess()) {
            if (flowState?.error() != null) {
                // No destination is saved on this path, so a recreated screen keeps its previous
                // one.
                navigateEmit(
                    Event.ShowServerError(
                        flowState.error()?.alert()?.title()?.locValue()?.value,
                        flowState.error()?.alert()?.message()?.locValue()?.value,
                        flowState.error()?.alert()?.errorCode(),
                        AuthFlow.REGISTER(
                            registerBackPressFlow
                        )
                    )
                )
            } else if (flowState?.mode()?.modeFields()?.onNGPSignupReturningAccountMode != null) {
                navigateEmit(
                    Event.NavigateTo(
                        AuthFlow.ACCOUNT_FOUND
                    )
                )
                savedStateHandle[destinationKey] =
                    AuthFlow.ACCOUNT_FOUND
            } else {
                navigateEmit(
                    Event.NavigateTo(
                        AuthFlow.PROFILES_GATE
                    )
                )
                savedStateHandle[destinationKey] =
                    AuthFlow.PROFILES_GATE
            }
        } else {
            Log.i(
                u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13485),
                "nf_login handleLoginResponse flowState: $flowState"
            )
            // The error returns to a fresh LOGIN built with the current loginBackPressFlow.
            navigateEmit(
                Event.ShowError(
                    status, AuthFlow.LOGIN(
                        loginBackPressFlow, null
                    )
                )
            )
        }
        // Reached by every path except the early return above.
        isProcessing.set(false)
    }

    /**
     * Same as handleTerms: emits and saves a WEB_BROWSER flow for the given url, which may be
     * null.
     */
    fun handlePrivacy(url: String?) {
        navigateEmit(Event.NavigateTo(AuthFlow.WEB_BROWSER(url)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WEB_BROWSER(
            url
        )
    }

    /**
     * Acts on the value passed in; BACK_TO_FINISH closes the flow and clears the saved
     * destination, BACK_TO_LOGIN shows LOGIN with the current login back-press value.
     */
    fun handleRegisterBack(registerBackPressFlow: RegisterBackPressFlow) {
        val destinationKey: String = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13418)
        when (registerBackPressFlow) {
            RegisterBackPressFlow.BACK_TO_FINISH -> {
                navigateEmit(Event.FinishWithSuccess)
                savedStateHandle[destinationKey] = null
            }
            RegisterBackPressFlow.BACK_TO_LOGIN -> {
                navigateEmit(
                    Event.NavigateTo(
                        AuthFlow.LOGIN(
                            loginBackPressFlow, null
                        )
                    )
                )
                savedStateHandle[destinationKey] = AuthFlow.LOGIN(
                    loginBackPressFlow,
                    null
                )
            }
        }
    }

    fun handleSignOut() {
        // Cleared synchronously, before the logout request starts, so a destination is not
        // restored even if logout is still running.
        savedStateHandle[_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(13418)] = null
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            sdkAuthRepository.logout()
        }
    }

    /**
     * Emits and saves SIGN_UP for the source; loginBackPressFlow is not read here.
     */
    fun handleSignUp(upsellSignUpSourceType: UpsellSourceType) {
        navigateEmit(
            Event.NavigateTo(
                AuthFlow.SIGN_UP(
                    upsellSignUpSourceType
                )
            )
        )
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.SIGN_UP(
            upsellSignUpSourceType
        )
    }

    fun handleTerms(url: String?) {
        navigateEmit(Event.NavigateTo(AuthFlow.WEB_BROWSER(url)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WEB_BROWSER(
            url
        )
    }

    /**
     * Uses the current registerBackPressFlow, so populateAuthFlowStatus sets it before calling
     * this.
     */
    fun handleTrial() {
        navigateEmit(
            Event.NavigateTo(
                AuthFlow.REGISTER(
                    registerBackPressFlow
                )
            )
        )
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.REGISTER(
            registerBackPressFlow
        )
    }

    fun handleTrialOverContinue(context: Context) {
        // The repository is given the application context rather than the caller's context before
        // navigating on.
        sdkAuthRepository.endOfTrialAccepted(context.applicationContext)
        navigateEmit(
            Event.NavigateTo(
                AuthFlow.LOGIN(
                    loginBackPressFlow, null
                )
            )
        )
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(
            loginBackPressFlow,
            null
        )
    }

    /**
     * The check runs on the IO dispatcher and the callback always runs on the main dispatcher.
     */
    fun isProfileReadyToUse(callback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            val isReady = sdkAuthRepository.isProfileReadyToUse()
            withContext(mainDispatcher) { callback(isReady) }
        }
    }

    fun login(params: LoginParams) {
        isProcessing.set(true)
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            // The result is destructured as (status, flowState) and passed to handleLoginResponse,
            // which clears isProcessing.
            sdkAuthRepository.login(params).let { (status, flowState) ->
                withContext(mainDispatcher) {
                    handleLoginResponse(status, flowState)
                }
            }
        }
    }

    /**
     * Success closes the flow with FinishWithSuccess; any failure shows the error at
     * PROFILES_GATE.
     */
    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            sdkAuthRepository.refreshProfiles().run {
                withContext(mainDispatcher) { handleRefreshProfilesResponse(this@run) }
            }
        }
    }

    /**
     * The reply and the submitted fields go to handleRegisterSubmitResponse, which needs the
     * fields to pass on the entered email and password.
     */
    fun register(accountId: String, create: NGPSignupRegistrationInputFields) {
        isProcessing.set(true)
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            sdkAuthRepository.signupRegistrationSubmit(
                accountId,
                create
            ).run {
                withContext(mainDispatcher) {
                    handleRegisterSubmitResponse(this@run.status, this@run.inputFields, this@run.flowState)
                }
            }
        }
    }

    fun shouldShowAccountTransfer() = sdkAuthRepository.shouldShowAccountTransfer()

    /**
     * Reply goes to handleResponse, which filters the list or shows an error.
     */
    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            sdkAuthRepository.getProfilesList().run {
                withContext(mainDispatcher) { handleResponse(this@run.status, this@run.profiles) }
            }
        }
    }

    /**
     * Also called from init; each call launches a new fetch and the last reply to arrive sets the
     * countries.
     */
    fun fetchLoginConfig() {
        viewModelScope.launch(ioDispatcher + Logger.exceptionHandler()) {
            sdkAuthRepository.fetchLoginConfig().run {
                withContext(mainDispatcher) { countriesData.value = this@run.countries }
            }
        }
    }

    /**
     * Only a status equal to AuthStatus.FAILED stops here; any other status, even a non-success
     * one, still posts the list.
     */
    private fun handleResponse(status: Status, profiles: List<UserProfile>) {
        if (AuthStatus.FAILED == status) {
            navigateEmit(Event.ShowError(status, AuthFlow.PROFILES_GATE))
            return
        }
        // Kids profiles are not offered here
        profilesData.postValue(profiles.filter { !it.isKidsProfile() })
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess()) {
            navigateEmit(Event.FinishWithSuccess)
            return
        }
        navigateEmit(Event.ShowError(status, AuthFlow.PROFILES_GATE))
    }

    /**
     * Server errors are handled here before handleRegisterResponse; a reason name matching the
     * looked-up value, compared ignoring case, gets a two-choice dialog carrying the entered email
     * and password, and any other error gets a plain server error returning to REGISTER.
     */
    private fun handleRegisterSubmitResponse(
        status: Status?,
        inputFields: NGPSignupRegistrationInputFields,
        flowState: SignupFlowState?
    ) {
        // Stored before the checks so getters see the latest reply even on the error paths.
        savedStateHandle[_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(13460)] = gson.toJson(flowState)
        if (flowState?.error() != null) {
            if (flowState.error()?.reason()?.name?.equals(
                    u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(9621),
                    ignoreCase = true
                ) == true
            ) {
                navigateEmit(
                    Event.ShowServerErrorWithChoice(
                        flowState.error()?.alert()?.title()?.locValue()?.value,
                        flowState.error()?.alert()?.message()?.locValue()?.value,
                        AuthStatus.REGISTRATION_ERROR.getStatusCode().name,
                        flowState.error()?.alert()?.dismissAction()?.label()?.locValue()?.value,
                        flowState.error()?.alert()?.secondaryAction()?.label()?.locValue()?.value,
                        inputFields.email.getOrNull(),
                        inputFields.password.getOrNull(),
                        AuthFlow.REGISTER(
                            registerBackPressFlow
                        )
                    )
                )
                // Each early return clears the flag itself, since handleRegisterResponse is not
                // reached.
                isProcessing.set(false)
                return
            }
            navigateEmit(
                Event.ShowServerError(
                    flowState.error()?.alert()?.title()?.locValue()?.value,
                    flowState.error()?.alert()?.message()?.locValue()?.value,
                    flowState.error()?.alert()?.errorCode(),
                    AuthFlow.REGISTER(
                        registerBackPressFlow
                    )
                )
            )
            isProcessing.set(false)
            return
        }
        // No error: the mode decides the next screen, and that method stores the flow state again
        // and clears isProcessing.
        handleRegisterResponse(status, flowState)
    }

    /**
     * A null status counts as failure because null == true is false; on success the first mode
     * present wins in this order: signup form, title, account, returning account, account confirm.
     */
    private fun handleRegisterResponse(
        status: Status?,
        flowState: SignupFlowState?
    ) {
        savedStateHandle[_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13460)] =
            gson.toJson(flowState)
        val destinationKey: String = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(13418)
        if ((status?.isSuccess()) == true) {
            if (flowState?.mode()?.modeFields()?.onSignupFormMode != null) {
                navigateEmit(
                    Event.NavigateTo(
                        AuthFlow.REGISTER(
                            registerBackPressFlow
                        )
                    )
                )
                savedStateHandle[destinationKey] =
                    AuthFlow.REGISTER(registerBackPressFlow)
            } else if (flowState?.mode()
                    ?.modeFields()
                    ?.onTitleMode != null
            ) {
                // Title mode only logs; no event is emitted and the destination is unchanged.
                Log.d(
                    (_u6e3u6d0u6f7u6cdu6d0.`__ۊ۟ۑ۷ۢۘ`(13485)),
                    ("handleRegisterResponse: onNGPSignupOrderConfirmMode not null, should never happen")
                )
            } else if (flowState?.mode()
                    ?.modeFields()
                    ?.onAccountMode != null
            ) {
                navigateEmit(
                    Event.NavigateTo(
                        AuthFlow.PROFILES_GATE
                    )
                )
                savedStateHandle[destinationKey] =
                    AuthFlow.PROFILES_GATE
            } else if (flowState?.mode()
                    ?.modeFields()
                    ?.onNGPSignupReturningAccountMode != null
            ) {
                navigateEmit(
                    Event.NavigateTo(
                        AuthFlow.ACCOUNT_FOUND
                    )
                )
                savedStateHandle[destinationKey] =
                    AuthFlow.ACCOUNT_FOUND
            } else if (flowState?.mode()
                    ?.modeFields()
                    ?.onNGPSignupAccountConfirmMode != null
            ) {
                navigateEmit(
                    Event.NavigateTo(
                        AuthFlow.CONFIRM_TRIAL
                    )
                )
                savedStateHandle[destinationKey] =
                    AuthFlow.CONFIRM_TRIAL
            } else {
                // An unknown or null mode only logs its type name; nothing is emitted.
                Log.d(
                    (_u6e3u6d0u6f7u6cdu6d0.`__ۊ۟ۑ۷ۢۘ`(13485)),
                    ("handleRegisterResponse: " + flowState?.mode()
                        ?.typename() + ", should never happen")
                )
            }
        } else {
            navigateEmit(
                Event.ShowError(
                    status!!,
                    AuthFlow.REGISTER(
                        registerBackPressFlow
                    )
                )
            )
        }
        // Cleared on every path, including the ones that only log.
        isProcessing.set(false)
    }

    /**
     * Returns null when no signup state is stored or the stored JSON is "null".
     */
    fun getFlowKey(): String? {
        return getSignupFlowState()?.flowKey()
    }

    /**
     * Null unless the stored signup state is in account-confirm mode.
     */
    fun getOrderConfirm(): ModeFields.OnNGPSignupAccountConfirmMode? {
        return getSignupFlowState()
            ?.mode()
            ?.modeFields()
            ?.onNGPSignupAccountConfirmMode
    }

    /**
     * Null unless the stored signup state is in returning-account mode.
     */
    fun getReturningAccount(): ModeFields.OnNGPSignupReturningAccountMode? {
        return getSignupFlowState()
            ?.mode()
            ?.modeFields()
            ?.onNGPSignupReturningAccountMode
    }

    /**
     * Parses the JSON stored by the response handlers on each call, so each read returns a new
     * object.
     */
    private fun getSignupFlowState(): SignupFlowState? {
        return savedStateHandle.get<String>(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13460))
            ?.let { data -> gson.fromJson(data, SignupFlowState::class.java) }
    }

    private fun navigateEmit(event: Event) {
        // Each event is emitted in its own coroutine on the main dispatcher, so callers never
        // suspend and can keep going while the emit waits for collectors.
        viewModelScope.launch(mainDispatcher + Logger.exceptionHandler()) { navigationFlow.emit(event) }
    }

    companion object {
        /**
         * Saved-state key for most forward navigations.
         */
        private const val KEY_STATE_AUTH_FLOW = "KEY_STATE_AUTH_FLOW"

        /**
         * Returns null when the platform or its services are not available; requireNotNull throws
         * IllegalArgumentException if the registry returns no agent for the class.
         */
        private fun getDeviceAuthAgent(): DeviceAuthAgent? {
            val serviceRegistry = NetflixPlatformProvider.netflixPlatformProperty?.getServices()
                ?: return null
            return requireNotNull(serviceRegistry.getAgent(DeviceAuthAgent::class.java)) {
                _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(207)
            } as DeviceAuthAgent
        }

        /**
         * Same lookup as getDeviceAuthAgent, for the ConfigAgent.
         */
        private fun getConfigAgent(): ConfigAgent? {
            val serviceRegistry = NetflixPlatformProvider.netflixPlatformProperty?.getServices()
                ?: return null
            return requireNotNull(serviceRegistry.getAgent(ConfigAgent::class.java)) {
                _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(207)
            } as ConfigAgent
        }
    }
}
