package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

/**
 * The type of ProfileFields.handleConfiguration: a union of the two types its selections
 * (fragment/a/skipSpaces) spread on. The selections name it only by a mangled class (`StatRecord`)
 * and the union's own schema name is in no file of the tree; it is named here after its sibling
 * union UPIConfigurationOutcome. The name is selection metadata only (no normalized cache reads it).
 */
class UPIHandleConfigurationOutcome {
  companion object {
    val type: UnionType = UnionType("UPIHandleConfigurationOutcome", UpiHandleConfiguration.type,
        FeatureConfigurationUnavailable.type)
  }
}
