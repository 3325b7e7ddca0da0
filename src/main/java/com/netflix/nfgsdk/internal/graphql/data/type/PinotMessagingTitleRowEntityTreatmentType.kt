/*
 * Builds once the ObjectType PinotMessagingTitleRowEntityTreatment, whose one implements entry
 * comes from setPreferredLanguage.set(); type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotMessagingTitleRowEntityTreatmentType {
	companion object {
		private val objectType: ObjectType = ObjectType("PinotMessagingTitleRowEntityTreatment",
				implements = listOf(setPreferredLanguage.set()))

		fun type(): ObjectType = objectType
	}
}
