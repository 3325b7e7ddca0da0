package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/** Schema object type CheckAccessAllowed; callers compare a response's __typename with its name. */
class CheckAccessAllowed {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CheckAccessAllowed").build()
  }
}
