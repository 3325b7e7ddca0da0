package com.netflix.games.progression.stats

import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabaseManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The stats store's database (opened through the encrypted-database config; SQLCipher is a
 * stand-in here, and Robolectric makes its library load a no-op in the instrumented package).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class StatsDatabaseManagerTest {
    @Test
    fun aBatchHoldsAProfilesOldest25StatsAndADeleteRemovesItsRowOnce() = offMain {
        val db = StatsDatabaseManager(RuntimeEnvironment.getApplication())
        for (i in 0 until 26) db.insert(Stat("a$i", "profileA", "coins", i.toLong(), 1000L - i))
        db.insert(Stat("b0", "profileB", "coins", 1, 0))

        val batch = db.getBatch("profileA")
        assertEquals(25, batch.size)
        assertEquals("a25", batch.first().uniqueKey) // oldest first: a0, the newest, is left out
        assertEquals(listOf("b0"), db.getBatch("profileB").map { it.uniqueKey })

        assertEquals(1, db.delete(batch.first()))
        assertEquals(0, db.delete(batch.first()))
        assertEquals(25, db.getStatsForProfile("profileA").size)
    }

    // Room refuses the main thread, as the SDK's own callers never use it.
    private fun offMain(block: () -> Unit) {
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()
    }
}
