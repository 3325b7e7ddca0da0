/*
 * Keeps one InterfaceType named AlertDialogAction, created once; every type() call returns that
 * same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class AlertDialogActionType {
	companion object {
		private val interfaceType: InterfaceType = InterfaceType("AlertDialogAction")

		fun type(): InterfaceType = interfaceType
	}
}
