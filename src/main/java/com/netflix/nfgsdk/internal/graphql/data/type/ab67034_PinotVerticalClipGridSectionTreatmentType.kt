/*
 * Builds once the ObjectType ab67034_PinotVerticalClipGridSectionTreatment, whose one implements
 * entry is ServePlayerAutoGenHandle.type, as in PinotEclipseLargeSectionTreatment; type() returns
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ab67034_PinotVerticalClipGridSectionTreatmentType {
	companion object {
		private val objectType: ObjectType = ObjectType("ab67034_PinotVerticalClipGridSectionTreatment",
				implements = listOf(ServePlayerAutoGenHandle.type))

		fun type(): ObjectType = objectType
	}
}
