/*
 * Describes an object type named by StringTable4.lookup(6640), resolved once when the object
 * initializes, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

object LoginFailureType {
  val type: ObjectType =
      ObjectType(
          name = StringTable4.lookup(6640),
      )
      
  object Accessor {
    fun type(): ObjectType = LoginFailureType.type
  }
}
