/*
 * Defines one Apollo interface type descriptor, named through StringTableAdapterD, with no parent
 * interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTableAdapterD

class MetricInterface {
	companion object {
		val metricInterface: InterfaceType = InterfaceType(StringTableAdapterD.decodeString5(13645))
	}
}
