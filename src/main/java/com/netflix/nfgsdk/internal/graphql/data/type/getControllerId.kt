package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Every field is non-null with no Optional wrapper, so all three must be supplied; statValue is an
 * Int.
 */
public data class getControllerId(
  /**
   * The stat definition name for the stat being submitted.
   */
  public val statDefinitionName: String,
  /**
   * The stat value for the stat being submitted.
   */
  public val statValue: Int,
  public val idempotentKey: String,
) {
  override fun toString(): String =
      """NGPStat_SubmitStatValueAsIntInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"""
}
