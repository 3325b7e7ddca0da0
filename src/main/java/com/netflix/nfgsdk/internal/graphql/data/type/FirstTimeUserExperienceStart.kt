/*
 * Declares a GraphQL object type descriptor with a looked-up name that implements a single
 * interface, obtained by calling setPreferredLanguage.set() during companion initialisation.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.SetIsValidStrings

class FirstTimeUserExperienceStart {
  companion object {
    val type: ObjectType = ObjectType(
      name = SetIsValidStrings.decodeString2(13900),
      implements = listOf(
        setPreferredLanguage.set(),
      ),
    )
  }
}
