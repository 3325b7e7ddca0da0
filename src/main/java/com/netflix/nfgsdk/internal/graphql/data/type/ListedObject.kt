/*
 * Describes an Apollo object type, named through GetMetricStrings, that records
 * ServePlayerAutoGenHandle.type as its only implemented interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.GetMetricStrings

class ListedObject {
	companion object {
		val listedObject: ObjectType = ObjectType(
			GetMetricStrings.decodeString7(13649),
			implements = listOf(ServePlayerAutoGenHandle.type)
		)
	}
}
