package com.netflix.games.progression

import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import androidx.startup.InitializationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 9 through NetflixGames' getter, against the local platform server named by the SDK's host
 * setting: a stat submitted now by a signed-in player is read back as its aggregate; with no player
 * signed in the stats API answers "no player selected" (-3, the SDK's common code) and sends
 * nothing. (Job 10, the leaderboards that
 * rank those stats, is tested in LeaderboardsApiTest.)
 */
// The stats store opens its database through SQLCipher's loader (System.loadLibrary): Robolectric
// makes that call a no-op in the packages it instruments; SQLCipher itself is a stand-in in stubs/.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class ProgressionApisTest {
    /** One SDK per game process (one JVM per test class): the player signs in after the first part. */
    @Test
    fun statsNeedASignedInPlayerWhoseStatIsSubmittedAndReadBackAsItsAggregate() {
        val games = startSdk()
        val server = LocalPlatformServer.start()
        games.getStatsApi()
        repeat(50) { ShadowLooper.shadowMainLooper().idle(); Thread.sleep(10) } // the store hears of the user agent on the main thread

        val refused = await<SubmitStatRecordResult> { done ->
            games.getStatsApi().submitStatRecordNow(StatRecord("coins", 5)) { done(it) }
        }
        val noAggregate = await<AggregatedStat?> { done -> games.getStatsApi().getAggregatedStat("coins") { done(it) } }
        assertEquals(-3, refused.error!!.code)
        assertEquals(-3, noAggregate.error!!.code)
        assertTrue(server.requests("SubmitStatsBatch").isEmpty())
        assertTrue(server.requests("GetAggregatedStatValue").isEmpty())

        server.createMember("player@example.test", "secret", "Ann")
        com.netflix.games.SignedInPlayer.signIn("player@example.test", "secret")
        repeat(50) { ShadowLooper.shadowMainLooper().idle(); Thread.sleep(10) }
        val first = await<SubmitStatRecordResult> { done -> games.getStatsApi().submitStatRecordNow(StatRecord("coins", 5)) { done(it) } }
        await<SubmitStatRecordResult> { done -> games.getStatsApi().submitStatRecordNow(StatRecord("coins", 2)) { done(it) } }
        val aggregate = await<AggregatedStat?> { done -> games.getStatsApi().getAggregatedStat("coins") { done(it) } }

        assertEquals(5, first.data!!.aggregatedStat!!.value)
        assertEquals(AggregatedStat("coins", 7), aggregate.data)
    }
}
