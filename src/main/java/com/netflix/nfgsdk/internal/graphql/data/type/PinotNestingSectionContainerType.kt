/*
 * Keeps one InterfaceType named PinotNestingSectionContainer, created once; each type() call
 * returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class PinotNestingSectionContainerType {
	companion object {
		private val interfaceType: InterfaceType = InterfaceType("PinotNestingSectionContainer")

		fun type(): InterfaceType = interfaceType
	}
}
