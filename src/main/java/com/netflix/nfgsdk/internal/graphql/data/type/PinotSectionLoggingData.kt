/*
 * Holds a single ObjectType named PinotSectionLoggingData, built once with no implemented types;
 * type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotSectionLoggingData {
  public companion object {
    private val type: ObjectType = ObjectType(name = "PinotSectionLoggingData")

    public fun type(): ObjectType = type
  }
}
