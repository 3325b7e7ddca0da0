/*
 * Holds a fragment's __typename and an optional PinotHawkinsButton, which are read through getter
 * functions rather than public properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotButton(
  private val __typename: String,
  private val pinotHawkinsButton: PinotHawkinsButton?,
) : Fragment.Data {
  override fun toString(): String = "PinotButton(__typename=$__typename, pinotHawkinsButton=$pinotHawkinsButton)"

  fun typename(): String = __typename

  fun pinotHawkinsButton(): PinotHawkinsButton? = pinotHawkinsButton
}
