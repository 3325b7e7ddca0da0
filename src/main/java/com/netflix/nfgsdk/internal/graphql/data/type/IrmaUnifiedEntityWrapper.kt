/*
 * Holds an Apollo InterfaceType, not an ObjectType, for the GraphQL interface
 * IrmaUnifiedEntityWrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object IrmaUnifiedEntityWrapper {
  val type: InterfaceType = InterfaceType("IrmaUnifiedEntityWrapper")
}
