package com.netflix.fcm

import android.content.Context
import com.netflix.games.internal.ApiResult

/** The push service behind the messaging onboarding agent; FirebaseServiceImpl is the one there is. */
internal interface FirebaseService {
    fun checkMessagingServices(context: Context): ApiResult<Unit>

    fun isInitialized(): Boolean

    fun initialize(context: Context, firebaseCredentials: FirebaseCredentials?): ApiResult<Unit>

    suspend fun fetchToken(): ApiResult<String>

    /** The names MessagingOnboardingAgent calls the checks by. */
    fun checkAvailability(context: Context): ApiResult<Unit> = checkMessagingServices(context)

    fun isAvailable(): Boolean = isInitialized()
}

/** The names MessagingOnboardingAgent takes the push service under. */
internal typealias PushServiceClient = FirebaseService
internal typealias DefaultPushServiceClient = FirebaseServiceImpl
