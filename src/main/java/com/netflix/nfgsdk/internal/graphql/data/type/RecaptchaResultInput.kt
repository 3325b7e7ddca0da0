package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * NgpLogin's reCAPTCHA result input, written from its caller (DirectLoginRequest passes the
 * response token, the error and the response time of LoginParams' reCAPTCHA fields, each absent
 * when unset). Field names follow those LoginParams names: no file of the tree spells the schema's.
 */
data class RecaptchaResultInput(
  val responseToken: Optional<String?> = Optional.Absent,
  val error: Optional<String?> = Optional.Absent,
  val responseTime: Optional<Int?> = Optional.Absent,
)
