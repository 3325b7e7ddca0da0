/*
 * Describes an Apollo object type, named through PossibleTypeStrings.decodeString3, that records
 * PreferredLanguageSetCached and ProfileUpdatedInterface as its implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.PossibleTypeStrings

class PreferredProfileObject {
	companion object {
		val preferredProfileObject: ObjectType = ObjectType(
			PossibleTypeStrings.decodeString3(11726),
			implements = listOf(PreferredLanguageSetCached.type, ProfileUpdatedInterface.profileUpdatedInterface)
		)
	}
}
