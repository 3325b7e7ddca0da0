/*
 * Exposes one GraphQL object type descriptor whose name comes from a string table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.PossibleTypeStrings

class Esn {
  companion object {
    val type: ObjectType = ObjectType(PossibleTypeStrings.getText(7262))
  }
}
