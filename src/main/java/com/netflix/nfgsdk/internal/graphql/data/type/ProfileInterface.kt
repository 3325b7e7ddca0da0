/*
 * Defines one public Apollo interface type descriptor, named through
 * SetIsValidStrings.decodeString3, with no parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.SetIsValidStrings

class ProfileInterface {
	companion object {
		public val profileInterface: InterfaceType = InterfaceType(SetIsValidStrings.decodeString3(13613))
	}
}
