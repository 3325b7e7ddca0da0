/*
 * Identifies a request by profile, slot, UUID and type alone, leaving out sequential id, content
 * and timestamp, so entries differing only in those give equal keys.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

data class RequestEntryKeyFields(
    val profileGuid: String,
    val slotId: String,
    val requestUuid: String,
    val type: Int,
) {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is RequestEntryKeyFields ->
                profileGuid == other.profileGuid &&
                    slotId == other.slotId &&
                    requestUuid == other.requestUuid &&
                    type == other.type

            else -> false
        }
    }

    /**
     * Folds the four fields with multiplier 31, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = profileGuid.hashCode()
        result = 31 * result + slotId.hashCode()
        result = 31 * result + requestUuid.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
