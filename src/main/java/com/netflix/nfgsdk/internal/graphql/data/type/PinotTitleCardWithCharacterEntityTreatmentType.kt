/*
 * Describes the PinotTitleCardWithCharacterEntityTreatment object type, implementing
 * SignedOut.type, the result of onStartSession.putMetric.putMetric() and
 * setPreferredLanguage.set(), which is the episodic treatment's list without its section-data
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotTitleCardWithCharacterEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType("PinotTitleCardWithCharacterEntityTreatment", implements = listOf(SignedOut.type, onStartSession.putMetric.putMetric(), setPreferredLanguage.set()))
  }
}
