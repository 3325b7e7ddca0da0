/*
 * Declares the custom scalar String once, mapped to the Kotlin class name kotlin.String; type()
 * returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

class StringType {
	companion object {
		private val scalarType: CustomScalarType = CustomScalarType("String", "kotlin.String")

		fun type(): CustomScalarType = scalarType
	}
}
