/*
 * Describes an Apollo object type, named through CompositeMetricStrings, that records
 * PreferredLanguageInterface.preferredLanguageInterface as the one interface it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.CompositeMetricStrings

class ListedObjectB {
	companion object {
		val listedObjectB: ObjectType = ObjectType(
			CompositeMetricStrings.decodeString2(13807),
			implements = listOf(PreferredLanguageInterface.preferredLanguageInterface)
		)
	}
}
