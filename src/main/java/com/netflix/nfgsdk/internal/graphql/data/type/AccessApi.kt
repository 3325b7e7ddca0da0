/*
 * Holds the schema object type descriptor for compiled selections, declared as implementing
 * NetflixAccessButtonRequest's type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable3

class AccessApi {
  companion object {
    val type: ObjectType = ObjectType(StringTable3.text(6761), implements = listOf(
        NetflixAccessButtonRequest.type))
  }
}
