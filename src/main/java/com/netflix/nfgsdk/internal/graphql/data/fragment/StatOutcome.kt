/*
 * Holds the outcome of submitting an integer stat. __typename names the concrete result, and three
 * nullable fields carry either the success data or one of two error types.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class StatOutcome(
  val __typename: String,
  val onNGPStat_SubmitStatValueAsIntSuccess: OnNGPStat_SubmitStatValueAsIntSuccess?,
  val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_ArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError?,
) : Fragment.Data {
  /**
   * On success, this holds the submitted value and the aggregated value as Ints, keyed by
   * statDefinitionName.
   */
  data class OnNGPStat_SubmitStatValueAsIntSuccess(
    val statDefinitionName: String,
    val statValue: Int,
    val aggregatedStatValue: Int,
  )

  data class OnNGPStat_UnknownStatDefinitionError(
    val __typename: String,
  )

  data class OnNGPStat_ArchivedStatDefinitionError(
    val __typename: String,
  )
}
