/*
 * Signs in three profiles of one member in turn, has each submit the same stat, then asks for info
 * on that stat's board and on a board no one has submitted to. The looper is idled before any
 * sign-in, and every submission is awaited before the next player signs in.
 */
package com.netflix.games.progression

import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Job 10's info: three players' stat makes a board of three entries; a board nobody has is not found. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class LeaderboardInfoTest {
    @Test
    fun infoCountsTheBoardsEntriesAndAnUnknownBoardIsNotFound() {
        val games = startSdk()
        val api = games.getLeaderboardsApi()
        val stats = games.getStatsApi()
        repeat(50) { ShadowLooper.shadowMainLooper().idle(); Thread.sleep(10) } // the clients hear of the user agent on the main thread
        // createMember with three names returns one guid per profile; signing in with each guid in
        // turn makes three different players submit.
        val guids = LocalPlatformServer.start().createMember("player@example.test", "secret", "Ann", "Bob", "Cy")
        for (guid in guids) {
            SignedInPlayer.signIn("player@example.test", "secret", guid)
            // Each submission is awaited before the next sign-in, so all three stats have been
            // sent before the info is requested.
            await<SubmitStatRecordResult> { done -> stats.submitStatRecordNow(StatRecord("coins", 5)) { done(it) } }
        }

        val info = await<LeaderboardInfo> { done -> api.getLeaderboardInfo("coins", LeaderboardOption.CURRENT) { done(it) } }
        val unknown = await<LeaderboardInfo> { done -> api.getLeaderboardInfo("gems", LeaderboardOption.CURRENT) { done(it) } }

        // Three entries, one for each player who submitted "coins".
        assertEquals(3, info.data!!.entryCount)
        // No one submitted gems, so the answer is the -2001 error rather than an info with zero
        // entries.
        assertEquals(-2001, unknown.error!!.code)
    }
}
