package com.netflix.mediaclient.service.msl

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.EndpointUrls
import com.netflix.mediaclient.service.deviceauth.client.DeviceAuthClientImpl
import com.netflix.mediaclient.service.error.category.ErrorCategory
import com.netflix.mediaclient.util.EncodingUtils
import com.netflix.msl.client.config.TokenStore
import com.netflix.msl.client.http.RequestHandler
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ConcurrentHashMap
import unnamed.u6d0u6e6u6f1u6e0u6c1

/** The names NetflixPlatformFactory, the user agent and the websocket agent take the MSL agent under. */
typealias MslModule = MslAgent
typealias MslClient = MslAgent
typealias MslStore = MslAgent

/**
 * The MSL agent: once device auth is ready it builds the MSL client over the endpoint the SDK's
 * stack setting names, hands the device-id and SSO tokens that come back to device auth, and keeps
 * which MSL user goes with which profile.
 */
class MslAgent(
    platformContext: PlatformClientContext,
    private val deviceAuthClient: DeviceAuthClientImpl,
    dependencies: List<String>,
    logger: ClLogger,
) : BaseAgent(platformContext, dependencies, logger) {
    private lateinit var client: MslClientImpl
    private lateinit var requestHandler: RequestHandler

    /** MSL user id by profile id. */
    private val usersByProfile = ConcurrentHashMap<String, String>()

    @Volatile
    private var currentUserId: String? = null

    /** Whether the account's primary profile changed since the last login (LoginHandler sets it). */
    @Volatile
    private var primaryGuidChanged: Boolean = false

    // The name the factory's user and FCM modules list as their dependency (and MetricsAgent looks up).
    override fun getAgentName(): String = u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(10146)

    override fun doInit() {
        val deviceAuth = agentRegistry.getAgent(DeviceAuthAgent::class.java)
            ?: throw IllegalStateException("MSL needs the device-auth agent")
        try {
            val urls = EndpointUrls(platformContext, deviceAuth.getEsnProvider())
            client = MslClientImpl(urls, object : TokenStore {
                override fun setDeviceIdToken(deviceIdToken: String) = deviceAuth.onDeviceIdReceived(deviceIdToken)

                override fun setSsoToken(ssoToken: String) = deviceAuth.onSsoTokenReceived(ssoToken)
            })
            requestHandler = RequestHandler(client)
        } catch (e: Exception) {
            deviceAuthClient.onError(ErrorCategory.MSL, StatusCode.MSL_INIT_FAILED, e)
            throw e
        }
        Log.d(TAG, "MSL client ready")
        initCompleted(CommonStatus.OK)
    }

    fun getMslClient(): com.netflix.msl.client.MslClient = client

    fun getRequestHandler(): RequestHandler = requestHandler

    fun getMslContext(): com.netflix.msl.j.CompositeMetrics? = client.getMslContext()

    /** The identity requests are made under: the device's ESN. */
    fun buildIdentity(): String = agentRegistry.getAgent(DeviceAuthAgent::class.java)!!.getEsnProvider().getEsn()

    /** True once an MSL user is bound to the profile, so requests for it can be sent. */
    fun isProfileReady(profileGuid: String): Boolean = hasUserIdToken(profileGuid)

    /** Hands a request this agent, through which it goes out. */
    fun prepareRequest(request: MSLRequest<*>) {
        request.setMslAgent(this)
    }

    fun hasUserIdToken(profileId: String?): Boolean = profileId != null && usersByProfile.containsKey(profileId)

    fun bindUserToProfile(userId: String, profileId: String) {
        usersByProfile[profileId] = userId
        currentUserId = userId
    }

    /** After a login: the MSL user held under the placeholder id [oldUserId] now goes by [newUserId]. */
    fun replaceUserId(oldUserId: String, newUserId: String) {
        if (currentUserId == oldUserId) currentUserId = newUserId
        usersByProfile.replaceAll { _, userId -> if (userId == oldUserId) newUserId else userId }
    }

    fun hasUserData(userId: String?): Boolean = userId != null && (userId == currentUserId || usersByProfile.containsValue(userId))

    fun clearUserData() {
        usersByProfile.clear()
        currentUserId = null
    }

    fun requestMslLogout() {
        Log.d(TAG, "MSL logout")
        clearUserData()
    }

    fun setPrimaryGuidChanged(changed: Boolean) {
        primaryGuidChanged = changed
    }

    /**
     * The MSL master token's CBOR encoding in Base64, for the websocket's token request. The MSL
     * store makes the token (with the session keys) for this device's identity when it holds none.
     */
    fun getAuthToken(): String? {
        val store = client.getStore()
        val masterToken = store.getMetric() ?: store.createMasterToken(buildIdentity())
        return EncodingUtils.encode(masterToken.toCbor())
    }

    /** The HMAC of [data] under the session keys of the master token the MSL store holds. */
    fun computeHmac(data: ByteArray): ByteArray {
        val store = client.getStore()
        return store.diff(store.getMetric())!!.sign(data)
    }

    /** The current MSL user; no user authentication data is kept here (that is the MSL core's). */
    fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
        val userId = currentUserId
        return object : MSLUserCredentialRegistry {
            override fun getUserAuthenticationData(): com.netflix.msl.f.diff? = null

            override fun getUserId(): String? = userId
        }
    }

    companion object {
        private const val TAG = "nf_msl"
    }
}
