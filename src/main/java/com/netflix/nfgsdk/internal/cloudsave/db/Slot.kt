package com.netflix.nfgsdk.internal.cloudsave.db

data class Slot(
  val profileGuid: String,
  val slotId: String,
  val content: String?,
  var state: Int,
  val lastSnapshotId: String?,
  val requestUuid: String?,
  var remoteTimestamp: String?
) {

  // Last path segment of the snapshot id.
  fun snapshotKey(): String? {
    // For example "a/b/c" gives "c"; an id without "/" is returned whole.
    return lastSnapshotId?.substringAfterLast("/")
  }

  // True when the slot has no content while in PUT or GET state.
  fun isTombstone(): Boolean {
    // state holds a SlotState ordinal, so reordering SlotState changes what stored values mean.
    return content == null && (state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal || state == SlotState.REMOTE.ordinal)
  }
}
