package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

// The three outcomes of UpiSuggestHandleMutation as GenerateHandleRequest names them (it compares
// `<Type>.type.name` with the answer's __typename): the suggested handle, the exhausted suggestion
// pool and the throttled request, named by the string-table indices of the possible types that
// `logging.kt` (another version of the operation's response adapter) evaluates, in its order.
object GenerateHandleSuccess {
  val type: ObjectType = ObjectType(StringTable8.get(7072))
}

object GenerateHandleUnavailable {
  val type: ObjectType = ObjectType(StringTable8.get(7073))
}

object GenerateHandleRejected {
  val type: ObjectType = ObjectType(StringTable8.get(7074))
}
