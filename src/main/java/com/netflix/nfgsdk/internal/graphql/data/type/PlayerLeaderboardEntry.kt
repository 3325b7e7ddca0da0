package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable2

/**
* Object type descriptor; the type name is read from the string table.
*/
class PlayerLeaderboardEntry {
  companion object {
    /**
     * Built once on first companion access; implements only NetflixAccessButtonRequest.
     */
    val type = ObjectType(
        StringTable2.read(10286)
      ,
	  
	    implements = listOf(
		  NetflixAccessButtonRequest.type
	    )
      )
  }
}
