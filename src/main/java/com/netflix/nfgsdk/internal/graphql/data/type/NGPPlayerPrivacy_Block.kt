/*
 * Exposes the Apollo ObjectType descriptor for this schema object, carrying only its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPPlayerPrivacy_Block {
  companion object {
    val type: ObjectType = ObjectType("NGPPlayerPrivacy_Block")
  }
}
