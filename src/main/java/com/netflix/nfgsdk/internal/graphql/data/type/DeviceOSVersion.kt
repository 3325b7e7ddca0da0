/*
 * Declares a GraphQL object type named through a string-table call that implements three
 * interfaces: the two DeviceModel lists plus AdditionalInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

public class DeviceOSVersion {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTableAdapterF.decrypt(13960),
          implements = listOf(PreferredLanguageSetCached.type,
      CommonInterface.type, AdditionalInterface.type)
        )
  }
}
