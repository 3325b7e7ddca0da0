/*
 * The first test checks the public leaderboards API end to end against the local server. The other
 * tests check the generated entries operations directly, with no network. The read helper feeds a
 * nested map into an operation's adapter through MapJsonReader. connection and board build those
 * maps with keys from the native string table, so one fixture serves every entries operation by
 * changing only the outer key and the board's field index. assertEntries checks the single entry
 * the fixture holds, and variables gives the map an operation writes, which is compared with
 * token-keyed expected maps.
 */
package com.netflix.games.progression

import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.MapJsonReader
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.variables
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 10 through NetflixGames' getter, against the local platform server named by the SDK's host
 * setting: with no player signed in, every call answers the SDK's "no player selected" (-3) and
 * sends nothing; once a member signs in (SignedInPlayer), a stat it submits is ranked on the
 * leaderboard of the same name. Then the entries operations' adapters: each reads a response of the
 * shape the server answers (field names by the string tables' tokens) into its Data class, and
 * writes its variables.
 */
// The stats store opens its database through SQLCipher's loader (System.loadLibrary): Robolectric
// makes that call a no-op in the packages it instruments (as ProgressionApisTest).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class LeaderboardsApiTest {
    @Test
    fun leaderboardsAnswerNoPlayerUntilAMemberSignsInThenRankTheSubmittedStat() {
        val games = startSdk()
        val server = LocalPlatformServer.start()
        val api = games.getLeaderboardsApi()
        val stats = games.getStatsApi()
        repeat(50) { ShadowLooper.shadowMainLooper().idle(); Thread.sleep(10) } // the clients hear of the user agent on the main thread

        val info = await<LeaderboardInfo> { done -> api.getLeaderboardInfo("coins", LeaderboardOption.CURRENT) { done(it) } }
        val top = await<LeaderboardPage> { done -> api.getTopLeaderboardEntries("coins", 10, LeaderboardOption.CURRENT) { done(it) } }
        // Paging with a cursor and the PREVIOUS option is refused with -3 as well, so the refusal
        // does not depend on the kind of call.
        val more = await<LeaderboardPage> { done ->
            api.getMoreLeaderboardEntries("coins", "c", 10, FetchDirection.AFTER, LeaderboardOption.PREVIOUS) { done(it) }
        }
        val around = await<LeaderboardPage> { done -> api.getPlayerCentricLeaderboardEntries("coins", 5, LeaderboardOption.CURRENT) { done(it) } }

        // All four results are mapped to their codes and compared at once; !! fails the test if
        // any result carries no error.
        assertEquals(listOf(-3, -3, -3, -3), listOf(info, top, more, around).map { it.error!!.code })
        assertTrue(server.requests("LeaderboardInfo").isEmpty())
        assertTrue(server.requests("LeaderboardTopEntries").isEmpty())

        // A signed-in member's stat: the leaderboard of the same name ranks it.
        val guids = server.createMember("player@example.test", "secret", "Ann")
        // The guid is passed explicitly, choosing the profile whose handle, Ann, is expected in
        // the ranking.
        SignedInPlayer.signIn("player@example.test", "secret", guids[0])
        val submitted = await<SubmitStatRecordResult> { done -> stats.submitStatRecordNow(StatRecord("coins", 5)) { done(it) } }
        val ranked = await<LeaderboardPage> { done -> api.getTopLeaderboardEntries("coins", 10, LeaderboardOption.CURRENT) { done(it) } }

        assertNull(submitted.error)
        // A single entry of rank 1 with score 5 as a Long, from the single submission, under the
        // member's handle.
        assertEquals(listOf(Triple(1, 5L, "Ann")), ranked.data!!.leaderboardEntries!!.map { Triple(it.rank, it.score, it.profile.handle) })
    }

    /**
     * Field and type names are looked up by index; their values are not written out here.
     */
    private fun t(index: Int): String = NativeStrings.lookup(index)

    /** An entries connection with one entry, as the LeaderboardEntries fragment is read. */
    private fun connection(): Map<String, Any?> = mapOf(
        t(6510) to t(6516),
        t(9372) to mapOf(t(10096) to true, t(10097) to false, t(10671) to "c1", t(10098) to "c1"),
        t(9373) to listOf(mapOf(t(9354) to mapOf(
            t(6510) to t(6754), t(106) to 1, t(10116) to 1, t(10115) to 42,
            t(4192) to mapOf(t(6510) to t(6511), t(590) to "p1", t(6959) to mapOf(t(4207) to mapOf(t(842) to "ace"))),
        )))
    )

    /** The leaderboard object: its type, name and the operation's entries field. */
    private fun board(field: Int, entries: Map<String, Any?>, typename: String = t(6520)) =
        mapOf(t(6510) to typename, t(30) to "coins", t(field) to entries)

    /**
     * Reads from an in-memory map instead of JSON text, with no custom scalar adapters, so values
     * are taken as they were placed in the map.
     */
    private fun <D : Operation.Data> read(operation: Operation<D>, data: Map<String, Any?>): D =
        operation.adapter().fromJson(MapJsonReader(data), CustomScalarAdapters.Empty)

    /**
     * Checks what connection() put in: endCursor c1 and hasNextPage true from the page info, then
     * the single edge's position 1, rank 1, player id p1 and handle ace; single() fails unless
     * there is exactly one edge.
     */
    private fun assertEntries(entries: LeaderboardEntries?) {
        assertEquals("c1", entries!!.pageInfo.endCursor)
        assertTrue(entries.pageInfo.hasNextPage)
        val entry = entries.edges!!.single().node.leaderboardEntry
        assertEquals(listOf<Any>(1, 1, "p1", "ace"), listOf(entry.position, entry.rank, entry.player.playerFields.id,
            entry.player.playerFields.publicIdentity!!.handle!!.fullHandle!!))
        // statValue has a loose type, so it is cast to Number and compared as the Int 42.
        assertEquals(42, (entry.statValue as Number).toInt())
    }

    @Test
    fun topEntriesOperationsReadTheirEntriesAndWriteNameAndMaxEntries() {
        // The top-entries query and its previous-occurrence form use different outer keys, 6521
        // and 6531, but the same board field, 6517; their Data classes expose the entries under
        // different paths and fragment names.
        val top = read(LeaderboardTopEntriesQuery("coins", 10), mapOf(t(6521) to board(6517, connection())))
        assertEquals("coins", top.ngpLeaderboard!!.leaderboardDetails!!.name)
        assertEntries(top.ngpLeaderboard!!.leaderboardDetails!!.topEntries!!.leaderboardEntriesFragment)
        val prev = read(LeaderboardTopEntriesPrevOccurrenceQuery("coins", 10), mapOf(t(6531) to board(6517, connection())))
        assertEntries(prev.ngpLeaderboard_previousOccurrence!!.onNGPLeaderboard!!.topEntries!!.leaderboardEntries)

        // Another type (the not-found error) has no leaderboard fields.
        val missing = read(LeaderboardTopEntriesQuery("coins", 10), mapOf(t(6521) to mapOf(t(6510) to "NGPLeaderboard_NotFoundError")))
        assertNull(missing.ngpLeaderboard!!.leaderboardDetails)

        // Both top-entries queries write the same two variables, the name and the entry count.
        val expected = mapOf(t(4182) to "coins", t(6519) to 10)
        assertEquals(expected, variables(LeaderboardTopEntriesQuery("coins", 10)))
        assertEquals(expected, variables(LeaderboardTopEntriesPrevOccurrenceQuery("coins", 10)))
    }

    @Test
    fun moreEntriesOperationsReadTheirPageAndWriteTheirCursorVariables() {
        // All four more-entries queries read the board field 6564; forward and backward queries
        // read the page the same way and differ only in the variables they write.
        assertEntries(read(LeaderboardMoreEntriesForwardQuery("coins", 5, "c0"), mapOf(t(6521) to board(6564, connection())))
            .ngpLeaderboard!!.onNGPLeaderboard!!.moreEntries!!.leaderboardEntries)
        assertEntries(read(LeaderboardMoreEntriesBackwardQuery("coins", 5, "c9"), mapOf(t(6521) to board(6564, connection())))
            .ngpLeaderboard!!.onNGPLeaderboard!!.moreEntries!!.leaderboardEntries)
        assertEntries(read(LeaderboardMoreEntriesForwardPrevOccurrenceQuery("coins", 5, "c0"), mapOf(t(6531) to board(6564, connection())))
            .ngpLeaderboard_previousOccurrence!!.onNGPLeaderboard!!.moreEntries!!.leaderboardEntries)
        assertEntries(read(LeaderboardMoreEntriesBackwardPrevOccurrenceQuery("coins", 5, "c9"), mapOf(t(6531) to board(6564, connection())))
            .ngpLeaderboard_previousOccurrence!!.onNGPLeaderboard!!.moreEntries!!.leaderboardEntries)

        // Forward queries write the count under 6518 and the cursor under 5133, while top-entries
        // writes its count under 6519.
        val forward = mapOf(t(4182) to "coins", t(6518) to 5, t(5133) to "c0")
        assertEquals(forward, variables(LeaderboardMoreEntriesForwardQuery("coins", 5, "c0")))
        assertEquals(forward, variables(LeaderboardMoreEntriesForwardPrevOccurrenceQuery("coins", 5, "c0")))
        // Backward pages write last and before; a first page has no cursor, written as null.
        val backward = mapOf(t(4182) to "coins", t(6565) to 5, t(5131) to null)
        // A null cursor is written as a null entry in the map rather than left out.
        assertEquals(backward, variables(LeaderboardMoreEntriesBackwardQuery("coins", 5, null)))
        assertEquals(backward, variables(LeaderboardMoreEntriesBackwardPrevOccurrenceQuery("coins", 5, null)))
    }

    @Test
    fun playerCenteredOperationsReadEntriesOnlyFromAnEntriesConnection() {
        // The current query reads through onNGPLeaderboard, while its previous-occurrence form
        // reads through onLeaderboard and a differently named fragment field,
        // playerCentricEntriesFields.
        val current = read(LeaderboardPlayerCenteredEntriesQuery("coins", 3), mapOf(t(6521) to board(6785, connection())))
        assertEntries(current.ngpLeaderboard!!.onNGPLeaderboard!!.playerCentricEntries!!.leaderboardEntries)
        val prev = read(LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery("coins", 3), mapOf(t(6531) to board(6785, connection())))
        assertEntries(prev.ngpLeaderboard_previousOccurrence!!.onLeaderboard!!.playerCentricEntries!!.playerCentricEntriesFields)

        // The entries outcome's other member (an error type) carries no entries.
        val error = mapOf(t(6510) to t(14547))
        val none = read(LeaderboardPlayerCenteredEntriesQuery("coins", 3), mapOf(t(6521) to board(6785, error)))
        // playerCentricEntries itself is present, but its entries fragment is null because the
        // type is not the entries connection.
        assertNull(none.ngpLeaderboard!!.onNGPLeaderboard!!.playerCentricEntries!!.leaderboardEntries)

        // The same two variables as top-entries, the name and a count under 6519, here 3.
        val expected = mapOf(t(4182) to "coins", t(6519) to 3)
        assertEquals(expected, variables(LeaderboardPlayerCenteredEntriesQuery("coins", 3)))
        assertEquals(expected, variables(LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery("coins", 3)))
    }
}
