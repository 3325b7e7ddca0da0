/*
 * Defines once the ObjectType PinotMessagingNavigateToCollectionAction; its implements list pairs
 * PreferredLanguageSetCached.type with the value from onProfileUpdated.CompositeMetrics(),
 * computed when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotMessagingNavigateToCollectionActionType {
	companion object {
		private val objectType: ObjectType = ObjectType("PinotMessagingNavigateToCollectionAction",
				implements = listOf(PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics()))

		fun type(): ObjectType = objectType
	}
}
