/*
 * Describes GraphQL object PinotEclipseExtraSmallSectionTreatment as implementing one interface,
 * ServePlayerAutoGenHandle.type, the same as the medium games section.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotEclipseExtraSmallSectionTreatment {
  val type: ObjectType = ObjectType("PinotEclipseExtraSmallSectionTreatment",
      implements = listOf(ServePlayerAutoGenHandle.type))
}
