/*
 * Describes an Apollo object type, named through StringTable4, that implements
 * PreferredLanguageSetCached and ProfileUpdatedInterface by reference to their descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

class PreferredLanguageSetObject {
	companion object {
		val preferredLanguageSetObject: ObjectType = ObjectType(
			StringTable4.decodeString2(9505),
			implements = listOf(PreferredLanguageSetCached.type, ProfileUpdatedInterface.profileUpdatedInterface)
		)
	}
}
