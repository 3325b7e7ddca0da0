package com.netflix.mediaclient.service.realtime.subscription.manager

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

object SubscriptionJson {
    /** Compact JSON that writes default values and leaves out null ones. */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun create(): Json = Json {
        // With encodeDefaults set, category and type are written even when they hold their
        // defaults.
        encodeDefaults = true
        prettyPrint = false
        explicitNulls = false
    }
}
