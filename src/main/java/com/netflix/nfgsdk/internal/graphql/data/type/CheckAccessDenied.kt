package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/** Schema object type CheckAccessDenied; callers compare a response's __typename with its name. */
class CheckAccessDenied {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CheckAccessDenied").build()
  }
}
