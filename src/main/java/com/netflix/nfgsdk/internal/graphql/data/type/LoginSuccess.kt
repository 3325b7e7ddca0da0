/*
 * Describes a GraphQL object type whose name is returned by StringTableAdapterE.decode rather than
 * written as a literal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

class LoginSuccess {
    companion object {
        val type: ObjectType = ObjectType(name = StringTableAdapterE.decode(6638))
    }
}
