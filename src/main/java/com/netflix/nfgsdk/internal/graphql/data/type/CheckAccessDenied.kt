package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

/** Schema object type CheckAccessDenied; callers compare a response's __typename with its name (the name the response adapter matches). */
class CheckAccessDenied {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = StringTableAdapterF.readString(7269)).build()
  }
}
