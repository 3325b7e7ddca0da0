package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The billboard section treatment, as the section's treatment adapter reads it (its possible type 4936): like
 * the standard treatment, it carries the treatment's id.
 */
data class PinotBillboardSectionTreatment(
  val id: String,
) : Fragment.Data
