/*
 * Groups three optional fields, growthInputNode, growthAction and sessionId, each defaulting to
 * Optional.Absent, and compares, hashes and prints instances field by field in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class AuthFailureError private constructor(
  val growthInputNode: Optional<JSONException> = Optional.Absent,
  val growthAction: Optional<NetworkError> = Optional.Absent,
  val sessionId: Optional<String> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthFailureError) return false
    if (growthInputNode != other.growthInputNode) return false
    if (growthAction != other.growthAction) return false
    if (sessionId != other.sessionId) return false
    return true
  }

  /**
   * Folds the three field hashes with the multiply-by-31 scheme, so for field hashes 1, 2 and 3
   * the result is (31*1+2)*31+3 = 1026.
   */
  override fun hashCode(): Int {
    var result = growthInputNode.hashCode()
    result = 31 * result + growthAction.hashCode()
    result = 31 * result + sessionId.hashCode()
    return result
  }

  override fun toString(): String {
    return "GrowthContextInput(growthInputNode=" + growthInputNode + ", growthAction=" + growthAction +
        ", sessionId=" + sessionId + ")"
  }
}
