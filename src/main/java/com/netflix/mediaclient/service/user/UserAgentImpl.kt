/*
 * Keeps track of the signed-in user for an agent-based platform and routes every user operation
 * through it. When the registry is set, onAttach builds the profile-gate config, the UserManager
 * repository and the config fetcher. doInit then restores the stored user and picks one of three
 * initializers, which reports back through onInitialized. Login, SSO, signup, profile selection,
 * handle setting and guest claiming are handed to dedicated workflow and request objects. The
 * repository holds the user, profiles and state, while listeners sit in a concurrent set. Every
 * logout path ends in handleLogout, guarded by a mutex, a synchronized check and an atomic
 * in-progress flag.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Games as GameTime
import com.netflix.games.player.access.AccessState as SsoFlowAction
import com.netflix.games.player.access.AccessResult as SsoFlowResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.device.auth.DeviceAuthStore
import com.netflix.mediaclient.service.AgentRegistry as AgentManager
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.PlatformServices
import com.netflix.mediaclient.service.IdentityAgent
import com.netflix.mediaclient.service.IdentityEventLogger
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.network.NetworkAgentApi
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.mediaclient.service.user.initialization.LastKnownUserIsValidHandler as ActivatedProfileInitializer
import com.netflix.mediaclient.service.user.handler.MslUserRecoveryHandler as PendingProfileInitializer
import com.netflix.mediaclient.service.user.handler.UserNotSignedInHandler as SignedOutInitializer
import com.netflix.mediaclient.service.user.initialization.InitializationListener as UserInitCallback
import com.netflix.mediaclient.service.user.initialization.InitializationHandler as UserInitializer
import com.netflix.mediaclient.service.user.requests.ClaimGuestAccountRequest
import com.netflix.mediaclient.service.user.requests.LogoutRequest
import com.netflix.mediaclient.service.user.requests.NgpSignupNavigateBack as SignupNavigateBackRequest
import com.netflix.mediaclient.service.user.UserType.Companion.isMember
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.session.ActivityAgent as SessionAgent
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implements UserInitCallback so that the initializer chosen in doInit can pass its result back to
 * this agent, which then finishes its own init.
 */
class UserAgentImpl(
  platformClientContext: PlatformClientContext,
  serviceNames: List<String>,
  clLogger: ClLogger
) :
  ServiceAgent(platformClientContext, serviceNames, clLogger), UserAgent, UserInitCallback {
  /**
   * Created in onAttach, so any call that reads it before the registry is set throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var userRepository: UserManager
  /**
   * Read from the ConfigAgent in onAttach and consulted only by shouldShowProfileGateOrMenu.
   */
  private lateinit var profileGateConfig: ProfileGateConfig
  /**
   * Set through setShouldDeleteUserData and consumed once by oneTimeDeleteUserData.
   */
  private var shouldDeleteUserData = false

  /**
   * Null until onAttach runs. The three configuration getters use !! and throw if called earlier,
   * while handleLogout uses ?. and skips the reset.
   */
  private var ngpConfigFetcher: ConfigFetcher? = null
  /**
   * Assigned in doInit, so requestMslLogout or performClientLogout before init would throw on
   * access.
   */
  private lateinit var ssoTokenManager: SsoTokenManager
  /**
   * Bound to the main looper and given to the repository and to UserStatusNotifier for login and
   * logout notices.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * A concurrent key set, so listeners can be added or removed while another thread iterates over
   * it. Adding the same listener twice keeps a single entry.
   */
  private val userStatusListeners: MutableSet<UserStatusListener> =
    ConcurrentHashMap.newKeySet<UserStatusListener>()

  // The name other agents list and look up (the factory's dependency lists, MetricsAgent, achievements).
  // BaseAgent's context and logger, under the names this class reads them by.
  @JvmName("userAgentContext")
  private fun getContext(): Context = context

  /**
   * Gives the workflows and the logout paths the logger they send events through.
   */
  private fun getClLogger(): ClLogger = logger

  // The requests' context: the GraphQL client they are sent through.
  private fun getRequestContext(): GraphQLClient = getGraphQLClient()

  override fun getAgentName(): String {
    return _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(6076)
  }

  /**
   * This variable is used to track logoutUser() is invoked, so we can skip, if we already started
   * logout process.
   */
  private val logoutInProgress = AtomicBoolean(false)

  /**
   * Serializes performClientLogout so that only one client logout runs its check, backend request
   * and cleanup at a time. requestMslLogout does not take this lock.
   */
  private val logoutMutex = Mutex()
  /**
   * Resolved from the registry on first .value. The !! throws a NullPointerException if no
   * LoggingAgent is registered at that moment.
   */
  private val loggingAgent = lazy { getAgentManager().getAgent(LoggingAgent::class.java)!! }
  /**
   * A public var holding a Lazy, so the agent is looked up only when doInit first reads .value.
   */
  var deviceAuthAgent = lazy { getAgentManager().getAgent(DeviceAuthAgent::class.java)!! }
  /**
   * Shared by login, SSO, signup, profile selection and logout. It is looked up on first use and
   * throws if absent.
   */
  var mslAgent = lazy { getAgentManager().getAgent(MslAgent::class.java)!! }

  /**
   * Returns the registry that the setter below stores. onAttach receives the same instance.
   */
  fun getAgentManager(): AgentManager {
    return agentRegistry
  }

  // The platform hands each agent its registry once, when it is built: this agent attaches then.
  override var agentRegistry: AgentRegistry
    get() = super.agentRegistry
    set(value) { super.agentRegistry = value; onAttach(value) }

  /**
   * Must run before doInit. It throws IllegalArgumentException through requireNotNull if the
   * ConfigAgent is not registered yet.
   */
  fun onAttach(agentManager: AgentManager) {
    profileGateConfig = requireNotNull(agentManager.getAgent(ConfigAgent::class.java)).getProfileGateConfig()
    // The repository gets the main handler and the registry, and the config fetcher built next
    // reads from it.
    userRepository = UserManager(platformContext, mainHandler, agentManager)
    ngpConfigFetcher = ConfigFetcher(getContext(), this, userRepository)
  }

  /**
   * The order here matters: the token manager and device auth data come first, then the stored
   * user is restored, and only then can the signed-in check read currentProfileId.
   */
  @Throws(JSONException::class)
  override fun doInit() {
    ssoTokenManager = SsoTokenManager(getContext(), getAgentManager())
    // Persists the device auth data from the DeviceAuthAgent; this resolves that lazy agent during
    // init.
    DeviceAuthStore.save(getContext(), deviceAuthAgent.value.getDeviceAuthData())
    // Loads the last user from storage so the profile id read below reflects the previous session.
    userRepository.restorePreviousUser()
    val agentManager = getAgentManager()
    val currentUserProfileId = userRepository.currentProfileId
    // A user counts as previously signed in whenever a non-empty profile id was restored.
    val wasUserSignedIn = !StringUtils.isEmpty(currentUserProfileId)
    val tag = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12841)
    Log.d(tag, "Last know user: %s, user was signed in: %b", currentUserProfileId, wasUserSignedIn)
    val initializer: UserInitializer
    if (wasUserSignedIn) {
      Log.d(tag, _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12849))
      Log.d(tag, "Current profile ID: %s, user is logged in if it is not null.", currentUserProfileId)
      // Chooses the initializer by whether the MSL store still holds data for that profile. If it
      // does, the profile is activated directly. If not, the recovery-style initializer gets the
      // profile id.
      initializer = if (agentManager.getAgent(MslAgent::class.java)!!.hasUserData(currentUserProfileId)) {
        IdentityEventLogger.logInitPath(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(12850))
        ActivatedProfileInitializer(agentManager)
      } else {
        IdentityEventLogger.logInitPath(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12851))
        PendingProfileInitializer(agentManager, currentUserProfileId!!)
      }
    } else {
      Log.d(tag, _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(12842))
      // Each of the three branches logs its chosen init path before building the initializer.
      IdentityEventLogger.logInitPath(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(12843))
      initializer = SignedOutInitializer(agentManager)
    }

    // Passes this agent as the listener, so completion arrives through onInitialized below.
    initializer.initialize(this)
  }

  /**
   * Called by the initializer. It forwards the status to initCompleted, which ends this agent's
   * init with success or failure.
   */
  override fun onInitialized(status: Status) {
    Log.d(u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12821), "Initialization was success: ${status.isSuccess()}")
    initCompleted(status)
  }

  override fun getUserType(): UserType {
    // Falls back to GUEST when the repository has no user type yet.
    return userRepository.userType ?: UserType.GUEST
  }

  override fun getUserState(): UserAgent.UserState {
    return userRepository.user_state
  }

  /**
   * A null listener is ignored rather than stored.
   */
  override fun addListener(listener: UserStatusListener?) {
    listener?.let { userStatusListeners.add(it) }
  }

  override fun removeListener(listener: UserStatusListener?) {
    listener?.let { userStatusListeners.remove(it) }
  }

  /**
   * Returns null when the repository has no profile list and an empty array when the list is
   * empty. toTypedArray gives the caller a new array.
   */
  override fun getAllProfiles(): Array<UserProfile>? {
    return if (userRepository.userProfiles != null) {
      userRepository.userProfiles!!.toTypedArray()
    } else {
      null
    }
  }

  override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
    // The cast assumes the repository's id store is an MSLUserCredentialRegistry. Any other type
    // throws ClassCastException.
    return userRepository.getUserIdStore() as MSLUserCredentialRegistry
  }

  /**
   * Returns a MetricOnlyRegistry only for a non-empty id that the MSL store already knows.
   * Otherwise it returns null after logging.
   */
  override fun getMSLUserCredentialRegistry(customerId: String?): MSLUserCredentialRegistry? {
    // The lazy MslAgent is resolved before the empty-id check, so even a call that returns null
    // triggers its lookup.
    val userCredentialRegistry = mslAgent.value
    if (StringUtils.isEmpty(customerId)) {
      return null
    }
    val isKnown = userCredentialRegistry.hasUserData(customerId)
    val tag = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(12840)
    if (!isKnown) {
      Log.v(
        tag,
        "MSL store does not know for profile %s",
        customerId
      )
      return null
    }
    Log.d(
      tag,
      "MSL store know for profile %s",
      customerId
    )
    return MetricOnlyRegistry(customerId)
  }

  override fun getAccountGuid(): String {
    // Returns the literal "unknown" instead of null when no user is loaded.
    return userRepository.user?.userGuid ?: "unknown"
  }

  override fun getCurrentProfile(): UserProfile? =
    userRepository.currentProfile

  override fun getCurrentProfileGuid(): String? {
    return userRepository.currentProfile?.profileGuid
  }

  /**
   * Uses the profile's ucid as the player id, or null when no profile is current.
   */
  override fun getCurrentPlayerId(): String? {
    return userRepository.currentProfile?.ucid
  }

  // The GraphQL client the user agent's requests go through: the platform network agent's.
  override fun getGraphQLClient(): GraphQLClient =
    requireNotNull(getAgentManager().getAgent(NetworkAgentApi::class.java)).getGraphQlClient()

  /**
   * These three config requests are only delegated to the fetcher, and each one answers through
   * its callback.
   */
  override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
    ngpConfigFetcher!!.requestLoginConfig(callback)
  }

  override fun getNgpRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) {
    ngpConfigFetcher!!.requestRegistrationConfig(callback)
  }

  override fun getNgpAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) {
    ngpConfigFetcher!!.requestAccountUpgradeConfig(callback)
  }

  /**
   * ProfileRefresher is created on the calling thread, but its refresh runs on the IO dispatcher.
   */
  override suspend fun refreshProfiles(isMSLLogoff: Boolean): UserAgent.RefreshAccountResult {
    Log.d(
      _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12821),
      _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(12867)
    )
    val refresher = ProfileRefresher(this)
    return withContext(Dispatchers.IO) {
      refresher.refresh(isMSLLogoff)
    }
  }

  /**
   * A selector is built for each call from the factory, with this agent, the MSL agent and the
   * logging agent. Its result carries the status and the chosen profile.
   */
  override suspend fun selectProfile(guid: String?, profileName: String?): UserAgent.SelectProfileResult {
    Log.d(
      u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(12821),
      u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12875) + guid
    )
    return ProfileSelectorFactory.create(
      this,
      mslAgent.value,
      loggingAgent.value
    ).selectProfile(guid, profileName)
  }

  /**
   * Returns false at once when shared logout is disabled or the user is a guest. Otherwise it
   * suspends until the store read callback calls resume, which must happen exactly once.
   */
  override suspend fun performSharedLogoutCheck(accountGuid: String): Boolean {
    if (isShareLogoutDisabled()) {
      Log.i(TAG, "performSharedLogoutCheck:: disabled")
      return false
    }
    return suspendCoroutine<Boolean> { continuation ->
      (getAgentManager() as PlatformServices).getNgpStore().readLogoutStore(object :
        NgpStoreApi.ReadCallback {
        override fun isResponseValid(value: Any?): Boolean {
          // Accepts only a logout blob written by a different package. A blob that this app wrote
          // itself is rejected, so an app never logs itself out from its own record.
          return value is NgpStoreApi.LogoutStoreBlob && getContext().packageName != value.writer
        }

        override fun onNgpStoreReadDone(value: Any?) {
          // The value is cast to a nullable blob, and UserUtils.isLogoutRequired decides from it
          // and the account guid whether this app must log out.
          val needLogout =
            if (UserUtils.isLogoutRequired(getContext(), value as NgpStoreApi.LogoutStoreBlob?, accountGuid)) {
              true
            } else {
              Log.i(
                u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(12821),
                getContext().packageName + u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`__ۊ۟ۑ۷ۢۘ`(12824)
              )
              false
            }

          continuation.resume(needLogout)
        }
      })
    }
  }

  /**
   * User-initiated logout deletes the SSO token and goes through the full guarded client logout.
   */
  override suspend fun logoutUser(): Status {
    return performClientLogout(UserAgent.LogoutReason.UserInitiated)
  }

  /**
   * Starts by recording the current time in preferences, resetting signup preferences and clearing
   * the logout-in-progress flag. startSsoFlow and the two signup entry points do the same. params
   * must not be null, because of the !! below.
   */
  override suspend fun loginUser(params: LoginParams?): UserAgent.LoginResult {
    val tag = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(12821)
    Log.d(tag, _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۥۖ۴`(12853))
    val context = getContext()
    val now = GameTime.clock.currentTimeMillis()
    PreferenceUtils.putLong(context, _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(12854), now)
    PreferenceUtils.resetSignupPrefs(context)
    logoutInProgress.set(false)
    val loginHandler = LoginWorkflow(this, mslAgent.value, getClLogger())
    // The retrying login runs on the IO dispatcher and returns both a status and the flow state to
    // hand back to the UI.
    val state: StatusWithFlowState = withContext(Dispatchers.IO) {
      loginHandler.loginWithRetries(params!!, loginHandler)
    }
    Log.d(tag, "onPasswordLoginComplete longResponse=$state")
    // Automatic profile selection happens only for native login params, on success, with a loaded
    // user and with autoProfileSelect set.
    if (params is LoginParams.NativeLoginParams && state.status.isSuccess() &&
      userRepository.user != null && params.autoProfileSelect
    ) {
      Log.d(tag, u6c9u6dbu6c2u6dau6c3.`ےۺ۰_۱`(12855))
      // Pick the first profile that is not a kids profile
      val allProfiles = getAllProfiles()
      // Takes the first profile that is not a kids profile. For example, [kids A, adult B, adult
      // C] selects B. If every profile is a kids profile, NoSuchElementException is thrown. With
      // no profile list, selectProfile gets a null guid.
      val profile = if (allProfiles != null) {
        allProfiles.firstOrNull { !it.isKidsProfile }
          ?: throw NoSuchElementException(
            _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12856)
          )
      } else {
        null
      }
      val selectResult = selectProfile(profile?.profileGuid, null)
      if (selectResult.status.isSuccess()) {
        val selectedProfile = selectResult.profile
        // A handle is set only when autoSetHandle is on and the selected profile has none.
        if (params.autoSetHandle && UserUtils.isMissingHandle(selectedProfile)) {
          val netflixPlatformProperty = NetflixPlatformProvider.getNetflixPlatformProperty()
          // The identity agent is looked up by name through the platform services. Any missing
          // link in this nullable chain leaves handleSuggestion null, and then no handle is set.
          val agent = netflixPlatformProperty?.getServices()
            ?.getAgentByName(_u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(79))
          val identityAgent = agent as IdentityAgent?
          val autoHandleAgent = identityAgent?.getAutoHandleAgent() as AutoHandleAgent?
          val handleSuggestion = autoHandleAgent?.getHandle()
          Log.d(tag, "autoSetting handle to %s", handleSuggestion?.getHandle())
          val suggestedHandle = handleSuggestion?.getHandle()
          if (suggestedHandle != null) {
            setHandle(suggestedHandle)
          }
        }
      }
    }
    // Listeners hear of the login only when it succeeded and a user is loaded.
    if (state.status.isSuccess() && userRepository.user != null) {
      UserStatusNotifier.notifyLogin(mainHandler, userStatusListeners)
    }
    if (state.status.isSuccess()) {
      // If guest account data exists after a successful login, the repository is marked as having
      // a transfer in progress.
      val guestAccountData = getGuestAccountData()
      if (guestAccountData != null) {
        Log.d(tag, "loginUser: Guest account data found, mark transferInProgress: " + guestAccountData.playerId)
        userRepository.setTransferInProgress(true)
      }
      // Only a successful result carries the user's guid and profile name. A failure returns nulls
      // for both, along with the status and flow state.
      return UserAgent.LoginResult(
        state.status,
        userRepository.user?.userGuid,
        userRepository.user?.profileName,
        state.flowState
      )
    }
    return UserAgent.LoginResult(state.status, null, null, state.flowState)
  }

  /**
   * Shared logout is off when the config disables it or when the current user type is GUEST. An
   * unknown type counts as GUEST through getUserType.
   */
  private fun isShareLogoutDisabled(): Boolean {
    val configAgent = getAgentManager().getAgent(ConfigAgent::class.java)!!
    val isGuest = getUserType() == UserType.GUEST
    return configAgent.isSharedLogoutDisabled() || isGuest
  }

  /**
   * When shared logout is disabled this reports OK without logging out. Otherwise it runs a client
   * logout that keeps the SSO token.
   */
  override suspend fun requestSharedLogout(): Status {
    if (isShareLogoutDisabled()) {
      Log.i(TAG, "requestSharedLogout disabled")
      return StatusConstants.OK
    }
    return performClientLogout(UserAgent.LogoutReason.SharedLogout)
  }

  /**
   * Not suspending. It deletes the SSO token before the logout check, so the token goes even when
   * the check then returns early.
   */
  override fun requestMslLogout() {
    ssoTokenManager.deleteSsoToken(u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12871))
    val message = _u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(12872)
    val tag = u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(12821)
    Log.d(tag, message)

    // Returns early when the agent is not ready, the user is already signed out or another logout
    // holds the flag.
    if (checkShouldLogout().shouldLogout) {
      return
    }
    // Measure user logout
    IdentityEventLogger.logLogout(UserAgent.LogoutReason.MSL.label)

    // Builds a CredentialRegistry from the current MSL user id and the repository's id store, as
    // performClientLogout does.
    val msl = getMSLUserCredentialRegistry().getUserId()
    val hahe = userRepository.getUserIdStore() as MSLUserCredentialRegistry
    CredentialRegistry(msl, null, hahe)

    // The backend logout request is launched in this agent's coroutine scope and not awaited. Its
    // status is ignored, and local cleanup goes ahead at once.
    launch {
      LogoutRequest(getRequestContext()).execute()
    }

    Log.d(tag, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(12874))

    handleLogout(UserAgent.LogoutReason.MSL)
  }

  /**
   * Turns an access logout at the end of a trial into the end-of-trial UI instead of a real
   * logout.
   */
  override suspend fun requestNgpAccessLogout(logoutType: UserAgent.LogoutReason): Status {
    val nonMember = isNonMember()
    val trialStatus = getAgentManager().getAgent(ConfigAgent::class.java)!!.getGameTrialStatus()
    val isTrialEnded = trialStatus == NGP_GameTrialStatus.ENDED
    val isSignedIn = getUserState() == UserAgent.UserState.SignedIn
    // All three conditions must hold: the trial ENDED, the user is a non-member and the state is
    // SignedIn. A member whose trial ended is logged out normally.
    val isEndOfTrailLogout = isTrialEnded && nonMember && isSignedIn
    Log.d(
      _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(12821),
      "isEndOfTrailLogout : $isEndOfTrailLogout, isTrailUser:"
    )
    if (isEndOfTrailLogout) {
      // Stores the end-of-trial flag before opening the auth activity, then returns OK while the
      // user stays signed in.
      PreferenceUtils.putBoolean(getContext(), "nf_user_end_of_trial", true)
      SdkAuthActivity.startSdkAuthActivity(
        getContext(),
        NetflixActivitySessionKeyGenerator.generate("endOfTrialUi")
      )
      // Return logout status for end of trail
      return StatusConstants.OK
    }
    // Every other case logs out with the given reason.
    return performClientLogout(logoutType)
  }

  /**
   * Always true while the profile is not ready to use. Once it is ready, either the profile-gate
   * flag or the profile-menu flag in the config enables it.
   */
  override fun shouldShowProfileGateOrMenu(): Boolean {
    return if (isProfileReadyToUse()) {
      profileGateConfig.isProfileGateEnabled() || profileGateConfig.isProfileMenuEnabled()
    } else {
      true
    }
  }

  override fun getProfileGateInfo(): UserManager = userRepository

  /**
   * Any state other than NotSignedIn counts as logged in.
   */
  override fun isUserLoggedIn(): Boolean {
    return getUserState() != UserAgent.UserState.NotSignedIn
  }

  override fun isNonMember(): Boolean {
    return userRepository.isNonMember()
  }

  override fun isCurrentProfileActivated(): Boolean {
    return userRepository.isProfileActivated
  }

  /**
   * Ready means SignedIn with a current profile that UserUtils does not report as missing a
   * handle.
   */
  override fun isProfileReadyToUse(): Boolean {
    val result =
      getUserState().equals(UserAgent.UserState.SignedIn) && !UserUtils.isMissingHandle(
        getCurrentProfile()
      )
    Log.d(_u6e3u6d0u6f7u6cdu6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12821), "isProfileReadyToUse: $result")
    return result
  }

  /**
   * The flow leads to one of three actions: PLAYER_ACCESS_LOST, SHOW_PROFILE_GATE or SHOW_ERROR.
   * It begins with the same preference reset and flag clear as loginUser.
   */
  override suspend fun startSsoFlow(): com.netflix.games.player.access.AccessResult {
    val tag = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(12821)
    val context = getContext()
    val now = GameTime.clock.currentTimeMillis()
    PreferenceUtils.putLong(context, _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(12854), now)
    PreferenceUtils.resetSignupPrefs(context)
    logoutInProgress.set(false)
    // With SSO disabled in the config, it reports lost player access with an OK status and tries
    // no sign-in.
    if (getAgentManager().getAgent(ConfigAgent::class.java)!!
        .isSsoDisabled()
    ) {
      Log.i(tag, u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12882))
      return SsoFlowResult(
        SsoFlowAction.PLAYER_ACCESS_LOST,
        StatusConstants.OK,
        u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(12884)
      )
    }

    // The SSO sign-in handler tries to sign in with the stored token through the MSL agent and the
    // shared store.
    val isAlreadySignedIn: Status =
      SsoSignInHandler(
        this,
        mslAgent.value,
        (getAgentManager() as PlatformServices).getNgpStore(),
        getClLogger()
      ).signIn()
    Log.d(tag, _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12885) + isAlreadySignedIn)
    // On success, listeners hear of the login and the profile gate opens with the ssoTokenSignIn
    // reason.
    if (isAlreadySignedIn.isSuccess()) {
      UserStatusNotifier.notifyLogin(mainHandler, userStatusListeners)
      return SsoFlowResult(
        SsoFlowAction.SHOW_PROFILE_GATE,
        StatusConstants.OK,
        profileGateReason = ProfileGateReason.ssoTokenSignIn
      )
    }

    // Three failures mean there is no usable SSO account: account not found, invalid credentials
    // and a parse error. Any other failure code shows an error screen carrying the sign-in status.
    if (isAlreadySignedIn.getStatusCode() != StatusCode.SSO_ACCOUNT_NOT_FOUND &&
      isAlreadySignedIn.getStatusCode() != StatusCode.SSO_INVALID_CREDENTIALS &&
      isAlreadySignedIn.getStatusCode() != StatusCode.ParseError
    ) {
      return SsoFlowResult(
        SsoFlowAction.SHOW_ERROR,
        isAlreadySignedIn,
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(12886)
      )
    }
    // For those three codes the caller gets lost access with OK, and the message is the code's
    // enum name. For example, SSO_INVALID_CREDENTIALS gives the message "SSO_INVALID_CREDENTIALS".
    return SsoFlowResult(
      SsoFlowAction.PLAYER_ACCESS_LOST,
      StatusConstants.OK,
      isAlreadySignedIn.getStatusCode().name
    )
  }

  /**
   * shouldLogout true means the caller must stop and return status. false means the caller now
   * holds the in-progress flag and must carry out the logout.
   */
  private data class ShouldLogoutWithStatus(
    val shouldLogout: Boolean,
    val status: Status?
  )

  /**
   * Synchronized so that concurrent logout requests do not start more than one logout.
   */
  @Synchronized
  private fun checkShouldLogout(): ShouldLogoutWithStatus {
    // check if the agent has been initialized
    if (!isReady()) {
      // An agent that is not ready yet skips logout with NOT_INITIALIZED and logs an identity
      // error event carrying the code's name and numeric value.
      Log.w(TAG, "Can't log user out because agent has not been initialized!")
      val status: Status = StatusConstants.NOT_INITIALIZED
      getClLogger().logEvent(
        ErrorOccurred(
          null,
          null,
          ErrorType.identity,
          ErrorDetails(
            status.getStatusCode().name,
            status.getStatusCode().getValue().toString(),
            null,
            null,
            null
          ),
          NetflixPlatformProvider.getGamePlaySessionId(),
          null
        )
      )
      return ShouldLogoutWithStatus(true, status)
    }
    // check if user is already logged out
    if (!isUserLoggedIn()) {
      Log.v(
        TAG,
        "User %s is already signed out",
        userRepository.user_state
      )
      // Being already signed out counts as a completed logout, so the caller gets OK.
      return ShouldLogoutWithStatus(true, StatusConstants.OK)
    }

    // check if logout is already in progress
    if (logoutInProgress.getAndSet(true)) {
      Log.w(
        TAG,
        "Logout is in progress... No need to try new one before we complete current request"
      )
      // getAndSet claims the flag atomically, so of two racing callers only the first gets false
      // and goes ahead. The second gets OK.
      return ShouldLogoutWithStatus(true, StatusConstants.OK)
    }

    /**
     * Every early return above carries a non-null status. Only this result has a null status.
     */
    return ShouldLogoutWithStatus(false, null)
  }

  /**
   * Reinitializes the logging agent on the main thread. A call already on the main thread runs it
   * directly without catching. From any other thread it is launched on Dispatchers.Main, where a
   * throwable is caught and logged.
   */
  @Suppress("detekt.TooGenericExceptionCaught")
  private fun flushLogsOnLogout() {
    if (ThreadUtils.isMainThread()) {
      loggingAgent.value.reinitialize()
    } else {
      launch(Dispatchers.Main) {
        try {
          loggingAgent.value.reinitialize()
        } catch (t: Throwable) {
          Log.w(_u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(12821), t, "Failed log re-init!")
        }
      }
    }
  }

  /**
   * Runs under logoutMutex. Whenever the logout check lets it through, it returns OK and clears
   * user data even if the backend call failed.
   */
  private suspend fun performClientLogout(logoutReason: UserAgent.LogoutReason): Status {
    val tag = u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(12821)
    return logoutMutex.withLock {
      Log.d(tag, "logoutUser: logoutReason=$logoutReason")

      // Invalidate core services session token
      if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
        // A shared logout comes from another app's logout record, so it keeps the SSO token. Every
        // other reason deletes it before the check runs.
        Log.d(
          tag,
          "${getAgentName()} performClientLogout: deleteSsoToken"
        )
        ssoTokenManager.deleteSsoToken("performClientLogout")
      }

      val logoutStatus = checkShouldLogout()
      if (logoutStatus.shouldLogout) {
        // Returns the status from checkShouldLogout, which is always non-null when shouldLogout is
        // true. The throw covers a result that should not occur.
        logoutStatus.status ?: throw IllegalStateException()
      } else {
        IdentityEventLogger.logLogout(logoutReason.label)

        val msl = getMSLUserCredentialRegistry().getUserId()
        val hahe = userRepository.getUserIdStore() as MSLUserCredentialRegistry
        CredentialRegistry(msl, null, hahe)

        // The backend logout request is awaited here, unlike in requestMslLogout.
        val status: Status = LogoutRequest(getRequestContext()).execute()
        // The in-progress flag is cleared once the request ends, before cleanup, whatever the
        // request returned.
        logoutInProgress.set(false)
        if (status.isSuccess()) {
          Log.d(tag, "Logout was user initiated; successfully registered with backend, clear user data...")
        } else {
          Log.w(tag, "Logout was user initiated; fail to register with backend, clear user data...")
        }
        handleLogout(logoutReason)
        StatusConstants.OK
      }
    }
  }

  /**
   * Shared by the MSL path and the client logout path. It logs a SignedOut event with a label that
   * depends on the reason, then tears down user state in order and notifies listeners last.
   */
  private fun handleLogout(logoutReason: UserAgent.LogoutReason) {
    getClLogger().logEvent(
      SignedOut(
        when (logoutReason) {
          UserAgent.LogoutReason.UserInitiated ->
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12797)
          UserAgent.LogoutReason.NgpAccessDeniedLogout ->
            _u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(12837)
          UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested ->
            u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(12836)
          UserAgent.LogoutReason.MSL ->
            _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(10585)
          UserAgent.LogoutReason.SharedLogout ->
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12835)
          // The error screen's logout is the user's own choice there.
          UserAgent.LogoutReason.ERROR_SCREEN ->
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12797)
        }
      )
    )
    // Resets cached login and registration configuration so the next user fetches it again.
    ngpConfigFetcher?.reset()
    flushLogsOnLogout()

    // The next three steps clear the app locale, tell the repository about the logout with its
    // reason, and drop the MSL agent's user data.
    AppLocaleManager.getInstance(getContext()).clear()

    userRepository.onLogout(logoutReason)
    mslAgent.value.clearUserData()
    // The session agent is optional; when it is registered, it is told about the logout.
    getAgentManager().getAgent(SessionAgent::class.java)?.let {
      Log.d(
        u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12821),
        _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12838)
      )
      it.onLogout()
    }

    // Runs after the repository's onLogout, clearing the repository's user data plus the profile
    // and session caches.
    clearCachedData()
    GameMenuButtonPopupWindow.reset()
    // The listeners receive the logout reason only after all of the state above has been cleared.
    UserStatusNotifier.notifyLogout(mainHandler, userStatusListeners, logoutReason)
  }

  /**
   * Returns the live set rather than a copy, so changes made through it affect notifications.
   */
  fun getUserStatusListeners(): MutableSet<UserStatusListener> {
    return userStatusListeners
  }

  /**
   * Clears the repository's user data along with the profile and session data caches for this
   * context.
   */
  fun clearCachedData() {
    userRepository.clearUserData()
    ProfileDataCache.getInstance().clear(getContext())
    SessionDataCache.getInstance().clear(getContext())
  }

  fun getSsoTokenManager(): SsoTokenManager {
    return ssoTokenManager
  }

  fun setShouldDeleteUserData(shouldDeleteUserData: Boolean) {
    this.shouldDeleteUserData = shouldDeleteUserData
  }

  fun getUserRepository() = userRepository

  /**
   * Reports true at most once for each time the flag is set. For example, after
   * setShouldDeleteUserData(true) the first call returns true and the next returns false.
   */
  override fun oneTimeDeleteUserData(): Boolean {
    val checkValue = shouldDeleteUserData
    if (checkValue) {
      shouldDeleteUserData = false
    }
    return checkValue
  }

  /**
   * Ignores an empty token and a call that arrives while no profile is current.
   */
  override fun onGamerAccessTokenRenewed(gamerAccessToken: String) {
    if (!StringUtils.isNotEmpty(gamerAccessToken)) {
      return
    }
    val currentProfile = getCurrentProfile()
    if (currentProfile != null) {
      Log.i(
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(12821),
        _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(12863)
      )
      // Stores the token on the current profile object and then adds that profile to the
      // repository again.
      currentProfile.setGamerAccessToken(gamerAccessToken)
      userRepository.addUserProfile(currentProfile)
    }
  }

  /**
   * The whole request runs on the IO dispatcher, and listener callbacks switch to Main.
   */
  override suspend fun setHandle(handle: String): SetHandleRequest.Result =
    withContext(Dispatchers.IO) {
      // Readiness is captured before the request, so the ready event below fires only when this
      // call made the profile ready.
      val isReadyForExtensionAccess = isProfileReadyToUse()
      val res = SetHandleRequest(this@UserAgentImpl, handle).send()

      // Profiles are refreshed whatever the result, so the readiness check below sees the handle
      // as the backend now has it.
      refreshProfiles()
      if (res.status == SetHandleStatus.Success) {
        // Only members have the new full handle written into the repository, but listeners hear of
        // any Success.
        if (getUserType().isMember()) {
          getUserRepository().setCurrentHandle(res.handle?.fullHandle)
        }
        withContext(Dispatchers.Main) {
          userStatusListeners.forEach { it.onHandleChanged(res) }
        }
      }
      // For example, a SignedIn profile without a handle is not ready before the call. After a
      // successful set and refresh it is ready, so onCurrentProfileReadyToUse fires once.
      if (!isReadyForExtensionAccess && isProfileReadyToUse()) {
        withContext(Dispatchers.Main) {
          userStatusListeners.forEach { it.onCurrentProfileReadyToUse() }
        }
      }
      res
    }

  /**
   * Prefers the current profile's non-empty primary language and otherwise uses the app locale's
   * language. The !! throws if that is null.
   */
  override fun getCurrentAppLanguage(): String {
    val profile = userRepository.currentProfile
    if (profile != null && StringUtils.isNotEmpty(profile.primaryLanguage)) {
      return profile.primaryLanguage!!
    }
    return AppLocaleManager.getInstance(getContext()).getAppLocale().getLanguage()!!
  }

  /**
   * Has no effect when no profile is current.
   */
  override fun setPreferredLanguage(language: String?) {
    userRepository.currentProfile?.setGamePreferredLanguage(language)
  }

  override fun getGuestAccountData(): GuestAccountData? {
    return userRepository.guestAccountData
  }

  /**
   * Hands the code to the repository, which stores it.
   */
  override fun storeGuestAuthCode(authCode: String?) {
    userRepository.storeGuestAuthCode(authCode)
  }

  /**
   * Logs the transfer start, then sends the claim request with the email and a transfer type
   * derived from the opt-in flag.
   */
  override suspend fun claimGuestAccount(
    email: String,
    isOptIn: Boolean
  ): NetflixResult<String> {
    val transferType = GuestModeMetrics.transferTypeOf(isOptIn)
    GuestModeMetrics.logPlayerAccessGuestTransferEvent(transferType)
    var prevProfileReadyToUse = isProfileReadyToUse()
    val claimAccount =
      ClaimGuestAccountRequest(getContext(), getRequestContext(), email, transferType).execute()
    // Success is judged by non-null data. On failure the result is returned as is, with no metrics
    // end event and no listener calls.
    if (claimAccount.data != null) {
      userRepository.setPlayerTransferOptIn(isOptIn)
      GuestModeMetrics.logPlayerAccessGuestTransferEndEvent(
        getGuestAccountData()?.playerId ?: "",
        userRepository.currentProfile?.ucid ?: "",
        transferType,
        StatusConstants.OK
      )
      // onPlayerTransfer runs on the caller's thread, while the ready event below is dispatched on
      // Main.
      userStatusListeners.forEach {
        it.onPlayerTransfer()
      }
      if (!prevProfileReadyToUse && isProfileReadyToUse()) {
        withContext(Dispatchers.Main) {
          userStatusListeners.forEach { it.onCurrentProfileReadyToUse() }
        }
      }
    }

    return claimAccount
  }

  // Signup related methods
  override fun signupRegistrationSubmit(
    deviceId: String,
    input: NGPSignupRegistrationInputFields,
    callback: UserAgent.NgpSignupStepCallback
  ) {
    // Does the same time stamp, signup preference reset and flag clear as login before the
    // registration handler submits.
    val context = getContext()
    val now = GameTime.clock.currentTimeMillis()
    PreferenceUtils.putLong(context, u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(12854), now)
    PreferenceUtils.resetSignupPrefs(context)
    logoutInProgress.set(false)
    SignupRegistrationHandler(this, mslAgent.value, getClLogger()).submit(deviceId, input, callback)
  }

  /**
   * Unlike registration submit, this step keeps the signup preferences and the in-progress flag as
   * they are.
   */
  override fun signupReturningAccountContinue(deviceId: String, callback: UserAgent.NgpSignupStepCallback) {
    NgpSignupHandler(this, mslAgent.value, getClLogger()).submitSignupStep(deviceId, callback)
  }

  override fun signupAccountConfirm(
    verificationCode: String,
    inputFields: NGPSignupAccountConfirmInputFields,
    callback: UserAgent.NgpSignupStepCallback
  ) {
    // The confirm runs in a coroutine launched in the agent's scope, so this returns at once and
    // the result reaches the caller through the callback.
    val accountConfirm =
      SignupAccountConfirmWorkflow(this, mslAgent.value, getClLogger())
    launch {
      accountConfirm.confirmAccount(verificationCode, inputFields, callback)
    }
  }

  /**
   * The request gets the context, the GraphQL client, the flow id, the step and the callback, and
   * reports back through that callback.
   */
  override fun signupNavigateBack(flowId: String, step: String, callback: UserAgent.NgpSignupStepCallback) {
    SignupNavigateBackRequest(
      getContext(), getRequestContext(), flowId, step, callback
    ).navigateBack()
  }

  /**
   * Resets the same preferences and flag as login, then starts guest signup with the logging agent
   * as well as the usual three.
   */
  override fun signupCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
    val context = getContext()
    val now = GameTime.clock.currentTimeMillis()
    PreferenceUtils.putLong(context, u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۴ۙہ۰ۚۅۓ`(12854), now)
    PreferenceUtils.resetSignupPrefs(context)
    logoutInProgress.set(false)
    SignupCreateGuestAccountWorkflow(
      this,
      mslAgent.value,
      getClLogger(), loggingAgent.value
    )
      .startSignup(callback)
  }

  companion object {
    /**
     * The tag used by the shared logout checks and by checkShouldLogout's warnings.
     */
    private const val TAG = "nf_userAgent"
  }
}
