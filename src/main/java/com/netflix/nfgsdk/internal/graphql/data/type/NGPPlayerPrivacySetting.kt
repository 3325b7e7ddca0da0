/*
 * Holds the Apollo descriptor, whose schema name NGPPlayerPrivacy_Setting differs from the class
 * name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPPlayerPrivacySetting {
  companion object {
    val type: ObjectType = ObjectType("NGPPlayerPrivacy_Setting")
  }
}
