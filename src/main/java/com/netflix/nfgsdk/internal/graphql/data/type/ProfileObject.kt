/*
 * Describes an Apollo object type that records NetflixAccessButtonRequest and
 * PreferredLanguageInterface as implemented interfaces, through their companion descriptor fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

class ProfileObject {
	companion object {
		val profileObject: ObjectType = ObjectType(
			StringTable1.decodeString3(11910),
			implements = listOf(NetflixAccessButtonRequest.netflixAccessButtonRequest, PreferredLanguageInterface.preferredLanguageInterface)
		)
	}
}
