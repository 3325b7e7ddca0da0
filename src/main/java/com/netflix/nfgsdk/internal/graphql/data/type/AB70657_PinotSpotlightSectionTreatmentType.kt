/*
 * Builds once the ObjectType for AB70657_PinotSpotlightSectionTreatment, listing
 * ServePlayerAutoGenHandle.type as its one implemented entry; type() returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class AB70657_PinotSpotlightSectionTreatmentType {
	companion object {
		private val objectType: ObjectType = ObjectType("AB70657_PinotSpotlightSectionTreatment",
				implements = listOf(ServePlayerAutoGenHandle.type))

		fun type(): ObjectType = objectType
	}
}
