package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable1

/**
* Object type descriptor; the type name is read from the string table.
*/
class PlayerCentricLeaderboardEntries {
  companion object {
    /**
     * Built once on first companion access; implements the Sysconf and StatsApi types.
     */
    val type = ObjectType(
        StringTable1.decode(7038)
      ,
	  
	    implements = listOf(
		  Sysconf.type
,
		    StatsApi.type
	    )
      )
  }
}
