/*
 * Describes the PinotRankedAppIconEntityTreatment object type, whose one implemented interface is
 * the value returned by setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotRankedAppIconEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType("PinotRankedAppIconEntityTreatment", implements = listOf(setPreferredLanguage.set()))
  }
}
