/*
 * Describes the interface type PinotEntityCollectionSection, declared without parent interfaces;
 * Accessor.type() returns the one shared descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object PinotEntityCollectionSectionType {
  val type: InterfaceType =
      InterfaceType(
          name = "PinotEntityCollectionSection",
      )
      
  object Accessor {
    fun type(): InterfaceType = PinotEntityCollectionSectionType.type
  }
}
