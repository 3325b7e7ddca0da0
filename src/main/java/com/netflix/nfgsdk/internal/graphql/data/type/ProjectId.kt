package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable4

/**
* Object type descriptor; the type name is read from the string table.
*/
class ProjectId {
  companion object {
    /**
     * Built once on first companion access; implements PreferredLanguageSetCached and
     * ProfileUpdated.
     */
    val type = ObjectType(
        StringTable4.lookup(11731)
      ,
	  
	    implements = listOf(
		  PreferredLanguageSetCached.type
,
		    ProfileUpdated.type
	    )
      )
  }
}
