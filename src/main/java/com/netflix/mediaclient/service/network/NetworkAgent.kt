/*
 * Owns the Volley request queue for data requests and the GraphQL client built on top of it.
 * doInit must run first: it builds the GraphQL client from the device authenticator and this
 * handler, subscribes to MSL agent readiness, then creates and starts a queue with no cache whose
 * network goes through an MSL HTTP stack. addDataRequest routes each request by type. MSL requests
 * wait in a pending list until the MSL agent is ready and are then replayed. HTTPS requests get a
 * retry policy, the auth, logging and user agents, and the authenticator before they are queued.
 */
package com.netflix.mediaclient.service.network

import android.os.Build
import android.text.TextUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue as toString
import com.android.volley.toolbox.NoCache
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.net.RequestQueueFactory
import com.netflix.mediaclient.net.setup.NetworkSetup
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthState as DeviceAuthenticator
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.msl.volley.MSLVolleyHttpStack as MslHttpStack
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthState as RequestAuthenticator
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLApi
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import unnamed.StringArchive
import unnamed.StringBank
import unnamed.StringCatalog
import unnamed.StringDepot
import unnamed.StringIndex
import unnamed.StringPool
import unnamed.StringRegistry
import unnamed.StringStore
import java.util.Collections

class NetworkAgent(platformContext: PlatformClientContext,
    scopes: List<String>,
    logger: ClLogger,
    private val metricsFactory: (
        DeviceAuthenticator,
        NetworkRequestHandler,
    ) -> GraphQlClient,
    private val netTransport: RequestQueueFactory,
) : BaseAgent(platformContext, scopes, logger), NetworkAgentApi {

    companion object {
        /**
         * Name of the request for logging: its class name, or its tag when the class is anonymous.
         */
        private fun requestName(request: NetflixDataRequest): String {
            if (StringUtils.isNotEmpty(request.javaClass.simpleName)) {
                return request.javaClass.simpleName
            }
            if (request is HttpsVolleyRequest) {
                val tag = request.requestTag()
                // A null tag yields an empty name, and a tag that is not a String falls back to
                // its toString.
                return tag as? String ?: tag?.toString() ?: ""
            }
            return ""
        }

    }
    /**
     * Null until doInit runs; while it is null, getGraphQlClient throws.
     */
    private var metrics: GraphQlClient? = null
    /**
     * Set only at the end of doInit; addDataRequest dereferences it with !!, so a request that
     * reaches the queue before init throws a NullPointerException.
     */
    private var requestQueue: toString? = null
    /**
     * Ten seconds, used both by the MSL HTTP stack and by the HTTPS retry policy.
     */
    private val timeoutMs = 10_000
    @JvmField
    var deviceAuth: DeviceAuthenticator =
        DeviceAuthenticator(platformContext)


    // MSL requests that arrived before the MSL agent was ready
    private val pendingRequests = Collections.synchronizedList(ArrayList<MSLVolleyRequest<*>>())
    private val agentName: String = "NetworkAgent"
    private val readyListener: AgentReadyListener<Agent> =
        object : AgentReadyListener<Agent> {
            override fun onReady(networkAgent: Agent) {
                // The list is copied and cleared under its own lock, then replayed outside that
                // lock. This way addDataRequest, which locks the agent, never runs while the list
                // lock is held. A request that finds MSL not ready again is simply added back to
                // the list.
                val requests = synchronized(pendingRequests) {
                    val copy = ArrayList(pendingRequests)
                    pendingRequests.clear()
                    copy
                }
                for (request in requests) {
                    addDataRequest(request)
                }
            }

            // If the MSL agent fails, the waiting requests are discarded without ever being sent.
            override fun onFailed() {
                synchronized(pendingRequests) { pendingRequests.clear() }
            }
        }

    private fun getProfileGuid(request: MSLVolleyRequest<*>): String? {
        var profileGuid: String? = null
        if (request is NetflixApolloMslVolleyRequest) {
            try {
                // A missing header makes the cast of null to String throw, and the catch turns
                // that into a null guid; other request types skip the header lookup entirely.
                profileGuid = request.getHeaders()["X-Netflix-Internal-Profile-Guid"] as String
            } catch (ignored: Exception) {
            }
        }
        return profileGuid
    }

    override fun getAuthenticator(): RequestAuthenticator {
        return deviceAuth
    }

    override fun doInit() {
        val TAG = StringPool.decode(10582)
        Log.debug(TAG, StringStore.decode(10581))
        // The extra network setup is applied only on test devices whose build fingerprint differs
        // from a fixed value.
        if (DeviceUtils.isTestDevice() && !TextUtils.equals(
                StringIndex.decode(1701),
                Build.FINGERPRINT
            )
        ) {
            Log.debug(
                TAG,
                StringCatalog.decode(10583)
            )
            com.netflix.android.volley.e.diff.putMetric()
            NetworkSetup.configure(context.applicationContext)
        }

        // The GraphQL client shares this agent's deviceAuth and takes the agent itself as its
        // request handler.
        metrics = metricsFactory(deviceAuth, this)

        val networkAgent =
            agentRegistry.getAgent(MslAgent::class.java)!!
        // Registering here is what lets MSL requests saved before readiness be replayed or
        // discarded by readyListener.
        networkAgent.addAgentReadyListener(readyListener)

        val timeout = timeoutMs
        Log.debug(TAG, StringRegistry.decode(10584))
        // NoCache keeps responses from being stored or served from a cache; requests travel
        // through AgentNetwork over MslHttpStack with the shared timeout.
        val queue = netTransport.createRequestQueue(
            NoCache(),
            AgentNetwork(
                context.applicationContext,
                MslHttpStack(
                    context.applicationContext,
                    netTransport,
                    timeout,
                )
            ),
            StringDepot.decode(10585)
        )
        queue.start()
        requestQueue = queue
        Log.debug(TAG, StringIndex.resolve(10586))
        // initCompleted is signalled only after the queue has been started and stored, so once
        // init reports OK, addDataRequest can queue requests.
        initCompleted(CommonStatus.OK)
    }

    override fun getGraphQlClient(): GraphQlClient {
        // Calling this before doInit throws an IllegalStateException through error().
        return metrics ?: error(StringArchive.decode(10587))
    }

    override fun getTimeoutMs() : Int{
        return timeoutMs
    }

    override fun getAgentName(): String {
        return agentName
    }

    /**
     * The agent itself serves as the GraphQLApi.
     */
    override fun getGraphQLApi(): GraphQLApi = this

    override fun addDataRequest(request: NetflixDataRequest?): Boolean {
        val TAG = "nf_networkAgent"
        val TAG_GRAPHQL = "nf_networkAgent"
        val timeoutPrefix = StringBank.decode(10588)
        val mslPrefix = StringRegistry.decode(10589)
        val httpsPrefix = StringBank.resolve(10590)
        // Locking on the agent makes the MSL readiness check and the enqueue for one request run
        // as a unit with respect to other submissions.
        synchronized(this) {
            if (request != null) {
                return if (request is MSLVolleyRequest<*>) {
                    val mslScope: MslAgent =
                        agentRegistry.getAgent(MslAgent::class.java)!!
                    // Returning false here means the request is deferred, not rejected;
                    // readyListener later replays it or discards it, depending on how the MSL
                    // agent ends up.
                    if (!mslScope.isReady()) {
                        Log.warn(
                            TAG,
                            "MSL agent is not ready, save request"
                        )
                        pendingRequests.add(request)
                        return false
                    }
                    Log.debug(
                        TAG,
                        mslPrefix + requestName(
                            request
                        ) + " to queue..."
                    )

                    val profileGuid = getProfileGuid(request)
                    if (!profileGuid.isNullOrEmpty()) {
                        // A request for a profile that MSL does not yet consider ready is neither
                        // queued nor saved in pendingRequests.
                        if(!mslScope.isProfileReady(profileGuid)){
                            return false
                        }
                    }

                    // The MSL agent prepares the request before it enters the queue, so that
                    // preparation is done before any queue worker can pick it up.
                    mslScope.prepareRequest(request as MSLRequest<*>)
                    requestQueue!!.add(request as Request<*>)
                    true
                } else if (request is HttpsVolleyRequest) {
                    Log.debug(
                        TAG_GRAPHQL,
                        httpsPrefix + requestName(request) + " to queue..."
                    )

                    val deviceAuthAgent =
                        agentRegistry.getAgent(DeviceAuthAgent::class.java)
                    val logger =
                        agentRegistry.getAgent(
                            LoggingAgent::class.java
                        )
                    val userAgent =
                        agentRegistry.getAgent(UserAgent::class.java)
                    val timeout = timeoutMs
                    Log.debug(TAG_GRAPHQL, timeoutPrefix + timeout + " ms")
                    // With timeoutMs at 10000 the policy uses 10000 ms; 2500 ms would apply only
                    // to a zero or negative timeout. Retry count and backoff use Volley's
                    // defaults.
                    request.setRetryPolicy(
                        DefaultRetryPolicy(if (timeout > 0) timeout else 2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
                    )
                    request.setDeviceAuthAgent(deviceAuthAgent)
                    request.setLoggingAgent(logger)
                    request.setUserAgent(userAgent)

                    request.setAuthenticator(deviceAuth)
                    requestQueue!!.add(request as Request<*>)
                    true
                } else {
                    // Any other request type throws rather than returning false, so an unsupported
                    // type fails at once instead of being silently ignored.
                    throw IllegalStateException(
                        "Not supported implementation of NetflixDataRequest: " + request.javaClass.simpleName
                    )
                }
            } else {
                Log.warn(
                    TAG,
                    "Request is null!"
                )
                return false
            }
        }
    }

    override fun getRequestQueueFactory(): RequestQueueFactory {
     return netTransport
    }
}
