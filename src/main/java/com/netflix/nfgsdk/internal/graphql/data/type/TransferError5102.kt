package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema object type TransferError5102, written from its callers, which match a response's __typename
 * against type.name.
 */
class TransferError5102 {
  companion object {
    val type: ObjectType = ObjectType("TransferError5102")
  }
}
