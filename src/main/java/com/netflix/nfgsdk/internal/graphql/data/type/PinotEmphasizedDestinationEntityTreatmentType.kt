/*
 * Describes the PinotEmphasizedDestinationEntityTreatment object type, whose implements list holds
 * three interface descriptors in order: AlertPresented.type,
 * ServerElementSectionDataSingleItemSectionData.type and the result of setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotEmphasizedDestinationEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType("PinotEmphasizedDestinationEntityTreatment", implements = listOf(AlertPresented.type, ServerElementSectionDataSingleItemSectionData.type, setPreferredLanguage.set()))
  }
}
