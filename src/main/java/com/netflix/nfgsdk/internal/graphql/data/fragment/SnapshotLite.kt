/*
 * Carries only the id and creation timestamp, without any download payload.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class SnapshotLite(
  val id: String,
  val createTimestamp: Any,
) : Fragment.Data
