/*
 * Holds a fragment result for a UI entity, where __typename names the concrete type and four
 * nullable treatment fields carry the data for each possible treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotUIEntity(
  val __typename: String,
  val pinotAppIconEntityTreatment: PinotAppIconEntityTreatment?,
  val pinotBoxShotEntityTreatment: PinotBoxShotEntityTreatment?,
  val pinotStandardBoxshotEntityTreatment: PinotStandardBoxshotEntityTreatment?,
  val pinotPlayGameBillboardEntityTreatment: PinotPlayGameBillboardEntityTreatment?,
) : Fragment.Data
