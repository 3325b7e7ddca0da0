/*
 * Describes the PinotEmptySectionTreatment object type, which implements the single interface
 * given by ServePlayerAutoGenHandle.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotEmptySectionTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType("PinotEmptySectionTreatment", implements = listOf(ServePlayerAutoGenHandle.type))
  }
}
