/*
 * Exposes an Apollo ObjectType named by string table lookup that implements one interface type,
 * ServePlayerAutoGenHandle.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class NotificationsApi {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTable8.getString(13991),
        implements = listOf(ServePlayerAutoGenHandle.type))
  }
}
