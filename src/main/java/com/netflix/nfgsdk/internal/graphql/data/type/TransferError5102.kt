package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

/** The claim-guest result type for "current player is a guest" (the one after 6933, 6934). */
class TransferError5102 {
  companion object {
    val type: ObjectType = ObjectType(name = StringTable8.get(6935))
  }
}
