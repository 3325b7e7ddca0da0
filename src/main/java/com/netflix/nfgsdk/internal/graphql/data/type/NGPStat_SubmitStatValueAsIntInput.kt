/*
 * Bundles a stat definition name, an integer value and an idempotent key as one immutable input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPStat_SubmitStatValueAsIntInput(
  val statDefinitionName: String,
  val statValue: Int,
  val idempotentKey: String
)
