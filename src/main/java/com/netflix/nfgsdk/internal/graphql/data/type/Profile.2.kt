package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTableAdapterC

/**
* Object type descriptor; the type name is read from the string table.
*/
class Profile {
  companion object {
    /**
     * Built once on first companion access; implements only PreferredLanguageSetting.
     */
    val type = ObjectType(
        StringTableAdapterC.decode(14015),
	  
	    implements = listOf(
		  PreferredLanguageSetting.type
	    )
      )
  }
}
