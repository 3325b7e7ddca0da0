package com.netflix.fcm

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLApi

/**
 * Loads the Firebase credentials the messaging onboarding agent starts Firebase with: the copy the
 * SDK keeps under "notifications_config" (as NotificationCredentialsProvider stores it). Fetching
 * them from the server (NotificationConfigurationRequest) waits for the GraphQL client behind
 * [graphQLApi].
 */
internal class PushConfigLoader(
    private val context: Context,
    private val graphQLApi: GraphQLApi,
    private val logger: ClLogger,
) {
    fun load(): FirebaseCredentials? {
        val stored = PreferenceUtils.getString(context, "notifications_config", null)
        if (stored.isNullOrEmpty()) return null
        return try {
            GsonProvider.getGson().fromJson(stored, FirebaseCredentials::class.java)
        } catch (e: Exception) {
            // An unreadable stored copy counts as none.
            Log.e("nf_PushConfigLoader", e, "stored notification credentials unreadable")
            null
        }
    }
}
