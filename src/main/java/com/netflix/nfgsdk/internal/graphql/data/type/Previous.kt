package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

import unnamed.StringTable7

/**
* Object type descriptor; the type name is read from the string table.
*/
class Previous {
  companion object {
    /**
     * Built once on first companion access; implements SignedOut, StartSession and
     * PreferredLanguageSetting.
     */
    val type = ObjectType(
        StringTable7.lookup(13997)
      ,
	  
	    implements = listOf(
		  SignedOut.type
,
		    StartSession.type
,
		    PreferredLanguageSetting.type
	    )
      )
  }
}
