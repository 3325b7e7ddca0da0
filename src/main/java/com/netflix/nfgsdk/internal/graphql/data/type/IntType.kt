package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * A signed 32-bit integer. Represents non-fractional values between -(2^31) and (2^31) - 1.
 */
public class IntType {
  public companion object {
    /**
     * Values outside the Int range cannot map to kotlin.Int.
     */
    public val type: CustomScalarType = CustomScalarType(
      name = "Int",
      className = "kotlin.Int"
    )
  }
}
