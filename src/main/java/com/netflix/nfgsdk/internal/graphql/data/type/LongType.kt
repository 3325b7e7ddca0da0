/*
 * Declares the custom scalar Long once, recording kotlin.Any rather than kotlin.Long as its Kotlin
 * class name; type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

class LongType {
	companion object {
		private val scalarType: CustomScalarType = CustomScalarType("Long", "kotlin.Any")

		fun type(): CustomScalarType = scalarType
	}
}
