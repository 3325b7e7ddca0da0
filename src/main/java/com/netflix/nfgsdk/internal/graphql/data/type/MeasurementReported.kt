/*
 * Exposes an Apollo GraphQL object type descriptor with no declared interfaces, named by a
 * string-table lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.PossibleTypeStrings

class MeasurementReported {
  companion object {
    val type: ObjectType = ObjectType(
      name = PossibleTypeStrings.decodeString3(7061),
    )
  }
}
