/*
 * Serves three configurations, login, registration and account upgrade, through one shared
 * pattern. A request method either answers the caller at once from a cached copy younger than two
 * hours or queues the callback, then starts a single request on the user agent's GraphQL client
 * unless one is already in flight. On success the result is stored (login and account upgrade as
 * Gson JSON in shared preferences, registration as an in-memory string), and the queued callbacks
 * are drained under their list's lock and invoked on the main thread. On failure any stored copy
 * that parses is delivered as a success regardless of its age, and otherwise the queued callbacks
 * receive the failure status.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent.NgpAccountUpgradeConfigCallback
import com.netflix.mediaclient.service.user.UserAgent.NgpLoginConfigCallback
import com.netflix.mediaclient.service.user.UserAgent.NgpRegistrationConfigCallback
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.user.account.AccountUpgradeConfigurationRequest as AccountUpgradeConfigRequest
import com.netflix.mediaclient.service.user.requests.NgpLoginConfiguration as LoginConfigRequest
import com.netflix.mediaclient.service.user.signup.NgpRegistrationConfigurationRepository as RegistrationConfigRequest
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

/**
 * Fetches and caches the login, registration and account upgrade configs.
 * Configs are requested through msl.
 */
class ConfigFetcher(
    private val context: Context,
    private val userAgent: UserAgent,
    private val stateReader: UserManager,
) {
    private val logTag = "nf_loginConfig"
    /**
     * Callback delivery is posted through this handler, so queued callbacks run on the main thread
     * whatever thread the request listener reports on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Callbacks waiting for the in-flight login request; the list is also the lock for every add
     * and drain.
     */
    private val loginCallbacks = mutableListOf<NgpLoginConfigCallback>()

    /**
     * Non-null while a login request is in flight; later callers only queue and do not start a
     * second request.
     */
    private var loginRequest: LoginConfigRequest? = null


    private val registrationCallbacks = mutableListOf<NgpRegistrationConfigCallback>()
    private var registrationRequest: RegistrationConfigRequest? = null

    /**
     * The registration result is kept only as this JSON string in memory, so it does not outlive
     * the instance.
     */
    private var registrationJson: String? = null


    private var accountUpgradeRequest: AccountUpgradeConfigRequest? = null


    /**
     * Two hours in milliseconds (2 × 60 × 60 × 1000 = 7,200,000). A config fetched at t =
     * 1,000,000 is still served at t = 8,200,000, because the difference equals the limit, but not
     * one millisecond later.
     */
    private val cacheTtlMillis = 2 * 60 * 60 * 1000

    /**
     * Copies and clears the list under its lock and returns the copy. A callback added after the
     * drain waits for the next request instead of being notified twice, and the callbacks are
     * invoked outside the lock.
     */
    private fun drainRegistrationCallbacks(): List<NgpRegistrationConfigCallback> =
        synchronized(registrationCallbacks) {
            val snapshot = registrationCallbacks.toList()
            registrationCallbacks.clear()
            snapshot
        }

    private fun parseRegistrationConfig(json: String): NgpRegistrationConfigurationMutation.Data? {
        // Any throwable, such as malformed or incompatible stored JSON, yields null, and callers
        // then treat the stored copy as absent.
        return try {
            JsonUtils.getGson().fromJson<NgpRegistrationConfigurationMutation.Data>(
                json,
                NgpRegistrationConfigurationMutation.Data::class.java,
            )
        } catch (e: Throwable) {
            Log.e(logTag, "Failed to parse registration config from persisted response")
            null
        }
    }

    private fun onRegistrationSuccess(data: NgpRegistrationConfigurationMutation.Data) {
        Log.d(logTag, StringBuilder(StringTable3.decodeString3(12676)).append(data.ngpSignupInit).append(StringTable3.decodeString1(20)).toString())
        // The callbacks are drained on the calling thread before posting, so the posted runnable
        // works on a fixed list.
        val callbacks = drainRegistrationCallbacks()
        mainHandler.post { notifyRegistrationSuccess(callbacks, data) }
    }

    private fun onRegistrationFailed(status: Status) {
        Log.d(logTag, StringBuilder(StringTable6.decodeString1(12669)).append(status).toString())
        val callbacks = drainRegistrationCallbacks()
        mainHandler.post { notifyRegistrationFailed(callbacks, status) }

    }

    private fun notifyRegistrationSuccess(callbacks: List<NgpRegistrationConfigCallback>, data: NgpRegistrationConfigurationMutation.Data) {
        callbacks.forEach { it.onSuccess(data) }
    }

    private fun notifyRegistrationFailed(callbacks: List<NgpRegistrationConfigCallback>, status: Status) {
        callbacks.forEach { it.onFailure(status) }
    }

    private fun drainAccountUpgradeCallbacks(): List<NgpAccountUpgradeConfigCallback> =
        synchronized(accountUpgradeCallbacks) {
            val snapshot = accountUpgradeCallbacks.toList()
            accountUpgradeCallbacks.clear()
            snapshot
        }

    private fun parseAccountUpgradeConfig(json: String): NgpAccountUpgradeMutation.Data? {
        return try {
            JsonUtils.getGson().fromJson<NgpAccountUpgradeMutation.Data>(
                json,
                NgpAccountUpgradeMutation.Data::class.java,
            )
        } catch (e: Throwable) {
            Log.e(logTag, "Failed to parse account upgrade config from persisted response")
            null
        }
    }

    private fun onAccountUpgradeSuccess(data: NgpAccountUpgradeMutation.Data) {
        Log.d(logTag, StringBuilder(StringTable8.decodeString6(12713)).append(data.ngpAccountUpgrade).append(StringTable4.decodeString3(20)).toString())
        val callbacks = drainAccountUpgradeCallbacks()
        mainHandler.post { notifyAccountUpgradeSuccess(callbacks, data) }

    }

    private fun onAccountUpgradeFailed(status: Status) {
        Log.d(logTag, StringBuilder(StringTableAdapterE.lookupLabel(12701)).append(status).toString())
        val callbacks = drainAccountUpgradeCallbacks()
        mainHandler.post { notifyAccountUpgradeFailed(callbacks, status) }

    }

    private fun notifyAccountUpgradeSuccess(callbacks: List<NgpAccountUpgradeConfigCallback>, data: NgpAccountUpgradeMutation.Data) {
        callbacks.forEach { it.onSuccess(data) }
    }

    private fun notifyAccountUpgradeFailed(callbacks: List<NgpAccountUpgradeConfigCallback>, status: Status) {
        callbacks.forEach { it.onFailure(status) }
    }

    private fun drainLoginCallbacks(): List<NgpLoginConfigCallback> =
        synchronized(loginCallbacks) {
            val snapshot = loginCallbacks.toList()
            loginCallbacks.clear()
            snapshot
        }

    private fun parseLoginConfig(json: String): NgpLoginConfigurationQuery.Data? {
        return try {
            JsonUtils.getGson().fromJson<NgpLoginConfigurationQuery.Data>(
                json,
                NgpLoginConfigurationQuery.Data::class.java,
            )
        } catch (e: Throwable) {
            Log.e(logTag, "Failed to parse login config from persisted response")
            null
        }
    }

    /**
     * Both a fresh fetch and the fallback to the stored copy report through here, so the waiting
     * callbacks cannot tell the two apart.
     */
    private fun onLoginSuccess(data: NgpLoginConfigurationQuery.Data) {
        Log.d(logTag, StringBuilder(StringTableAdapterB.decodeString7(12716)).append(data.ngpLoginConfiguration).append(" countryCount=").append(data.countries?.size).toString())
        val callbacks = drainLoginCallbacks()
        mainHandler.post { notifyLoginSuccess(callbacks, data) }

    }

    private fun onLoginFailed(status: Status) {
        Log.d(logTag, StringBuilder(StringTable3.decodeString7(12717)).append(status).toString())
        val callbacks = drainLoginCallbacks()
        mainHandler.post { notifyLoginFailed(callbacks, status) }
    }

    private fun notifyLoginSuccess(callbacks: List<NgpLoginConfigCallback>, data: NgpLoginConfigurationQuery.Data) {
        callbacks.forEach { it.onLoginConfigSuccess(data) }
    }

    private fun notifyLoginFailed(callbacks: List<NgpLoginConfigCallback>, status: Status) {
        callbacks.forEach { it.onLoginConfigFail(status) }
    }


    /** Clears the cached registration config from memory and removes the persisted login and account upgrade configs */
    fun reset() {
        registrationJson = null
        // A zero timestamp makes now minus the fetch time far larger than the limit, so the next
        // request of that kind queues its callback and fetches again.
        registrationFetchedAt = 0L
        loginFetchedAt = 0L
        // Removing the stored entries means a later failed request finds no fallback config for
        // them and reports the failure.
        PreferenceUtils.removePref(context, StringTable7.decodeString3(12700))
        registrationJson = null
        PreferenceUtils.removePref(context, StringTable9.decodeString1(12702))
    }

    /**
     * Serves a fresh persisted config right away if there is one, otherwise queues the callback.
     * A request to fetch the config is then made through MSL unless one is already pending.
     */
    fun requestAccountUpgradeConfig(callback: NgpAccountUpgradeConfigCallback) {
        // A stored value that does not parse is treated like no value, and the callback is queued.
        val cachedJson = PreferenceUtils.getStringPref(context, StringTable3.decodeString3(12702), null)
        val cached = cachedJson?.let { parseAccountUpgradeConfig(it) }
        when {
            // The fetch time lives only in memory and starts at 0. After the process starts, a
            // stored config is therefore not served from here until a fetch in this instance has
            // set the timestamp.
            cached != null && TimeProvider.currentTimeMillis() - accountUpgradeFetchedAt <= cacheTtlMillis -> {
                Log.d(logTag, StringTable3.decodeString2(12718))
                // A caller served from cache is not queued, so a refresh still starts below but
                // will not call this callback a second time.
                callback.onSuccess(cached)
            }
            else -> synchronized(accountUpgradeCallbacks) { accountUpgradeCallbacks.add(callback) }
        }
        // This check runs after the callback is handled, so a cache hit still triggers a
        // background refresh when nothing is pending.
        if (accountUpgradeRequest != null) {
            Log.d(logTag, "accountUpgradeConfig request is already pending.")
            return
        }

        // The listener is local to this call but writes the enclosing instance's fields, clearing
        // the pending request before it persists and notifies.
        class RequestListener : AccountUpgradeConfigRequest.Callback {
            override fun onSuccess(config: NgpAccountUpgradeMutation.Data) {
                accountUpgradeRequest = null
                // The result is persisted before the callbacks run, so a callback that requests
                // again can already see the fresh copy.
                persistAccountUpgrade(config)
                onAccountUpgradeSuccess(config)
            }

            override fun onError(status: Status) {
                accountUpgradeRequest = null
                // The fallback skips the age check: a stored copy of any age is delivered as a
                // success rather than reporting the failure.
                val persisted = loadAccountUpgradeConfig()
                if (persisted != null) {
                    Log.d(logTag, StringTableAdapterB.decodeString5(12655))
                    onAccountUpgradeSuccess(persisted)
                    return
                }
                onAccountUpgradeFailed(status)
            }
        }

        val request = AccountUpgradeConfigRequest(context, userAgent.getGraphQLClient(), RequestListener())
        // The request is recorded before it starts, so a call arriving while it runs sees it as
        // pending.
        accountUpgradeRequest = request
        request.start()
    }

    private fun persistAccountUpgrade(data: NgpAccountUpgradeMutation.Data) {
        PreferenceUtils.putStringPref(context, StringTable5.decodeString4(12702), JsonUtils.getGson().toJson(data))
        accountUpgradeFetchedAt = TimeProvider.currentTimeMillis()
    }

    /**
     * Reads and parses the stored account upgrade JSON and returns null when it is absent or
     * unparseable.
     */
    private fun loadAccountUpgradeConfig(): NgpAccountUpgradeMutation.Data? =
        PreferenceUtils.getStringPref(context, StringTableAdapterC.decodeString1(12702), null)?.let { parseAccountUpgradeConfig(it) }
    /**
     * The time of the last successful account upgrade fetch in this instance, or 0 if there has
     * been none.
     */
    private var accountUpgradeFetchedAt = 0L
    private val accountUpgradeCallbacks = mutableListOf<NgpAccountUpgradeConfigCallback>()

    /** Fetches and persists the login config; a fresh persisted config is served right away */
    fun requestLoginConfig(callback: NgpLoginConfigCallback) {
        val cachedJson = PreferenceUtils.getStringPref(context, StringTable2.decodeString6(12700), null)
        val cached = cachedJson?.let { parseLoginConfig(it) }
        when {
            // A login config is served from cache only when it carries a non-null flowKey; a
            // stored config without one is handled like a miss.
            cached?.ngpLoginConfiguration?.flowKey != null &&
                    TimeProvider.currentTimeMillis() - loginFetchedAt <= cacheTtlMillis -> {
                Log.d(logTag, StringTable7.decodeString5(12719))
                callback.onLoginConfigSuccess(cached)
            }
            else -> synchronized(loginCallbacks) { loginCallbacks.add(callback) }
        }

        if (loginRequest != null) {
            Log.d(logTag, "request is already pending.")
            return
        }

        class RequestListener : LoginConfigRequest.Callback {
            override fun onSuccess(data: NgpLoginConfigurationQuery.Data) {
                loginRequest = null
                persistLogin(data)
                onLoginSuccess(data)
            }

            override fun onFailure(status: Status) {
                loginRequest = null
                val persisted = loadLoginConfig()
                when {
                    // The fallback also requires a flowKey, so a stored login config without one
                    // leads to the failure path.
                    persisted?.ngpLoginConfiguration?.flowKey != null -> {
                        Log.d(logTag, StringTable3.decodeString4(12655))
                        onLoginSuccess(persisted)
                        return
                    }
                }
                onLoginFailed(status)
            }
        }

        val request = LoginConfigRequest(context, userAgent.getGraphQLClient(), RequestListener())
        loginRequest = request
        // The login request is started with requestConfiguration, while the other two kinds use
        // start and register.
        request.requestConfiguration()
    }

    private fun persistLogin(data: NgpLoginConfigurationQuery.Data) {
        PreferenceUtils.putStringPref(context, StringTableAdapterC.decodeString5(12700), JsonUtils.getGson().toJson(data))
        loginFetchedAt = TimeProvider.currentTimeMillis()
    }

    /**
     * Set only by persistLogin, so it records fetches made by this instance and not the age of the
     * stored preference.
     */
    private var loginFetchedAt = 0L

    private fun loadLoginConfig(): NgpLoginConfigurationQuery.Data? =
        PreferenceUtils.getStringPref(context, StringTable7.decodeString1(12700), null)?.let { parseLoginConfig(it) }

    /**
     * Serves the in-memory registration config when it is younger than the limit and not reported
     * invalidated, otherwise queues the callback. It then starts a registration request through
     * the repository unless one is pending.
     */
    fun requestRegistrationConfig(callback: NgpRegistrationConfigCallback) {
        val cachedConfig = registrationJson?.let { parseRegistrationConfig(it) }

        val serveFromCache = cachedConfig != null &&
                (TimeProvider.currentTimeMillis() - registrationFetchedAt <= cacheTtlMillis) &&
                !UserStateReader.isCacheInvalidated()

        when {
            serveFromCache -> {
                Log.d(logTag, StringTable4.decodeString8(12720))
                callback.onSuccess(cachedConfig!!)
            }
            else -> synchronized(registrationCallbacks) { registrationCallbacks.add(callback) }
        }

        // True only when the session state is inactive and the user is NotSignedIn. It is computed
        // on every call but used only when a new request is started.
        val forceRefresh = !SessionState.instance.isActive() &&
                stateReader.user_state == UserState.NotSignedIn

        if (registrationRequest != null) {
            Log.d(logTag, "registration request is already pending.")
            return
        }

        class RequestListener : RegistrationConfigRequest.Callback {
            override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) {
                registrationRequest = null
                persistRegistration(data)
                onRegistrationSuccess(data)
            }

            override fun onFailure(status: Status) {
                registrationRequest = null
                val persisted = loadRegistrationConfig()
                when {
                    // The fallback can only be a result saved earlier by this instance, because
                    // registration data is never written to preferences.
                    persisted != null -> {
                        Log.d(logTag, StringTable8.decodeString7(12655))
                        onRegistrationSuccess(persisted)
                        return
                    }
                }
                onRegistrationFailed(status)
            }
        }

        val request = RegistrationConfigRequest(context, userAgent.getGraphQLClient(), RequestListener())
        registrationRequest = request
        // The state reader is passed along with the flag, so the repository receives both the
        // force-refresh decision and the user state behind it.
        request.register(forceRefresh, stateReader)
    }

    private fun persistRegistration(data: NgpRegistrationConfigurationMutation.Data) {
        // Replaces the in-memory JSON that requestRegistrationConfig and loadRegistrationConfig
        // parse on later calls.
        registrationJson = JsonUtils.getGson().toJson(data)
        registrationFetchedAt = TimeProvider.currentTimeMillis()
    }

    /**
     * Returns null when no registration has succeeded in this instance or after reset cleared the
     * string.
     */
    private fun loadRegistrationConfig(): NgpRegistrationConfigurationMutation.Data? =
        registrationJson?.let { parseRegistrationConfig(it) }
    private var registrationFetchedAt = 0L

}
