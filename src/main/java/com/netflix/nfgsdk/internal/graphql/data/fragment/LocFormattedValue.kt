/*
 * Holds a single nullable string as fragment data, and its toString prints that value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class LocFormattedValue(
  val value: String?
) : Fragment.Data {
  override fun toString(): String = "LocFormattedValue(value=$value)"
}
