/*
 * Exposes, as a companion-object field, the Apollo ObjectType descriptor named
 * NGPStat_SubmitStatValueAsIntSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPStat_SubmitStatValueAsIntSuccess {
  companion object {
    val metric: ObjectType = ObjectType(name = "NGPStat_SubmitStatValueAsIntSuccess")
  }
}
