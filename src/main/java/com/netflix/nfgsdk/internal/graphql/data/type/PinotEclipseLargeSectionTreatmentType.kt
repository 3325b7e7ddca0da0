/*
 * Builds once the ObjectType PinotEclipseLargeSectionTreatment, listing
 * ServePlayerAutoGenHandle.type as its one implemented entry; type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotEclipseLargeSectionTreatmentType {
	companion object {
		private val objectType: ObjectType = ObjectType("PinotEclipseLargeSectionTreatment",
				implements = listOf(ServePlayerAutoGenHandle.type))

		fun type(): ObjectType = objectType
	}
}
