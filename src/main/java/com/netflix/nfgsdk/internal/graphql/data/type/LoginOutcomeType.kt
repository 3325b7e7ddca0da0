/*
 * Defines the UnionType LoginOutcome once, with LoginSuccess.type, LoginFailureType.type and
 * SocialPresentActionSheetStart.type as its three members; type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class LoginOutcomeType {
    companion object {
        private val unionType: UnionType = UnionType("LoginOutcome", LoginSuccess.type,
            LoginFailureType.type, SocialPresentActionSheetStart.type)

        fun type(): UnionType = unionType
    }
}
