package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Options of NgpRegistrationConfiguration, written from its caller
 * (NgpRegistrationConfigurationRepository sets the device id). Absent leaves the field out.
 */
data class RegistrationOptionsInput(
  val deviceId: Optional<String?> = Optional.Absent,
)
