package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object LoginFailureType {
  /**
   * Object type with no interfaces; the name must equal the schema's type name.
   */
  val type: ObjectType =
      ObjectType(
          name = "LoginFailure",
      )
      
  object Accessor {
    fun type(): ObjectType = LoginFailureType.type
  }
}
