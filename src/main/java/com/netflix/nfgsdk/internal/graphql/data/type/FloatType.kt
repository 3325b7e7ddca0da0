/*
 * Describes the custom scalar Float, which Apollo maps to kotlin.Float; Accessor.type() returns
 * this single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

object FloatType {
  val type: CustomScalarType =
      CustomScalarType(
          name = "Float",
          className = "kotlin.Float"
      )
      
  object Accessor {
    fun type(): CustomScalarType = FloatType.type
  }
}
