/*
 * Describes the GraphQL object type PinotTripleWideBoxshotEntityTreatment, whose interface list
 * matches PinotTallPanelEntityTreatment's. type returns the instance the companion builds once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotTripleWideBoxshotEntityTreatment {
  public companion object {
    private val objectType: ObjectType = ObjectType(
      name = "PinotTripleWideBoxshotEntityTreatment",
      implements = listOf(setPreferredLanguage.set())
    )

    public val type: ObjectType
      get() = objectType
  }
}
