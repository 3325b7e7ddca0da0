/*
 * Declares an Apollo object type with six implements entries: five read from other types'
 * companion fields and one produced by calling setPreferredLanguage.set(), all evaluated when the
 * companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotReminderBillboardEntityTreatment {
  companion object {
    val metric: ObjectType = ObjectType(
      name = "PinotReminderBillboardEntityTreatment",
      implements = listOf(RequestPlayerAccess.type, AlertPresented.type, SignedOut.type,
      onStartSession.metric, ServerElementSectionDataSingleItemSectionData.type,
      setPreferredLanguage.set())
    )
  }
}
