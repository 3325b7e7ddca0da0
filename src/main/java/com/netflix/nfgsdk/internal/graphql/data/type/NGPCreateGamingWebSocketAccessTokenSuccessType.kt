/*
 * Holds one ObjectType for NGPCreateGamingWebSocketAccessTokenSuccess, which implements nothing;
 * type() returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPCreateGamingWebSocketAccessTokenSuccessType {
	companion object {
		private val objectType: ObjectType = ObjectType("NGPCreateGamingWebSocketAccessTokenSuccess")

		fun type(): ObjectType = objectType
	}
}
