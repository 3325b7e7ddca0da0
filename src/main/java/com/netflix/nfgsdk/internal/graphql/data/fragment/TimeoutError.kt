package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Carries only the section id, which is never null.
 */
data class TimeoutError(
  val id: String
) : Fragment.Data {
  // Reports the fragment's schema name instead of the class name.
  override fun toString(): String = "PinotZeroItemsSection(id=$id)"
}
