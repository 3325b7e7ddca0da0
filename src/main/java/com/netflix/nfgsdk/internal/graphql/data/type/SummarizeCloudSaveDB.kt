/*
 * Holds a required playerId and an optional readAt value, with equality and hashing built from
 * both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Neither field has a default, so every caller must pass readAt, using Optional.Absent to omit it;
 * readAt accepts a value of any type.
 */
class SummarizeCloudSaveDB (
  val playerId: String,
  val readAt: Optional<Any?>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SummarizeCloudSaveDB) return false
    if (playerId != other.playerId) return false
    if (readAt != other.readAt) return false
    return true
  }

  override fun hashCode(): Int {
    var result = playerId.hashCode()
    result = 31 * result + readAt.hashCode()
    return result
  }

  override fun toString(): String {
    return "NGPSocial_AcknowledgeNotificationInput(playerId=$playerId, readAt=$readAt)"
  }
}
