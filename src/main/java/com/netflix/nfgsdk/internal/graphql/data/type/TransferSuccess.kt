package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema object type TransferSuccess, written from its callers, which match a response's __typename
 * against type.name.
 */
class TransferSuccess {
  companion object {
    val type: ObjectType = ObjectType("TransferSuccess")
  }
}
