/*
 * Declares the GraphQL object type AlertDialog, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class AlertDialog {
  companion object {
    val type: ObjectType = ObjectType("AlertDialog")
  }
}
