/*
 * Exposes an Apollo custom scalar declaration: the first argument is the GraphQL scalar name, and
 * the second is the name of the type it maps to.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType
import unnamed.StringTable5
import unnamed.StringTableAdapterC

public class InterfaceProxyHelper {
    public companion object {
        public val scalarType: CustomScalarType = CustomScalarType(
            StringTableAdapterC.lookupLabel(5864),
            StringTable5.decodeString2(9280))
    }
}
