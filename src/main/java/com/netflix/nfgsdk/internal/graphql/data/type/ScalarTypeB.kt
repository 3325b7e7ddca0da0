/*
 * Declares another Apollo custom scalar, pairing a GraphQL scalar name with the class name it maps
 * to.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType
import unnamed.ProfileStrings
import unnamed.StringTable4

class ScalarTypeB {
	companion object {
		val scalarTypeB: CustomScalarType = CustomScalarType(ProfileStrings.decodeString6(1588), StringTable4.decodeString2(9278))
	}
}
