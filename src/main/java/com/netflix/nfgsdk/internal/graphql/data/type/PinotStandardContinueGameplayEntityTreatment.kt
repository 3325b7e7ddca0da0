/*
 * Describes the GraphQL object type PinotStandardContinueGameplayEntityTreatment with three
 * implemented interfaces. One of them, setPreferredLanguage.set(), also appears in the tall panel
 * and triple-wide boxshot treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotStandardContinueGameplayEntityTreatment {
  public companion object {
    private val objectType: ObjectType = ObjectType(
      name = "PinotStandardContinueGameplayEntityTreatment",
      implements = listOf(SignedOut.type, onStartSession.putMetric.putMetric(),
          setPreferredLanguage.set())
    )

    public val type: ObjectType
      get() = objectType
  }
}
