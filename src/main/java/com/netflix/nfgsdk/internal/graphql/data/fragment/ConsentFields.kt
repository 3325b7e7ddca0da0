/*
 * Describes one consent option: its key, whether it is required, whether it starts checked, and an
 * optional label.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocFormattedValue as LocValue

data class ConsentFields(
  val consentKey: String,
  val required: Boolean,
  val label: Label?,
  val isPreChecked: Boolean,
) : Fragment.Data {
  /**
   * The label keeps __typename next to its text, which comes from the LocFormattedValue fragment,
   * imported here as LocValue.
   */
  data class Label(
    val __typename: String,
    val locValue: LocValue,
  ) {
    companion object {
      const val DEFAULT: Int = 0
    }
  }

  companion object {
    private val SIZE: Int = 0
  }
}
