package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Member of UPIConfigurationOutcome, named by the ProfileFields selections' type condition
 * (fragment/a/skipSpaces) and read as ProfileFields.onFeatureUnavailable.
 */
class FeatureUnavailable {
  companion object {
    val type: ObjectType = ObjectType("FeatureUnavailable")
  }
}
