/*
 * Checks the app's manifest for a single messaging service of the expected kind, creates a named
 * Firebase app from supplied credentials, and fetches a messaging token from that app. initialize
 * sets the initialized flag only after initializeApp returns without throwing, and fetchToken
 * reads that flag and otherwise returns FirebaseUnavailable without touching Firebase, so
 * initialize has to succeed first. initialize and fetchToken use the same app name, which ties the
 * token request to the app created here. Failures come back as ApiResult values with a StatusCode,
 * except for the package and class lookups in checkMessagingServices, which may throw.
 */
package com.netflix.fcm

import android.content.Context
import android.content.pm.PackageManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.netflix.games.internal.ApiResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import unnamed.StringCatalog
import unnamed.StringRegistry
import unnamed.StringTable
import unnamed.TextPool

/**
 * Firebase utility module for checking availability and initializing Firebase.
 */
internal class FirebaseServiceImpl : FirebaseService {
    /**
     * Set only by a successful initialize and never reset; fetchToken uses it to decide whether to
     * reach Firebase at all.
     */
    private var initialized = false

    /**
     * Ensures that exactly one [FirebaseMessagingService] subclass is declared
     * and that it extends [NgpMessagingService].
     */
    @Throws(PackageManager.NameNotFoundException::class, ClassNotFoundException::class)
    override fun checkMessagingServices(context: Context): ApiResult<Unit> =
        (context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
            ?.services
            ?.map { Class.forName(it.name) }
            ?.filter { it.name != FirebaseMessagingService::class.java.name }
            ?.filter { FirebaseMessagingService::class.java.isAssignableFrom(it) }
            ?: emptyList())
            .let { services ->
                val netflixServices =
                    services.filter { NgpMessagingService::class.java.isAssignableFrom(it) }
                // Passes only when exactly one FirebaseMessagingService subclass is declared and
                // it is an NgpMessagingService subclass. For example, one NgpMessagingService
                // subclass plus one other subclass gives sizes 1 and 2 and fails, and a manifest
                // with no services gives 0 and 0 and also fails.
                if (netflixServices.size == 1 && services.size == 1) {
                    Log.info("nf_FirebaseServiceImpl", "NGP Messaging service properly configured.")
                    ApiResult.success(Unit)
                } else {
                    // The message names only the classes that are not NgpMessagingService
                    // subclasses, so with no services, or with two NgpMessagingService subclasses,
                    // the parentheses are empty.
                    ApiResult.failure(
                        StatusCode.INTERNAL_ERROR,
                        "Conflicting FirebaseMessagingService setup(s) detected (${services
                            .filterNot { NgpMessagingService::class.java.isAssignableFrom(it) }
                            .joinToString(",") { it.name }
                        }). Remove the conflicts to allow proper messaging onboarding."
                    )
                }
            }

    /**
     * Returns whether Firebase has been initialized.
     */
    override fun isInitialized() = initialized

    /**
     * Returns MissingCredentials without touching Firebase when credentials are null; otherwise
     * builds FirebaseOptions from the four credential fields and registers them under the fixed
     * app name.
     */
    override fun initialize(
        context: Context,
        firebaseCredentials: FirebaseCredentials?
    ): ApiResult<Unit> =
        firebaseCredentials?.let { credentials ->
            val tag = StringRegistry.reveal(5172)
            Log.info(tag, StringCatalog.decode(5179))
            // initializeApp throws IllegalStateException when an app with this name already
            // exists, so a repeated call returns FirebaseUnavailable while the flag keeps the
            // value the first call set.
            try {
                FirebaseApp.initializeApp(
                    context,
                    FirebaseOptions.Builder()
                        .setApiKey(credentials.apiKey)
                        .setApplicationId(credentials.applicationId)
                        .setProjectId(credentials.projectId)
                        .setGcmSenderId(credentials.gcmSenderId)
                        .build(),
                    "NetflixGamesFirebase"
                )
                // Set only after initializeApp returns, so a throwing call never marks the service
                // ready.
                initialized = true
                Log.info(tag, "Firebase initialized")
                ApiResult.success(Unit)
            } catch (e: IllegalStateException) {
                ApiResult.error(
                    StatusCode.FirebaseUnavailable,
                    null,
                    e
                )
            }
        } ?: ApiResult.failure(StatusCode.MissingCredentials)

    /**
     * Turns the callback-based token Task into a suspend call that resumes either from the
     * completion listener or from the catch block, carrying the token or TokenFetchFailed.
     */
    override suspend fun fetchToken(): ApiResult<String> {
        val tag = StringCatalog.unmask(5172)
        return if (initialized) {
            suspendCancellableCoroutine { cont ->
                try {
                    // getInstance looks up the app that initialize registered under the same name
                    // and throws IllegalStateException if none exists, which the catch below turns
                    // into TokenFetchFailed.
                    FirebaseApp.getInstance("NetflixGamesFirebase")
                        .get(FirebaseMessaging::class.java)
                        .token
                        .addOnCompleteListener(
                            object : OnCompleteListener<String> {
                                override fun onComplete(task: Task<String>) {
                                    val listenerTag = TextPool.decrypt(5172)
                                    // The result is read only on success, because reading it from
                                    // a failed Task throws.
                                    if (task.isSuccessful) {
                                        val token = task.result
                                        Log.info(listenerTag, "token received")
                                        cont.resume(ApiResult.success(token))
                                    } else {
                                        val message = StringCatalog.unpack(5173)
                                        // Logs at error level with the exception when one is
                                        // attached, and at warn level with only the message
                                        // otherwise; either way the caller gets TokenFetchFailed
                                        // carrying that exception, which may be null.
                                        task.exception?.let {
                                            Log.error(
                                                listenerTag,
                                                it,
                                                message
                                            )
                                        } ?: Log.warn(
                                            listenerTag,
                                            message
                                        )
                                        cont.resume(
                                            ApiResult.error(
                                                StatusCode.TokenFetchFailed,
                                                null,
                                                task.exception
                                            )
                                        )
                                    }
                                }
                            }
                        )
                } catch (e: IllegalStateException) {
                    Log.w(
                        tag,
                        e,
                        StringTable.unmask(5181)
                    )
                    cont.resume(
                        ApiResult.error(
                            StatusCode.TokenFetchFailed,
                            null,
                            e
                        )
                    )
                }
            }
        } else {
            // Reached when initialize has not succeeded, so callers get FirebaseUnavailable
            // instead of the lookup error getInstance would throw.
            Log.info(tag, "Token refresh disabled.")
            ApiResult.failure(StatusCode.FirebaseUnavailable)
        }
    }

    companion object
}
