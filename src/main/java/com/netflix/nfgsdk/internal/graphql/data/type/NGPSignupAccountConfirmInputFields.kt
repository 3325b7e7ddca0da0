/*
 * Input holder with one consents list, omitted from the request while Absent and sent as an
 * explicit null when Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LatestDiff as SignupConsent

data class NGPSignupAccountConfirmInputFields(
  val consents: Optional<List<SignupConsent?>?> = Optional.Absent,
)
