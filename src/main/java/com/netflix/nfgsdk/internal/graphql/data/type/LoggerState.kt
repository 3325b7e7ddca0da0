package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Both fields are required and non-null, with no Optional wrapper to omit them.
 */
data class LoggerState(
  val achievementName: String,
  val idempotentKey: String,
) {
  // Named after the GraphQL input type rather than this class.
  override fun toString(): String =
    "NGPAchievement_MarkAsReadInput(achievementName=" + achievementName + ", idempotentKey=" + idempotentKey + ")"
}
