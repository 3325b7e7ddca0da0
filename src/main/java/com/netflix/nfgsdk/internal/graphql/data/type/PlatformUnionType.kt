package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

import unnamed.StringTableAdapterF

/**
* Union type descriptor; the type name is read from the string table.
*/
class PlatformUnionType {
  companion object {
    /**
     * Built once on first companion access, with LoggingSource, Platform and Snapshot as the
     * union's members.
     */
    val type = UnionType(
        StringTableAdapterF.text(14000),
	    LoggingSource.type,
	    Platform.type(),
      			Snapshot.type
      )
  }
}
