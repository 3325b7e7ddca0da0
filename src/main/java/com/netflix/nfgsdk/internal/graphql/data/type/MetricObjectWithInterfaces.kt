/*
 * Describes an Apollo object type that records three implemented interfaces,
 * NetflixAccessButtonRequest, RequestPlayerAccessEnd and TelemetryApiInterface, each referenced
 * through its type descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class MetricObjectWithInterfaces {
	companion object {
		val metricObjectWithInterfaces: ObjectType = ObjectType(
			StringTableAdapterA.decodeString6(9411),
			implements = listOf(NetflixAccessButtonRequest.type, RequestPlayerAccessEnd.type, TelemetryApiInterface.type)
		)
	}
}
