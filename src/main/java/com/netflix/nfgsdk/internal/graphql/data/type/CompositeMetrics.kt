/*
 * Publishes a companion ObjectType that declares four implemented types. Three come from companion
 * type fields, and the fourth comes from calling set() on setPreferredLanguage.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class CompositeMetrics() {
  companion object {
    public val type: ObjectType = ObjectType(StringTable6.getString(13628),
        implements = listOf(AlertPresented.type,
        SignedOut.type, ServerElementSectionDataSingleItemSectionData.type,
        setPreferredLanguage.set()))
  }
}
