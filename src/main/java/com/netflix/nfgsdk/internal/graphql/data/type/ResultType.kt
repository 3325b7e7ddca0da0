/*
 * Declares an Apollo object type, named via StringTableAdapterD, that implements SignedOut,
 * StartSessionInterface and the value of setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class ResultType {
  companion object {
    val type: ObjectType =   ObjectType(StringTableAdapterD.lookupLabel(14202),
        implements = listOf(SignedOut.type, StartSessionInterface.type, setPreferredLanguage.set()))
  }
}
