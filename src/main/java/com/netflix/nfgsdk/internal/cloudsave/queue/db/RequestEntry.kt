/*
 * Carries one request's profile, slot, optional Base64 content, local time in milliseconds, UUID
 * and integer type, plus a mutable sequentialId that defaults to 0.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

data class RequestEntry(
    var sequentialId: Long = 0,
    val profileGuid: String,
    val slotId: String,
    val base64Content: String?,
    val localSystemTimeMs: Long,
    val requestUuid: String,
    val type: Int,
) {
    /**
     * All seven fields must match, sequentialId included, so the same entry before and after its
     * id is assigned compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is RequestEntry ->
                sequentialId == other.sequentialId &&
                    profileGuid == other.profileGuid &&
                    slotId == other.slotId &&
                    base64Content == other.base64Content &&
                    localSystemTimeMs == other.localSystemTimeMs &&
                    requestUuid == other.requestUuid &&
                    type == other.type

            else -> false
        }
    }

    /**
     * Folds the same fields with multiplier 31, and null content adds 0; changing sequentialId
     * afterwards changes the hash.
     */
    override fun hashCode(): Int {
        var result = sequentialId.hashCode()
        result = 31 * result + profileGuid.hashCode()
        result = 31 * result + slotId.hashCode()
        result = 31 * result + (base64Content?.hashCode() ?: 0)
        result = 31 * result + localSystemTimeMs.hashCode()
        result = 31 * result + requestUuid.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
