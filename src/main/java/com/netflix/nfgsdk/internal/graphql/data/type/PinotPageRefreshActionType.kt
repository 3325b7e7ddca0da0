/*
 * Defines once the ObjectType PinotPageRefreshAction, with the same two implements entries as
 * PinotMessagingNavigateToCollectionAction; type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotPageRefreshActionType {
	companion object {
		private val objectType: ObjectType = ObjectType("PinotPageRefreshAction",
				implements = listOf(PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics()))

		fun type(): ObjectType = objectType
	}
}
