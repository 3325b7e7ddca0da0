/*
 * Describes the CREX_PinotConversationalCardEntityTreatment object type, which implements the
 * PinotUnifiedEntityContainer interface from UnifiedEntityContainerType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ConversationalCardEntityTreatmentType {
  companion object {
    public val type: ObjectType = ObjectType(name = "CREX_PinotConversationalCardEntityTreatment",
        implements = listOf(UnifiedEntityContainerType.type))
  }
}
