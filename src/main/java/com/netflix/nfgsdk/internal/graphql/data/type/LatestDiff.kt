/*
 * Holds a required consent key and a required accepted flag, and its toString lists both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public data class LatestDiff(
  public val consentKey: String,
  public val accepted: Boolean,
) {
  public override fun toString(): String =
      "AcquisitionConsentAcceptance(consentKey=" + consentKey + ", accepted=" + accepted + ")"
}
