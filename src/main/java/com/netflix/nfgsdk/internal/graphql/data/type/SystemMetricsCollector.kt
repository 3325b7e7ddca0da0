/*
 * Holds optional token, error and duration inputs, all defaulting to Absent, and gives them
 * value-based equality, hashing and text form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Each field has three states, Absent, Present(null) and Present(value), and equals treats them as
 * distinct; durationMs holds whole numbers within Int range.
 */
class SystemMetricsCollector (
  val token: Optional<String?> = Optional.Absent,
  val error: Optional<String?> = Optional.Absent,
  val durationMs: Optional<Int?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SystemMetricsCollector) return false
    if (token != other.token) return false
    if (error != other.error) return false
    if (durationMs != other.durationMs) return false
    return true
  }

  /**
   * Computes (h(token) * 31 + h(error)) * 31 + h(durationMs) over the fields equals compares, so
   * equal instances always hash alike.
   */
  override fun hashCode(): Int {
    var result = token.hashCode()
    result = 31 * result + error.hashCode()
    result = 31 * result + durationMs.hashCode()
    return result
  }

  override fun toString(): String {
    return "AcquisitionRecaptchaResult(token=$token, error=$error, durationMs=$durationMs)"
  }
}
