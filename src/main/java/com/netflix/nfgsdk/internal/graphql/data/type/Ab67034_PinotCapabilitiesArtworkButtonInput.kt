/*
 * Holds one optional input field, which is left out of the request while it stays Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class Ab67034_PinotCapabilitiesArtworkButtonInput(
  val base: Optional<getView> = Optional.Absent
)
