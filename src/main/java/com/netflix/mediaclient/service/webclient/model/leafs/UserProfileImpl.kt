/*
 * Holds one user profile, built either from a GraphQL profile fragment or from a JSON object, and
 * turns it back into JSON text through toString. The JSON constructor reads the same keys toString
 * writes, so text written by toString can be passed to JSONObject and then to the JSON constructor
 * to rebuild the profile. Fields are plain mutable state: ucid, gamer profile id, gamer access
 * token and game preferred language can be changed later through setters, and handleConfiguration,
 * gameDefaultLanguage and membershipStatus are public properties. Missing booleans default to
 * false in both constructors.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as UserProfileFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable9
import unnamed.StringTableAdapterF

class UserProfileImpl : UserProfile {

    private var guid: String? = null
    /**
     * Assigned in both constructors; reading it before any assignment throws
     * UninitializedPropertyAccessException, as lateinit requires.
     */
    private lateinit var ucid: String
    private var gamerProfileId: String? = null
    private var gamerAccessToken: String? = null

    private var name: String? = null
    private var fullHandle: String? = null
    /**
     * Stays null unless a constructor finds handle settings; toString omits the
     * handleConfiguration key when it is null.
     */
    var handleConfiguration: HandleConfiguration? = null
    private var avatar: String? = null
    private var primary = false
    private var kids = false
    private var pinLocked = false
    private var primaryLang: String? = null

    private var gamePreferredLanguage: String? = null
    var gameDefaultLanguage: String? = null
    var membershipStatus: MembershipStatus? = null

    /**
     * Copies fragment fields directly; nullable kids, pin-locked and account-owner flags become
     * false, and isAccountOwner is what marks the profile primary. Gamer profile id and access
     * token are left null here.
     */
    constructor(metric: UserProfileFragment, membershipStatus: MembershipStatus? = null) {
        this.guid = metric.guid
        this.ucid = metric.userId
        this.name = metric.name
        this.kids = metric.isKids ?: false
        this.pinLocked = metric.isPinLocked ?: false
        this.primary = metric.isAccountOwner ?: false
        this.primaryLang = metric.primaryLanguage
        this.avatar = metric.icon?.image?.url
        this.fullHandle = metric.publicIdentity?.handle?.fullHandle
        this.gamePreferredLanguage = metric.ngpPlayer?.preferredLanguageForGame
        this.gameDefaultLanguage = metric.ngpPlayer?.defaultLanguageForGame
        this.membershipStatus = membershipStatus

        // Each of the three nested lets needs a non-null value, so a configuration with min 3, max
        // 16 and a null pattern leaves handleConfiguration null; the lengths are converted with
        // toInt.
        metric.publicIdentityConfiguration?.onUPIConfiguration?.handleConfiguration?.onUPIHandleConfiguration?.let { handleConfig ->
            handleConfig.handleMinLength?.let { minLength ->
                handleConfig.handleMaxLength?.let { maxLength ->
                    handleConfig.handlePattern?.let { pattern ->
                        handleConfiguration =
                        HandleConfiguration(
                            minLength.toInt(),
                            maxLength.toInt(),
                            pattern,
                            handleConfig.isHandleRequired
                        )
                    }
                }
            }
        }
    }

    /**
     * Calls isNull before each read, which in org.json is true both for an absent key and for an
     * explicit null, so either case yields the default. A JSONException on any read skips every
     * later assignment, leaving those fields at their initial values.
     */
    constructor(jsonObject: JSONObject) {
        try {
            this.guid = if (jsonObject.isNull("guid")) null else jsonObject.getString("guid")
            this.name = if (jsonObject.isNull("name")) null else jsonObject.getString("name")
            this.primary = if (jsonObject.isNull("isPrimary")) false else jsonObject.getBoolean("isPrimary")
            this.pinLocked = if (jsonObject.isNull("isPinLocked")) false else jsonObject.getBoolean("isPinLocked")
            this.kids = if (jsonObject.isNull("isKids")) false else jsonObject.getBoolean("isKids")
            val avatarObject = if (jsonObject.isNull("avatar")) null else jsonObject.getJSONObject("avatar")
            avatarObject?.let {
                avatar = if (it.isNull("url")) null else it.getString("url")
            }
            this.gamerProfileId = if (jsonObject.isNull("profileGamingId")) null else jsonObject.getString("profileGamingId")
            this.gamerAccessToken = if (jsonObject.isNull("gamerAccessToken")) null else jsonObject.getString("gamerAccessToken")
            this.primaryLang = if (jsonObject.isNull("primaryLanguage")) null else jsonObject.getString("primaryLanguage")
            this.fullHandle = if (jsonObject.isNull("fullHandle")) null else jsonObject.getString("fullHandle")
            // An absent or null ucid becomes the literal BADUCID, so ucid is initialized whenever
            // parsing reaches this line.
            this.ucid = if (jsonObject.isNull("ucid")) "BADUCID" else jsonObject.getString("ucid")

            val handleConfigurationObject =
                if (jsonObject.isNull("handleConfiguration")) null else
                    jsonObject.getJSONObject("handleConfiguration")

            handleConfigurationObject?.let {
                // Missing lengths become -1 instead of leaving the configuration unbuilt, unlike
                // the fragment constructor.
                val minHandleLength = if (it.isNull("minHandleLength")) -1 else it.getInt("minHandleLength")
                val maxHandleLength = if (it.isNull("maxHandleLength")) -1 else it.getInt("maxHandleLength")
                val handlePattern = if (it.isNull("handlePattern")) null else it.getString("handlePattern")
                val isHandleRequired = if (it.isNull("isHandleRequired")) false else it.getBoolean("isHandleRequired")
                handleConfiguration = HandleConfiguration(
                    minHandleLength,
                    maxHandleLength,
                    handlePattern!!,
                    isHandleRequired
                )
            }

            this.gamePreferredLanguage = if (jsonObject.isNull(
                    "gamePreferredLanguage"
                )
            ) null else jsonObject.getString("gamePreferredLanguage")
            this.gameDefaultLanguage = if (jsonObject.isNull(
                    "gameDefaultLanguage"
                )
            ) null else jsonObject.getString("gameDefaultLanguage")
            // An absent or null status is sent through safeValueOf as UNKNOWN's raw value,
            // matching what toString writes for a null status.
            this.membershipStatus =
            MembershipStatus.Companion.safeValueOf(
                if (jsonObject.isNull(
                        "membershipStatus"
                    )
                ) MembershipStatus.UNKNOWN.rawValue else jsonObject.getString("membershipStatus")
            )
        } catch (e: JSONException) {
            // The exception is logged, not rethrown, so callers receive a partly filled profile.
            Log.e(StringTableAdapterF.getString(13266), e, "Failed to extract data")
        }
    }

    override fun getAvatarUrl(): String? = avatar

    override fun getPrimaryLanguage(): String? = primaryLang

    override fun getProfileName(): String? = name

    /**
     * Asserts guid is non-null and throws NullPointerException otherwise; toString calls this
     * first, so it has the same requirement.
     */
    override fun getProfileGuid(): String = guid!!

    override fun isKidsProfile(): Boolean = kids

    override fun isPrimaryProfile(): Boolean = primary

    override fun isProfilePinLocked(): Boolean = pinLocked

    override fun getUcid(): String = ucid

    override fun setUcid(ucid: String) { this.ucid = ucid }

    override fun getGamerProfileId(): String? = gamerProfileId

    override fun setGamerProfileId(gamerProfileId: String?) { this.gamerProfileId = gamerProfileId }

    override fun getGamerAccessToken(): String? = gamerAccessToken

    override fun setGamerAccessToken(gamerAccessToken: String?) { this.gamerAccessToken = gamerAccessToken }

    override fun getFullHandle(): String? = fullHandle

    override fun getGamePreferredLanguage(): String? = gamePreferredLanguage

    override fun setGamePreferredLanguage(gamePreferredLanguage: String?) { this.gamePreferredLanguage = gamePreferredLanguage }

    /**
     * Writes the same keys the JSON constructor reads. Booleans, guid, name, ucid and
     * membershipStatus are written without a guard; optional strings are written only when
     * StringUtils.isNotEmpty accepts them, and the two game languages only when not blank, so a
     * whitespace-only language is dropped. The returned text includes the access token.
     */
    override fun toString(): String {
        val tag = StringTable9.getString(13266)
        val userJsonObject = JSONObject()
        try {
            userJsonObject.put("guid", getProfileGuid())
            if (StringUtils.isNotEmpty(this.gamerProfileId)) {
                userJsonObject.put("profileGamingId", this.gamerProfileId)
            }

            if (StringUtils.isNotEmpty(this.gamerAccessToken)) {
                userJsonObject.put("gamerAccessToken", this.gamerAccessToken)
            }

            userJsonObject.put("name", getProfileName())
            userJsonObject.put("isPrimary", isPrimaryProfile())
            userJsonObject.put("isPinLocked", isProfilePinLocked())
            userJsonObject.put("isKids", isKidsProfile())

            if (StringUtils.isNotEmpty(getPrimaryLanguage())) {
                userJsonObject.put("primaryLanguage", getPrimaryLanguage())
            }

            if (StringUtils.isNotEmpty(getAvatarUrl())) {
                val avatarHandleObject = JSONObject()
                // The avatar object is attached before its url is added; the parent holds a
                // reference to it, so the url still appears in the output.
                userJsonObject.put("avatar", avatarHandleObject)
                avatarHandleObject.put("url", getAvatarUrl())
            }

            if (StringUtils.isNotEmpty(fullHandle)) {
                userJsonObject.put("fullHandle", fullHandle)
            }

            if (!gamePreferredLanguage.isNullOrBlank()) {
                userJsonObject.put("gamePreferredLanguage", this.gamePreferredLanguage)
            }

            if (!gameDefaultLanguage.isNullOrBlank()) {
                userJsonObject.put("gameDefaultLanguage", this.gameDefaultLanguage)
            }

            userJsonObject.put("ucid", this.ucid)

            // Lengths of -1 that came from JSON with no length set are written back unchanged.
            handleConfiguration?.let {
                val handleConfigurationJsonObject = JSONObject()
                handleConfigurationJsonObject.put("minHandleLength", it.minLength)
                handleConfigurationJsonObject.put("maxHandleLength", it.maxLength)
                handleConfigurationJsonObject.put("handlePattern", it.pattern)
                handleConfigurationJsonObject.put("isHandleRequired", it.isHandleRequired)
                userJsonObject.put("handleConfiguration", handleConfigurationJsonObject)
            }

            // A null status is written as UNKNOWN's raw value, so rebuilding from this text gives
            // UNKNOWN rather than null.
            val membershipStatusText = membershipStatus?.rawValue
                ?: MembershipStatus.UNKNOWN.rawValue
            userJsonObject.put("membershipStatus", membershipStatusText)
        } catch (e: JSONException) {
            // On failure the keys already put are still returned, since execution continues after
            // the catch.
            Log.e(tag, e, StringTable9.getMessage(13268))
        }
        // The access token is kept out of the log output
        val loggedJsonObject = JSONObject(userJsonObject.toString())
        loggedJsonObject.remove("gamerAccessToken")
        Log.d(tag, "user string=$loggedJsonObject")
        return userJsonObject.toString()
    }

    companion object
}
