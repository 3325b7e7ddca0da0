/*
 * Holds the PinotUnifiedEntityContainer interface descriptor, which object types in this package
 * list as implemented.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class UnifiedEntityContainerType {
  companion object {
    public val type: InterfaceType = InterfaceType("PinotUnifiedEntityContainer")
  }
}
