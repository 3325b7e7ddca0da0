/*
 * Defines an Apollo ObjectType implementing six interface types, the last one returned by a call;
 * building it reads each referenced type's static value first, and its name comes from a string
 * table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class DeepLinksApi {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = StringTable6.decodeString2(13800),
        implements = listOf(RequestPlayerAccess.type, AlertPresented.type, SignedOut.type,
            onStartSession.type, ServerElementSectionDataSingleItemSectionData.type,
            setPreferredLanguage.set())
    )
  }
}
