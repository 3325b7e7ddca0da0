/*
 * Describes the GraphQL object type PinotEclipseMediumSectionTreatment, with
 * ServePlayerAutoGenHandle.type as its only implemented interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotEclipseMediumSectionTreatment {
  public companion object {
    private val objectType: ObjectType = ObjectType(
      name = "PinotEclipseMediumSectionTreatment",
      implements = listOf(ServePlayerAutoGenHandle.type)
    )

    /**
     * Returns the instance built once when the companion first loads.
     */
    public val type: ObjectType
      get() = objectType
  }
}
