/*
 * Holds a recurring state's required start value and optional next start value, both untyped
 * scalars.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class RecurringStateEntries(
  val nextStartDate: Any?,
  val startDate: Any,
) : Fragment.Data
