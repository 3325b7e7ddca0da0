/*
 * Exposes a custom scalar descriptor pairing a schema name from StringTable2 with a type name from
 * StringTable1.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType
import unnamed.StringTable1
import unnamed.StringTable2

class StatsDatabase {
  companion object {
    val type: CustomScalarType = CustomScalarType(StringTable2.getString(14475), StringTable1.getString(9278))
  }
}
