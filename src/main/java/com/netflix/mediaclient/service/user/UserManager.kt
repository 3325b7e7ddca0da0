/*
 * UserManager keeps the signed-in user, the account's profile list and the selected profile in
 * memory, and mirrors them to preferences through PreferenceUtils and UserProfileStorage. On
 * start, restorePreviousUser reloads the stored user and profiles and activates the stored profile
 * ID only when the MSL agent has data for it. Fresh server data arrives through setUser,
 * onProfileFetched and updateUserProfiles. All of these end in activateProfile, which picks the
 * selected profile from the list and decides whether it counts as activated. user_state and
 * getProfileGateReason are derived from these fields, guest-account state is delegated to
 * GuestAccountStore, and onLogout clears the in-memory state.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.PlatformServices
import com.netflix.mediaclient.service.deviceauth.SharedStorageUtils
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.user.UserType.Companion.toUserType
import com.netflix.mediaclient.service.webclient.model.leafs.DefaultUser as UserData
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.StringUtils as CpuMetricsCollector
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Keeps the user, the user profiles and the current profile of the signed-in account.
 */
class UserManager(platformContext: PlatformClientContext,
                handler: Handler,
                agentManager: AgentRegistry,
                coroutineCtx: CoroutineContext = Dispatchers.IO + CoroutineName("UserManager")) :
    CoroutineScope {
    private val platformContext: PlatformClientContext = platformContext
    /**
     * The default dispatcher is IO; the launch blocks in updateUserProfiles run on this context
     * and are not awaited.
     */
    override val coroutineContext: CoroutineContext = coroutineCtx
    private val context: Context = platformContext.getContext()
    private val handler: Handler = handler
    /**
     * The shared GuestAccountStore instance is initialized again with this context each time a
     * UserManager is constructed.
     */
    private val guestAccount = GuestAccountStore.getInstance().apply { initialize(context) }
    private val metricsLogger: SystemMetricsLogger =
        SystemMetricsLogger.getInstance().apply { initialize(context) }
    /**
     * Labels are keyed by profile GUID; getProfileLabel reads them back only for PIN-locked
     * profiles.
     */
    private val profileLabels = PinCache(context)

    /**
     * Holds the user ID of the current profile.
     */
    private val userIdStore = CurrentProfileCredentialRegistry(context, agentManager)

    /**
     * User profiles of the current user.
     */
    private var profiles: MutableList<UserProfile>? = null

    /**
     * Current profile ID, as stored in preferences.
     */
    private val profileId = PreferenceUtils.preference(context, "useragent_current_profile_id", null)

    /**
     * Flag that indicates whether the current profile is activated.
     */
    private var profileActivated = false

    /**
     * User data, relevant to the currently logged in [profileId].
     */
    private var currentUser: User? = null

    /**
     * Current profile, relevant to the currently logged in [profileId].
     */
    private var selectedProfile: UserProfile? = null

    companion object {
        @JvmStatic
        val isLoggerActive: Boolean
            get() {
                // This is the same registration flag user_state checks first; it is false when no
                // registered guest account data exists.
                return SystemMetricsLogger.getInstance().getRegisteredGuestAccountData()?.isInRegistrationProcess ?: false
            }
    }

    /**
     * Used to look up the MSL agent by name, and cast to PlatformServices in onLogout to reach the
     * NGP store.
     */
    private val agentManager = agentManager

    // The MSL agent is looked up on first use.
    private val mslStore = lazy {
        // The lookup runs on the first mslStore.value access (isMslKnown or restorePreviousUser),
        // and the agent is reused afterwards.
        findMslAgent()
    }
    /**
     * Inserts or replaces a profile by profileGuid and persists the whole list. If no list is
     * loaded yet, it first parses the stored one. Example: list [A, B]; adding B' with B's GUID
     * gives [A, B']; then adding C gives [A, B', C].
     */
    fun addUserProfile(userProfile: UserProfile) {
        if (profiles == null) {
            val value = PreferenceUtils.preference(context, _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12447), null)
            if (CpuMetricsCollector.isNotEmpty(value)) {
                profiles = UserProfileStorage.parse(value)
            }
            // Covers both a missing or empty stored value and a parse that returns null, so the
            // list below is never null.
            if (profiles == null) {
                profiles = ArrayList()
            }
        }
        val list = requireNotNull(profiles)
        var index = -1
        for ((i, profile) in list.withIndex()) {
            // The first match wins; any later entry with the same GUID is left untouched.
            if (CpuMetricsCollector.safeEquals(profile.profileGuid, userProfile.profileGuid)) {
                index = i
                break
            }
        }
        if (index == -1) list.add(userProfile) else list[index] = userProfile
        // The full list is written after every single insert or replace.
        UserProfileStorage.save(context, profiles)
    }

    val currentProfile: UserProfile?
        get() = selectedProfile
    val userProfiles: List<UserProfile>?
        get() = profiles
    val currentProfileId: String?
        get() = profileId
    val user: User?
        get() = currentUser

    /**
     * A null user is logged and ignored, so the previously held user stays in place.
     */
    fun setUser(user: User?) {
        if (user == null) {
            Log.error("nf_userAgent_manager", "new user data is null")
            return
        }
        currentUser = user
        val json = user.toString()
        // The guard skips building the message string when logging is disabled.
        if (Log.isEnabled()) {
            val message = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(12463) + json
            Log.debug(u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(12383), message)
        }
        // The user's toString() form is what gets stored; restorePreviousUser rebuilds a user from
        // a stored string with UserData.
        PreferenceUtils.putPreference(context, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(12481), json)
    }
    /**
     * The order matters. The profile is merged into the list before activateProfile runs, so the
     * search there can find it. Activation matches on profile.profileGuid rather than
     * currentProfileId, and PROFILE_DATA_FETCHED always marks the profile activated.
     */
    fun onProfileFetched(currentProfileId: String?, profile: UserProfile) {
        userIdStore.setUserId(currentProfileId)
        Log.d("nf_userAgent_manager", "handleProfileDataFetched:: new profile %s, update...", currentProfileId)
        addUserProfile(profile)
        Log.d("nf_userAgent_manager","handleProfileDataFetched:: set language to %s ", profile.primaryLanguage)
        // activateProfile sets the locale again from the same profile.
        AppLocaleManager.getInstance(context).updateLocale(profile.primaryLanguage)
        selectedProfile = profile
        Log.d("nf_userAgent_manager","Set new profile %s", selectedProfile)
        activateProfile(profile.profileGuid, ProfileSelectionSource.PROFILE_DATA_FETCHED)
    }

    fun setMetricsEnabled(enabled: Boolean) {
        // The flag is passed as-is to the metrics logger's registration-process update.
        metricsLogger.updateRegistrationProcess(context, enabled)
    }
    /**
     * Replaces the profile list and re-finds the current profile using the user ID in userIdStore.
     * If the profile is found, gamer credentials are carried over from the previously selected
     * profile. If it is missing, either the login flow starts (no user) or the primary profile is
     * selected and the profile gate is shown. A null input changes nothing.
     */
    fun updateUserProfiles(userProfiles: List<UserProfile>?) {
        val tag = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12484)
        if (userProfiles == null) {
            Log.error(tag, "new userProfiles data is null")
            return
        }
        // toMutableList makes a new list, so later addUserProfile edits do not change the caller's
        // list.
        this.profiles = userProfiles
            .toMutableList()
        Log.d(tag, "UserId for current profile: %s", userIdStore.getUserId())
        var found = false
        // Look for the current profile in the new list
        var r = userProfiles.firstOrNull { it.profileGuid != null && it.profileGuid == userIdStore.getUserId() }
        if (r != null) {
            found = true
            Log.d(tag, "Current profile found: %s", r)
            // Keep the gamer profile ID and access token of the current profile
            // when the new data does not have them.

            var gamerProfileId: String? = null
            var gamerAccessToken: String? = null
            // The old values are read here, before selectedProfile is replaced at the end of this
            // branch.
            if (selectedProfile != null) {
                gamerProfileId = selectedProfile!!.gamerProfileId
                gamerAccessToken = selectedProfile!!.gamerAccessToken
            }
            if (r.gamerProfileId != null) {
                Log.d(
                    tag, "New current profile game profile ID: %s",
                    r.gamerProfileId
                )
            } else {
                Log.d(tag, "Saving current profile game profile ID: %s", gamerProfileId)
                // Example: the old selection has gamerProfileId "g1" and the new entry has null,
                // so the new entry gets "g1". If the new entry has "g2", it keeps "g2". The entry
                // object is changed in place, so the stored list sees it too.
                r.gamerProfileId = gamerProfileId
            }
            if (r.gamerAccessToken != null) {
                Log.d(
                    tag, "New current profile game access Token: %s",
                    "<redacted>"
                )
            } else {
                Log.d(
                    tag,
                    "Saving current profile game access Token: %s", if (gamerAccessToken != null) "<redacted>" else null
                )
                r.gamerAccessToken = gamerAccessToken
            }
            // selectedProfile now points at the object held in profiles, not at the old selection.
            selectedProfile = r
        }
        // found is set only in the branch above, so this is the same as no match.
        if (!found) {
            val user = currentUser
            if (user == null) {
                // No user, so the user has to log in again
                Log.warn(tag, "handleCurrentProfileDeleted User not found.")
                // The UI flow is started asynchronously; the method goes on to save the profiles
                // without waiting.
                launch {
                    platformContext.getSdkUiApi().completeLoginPasswordUIFlow()
                }
            } else {
                // current profile is deleted
                Log.i(
                    tag,
                    "Current profile is deleted from account: %s", selectedProfile
                )
                Log.d(
                    tag,
                    "Switch to primary profile as for login: %s", user.userGuid
                )
                // The primary profile's ID is taken to equal the user GUID.
                userIdStore.setUserId(user.userGuid)
                Log.d(tag, "After:: MSLUserCredentialRegistry getUserId: %s ", userIdStore.getUserId())
                // PROFILE_SWITCH marks the profile activated if that GUID is in the new list. If
                // it is not, selectedProfile becomes null.
                activateProfile(userIdStore.getUserId(), ProfileSelectionSource.PROFILE_SWITCH)
                Log.debug(tag, "Display profile gate, so user can select profile they want")
                // Let the user pick a profile.
                launch {
                    platformContext.getSdkUiApi().completeShowProfileGateFlow(
                        ProfileGateReason.currentProfileDeletedElsewhere
                    )
                }
            }
        }
        // Reached on every non-null input, including both not-found paths.
        UserProfileStorage.save(context, profiles)
    }

    /**
     * Like updateUserProfiles but without reconciling: selectedProfile and the activation flag are
     * left as they are.
     */
    fun setUserProfiles(userProfiles: List<UserProfile>?) {
        val tag = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12484)
        if (userProfiles == null) {
            Log.error(tag, "new userProfiles data is null")
            return
        }
        this.profiles = userProfiles.toMutableList()
        Log.d(tag, "UserId for current profile: %s", userIdStore.getUserId())
        UserProfileStorage.save(context, profiles)
    }

    fun setGuestGuid(guid: String?) {
        // A null GUID is ignored, leaving the stored one unchanged; setUserGuid below behaves the
        // same way.
        if (guid != null) {
            guestAccount.setGuestGuid(context, guid)
        }
    }

    /**
     * The guest account flag is always cleared, whatever value flag has.
     */
    fun setGuestFlag(flag: Boolean) {
        guestAccount.setGuestFlag(context, flag)
        guestAccount.setGuestAccountFlag(context, false)
    }

    fun setUserGuid(guid: String?) {
        if (guid != null) {
            guestAccount.setUserGuid(context, guid)
        }
    }

    fun setGuestAccountFlag(flag: Boolean) {
        guestAccount.setGuestAccountFlag(context, flag)
    }

    /**
     * Whether the current user is a non-member; true when there is no user.
     */
    fun isNonMember() : Boolean = currentUser?.isNonMember ?: true

    val guestAccountData: GuestAccountData?
        get() = guestAccount.guestAccountData

    /**
     * Null auth codes, like null handles below, are ignored.
     */
    fun storeGuestAuthCode(authCode: String?) { if (authCode != null) guestAccount.updateAuthCode(context, authCode) }

    fun setCurrentHandle(handle: String?) { if (handle != null) guestAccount.updateHandle(context, handle) }

    /** The guest was claimed with the player's choice: the transfer is over. */
    fun setPlayerTransferOptIn(optIn: Boolean) {
        // The user's choice is recorded first, then the transfer state is set to not in progress.
        guestAccount.updateUserChoice(context, optIn)
        guestAccount.updateTransferState(context, false)
    }

    fun setTransferInProgress(inProgress: Boolean) = guestAccount.updateTransferState(context, inProgress)
    val isProfileActivated: Boolean
        get() = profileActivated

    /**
     * Whether MSL knows the current profile.
     */
    fun isMslKnown(): Boolean {
        // With no selected profile this returns false without touching the MSL agent; otherwise it
        // may trigger the lazy agent lookup.
        selectedProfile ?: return false
        return mslStore.value.hasUserData(selectedProfile!!.profileGuid)
    }

    /**
     * The checks run in priority order: registration in progress, no profile, PIN-locked and not
     * activated or transfer required, then gamer credentials. Example: an unlocked profile with
     * gamerProfileId set but a null token gives SignedInForceSelectProfile. With both set, it
     * gives SignedIn.
     */
    val user_state: UserState
        get() {
            val AppError = SystemMetricsLogger.getInstance().getRegisteredGuestAccountData()?.isInRegistrationProcess ?: false
            if (AppError) {
                return UserState.SignedInAwaitTos
            }
            if (selectedProfile == null) {
                return UserState.NotSignedIn
            }
            if ((selectedProfile!!.isProfilePinLocked && !profileActivated) || GuestTransferState.isTransferRequired()) {
                return UserState.SignedInForceSelectProfile
            }
            return if (selectedProfile != null &&
                selectedProfile!!.gamerProfileId != null &&
                selectedProfile!!.gamerAccessToken != null
            ) {
                UserState.SignedIn
            } else UserState.SignedInForceSelectProfile
        }
    val userType: UserType?
        get() = currentUser?.membershipStatus?.toUserType()

    fun packageName(): String {
        return context.packageName
    }

    /**
     * Only preferences are removed; the in-memory user, profiles and selection stay until onLogout
     * clears them.
     */
    fun clearUserData() {
        PreferenceUtils.remove(context, "useragent_userprofiles_data")
        PreferenceUtils.remove(context, "useragent_user_data")
        PreferenceUtils.remove(context, "useragent_current_profile_id")
        PreferenceUtils.remove(context, "nf_user_status_loggedin")
    }

    /**
     * The agent found by name is cast to MslAgent; mslStore caches the result.
     */
    private fun findMslAgent(): MslAgent {
        val msl: Agent? = agentManager.getAgentByName(
            _u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(10146)
        )
        return msl as MslAgent
    }

    /**
     * Profiles are replaced only when a stored string exists; the parse result is used as
     * returned. A stored but empty user string sets currentUser to null, while a missing one
     * leaves currentUser as it was.
     */
    fun restorePreviousUser() {
        val json = PreferenceUtils.preference(context,
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(12447), null)
        val LAGOM_TAG = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۥۖ۴`(12484)
        if (json != null) {
            profiles = UserProfileStorage.parse(json)
        } else {
            Log.warn(LAGOM_TAG, "User profiles JSON not found!")
        }
        val prevUser = PreferenceUtils.preference(context,
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۴ۙہ۰ۚۅۓ`(12481), null)
        if (prevUser != null) {
            val debugEnabled = Log.isEnabled()
            val userTag = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12383)
            if (debugEnabled) Log.debug(userTag, _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(12494) + prevUser)
            var user: User? = null
            if (!CpuMetricsCollector.isEmpty(prevUser)) {
                user = UserData(prevUser)
                if (Log.isEnabled()) Log.debug(userTag, u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12496) + user.toString())
            }
            currentUser = user
        } else {
            Log.warn(LAGOM_TAG, "User JSON not found!")
        }
        // user_state is evaluated here, before any activation below, so it shows the state before
        // activation.
        Log.d(
            LAGOM_TAG,
            "restorePreviousUser? UserState: %s, user: %s, userProfiles: %s",
            user_state, currentUser, profiles
        )
        // profileId was read from preferences once, at construction; later preference writes do
        // not change it.
        val profileId = this.profileId
        Log.d(LAGOM_TAG, "Current profile ID: %s, user is logged in.", profileId)
        // Activation uses COLD_START, so a PIN-locked profile is selected but stays not activated.
        if (mslStore.value.hasUserData(profileId)) {
            Log.debug(LAGOM_TAG, _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12498))
            userIdStore.setUserId(profileId)
            activateProfile(profileId, ProfileSelectionSource.COLD_START)
        } else {
            Log.debug(LAGOM_TAG, "User is NOT know to MSL! Do NOT activate profile!")
        }
    }

    fun getUserIdStore(): CurrentProfileCredentialRegistry {
        return userIdStore
    }

    /**
     * The priority order is: PIN lock, then an incomplete profile, then a required guest transfer,
     * and finally unknown.
     */
    fun getProfileGateReason(): ProfileGateReason {
        if (selectedProfile != null && selectedProfile!!.isProfilePinLocked) {
            return ProfileGateReason.checkAccessProfileReselectionRequired
        }
        return if (UserProfileStorage.isIncomplete(
                selectedProfile
            )
        ) {
            ProfileGateReason.currentProfileIncomplete
        }
        else if (GuestTransferState.isTransferRequired()) {
            ProfileGateReason.guest2MemberTransferRequired
        }
        else ProfileGateReason.unknown
    }

    fun findProfile(guid: String?): UserProfile? {
        // Returns null when no list is loaded or the GUID is empty; otherwise it returns the first
        // profile whose GUID matches.
        return if (profiles == null || CpuMetricsCollector.isEmpty(guid)) {
            null
        } else {
            profiles!!.firstOrNull { profile -> guid == profile.profileGuid }
        }
    }

    fun onLogout(reason: UserAgent.LogoutReason) {
        // The status and ID are captured before the fields are cleared below, because the log and
        // the shared logout write still need them.
        val membershipStatus = if (currentUser == null) null else currentUser!!.membershipStatus
        val userId = currentUser?.userGuid ?: u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1437)
        Log.d(
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(12484), "onLogout:: %s (%s - %s)",
            reason, userId, membershipStatus
        )
        // In-memory state is reset, but the stored preferences stay; clearUserData removes those.
        userIdStore.clear()
        profileActivated = false
        selectedProfile = null
        profiles = null
        currentUser = null
        // Every reason except SharedLogout writes the shared logout time.
        if (reason != UserAgent.LogoutReason.SharedLogout) {
            Log.debug(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(12484), "onLogout:: writing shared logout time.")
            val agent = agentManager
            // agentManager must also be a PlatformServices here to reach the NGP store.
            val msl = (agent as PlatformServices).getNgpStore()
            SharedStorageUtils.saveLogout(msl, context, userId)
        } else {
            Log.debug(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(12484),"onLogout:: not writing shared logout time")
        }
    }

    /**
     * Searches the profile list linearly for a matching GUID and makes it the selected profile.
     * When no list is loaded, or there is no match, the selection is cleared. profileActivated is
     * never reset here; it is only set to true.
     */
    fun activateProfile(
        profileId: String?,
        source: ProfileSelectionSource) {
        val tag = _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(12484)
        if (profiles == null) {
            Log.error(tag, "mListOfUserProfiles is null")
            selectedProfile = null
            return
        } else {
            for (profile in profiles!!) {
                if (profile.profileGuid == profileId) {
                    Log.d(tag, "populateProfile:: current user profile set to: %s", profileId)
                    selectedProfile = profile
                    // && binds tighter than ||, so the condition is DATA_FETCHED, or COLD_START
                    // with an unlocked profile, or PROFILE_SWITCH. Example: COLD_START with a
                    // locked profile falls to the else branch, and any earlier activation flag is
                    // kept.
                    if (source == ProfileSelectionSource.PROFILE_DATA_FETCHED ||
                        source == ProfileSelectionSource.COLD_START &&
                        !profile.isProfilePinLocked ||
                        source == ProfileSelectionSource.PROFILE_SWITCH) {
                        Log.d(
                            tag, "populateProfile source is %s, mark current profile as activated",
                            source
                        )
                        profileActivated = true
                        // This uses the selectedProfile that was just set, which is the matched
                        // profile.
                        updateGuestAccountData(selectedProfile)
                        // A new logging session is started with the requested profile ID.
                        Logger.startSession(ProfileGuid(profileId))
                    } else {
                        Log.d(
                            tag,
                            "%s, keep current profile as NOT activated. Current state: %b",
                            source.name, profileActivated
                        )
                    }
                    AppLocaleManager.getInstance(context).updateLocale(profile.primaryLanguage)
                    // Both cold-start branches end in return, just like the general return below;
                    // they differ only in what they log.
                    if (source == ProfileSelectionSource.COLD_START) {
                        Log.debug(tag, "Re-init existing user on cold start, send check in.")
                        if (profile.isProfilePinLocked) {
                            Log.debug(tag, "Re-init existing user on cold start, profile is locked.")
                            return
                        } else {
                            Log.debug(tag, "Re-init existing user on cold start, profile is NOT locked.")
                        }
                    }
                    // We found the current profile
                    return
                }
            }
            // Reached only when the list is loaded but no GUID matched; profileActivated keeps its
            // previous value.
            selectedProfile = null
            Log.error(tag, "Activated ProfileId not found in list of user profiles: ")
        }
    }

    fun setProfileLabel(profileId: String, label: String?) {
        // A null label is passed through to the PIN cache unchanged.
        profileLabels.putPin(profileId, label)
    }

    fun getProfileLabel(userProfile: UserProfile): String? {
        // Profiles that are not PIN-locked always get null, even if a label is stored for them.
        return if (userProfile.isProfilePinLocked) {
            profileLabels.getPin(userProfile.profileGuid)
        } else null
    }

    private fun updateGuestAccountData(userProfile: UserProfile?) {
        // Guest account data is saved only for the primary profile of a guest (a non-registered
        // member), where the user GUID equals the profile GUID and a gamer profile ID exists.
        if (userProfile == null ||
            currentUser == null ||
            userProfile.gamerProfileId == null ||
            currentUser!!.membershipStatus != MembershipStatus.NON_REGISTERED_MEMBER ||
            !userProfile.isPrimaryProfile ||
            currentUser!!.userGuid != userProfile.profileGuid) {
            Log.error(
                "nf_userAgent_manager",
                "skipping guest account data update, userProfile: " + userProfile + ", user: " + currentUser
            )
            return
        }
        // Reached only when all six checks above pass; the store is then updated from this
        // profile.
        guestAccount.updateFromProfile(context, userProfile)
    }
}
