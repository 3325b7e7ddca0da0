/*
 * Data class pairing a setting string with a scope; equality and copying use both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public data class DataPerformanceTraceReported(
  public val setting: String,
  public val scope: Closed
) {
  override fun toString(): String =
      "NGPPlayerPrivacy_UpdatePrivacySettingInput(setting=$setting, scope=$scope)"
}
