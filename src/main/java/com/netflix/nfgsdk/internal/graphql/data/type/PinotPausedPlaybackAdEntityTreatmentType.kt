/*
 * Holds one ObjectType for PinotPausedPlaybackAdEntityTreatment with no implemented entries;
 * type() returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotPausedPlaybackAdEntityTreatmentType {
	companion object {
		private val objectType: ObjectType = ObjectType("PinotPausedPlaybackAdEntityTreatment")

		fun type(): ObjectType = objectType
	}
}
