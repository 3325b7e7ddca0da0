/*
 * Defines an Apollo UnionType whose possible members are the three listed object types; the
 * union's name comes from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterA

public class CurrentProfileGetError {
  public companion object {
    public val type: UnionType = UnionType(
        StringTableAdapterA.decodeString5(7109),
        getControllerCharacteristics.objectType, ExternalControllerConnected.type,
        CloudSaveWriteRequest.type
    )
  }
}
