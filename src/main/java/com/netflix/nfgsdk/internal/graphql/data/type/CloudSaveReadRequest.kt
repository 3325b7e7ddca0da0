/*
 * Exposes one ObjectType descriptor, built once in the companion, whose name comes from
 * StringTableAdapterA.lookupLabel2.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

public class CloudSaveReadRequest {
  companion object Holder {
    val type: ObjectType = ObjectType(name = StringTableAdapterA.lookupLabel2(7027))
  }
}
