package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTableAdapterD

/**
* Object type descriptor; the type name is read from the string table.
*/
class Profiles {
  companion object {
    /**
     * Built once on first companion access; implements NetflixAccessButtonRequest and
     * RequestPlayerAccessEnd.
     */
    val type = ObjectType(
        StringTableAdapterD.lookup(5006)
      ,
	  
	    implements = listOf(
		  NetflixAccessButtonRequest.type
,
		    RequestPlayerAccessEnd.type
	    )
      )
  }
}
