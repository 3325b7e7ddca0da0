/*
 * Describes the PinotTitleSuggestionEntityTreatment object type, which, unlike the other Pinot
 * treatments here, declares no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotTitleSuggestionEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType("PinotTitleSuggestionEntityTreatment")
  }
}
