/*
 * Defines an Apollo union type named through StringTableAdapterD, with StartSessionReportObject,
 * ExclusiveSessionObject and SocialPresentActionSheetStart passed as its member object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterD

class UnionTypeA {
	companion object {
		val unionTypeA: UnionType = UnionType(
			StringTableAdapterD.decodeString1(13892),
			StartSessionReportObject.startSessionReportObject,
			ExclusiveSessionObject.exclusiveSessionObject,
			SocialPresentActionSheetStart.socialPresentActionSheetStart
		)
	}
}
