/*
 * Defines one Apollo GraphQL interface type descriptor whose name is looked up through
 * StringTableAdapterA.lookupLabel.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterA

class InterfaceTypeB {
	companion object {
		val interfaceTypeB: InterfaceType = InterfaceType(StringTableAdapterA.lookupLabel(7131))
	}
}
