/*
 * Describes PinotSectionListPage as a GraphQL interface type, not an object type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class SectionListPageType {
  companion object {
    public val type: InterfaceType = InterfaceType("PinotSectionListPage")
  }
}
