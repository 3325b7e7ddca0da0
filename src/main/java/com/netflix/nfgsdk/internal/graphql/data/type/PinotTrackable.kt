/*
 * Exposes one InterfaceType for the PinotTrackable schema interface, shared through the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

public class PinotTrackable {
  public companion object {
    public val type: InterfaceType = InterfaceType(name = "PinotTrackable")
  }
}
