package com.netflix.nfgsdk.internal.allocation

import android.content.Context
import com.apollographql.apollo3.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.util.AppVersionUtils
import com.netflix.mediaclient.util.OsUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AppVersionState
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardOption as AppDataInput
import org.json.JSONObject

/**
 * Allocates the game's install to the platform's synthetic (A/B) tests: sends the app data
 * (AllocateSyntheticTests), applies the allocation the server answers and keeps it, with the app
 * version it was made for: the CL events logged from then on carry it as their TestAllocations
 * context (a cell per test id). A failed allocation throws and keeps what was stored.
 */
class SyntheticAllocator(private val context: Context, private val graphQlClient: GraphQlClient) {

    suspend fun allocate() {
        val appVersion = AppVersionUtils.getVersionName(context)
        val appData = AppDataInput(
            appVersion = Optional.presentIfNotNull(appVersion),
            appVersionState = Optional.present(appVersionState(appVersion)),
            osVersion = Optional.present(OsUtils.getOsVersion()),
            sdkVersion = Optional.present(NetflixGames.SDK_VERSION),
        )
        val data = graphQlClient.mutate(AllocateSyntheticTestsMutation(appData)).dataAssertNoErrors
        val cells = JSONObject()
        data.allocateSyntheticTests.orEmpty().forEach { cells.put(it.testId.toString(), it.cell) }
        Logger.addContext(TestAllocations(cells))
        PreferenceUtils.putString(context, KEY_ALLOCATION, cells.toString())
        PreferenceUtils.putString(context, KEY_APP_VERSION, appVersion.orEmpty())
    }

    /** New install before the first allocation; app updated when the version differs from the last allocation's. */
    private fun appVersionState(appVersion: String?): AppVersionState {
        val allocatedFor = PreferenceUtils.getString(context, KEY_APP_VERSION, null)
        return when {
            allocatedFor == null -> AppVersionState.NEW_INSTALL
            allocatedFor != appVersion.orEmpty() -> AppVersionState.APP_UPDATED
            else -> AppVersionState.NORMAL
        }
    }

    companion object {
        /** The last allocation: a JSON object of cells by test id. */
        const val KEY_ALLOCATION = "synthetic_test_allocation"

        /** The app version the last allocation was made for. */
        const val KEY_APP_VERSION = "synthetic_test_allocation_app_version"
    }
}
