/*
 * Ties the GraphQL scalar named Boolean to the kotlin.Boolean class name through one shared
 * CustomScalarType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Represents `true` or `false` values.
 */
public class BooleanType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      name = "Boolean",
      className = "kotlin.Boolean"
    )
  }
}
