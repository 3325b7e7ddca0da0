/*
 * Union type descriptor whose members are NGPAccess and NGPAccessDeniedError, read from their
 * companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class NGPCheckAccessOutcome {
  companion object {
    val type: UnionType = UnionType(
      "NGPCheckAccessOutcome",
      NGPAccess.type,
      NGPAccessDeniedError.type)
  }
}
