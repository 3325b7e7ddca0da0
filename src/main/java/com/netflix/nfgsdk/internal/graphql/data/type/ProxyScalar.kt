/*
 * Declares an Apollo custom scalar type; the first argument is the GraphQL scalar name and the
 * second is the class name it maps to.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType
import unnamed.PackageStrings
import unnamed.StringTableAdapterD

class ProxyScalar {
	companion object {
		val proxyScalar: CustomScalarType = CustomScalarType(StringTableAdapterD.decodeString7(9011), PackageStrings.decodeString1(9280))
	}
}
