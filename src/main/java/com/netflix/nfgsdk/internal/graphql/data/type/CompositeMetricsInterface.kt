/*
 * Provides one Apollo object type descriptor, named through ProfileStrings, that declares no
 * implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.ProfileStrings

class CompositeMetricsInterface {
	companion object {
		val compositeMetricsInterface: ObjectType = ObjectType(ProfileStrings.decodeString4(13621))
	}
}
