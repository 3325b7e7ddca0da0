/*
 * Runs one reCAPTCHA request on behalf of an activity and reports exactly one RecaptchaResponse to
 * the caller's callback. The chain is a local readiness check, then fetching the login
 * configuration from UserAgent, then initializing the reCAPTCHA client with the configured site
 * key, then executing an action with the returned handle. A timeout runnable is armed before
 * initialization, and the first outcome (success, failure or timeout) clears it and takes the
 * callback. Each outcome is posted to the main handler. The handler watches the activity lifecycle
 * so that it can close the handle on destroy.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.android.app.NetflixStatus as StatusImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponse
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResultCallback as RecaptchaResponseCallback
import com.netflix.mediaclient.util.MainThread
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import unnamed.PackageStrings
import unnamed.PossibleTypeStrings
import unnamed.ProfileStrings
import unnamed.GetMetricStrings
import unnamed.IsValidStrings
import unnamed.SetIsValidStrings
import unnamed.StringTableAdapterA
import unnamed.TypenameStrings

/**
 * RecaptchaRequestHandler executes a recaptcha request
 // 1. canDoRecaptcha()
 // 2. getNgpLoginConfiguration()
 // 3. Recaptcha.getClient(activity).init(siteKey).addOnSuccessListener().addOnFailureListener()
 // 4.Recaptcha.getClient(activity).execute(handle, RecaptchaAction).addOnSuccessListener().addOnFailureListener()
 */
class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    var caller: RecaptchaResponseCallback
) : LifecycleObserver {
    /**
     * Registering here ties cleanup to the activity, so onDestroy runs without the caller having
     * to call it.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    companion object {
        private val TAG = SetIsValidStrings.decode(13383)

        /**
         * Minimum Play services version; it is compared against the long version code of the
         * installed Google Play services package.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525

        // If an error condition prevents the SDK from being used, it will report the failure with
        // one of the following reason codes.
        fun canDoRecaptcha(activity: Activity): StatusCode {
            // A finishing or destroyed activity cannot host the client, so this is checked before
            // any package lookup.
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.ACTIVITY_UNAVAILABLE
            }

            // Check for old version of Google Play Services.
            try {
                val packageInfo =
                    activity.packageManager?.getPackageInfo(
                        "com.google.android.gms",
                        /* flags= */
                        0
                    )
                // A null PackageManager or null info gives the same PACKAGE_NOT_FOUND as a thrown
                // NameNotFoundException.
                if (packageInfo == null) {
                    return StatusCode.PACKAGE_NOT_FOUND
                }
                Log.d(TAG, "GPS packageInfo found=${PackageInfoCompat.getLongVersionCode(packageInfo)} needed=$MIN_RECAPTCHA_V3_VERSION")
                if (PackageInfoCompat.getLongVersionCode(packageInfo) < MIN_RECAPTCHA_V3_VERSION) {
                    return StatusCode.GMS_OUTDATED
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.PACKAGE_NOT_FOUND
            }
            // Runs only after the version check passes; SERVICE_UPDATING maps to GMS_INVALID, and
            // every other non-success code maps to GMS_UNAVAILABLE.
            when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)) {
                ConnectionResult.SUCCESS -> return StatusCode.OK
                ConnectionResult.SERVICE_UPDATING -> return StatusCode.GMS_INVALID
                else -> return StatusCode.GMS_UNAVAILABLE
            }
        }

        /**
         * Both helpers tolerate a null callback, which is what remains after an earlier outcome
         * has already consumed it.
         */
        private fun deliverSuccess(responseCallback: RecaptchaResponseCallback?, response: RecaptchaResponse) {
            responseCallback?.onRecaptchaResponse(response)
        }

        private fun deliverFailure(responseCallback: RecaptchaResponseCallback?, response: RecaptchaResponse) {
            responseCallback?.onRecaptchaResponse(response)
        }

    }
    /**
     * Set only after a successful init; it stays null otherwise, and onDestroy then has nothing to
     * close.
     */
    private var recaptchaHandle: RecaptchaHandle? = null
    /**
     * Cleared on the first delivery, so later outcomes such as a late success after a timeout
     * reach no one.
     */
    private var responseCallback: RecaptchaResponseCallback? = caller
    /**
     * Holds the pending timeout so any delivery can cancel it.
     */
    private var timeoutRunnable: TimeoutRunnable? = null

    // Perform the following actions.
    // 1. canDoRecaptcha()
    // 2. getNgpLoginConfiguration()
    // 3. Recaptcha.getClient(activity).init(siteKey).addOnSuccessListener().addOnFailureListener()
    // 4.Recaptcha.getClient(activity).execute(handle, RecaptchaAction).addOnSuccessListener().addOnFailureListener()
    fun execute() {
        // Any error status ends the request immediately through deliverResult, and nothing further
        // is started.
        val recaptchaResult = canDoRecaptcha(activity)
        Log.d(TAG, "canDoRecaptcha result=$recaptchaResult")
        if (recaptchaResult.isError) {
            deliverResult(StatusImpl(recaptchaResult))
            return
        }
        // The network step needs an initialized platform and a registered UserAgent; otherwise the
        // result is PLATFORM_UNAVAILABLE.
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        if (netflixPlatform?.isInitialized() ?: false) {
            val uAgent: UserAgent? =
                NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()?.getService(
                    UserAgent::class.java
                )
            if (uAgent != null) {
                uAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
                    override fun onLoginConfigFail(res: Status) {
                        deliverResult(res)
                    }

                    override fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
                        // The activity may have gone away while the configuration request was
                        // pending, so the check is repeated.
                        if (activity.isFinishing || activity.isDestroyed) {
                            deliverResult(StatusImpl(StatusCode.ACTIVITY_UNAVAILABLE))
                            return
                        }
                        val siteKey = data.ngpLoginConfiguration?.recaptchaConfiguration?.siteKey
                        val startTime = Clock.elapsedMillis()
                        // The timeout is clamped to 1000..3000 ms; for example 500 becomes 1000,
                        // 5000 becomes 3000, and a missing value gives 3000.
                        var recaptchaTimeout = data.ngpLoginConfiguration?.recaptchaConfiguration?.timeoutMs?.coerceAtLeast(
                            /* minimumValue= */
                            1000
                        )?.coerceAtMost(/* maximumValue= */3000)
                            ?: 3000
                        // The timeout is armed only after this check, so a missing key is reported
                        // without scheduling one.
                        if (siteKey == null) {
                            deliverResult(StatusImpl(StatusCode.MISSING_SITE_KEY))
                            return
                        }
                        // Fail the request if recaptcha does not answer in time.
                        val runnable = TimeoutRunnable(recaptchaTimeout)
                        timeoutRunnable = runnable
                        // The timer starts before init, so the limit covers both init and execute.
                        MainThread.handler.postDelayed(runnable, recaptchaTimeout.toLong())
                        Log.d(TAG, "${SetIsValidStrings.decodeString(13387)}$siteKey")
                        // Success continues to onRecaptchaHandle with the same startTime, so the
                        // reported elapsed time includes init.
                        Recaptcha.getClient(activity).init(siteKey).addOnSuccessListener { onRecaptchaHandle(startTime, it) }
                            .addOnFailureListener { onInitFailure(it) }
                    }

                })
            } else {
                deliverResult(StatusImpl(StatusCode.PLATFORM_UNAVAILABLE))
            }
        } else {
            Log.i(TAG, IsValidStrings.lookup(13481))
            deliverResult(StatusImpl(StatusCode.PLATFORM_UNAVAILABLE))
        }
    }

    /**
     * Inner class so run can reach the enclosing deliverResult; it reports the configured timeout,
     * not a measured time, as the elapsed value.
     */
    private inner class TimeoutRunnable(
        val timeout: Int
    ) : Runnable {
        override fun run() {
            deliverResult(StatusImpl(StatusCode.TIMEOUT), timeout)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(TAG, "${GetMetricStrings.lookup(13482)}$recaptchaHandle")
        // Returns early when init never succeeded.
        val recaptchaHandle: RecaptchaHandle = recaptchaHandle ?: return
        Recaptcha.getClient(activity).close(recaptchaHandle)
    }

    /**
     * elapsedTime stays -1 unless a caller supplies it; only the timeout and execute-failure paths
     * do.
     */
    private fun deliverResult(result: Status, elapsedTime: Int = -1) {
        // Cancelling first keeps a timeout from firing after another failure has already been
        // reported.
        timeoutRunnable?.let {
            MainThread.handler.removeCallbacks(it)
        }
        // Failures carry no token, and the error message is the numeric status code value as text.
        val recaptchaResponse = RecaptchaResponse(
            token = null,
            errorMessage = result.statusCode.value.toString(),
            elapsed = elapsedTime,
            status = result
        )
        Log.d(TAG, "${TypenameStrings.lookup(13459)}$responseCallback${PackageStrings.decode(20)}$recaptchaResponse")
        // Every failure path, including timeout, is also logged as an identity-type error event
        // named after the status code.
        Logger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.identity,
                ErrorDetails(
                    result.statusCode.name,
                    result.statusCode.value.toString(),
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                null
            )
        )
        // The callback is captured and then cleared before posting, so only the first outcome is
        // delivered.
        val recaptchaResponseCallback = responseCallback
        responseCallback = null
        MainThread.handler.post { deliverFailure(recaptchaResponseCallback, recaptchaResponse) }
    }

    /**
     * Runs the recaptcha action with the initialized handle.
     */
    private fun onRecaptchaHandle(startTime: Long, handle: RecaptchaHandle) {
        // Stored so that onDestroy can close it.
        recaptchaHandle = handle
        Log.d(TAG, PossibleTypeStrings.decode(13456))
        // Execute failures keep startTime so the failure report can carry the elapsed time.
        Recaptcha.getClient(activity).execute(handle, RecaptchaAction(SetIsValidStrings.decodeValue(2186))).addOnSuccessListener { onRecaptchaResult(startTime, it) }
            .addOnFailureListener { onExecuteFailure(startTime, it) }
    }

    private fun onRecaptchaResult(startTime: Long, data: RecaptchaResultData) {
        Log.d(TAG, ProfileStrings.decode(13463))
        // Remove any running timeout handler.
        timeoutRunnable?.let {
            MainThread.handler.removeCallbacks(it)
        }

        // Measured from just before init, for example init plus execute taking 1800 ms gives
        // elapsed 1800.
        val elapsed: Long = Clock.elapsedMillis() - startTime
        val recaptchaResponse = RecaptchaResponse(
            token = data.getTokenResult(),
            errorMessage = null,
            elapsed = elapsed.toInt(),
            status = StatusConstants.OK
        )
        Log.d(TAG, "${TypenameStrings.decode(13470)}$responseCallback $recaptchaResponse")
        // Same single-delivery handoff as deliverResult, but this path sends the token with an OK
        // status.
        val recaptchaResponseCallback = responseCallback
        responseCallback = null
        MainThread.handler.post { deliverSuccess(recaptchaResponseCallback, recaptchaResponse) }
    }

    /**
     * Init failures carry no elapsed time, so the default -1 is reported.
     */
    private fun onInitFailure(e: Exception) {
        Log.d(TAG, e, GetMetricStrings.lookup(13461))
        deliverResult(StatusImpl(StatusCode.INIT_FAILED))
    }

    private fun onExecuteFailure(startTime: Long, e: Exception) {
        Log.d(TAG, e, StringTableAdapterA.lookup(13479))
        // Unlike init failure, this passes the real elapsed time, measured from before init.
        val elapsed: Long = Clock.elapsedMillis() - startTime
        deliverResult(StatusImpl(StatusCode.EXECUTE_FAILED), elapsed.toInt())
    }
}
