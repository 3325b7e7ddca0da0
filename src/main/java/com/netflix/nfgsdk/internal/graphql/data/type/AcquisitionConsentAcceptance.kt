/*
 * Carries one consent key with its accepted flag as an immutable value that is compared by content
 * rather than by identity.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public class AcquisitionConsentAcceptance(
  public val consentKey: String,
  public val accepted: Boolean,
) {
  /**
   * Two instances are equal only when both the key and the flag match, which keeps this in step
   * with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AcquisitionConsentAcceptance) return false
    if (consentKey != other.consentKey) return false
    if (accepted != other.accepted) return false
    return true
  }

  /**
   * Folds the fields in declaration order, so an accepted value of true, which hashes to 1231,
   * gives 31 * consentKey.hashCode() + 1231.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + consentKey.hashCode()
    __result = 31 * __result + accepted.hashCode()
    return __result
  }

  override fun toString(): String =
      "AcquisitionConsentAcceptance(consentKey=$consentKey, accepted=$accepted)"
}
