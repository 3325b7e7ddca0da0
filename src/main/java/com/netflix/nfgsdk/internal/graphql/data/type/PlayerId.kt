package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable9

/**
* Object type descriptor; the type name is read from the string table.
*/
class PlayerId {
  companion object {
    /**
     * Built once on first companion access; implements PreferredLanguageSetCached and
     * ProfileUpdated.
     */
    val type = ObjectType(
        StringTable9.resolve(67)
      ,
	  
	    implements = listOf(
		  PreferredLanguageSetCached.type
,
		    ProfileUpdated.type
	    )
      )
  }
}
