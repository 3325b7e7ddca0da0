/*
 * Describes GraphQL object PinotEclipseMediumGamesSectionTreatment as implementing only
 * ServePlayerAutoGenHandle.type, matching the extra-small section treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotEclipseMediumGamesSectionTreatment {
  val type: ObjectType = ObjectType("PinotEclipseMediumGamesSectionTreatment",
      implements = listOf(ServePlayerAutoGenHandle.type))
}
