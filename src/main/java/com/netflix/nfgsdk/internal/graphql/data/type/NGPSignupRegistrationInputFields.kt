/*
 * Input holder for email, password and consents; an Absent field is omitted from the request,
 * while Present(null) sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LatestDiff as SignupConsent

data class NGPSignupRegistrationInputFields(
  val email: Optional<String?> = Optional.Absent,
  val password: Optional<String?> = Optional.Absent,
  val consents: Optional<List<SignupConsent?>?> = Optional.Absent,
)
