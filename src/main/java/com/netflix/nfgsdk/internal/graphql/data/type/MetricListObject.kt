/*
 * Describes an Apollo object type, named through PossibleTypeStrings, that records
 * ServePlayerAutoGenHandle.type as its single implemented interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.PossibleTypeStrings

class MetricListObject {
	companion object {
		val metricListObject: ObjectType = ObjectType(
			PossibleTypeStrings.decodeString8(13703),
			implements = listOf(ServePlayerAutoGenHandle.type)
		)
	}
}
