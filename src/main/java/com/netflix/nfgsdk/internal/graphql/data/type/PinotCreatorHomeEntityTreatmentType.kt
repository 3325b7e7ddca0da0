/*
 * Defines once the ObjectType PinotCreatorHomeEntityTreatment, implementing
 * NetflixAccessButtonRequest.type and the result of setPreferredLanguage.set(); type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotCreatorHomeEntityTreatmentType {
	companion object {
		private val objectType: ObjectType = ObjectType("PinotCreatorHomeEntityTreatment",
				implements = listOf(NetflixAccessButtonRequest.type, setPreferredLanguage.set()))

		fun type(): ObjectType = objectType
	}
}
