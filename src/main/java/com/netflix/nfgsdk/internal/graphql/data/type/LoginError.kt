package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema object type LoginError, written from its callers, which match a response's __typename
 * against type.name.
 */
class LoginError {
  companion object {
    val type: ObjectType = ObjectType("LoginError")
  }
}
