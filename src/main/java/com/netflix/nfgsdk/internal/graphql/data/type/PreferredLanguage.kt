package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable5

/**
* Object type descriptor; the type name is read from the string table.
*/
class PreferredLanguage {
  companion object {
    /**
     * Built once on first companion access; implements only PreferredLanguageSetting.
     */
    val type = ObjectType(
        StringTable5.resolve(13993)
      ,
	  
	    implements = listOf(
		  PreferredLanguageSetting.type
	    )
      )
  }
}
