/*
 * Declares the GraphQL object type PinotMessagingHeroEntityTreatment, whose only implemented
 * interface is obtained from setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotMessagingHeroEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType("PinotMessagingHeroEntityTreatment",
        implements = listOf(setPreferredLanguage.set()))
  }
}
