/*
 * Value type pairing a path with an Apollo Optional page-capabilities field that can be absent;
 * equality and copy use both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class DiscoveryCl(
  public val pageCapabilities: Optional<AchievementActionType>,
  public val path: String
) {
  override fun toString(): String =
      "PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=$pageCapabilities, path=$path)"
}
