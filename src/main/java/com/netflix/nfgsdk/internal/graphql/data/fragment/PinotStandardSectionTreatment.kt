/*
 * Wraps a single non-null id string as fragment data, read through id().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotStandardSectionTreatment(
  private val id: String,
) : Fragment.Data {
  fun id(): String = id

  override fun toString(): String = "PinotStandardSectionTreatment(id=$id)"
}
