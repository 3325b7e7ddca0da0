/*
 * Wraps one optional androidParams value; it defaults to Optional.Absent, so callers can leave the
 * field out instead of sending null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class SocialPresentActionSheetEnd(
  val androidParams: Optional<PlatformErrorReporter> = Optional.Absent
) {
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
