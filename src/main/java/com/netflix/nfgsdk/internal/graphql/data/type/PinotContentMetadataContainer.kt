/*
 * Holds one InterfaceType named PinotContentMetadataContainer, created once; object types list its
 * type() among their implemented types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

public class PinotContentMetadataContainer {
  public companion object {
    private val type: InterfaceType = InterfaceType(name = "PinotContentMetadataContainer")

    public fun type(): InterfaceType = type
  }
}
