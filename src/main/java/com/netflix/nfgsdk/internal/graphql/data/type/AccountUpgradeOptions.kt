package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Options of NgpAccountUpgrade, written from its caller (AccountUpgradeConfigurationRequest sets
 * the member's country). Absent leaves the field out of the request.
 */
data class AccountUpgradeOptions(
  val memberCountry: Optional<String?> = Optional.Absent,
)
