/*
 * Exposes Apollo metadata for a GraphQL object type that implements no interfaces, named by
 * StringTableAdapterF.lookupLabel.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

public class InputKind {
    public companion object {
        public val type: ObjectType = ObjectType(name =
            StringTableAdapterF.lookupLabel(6537))
    }
}
