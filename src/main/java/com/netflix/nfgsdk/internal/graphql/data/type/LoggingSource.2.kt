/*
 * Exposes one Apollo ObjectType descriptor whose name is fetched from a string table by index.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

public class LoggingSource {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTableAdapterE.getString(7092))
  }
}
