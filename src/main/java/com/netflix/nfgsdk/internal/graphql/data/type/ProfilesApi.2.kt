package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTableAdapterB

/**
* Object type descriptor; the type name is read from the string table.
*/
class ProfilesApi {
  companion object {
    /**
     * Built once on first companion access; implements only ServePlayerAutoGenHandle.
     */
    val type = ObjectType(
        StringTableAdapterB.fetch(14029)
      ,
	  
	    implements = listOf(
		  ServePlayerAutoGenHandle.type
	    )
      )
  }
}
