/*
 * Exposes a GraphQL object type descriptor with no interfaces, named through
 * SectionDataStrings.decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.SectionDataStrings

public class ServerElementSectionData {
  public companion object {
    public val type: ObjectType = ObjectType(name = SectionDataStrings.decode(12899))
  }
}
