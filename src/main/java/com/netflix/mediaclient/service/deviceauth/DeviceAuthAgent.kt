/*
 * Brings the device's DRM identity and crypto layer up in one background run, then reports a
 * single status through initCompleted. doInit reads a one-shot force-migration flag and launches a
 * chain on this agent's own scope: load the Widevine ids, obtain a shared device id if needed,
 * build the ESN provider, then create the crypto instance, whose ready callback checks ESN
 * migration. Each step runs only if the previous one returned OK, and failures are mapped to
 * distinct StatusConstants values and reported to agentCallback or as error events. The device id
 * is shared with other apps through the NGP store under a cross-app lock. That lock is taken when
 * no id is stored and released once onDeviceIdReceived saves the id the server sends.
 */
package com.netflix.mediaclient.service.deviceauth

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.config.DeviceConfigProvider
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.NgpBlobReporter
import com.netflix.mediaclient.service.PlatformServices
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.config.MslConfig
import com.netflix.mediaclient.service.deviceauth.drm.CryptoFactory
import com.netflix.mediaclient.service.deviceauth.drm.DrmErrorCallback
import com.netflix.mediaclient.service.deviceauth.drm.DrmManager
import com.netflix.mediaclient.service.deviceauth.drm.WidevineIdLoader
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.deviceauth.esn.EsnProviderFactory
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.service.error.category.ErrorCategory
import com.netflix.mediaclient.service.logging.ErrorLogger
import com.netflix.mediaclient.service.user.CoreLogging
import com.netflix.mediaclient.util.EsnUtils
import com.netflix.mediaclient.util.MslKeyUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.cp.DeviceIdLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The agent is its own CoroutineScope, so launch in doInit runs on coroutineContext, which
 * defaults to Dispatchers.IO so the blocking DRM and storage calls stay off the caller's thread.
 */
class DeviceAuthAgent(
    context: PlatformClientContext,
    argList: List<String>,
    logger: ClLogger,
    private val agentCallback: DrmErrorCallback,
    override val coroutineContext: CoroutineContext = Dispatchers.IO) : ServiceAgent(context, argList, logger),
    CoroutineScope, DeviceAuth {
    /**
     * Loads the Widevine ids used when creating the ESN
     */
    private val widevineIdLoader: WidevineIdLoader =
        WidevineIdLoader(EsnUtils.getWidevineUuid())

    /**
     * Only doInit and checkEsnMigration write this: doInit seeds it with the forced flag, and
     * checkEsnMigration sets it to true once the ESN state differs or migration is forced.
     */
    private var esnMigrationNeeded: Boolean = false
    override val isEsnMigrationNeeded: Boolean
        get() = esnMigrationNeeded

    /**
     * Assigned only by a successful createEsn; getEsnProvider and getDeviceAuthData read it
     * unguarded and throw UninitializedPropertyAccessException before that, while getDeviceEsn
     * checks isInitialized and returns null.
     */
    private lateinit var esn: EsnProvider
    override val deviceId: String?
        get() = _deviceId

    /**
     * Null until an id is read from shared storage in loadDeviceId or delivered through
     * onDeviceIdReceived.
     */
    private var _deviceId: String? = null
    /**
     * Read from a preference in doInit that is removed right after, so a forced migration applies
     * to one init only.
     */
    private var forceEsnMigration: Boolean = false

    init {
        Log.i("nf_deviceAuthAgent", "NGP Sdk Version=%s", "1.8.3")
    }

    /**
     * Resolved on first use, which happens after init has started and the agent registry can be
     * cast to PlatformServices.
     */
    private val ngpStore: NgpStoreApi by lazy { getServiceProvider().getNgpStore() }

    val tag = "DeviceAuthAgent"

    /**
     * Must run before createEsn, because the ESN provider factory is given this same loader. The
     * catch order matters: each specific DRM failure is reported to agentCallback and returned as
     * its own status, and the final Throwable branch turns anything else into
     * WIDEVINE_LOAD_FAILED. The not-supported and bad-state branches pass no exception to the
     * callback.
     */
    private fun loadWidevineIds(): Status {
        val argList = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(11195)
        return try {
            val start = Clock.currentMillis()
            widevineIdLoader.load()
            val timeSpent = Clock.currentMillis() - start
            Log.d(argList, "loadWidevineIds took=%d ms", timeSpent)
            StatusConstants.OK
        } catch (e: UnsupportedSchemeException) {
            Log.e(argList, e, "loadWidevineIds: UnsupportedSchemeException")
            agentCallback.onError(ErrorCategory.DRM, StatusCode.WIDEVINE_UNSUPPORTED_SCHEME, e)
            StatusConstants.WIDEVINE_UNSUPPORTED_SCHEME
        } catch (e: WidevineNotSupportedException) {
            Log.e(argList, _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(11238), e)
            agentCallback.onError(ErrorCategory.DRM, StatusCode.WIDEVINE_NOT_SUPPORTED, null)
            StatusConstants.WIDEVINE_NOT_SUPPORTED
        } catch (e: WidevinePluginBadStateException) {
            Log.e(argList, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(11237), e)
            agentCallback.onError(ErrorCategory.DRM, StatusCode.WIDEVINE_PLUGIN_BAD_STATE, null)
            StatusConstants.WIDEVINE_PLUGIN_BAD_STATE
        } catch (e: IllegalStateException) {
            Log.e(argList, e, "loadWidevineIds: IllegalStateException")
            agentCallback.onError(ErrorCategory.DRM, StatusCode.MEDIADRM_ILLEGAL_STATE, e)
            StatusConstants.MEDIADRM_ILLEGAL_STATE
        } catch (e: Throwable) {
            Log.e(argList, e, "loadWidevineIds: IllegalStateException")
            agentCallback.onError(ErrorCategory.DRM, StatusCode.DRM_UNKNOWN_ERROR, e)
            StatusConstants.WIDEVINE_LOAD_FAILED
        }
    }

    /**
     * On success esn is set and OK returned. MediaDrmStateException is caught before the generic
     * branch so it maps to MEDIADRM_ILLEGAL_STATE, and any other failure leaves esn unset and
     * returns ESN_CREATION_FAILED, which makes doInit skip crypto creation.
     */
    private fun createEsn(): Status {
        val argList = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(11195)
        try {
            val start = Clock.currentMillis()
            val platformContext = platformContext.getContext()
            val deviceConfig = DeviceConfigProvider.getDeviceConfig(context)
            esn = EsnProviderFactory(platformContext, deviceConfig, widevineIdLoader).create()
            val timeSpent = Clock.currentMillis() - start
            Log.d(argList, "createESN took=%d ms", timeSpent)
            return StatusConstants.OK
        } catch (e: MediaDrm.MediaDrmStateException) {
            Log.e(argList, e, "MediaDrmStateException:")
            agentCallback.onError(ErrorCategory.DRM, StatusCode.MEDIADRM_ILLEGAL_STATE, e)
            return StatusConstants.MEDIADRM_ILLEGAL_STATE
        } catch (e: Throwable) {
            agentCallback.onError(ErrorCategory.DRM, StatusCode.DRM_UNKNOWN_ERROR, e)
            return StatusConstants.ESN_CREATION_FAILED
        }
    }

    /**
     * Runs only from onDrmReady, so esn is set by then. For example, with state UNCHANGED and no
     * forced flag it returns OK. With a changed state but MSL keys already received, it marks
     * migration as needed but still returns OK.
     */
    private fun checkEsnMigration(): Status {
        val platformContext = platformContext.getContext()
        val hasReceivedMslKeys = MslKeyUtils.hasReceivedMslKeys(platformContext)
        context
        val migrationState = EsnUtils.getEsnMigrationState(esn)
        val tag = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`__ۊ۟ۑ۷ۢۘ`(11195)
        Log.d(tag, "ESN migration state: $migrationState")

        val esnChanged = migrationState != EsnMigrationState.UNCHANGED
        var migrationStatus: Status? = StatusConstants.OK
        if (esnChanged || forceEsnMigration) {
            Log.d(tag, "Has ESN changed: " + esnChanged + " or force ESN migration: " +
                forceEsnMigration)
            esnMigrationNeeded = true
        }

        // The ESN is migrated only while no MSL keys have been received. The resulting
        // ESN_MIGRATION_REQUIRED becomes the init status and is also logged as an error event.
        if (esnMigrationNeeded && !hasReceivedMslKeys) {
            EsnUtils.migrateEsn(context, esn.getEsn())
            migrationStatus = StatusConstants.ESN_MIGRATION_REQUIRED
            // report migration error
            logErrorEvent(migrationStatus!!, null,
                _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(11228))
        }
        return migrationStatus!!
    }

    /**
     * Polls the shared mutex every 200 ms inside a 5000 ms limit, so about 25 tries if each read
     * answers at once. On timeout, acquired is null and the device id is still read without the
     * mutex.
     */
    private suspend fun loadDeviceId() {
        val tag = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(11195)
        Log.d(tag, "Will try to acquire deviceId mutex.")
        // Retry the lock every 200 ms for at most 5 s
        val acquired = withTimeoutOrNull(5000L) {
            while (true) {
                // The cancellable form lets withTimeoutOrNull abandon a pending mutex read when
                // the 5 s run out.
                val locked = suspendCancellableCoroutine<Boolean> { cont ->
                    SharedStorageUtils.readDeviceIdMutex(ngpStore) { result: Boolean -> cont.resume(result) }
                }
                if (locked) {
                    break
                }
                delay(200L)
            }
            true
        }
        Log.d(tag, "Successfully acquired mutex for deviceId ? " + (acquired == true))

        val start = Clock.elapsedMillis()
        // A plain suspendCoroutine, so this waits without any time limit until the store invokes
        // the callback.
        _deviceId = suspendCoroutine<String?> { cont ->
            SharedStorageUtils.readDeviceId(ngpStore, object : SharedStorageUtils.DeviceIdCallback {
                override fun onDeviceIdRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
                    val timeSpent = Clock.elapsedMillis() - start
                    val readTag = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(11195)
                    Log.d(readTag, getLogPrefix() + " ngp_store read done. Took: " + timeSpent + ", data: " + blob)
                    NgpBlobReporter.report(blob)
                    // With a stored token, it is resumed as the device id. Without one, this app
                    // takes the cross-app lock before resuming null, so other apps wait until
                    // onDeviceIdReceived stores an id and unlocks.
                    if (blob?.deviceIdToken != null) {
                        Log.d(readTag, getLogPrefix() + " onDeviceIdFromSharedStorage:: deviceIdToken found:" +
                            blob.deviceIdToken)
                        cont.resume(blob.deviceIdToken)
                    } else {
                        Log.i(readTag, getLogPrefix() + " onDeviceIdFromSharedStorage:: deviceIdToken is NOT found.")
                        acquireDeviceIdMutex()
                        cont.resume(null)
                    }
                }
            })
        }
    }

    /**
     * The shared device id is looked up only when none is held yet and the MSL config is missing
     * or invalid. In every case the ESN is created afterwards, so a null id does not stop init
     * here.
     */
    private suspend fun fetchDeviceIdAndCreateEsn(): Status {
        if (_deviceId == null) {
            val config = getServiceProvider().getConfig(MslConfig::class.java)
            if (!(config != null && config.isValid())) {
                val message = getLogPrefix() + _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(11241)
                Log.i(u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(11195), message)
                loadDeviceId()
            }
        }
        return createEsn()
    }

    /**
     * Turns the listener-based crypto setup into a suspending call: the first listener callback
     * supplies the status. A second resume of the same continuation would throw
     * IllegalStateException. The agent itself is passed as the scope for the factory's work.
     */
    private suspend fun createCryptoInstance(): Status {
        val argList = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۵_ۇۚ۷۵_`(11195)
        return suspendCoroutine { cont ->
            try {
                Log.d(argList, "::init createCryptoInstance ")
                val start = Clock.elapsedMillis()
                CryptoFactory.createCryptoInstance(platformContext.getContext(), agentCallback, this,
                    getServiceProvider().getCryptoStore(),
                    object : DrmManager.Listener {
                        // A reclaimed DRM resource still ends this step as OK, with no ESN
                        // migration check.
                        override fun onDrmResourceReclaimed() {
                            Log.d(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(11195),
                                "::init: drmResourceReclaimed:: NOOP")
                            cont.resume(StatusConstants.OK)
                        }

                        override fun onDrmError(status: Status) {
                            Log.w(_u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(11195),
                                "::init: drmError:: Failed to create MSL crypto registry $status")
                            logErrorEvent(status, null, "::init: drmError:: Failed to create MSL crypto registry")
                            cont.resume(status)
                        }

                        override fun onDrmReady() {
                            Log.d(
                                u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(11195),
                                "DRM manager is ready took=%d",
                                Clock.elapsedMillis() - start
                            )
                            // Since the migration check runs here, its result, OK or
                            // ESN_MIGRATION_REQUIRED, becomes this step's status.
                            cont.resume(checkEsnMigration())
                        }
                    })
            } catch (e: UnsupportedSchemeException) {
                Log.e(argList, e, "::init: UnsupportedScheme:: Failed to create MSL crypto registry")
                val status = StatusConstants.CRYPTO_UNSUPPORTED_SCHEME!!
                logErrorEvent(status, e, "::init: UnsupportedScheme:: Failed to create MSL crypto registry")
                cont.resume(status)
            }
        }
    }

    /**
     * For example, if loadWidevineIds returns WIDEVINE_NOT_SUPPORTED, the device id, ESN and
     * crypto steps are skipped and initCompleted receives that status. The forced-migration
     * preference is consumed before the launch, so a later init sees it as false.
     */
    override fun doInit() {
        val context = this.context
        val prefKey = u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(11255)
        forceEsnMigration = PreferenceUtils.getBoolean(context, prefKey)
        Log.d(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(11195), "Force ESN migration: $forceEsnMigration")
        esnMigrationNeeded = forceEsnMigration
        PreferenceUtils.remove(context, prefKey)

        launch {
            var status = loadWidevineIds()
            if (status == StatusConstants.OK) {
                status = fetchDeviceIdAndCreateEsn()
            }
            if (status == StatusConstants.OK) {
                status = createCryptoInstance()
            }
            initCompleted(status)
        }
    }

    /**
     * Takes the cross-app device id lock with a reason string that includes this app's package
     * name. onDeviceIdReceived releases it.
     */
    fun acquireDeviceIdMutex() {
        val packageName = context.packageName
        DeviceIdLock.lock(
            StringBuilder(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(11253))
                .append(packageName)
                .append(" initializing MSL - deviceId can be consumed once mutex is released")
                .toString()
        )
    }

    /**
     * Three guards run in order: SSO sharing disabled, no device id held, then a preference flag
     * that must be true. Only when all pass is the token saved to the shared store.
     */
    override fun onSsoTokenReceived(token: String) {
        val wasDisabled = CoreLogging.isSsoSharingDisabled()
        val tag = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۵_ۇۚ۷۵_`(11195)
        if (wasDisabled) {
            Log.i(
                tag,
                "${getLogPrefix()} onSsoTokenReceived:: disabled"
            )
            return
        }

        if (_deviceId == null) {
            Log.w(tag, "setSsoToken called but deviceId is missing.")
            ErrorLogger.logError("Got ssoToken but missing deviceId.")
            return
        }

        if (!PreferenceUtils.getBoolean(
                context,
                _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(11251)
            )
        ) {
            Log.i(
                tag,
                "setSsoToken skip - signup / login steps not done."
            )
            return
        }

        Log.i(
            tag,
            _u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(11252)
        )
        SharedStorageUtils.saveSsoToken(ngpStore, context, token)
    }

    // The name MslModule lists as its dependency and MetricsAgent looks this agent up by.
    override fun getAgentName(): String = u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(10145)

    /**
     * Throws ClassCastException if the registry is not a PlatformServices.
     */
    private fun getServiceProvider() = agentRegistry as PlatformServices

    /**
     * Every log prefix is the fixed tag, not a per-instance value.
     */
    private fun getLogPrefix() = tag

    /**
     * The log line prints the previous id, null if none, next to the incoming token before it is
     * replaced.
     */
    override fun onDeviceIdReceived(token: String) {
        Log.i(
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(11195),
            "Device ID already exists: " + _deviceId + " and we just received it in MSL http response header: " + token
        )

        // Any existing id is overwritten. The lock taken in acquireDeviceIdMutex is released
        // only after the id is handed to the NGP store.
        _deviceId = token
        SharedStorageUtils.saveDeviceId(context, ngpStore, token)
        DeviceIdLock.unlock()
    }

    /**
     * Throws if createEsn has not succeeded; callers that may run earlier should use getDeviceEsn.
     */
    override fun getEsnProvider(): EsnProvider {
        return esn
    }

    /** The ESN and device id as found; what the user agent stores. */
    fun getDeviceAuthData() = com.netflix.mediaclient.device.auth.DeviceAuthData(esn.getEsn(), _deviceId)

    /** The ESN provider, as the sign-in screens read it. */
    fun getDeviceEsn(): EsnProvider? = if (::esn.isInitialized) esn else null

    companion object {
        /**
         * Logs a DRM error event.
         * @param errorCode
         * @param exception
         * @param exceptionMessage
         */
        private fun logErrorEvent(
            errorCode: Status,
            exception: Throwable?,
            exceptionMessage: String
        ) {
            // Emits a drm-type ErrorOccurred event. It carries the status code's name and numeric
            // value as text, a false flag, the stack trace string of the exception, which may be
            // null, and the message as a one-element array.
            Logger.logEvent(
                ErrorOccurred(
                    null, null, ErrorType.drm,
                    ErrorDetails(
                        errorCode.getStatusCode().name,
                        errorCode.getStatusCode().getValue().toString(),
                        false,
                        Log.stackTraceString(exception),
                        arrayOf(exceptionMessage)
                    ),
                    null, null
                )
            )
        }
    }
}
