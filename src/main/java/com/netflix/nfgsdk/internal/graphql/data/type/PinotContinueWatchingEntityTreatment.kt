/*
 * Creates the ObjectType for PinotContinueWatchingEntityTreatment once, when the companion
 * initializes, and type() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotContinueWatchingEntityTreatment {
  public companion object {
    private val type: ObjectType = ObjectType(
      name = "PinotContinueWatchingEntityTreatment",
      implements = listOf(SignedOut.type, PinotContentMetadataContainer.type(),
          setPreferredLanguage.set())
    )

    public fun type(): ObjectType = type
  }
}
