package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

// The four outcomes of SetHandleMutation, written from their caller (playeridentity/network/SetHandleRequest
// compares `<Type>.type.name` with the answer's __typename); not in the tree under any name.
object SetHandleSuccess {
  val type: ObjectType = ObjectType("SetHandleSuccess")
}

object SetHandleRejected {
  val type: ObjectType = ObjectType("SetHandleRejected")
}

object SetHandleInvalid {
  val type: ObjectType = ObjectType("SetHandleInvalid")
}

object SetHandleNotAllowed {
  val type: ObjectType = ObjectType("SetHandleNotAllowed")
}
