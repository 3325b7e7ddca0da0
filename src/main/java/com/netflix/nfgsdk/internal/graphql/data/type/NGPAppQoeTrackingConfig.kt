/*
 * Holds a single ObjectType named NGPAppQoeTrackingConfig, built once with no implemented types;
 * type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class NGPAppQoeTrackingConfig {
  public companion object {
    private val type: ObjectType = ObjectType(name = "NGPAppQoeTrackingConfig")

    public fun type(): ObjectType = type
  }
}
