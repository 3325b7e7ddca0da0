/*
 * Defines once the ObjectType PinotNestedCarouselSection and exposes it through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotNestedCarouselSectionType {
	companion object {
		/**
		 * Of the three implements entries, the last is made by a call rather than read from a
		 * property, and that call runs once at companion initialization.
		 */
		private val objectType: ObjectType = ObjectType("PinotNestedCarouselSection",
				implements = listOf(NetflixAccessButtonRequest.type, RequestPlayerAccessEnd.type,
						getTelemetryApi.CompositeMetrics.CompositeMetrics()))

		fun type(): ObjectType = objectType
	}
}
