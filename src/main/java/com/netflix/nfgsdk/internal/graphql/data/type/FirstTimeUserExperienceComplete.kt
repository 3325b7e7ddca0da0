/*
 * Declares a GraphQL object type descriptor implementing two interfaces; the first is read from a
 * type field, the second is obtained by calling setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.SetIsValidStrings

class FirstTimeUserExperienceComplete {
  companion object {
    val type: ObjectType = ObjectType(
      name = SetIsValidStrings.stringAt(13886),
      implements = listOf(
        AlertPresented.type,
        setPreferredLanguage.set(),
      ),
    )
  }
}
