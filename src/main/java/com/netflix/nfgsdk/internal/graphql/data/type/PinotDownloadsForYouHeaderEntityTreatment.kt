/*
 * Builds an Apollo ObjectType whose only implements entry comes from calling
 * setPreferredLanguage.set() when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotDownloadsForYouHeaderEntityTreatment {
  companion object {
    val metric: ObjectType = ObjectType(
      name = "PinotDownloadsForYouHeaderEntityTreatment",
      implements = listOf(setPreferredLanguage.set())
    )
  }
}
