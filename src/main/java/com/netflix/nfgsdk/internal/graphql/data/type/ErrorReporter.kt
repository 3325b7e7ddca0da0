/*
 * Declares a GraphQL union type, named through a string-table call, whose members are the two
 * error reporter types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterF

public class ErrorReporter {
  public companion object {
    public val type: UnionType = UnionType(
          StringTableAdapterF.lookup(13944),
          PrimaryErrorReporter.type, SecondaryErrorReporter.type
        )
  }
}
