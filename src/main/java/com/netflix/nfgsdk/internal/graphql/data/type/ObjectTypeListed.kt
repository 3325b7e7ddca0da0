/*
 * Describes an Apollo object type, named via StringTableAdapterA.lookupLabel, that records
 * ServePlayerAutoGenHandle.type as its single implemented interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class ObjectTypeListed {
	companion object {
		val objectTypeListed: ObjectType = ObjectType(
			StringTableAdapterA.lookupLabel(13834),
			implements = listOf(ServePlayerAutoGenHandle.type)
		)
	}
}
