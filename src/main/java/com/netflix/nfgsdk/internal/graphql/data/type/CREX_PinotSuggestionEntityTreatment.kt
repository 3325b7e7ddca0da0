/*
 * Exposes one ObjectType, named CREX_PinotSuggestionEntityTreatment, that lists no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class CREX_PinotSuggestionEntityTreatment {
  companion object {
    public val type: ObjectType = ObjectType(name = "CREX_PinotSuggestionEntityTreatment")
  }
}
