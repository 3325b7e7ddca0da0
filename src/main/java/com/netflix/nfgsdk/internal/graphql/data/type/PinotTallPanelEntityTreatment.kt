/*
 * Describes the GraphQL object type PinotTallPanelEntityTreatment, whose only interface comes from
 * setPreferredLanguage.set(). type returns the single built instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotTallPanelEntityTreatment {
  public companion object {
    private val objectType: ObjectType = ObjectType(
      name = "PinotTallPanelEntityTreatment",
      implements = listOf(setPreferredLanguage.set())
    )

    public val type: ObjectType
      get() = objectType
  }
}
