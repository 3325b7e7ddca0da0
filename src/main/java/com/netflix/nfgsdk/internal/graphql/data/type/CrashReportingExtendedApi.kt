/*
 * Exposes an Apollo ObjectType built once at class initialization, with a name from a table lookup
 * and two implemented interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class CrashReportingExtendedApi {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable8.decodeString4(13698),
        implements = listOf(AlertPresented.type, setPreferredLanguage.set())
    )
  }
}
