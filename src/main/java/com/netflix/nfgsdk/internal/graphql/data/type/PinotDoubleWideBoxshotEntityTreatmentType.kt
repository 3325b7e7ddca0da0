/*
 * Describes the PinotDoubleWideBoxshotEntityTreatment object type, whose one implemented interface
 * is the value returned by setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotDoubleWideBoxshotEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType("PinotDoubleWideBoxshotEntityTreatment", implements = listOf(setPreferredLanguage.set()))
  }
}
