/*
 * Exposes one public Apollo object type descriptor, named through PutMetricStrings, with no
 * interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.PutMetricStrings

class DebugObject {
	companion object {
		public val debugObject: ObjectType = ObjectType(PutMetricStrings.decodeString5(6525))
	}
}
