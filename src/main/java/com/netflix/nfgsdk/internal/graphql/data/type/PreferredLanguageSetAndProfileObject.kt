/*
 * Describes an Apollo object type that records two implemented interfaces,
 * PreferredLanguageSetCached and ProfileUpdatedInterface, through their type descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.CompositeMetricStrings

class PreferredLanguageSetAndProfileObject {
	companion object {
		val preferredLanguageSetAndProfileObject: ObjectType = ObjectType(
			CompositeMetricStrings.decodeString5(13701),
			implements = listOf(PreferredLanguageSetCached.type, ProfileUpdatedInterface.profileUpdatedInterface)
		)
	}
}
