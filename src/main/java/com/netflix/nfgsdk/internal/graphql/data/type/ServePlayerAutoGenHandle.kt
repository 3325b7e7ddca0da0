/*
 * Exposes a GraphQL interface type descriptor, which SavePlayerHandleError lists among its
 * implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.AutoGenHandleStrings

public class ServePlayerAutoGenHandle {
  public companion object {
    public val type: InterfaceType = InterfaceType(name = AutoGenHandleStrings.decode(14344))
  }
}
