/*
 * Holds one Apollo GraphQL object type descriptor, named through SetIsValidStrings and built when
 * the companion object is initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.SetIsValidStrings

class CompositeMetricObject {
	companion object {
		val compositeMetricObject: ObjectType = ObjectType(SetIsValidStrings.decodeString1(13598))
	}
}
