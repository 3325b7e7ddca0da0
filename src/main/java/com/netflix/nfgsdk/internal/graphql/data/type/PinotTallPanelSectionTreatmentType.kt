/*
 * Describes the PinotTallPanelSectionTreatment object type, which implements only
 * ServePlayerAutoGenHandle.type, the same interface as the empty section treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotTallPanelSectionTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType("PinotTallPanelSectionTreatment", implements = listOf(ServePlayerAutoGenHandle.type))
  }
}
