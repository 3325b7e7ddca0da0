package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The slot store as the first commit's CloudSaveDatabase_Impl lays it out: one row per profile,
 * slot and state, so a local and a remote copy of one slot live side by side; SlotTuple then
 * prefers the local copy unless it is a tombstone.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSaveDatabaseTest {
    @Test
    fun slotRowsAreKeptPerStateAndTheTuplePrefersALiveLocalCopy() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CloudSaveDatabase::class.java).build()
        val dao = db.slotDao()
        val local = Slot("p1", "save1", null, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal, null, "r1", null)
        val remote = Slot("p1", "save1", "ZGF0YQ==", SlotState.REMOTE.ordinal, "a/b/snap2", null, "t")
        dao.insertSlot(local)
        dao.insertSlot(remote)

        val readLocal = dao.getSlot("p1", "save1", SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        val readRemote = dao.getSlot("p1", "save1", SlotState.REMOTE.ordinal)
        assertEquals(local, readLocal)
        assertEquals(remote, readRemote)
        assertEquals(listOf("save1"), dao.getSlotIds("p1"))
        assertNull(dao.getSlot("p2", "save1", SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal))
        assertEquals("snap2", readRemote!!.snapshotKey())

        // A local copy without content is a tombstone: the remote copy is the one to use.
        assertSame(readRemote, SlotTuple(readLocal, readRemote).preferredSlot())
        val live = local.copy(content = "bmV3")
        assertSame(live, SlotTuple(live, readRemote).preferredSlot())
        db.close()
    }
}
