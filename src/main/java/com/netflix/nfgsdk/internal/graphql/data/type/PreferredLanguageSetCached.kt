/*
 * Exposes one cached Apollo InterfaceType, not an object type, so other types can list it in their
 * `implements`. Its name comes from StringTableAdapterE.fetchString(14281).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterE

public class PreferredLanguageSetCached private constructor() {
  public companion object {
    private val interfaceType: InterfaceType = InterfaceType(
        name = StringTableAdapterE.fetchString(14281)
    )

    public val `type`: InterfaceType
      get() = interfaceType
  }
}
