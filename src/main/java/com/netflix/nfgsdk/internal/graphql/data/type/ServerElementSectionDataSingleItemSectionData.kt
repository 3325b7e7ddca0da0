/*
 * Exposes a GraphQL interface type descriptor whose name is produced by
 * ResourceLocationStrings.decode at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.ResourceLocationStrings

public class ServerElementSectionDataSingleItemSectionData {
  public companion object {
    public val type: InterfaceType = InterfaceType(name = ResourceLocationStrings.decode(14398))
  }
}
