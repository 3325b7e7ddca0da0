/*
 * Holds the settings for a text input as a GraphQL fragment, and every property, including the
 * label's text, is nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class TextInputConfig(
  val label: Label?,
  val validationPattern: String?,
  val masked: Boolean?,
  val minLength: Int?,
  val maxLength: Int?,
  val value: String?
) : Fragment.Data {
  data class Label(
    val value: String?
  )
}
