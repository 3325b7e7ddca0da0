package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Member of the handle-configuration union, named by the ProfileFields selections' type
 * condition (fragment/a/skipSpaces) and read as ProfileFields.onFeatureConfigurationUnavailable.
 */
class FeatureConfigurationUnavailable {
  companion object {
    val type: ObjectType = ObjectType("FeatureConfigurationUnavailable")
  }
}
