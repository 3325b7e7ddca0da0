/*
 * Defines an Apollo ObjectType named from a string table entry that implements a single interface
 * type taken from another companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

public class LoggingSchema {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTableAdapterE.getString(13982),
        implements = listOf(NetflixAccessButtonRequest.type))
  }
}
