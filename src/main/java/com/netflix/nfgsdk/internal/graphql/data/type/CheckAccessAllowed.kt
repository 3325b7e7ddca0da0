package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

/** Schema object type CheckAccessAllowed; callers compare a response's __typename with its name (the name the response adapter matches). */
class CheckAccessAllowed {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = StringTable3.decodeString(7268)).build()
  }
}
