/*
 * Keeps one InterfaceType named LocalizedString, created once; every type() call returns that same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class LocalizedStringType {
	companion object {
		private val interfaceType: InterfaceType = InterfaceType("LocalizedString")

		fun type(): InterfaceType = interfaceType
	}
}
