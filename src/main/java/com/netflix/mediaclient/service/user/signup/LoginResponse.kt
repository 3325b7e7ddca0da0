/*
 * Immutable result of a login attempt: a status, plus account data and signup flow state that stay
 * null unless supplied; toString prints all three.
 */
package com.netflix.mediaclient.service.user.signup

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

data class LoginResponse(val status: Status, val accountData: AccountData? = null,
                         val flowState: SignupFlowState? = null) {
    override fun toString(): String {
        return "LoginResponse(status=$status, accountData=$accountData, flowState=$flowState)"
    }
}
