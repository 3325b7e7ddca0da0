package com.netflix.nfgsdk.internal.cloudsave.db

import com.netflix.mediaclient.Log
import unnamed.StringTable6
import unnamed.StringTable8

/**
 * Bundles the local and remote copies of a slot.
 *
 * @param local is the local copy of the slot
 * @param remote is the remote copy of the slot
 */
data class SlotTuple(
  val local: Slot?,
  val remote: Slot?
) {

  /**
   * Returns true if tuple contains both local and remote slot copies
   */
  fun hasBoth(): Boolean {
    return (this.local != null) && (this.remote != null)
  }

  /**
   * Returns true if the local copy is in PUT or CONFLICT state
   */
  fun isLocalPending(): Boolean {
    // A missing local copy is never pending.
    return local?.state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal || local?.state == SlotState.CONFLICT.ordinal
  }

  /**
   * Returns the local copy unless it is missing or a tombstone, else the remote copy
   */
  fun preferredSlot(): Slot? {
    // A tombstoned local copy yields the remote one, which may itself be null.
    if (local == null || local.isTombstone()) return remote

    return local
  }

  /**
   * Returns true if neither copy exists or the local copy has no content
   */
  fun hasNoContent(): Boolean {
    // Remote content is not consulted once a local copy exists; a local copy with null content
    // counts as empty.
    return ((local == null) && (remote == null)) || (local != null && local.content == null)
  }

  /**
   * Better logging for local and remote slot copies
   */
  fun logTuples(tag: String) {
    // Only the first 10 characters of content are logged, keeping log lines short.
    val localData = local?.content?.take(10)
    val remoteData = remote?.content?.take(10)

    // Identifiers come from the remote copy when there is no local copy.
    val player = local?.profileGuid ?: remote?.profileGuid
    val slotId = local?.slotId ?: remote?.slotId
    val separator = StringTable8.lookup(4)

    Log.debug(tag, "slotTuple(local)  $player$separator$slotId$separator${local?.requestUuid}, " +
      "snapshotId: ${local?.snapshotKey()}, data: $localData")

    Log.debug(tag, "slotTuple(remote) $player$separator$slotId$separator${remote?.requestUuid}, " +
      "snapshotId: ${remote?.snapshotKey()}, data: $remoteData")

  }

  companion object {
    /**
     * Logs the local and remote slot copies under the default tag
     */
    fun log(tuples: SlotTuple) {
      tuples.logTuples(StringTable6.lookup(5352))
    }
  }

}
