package com.netflix.mediaclient.service.user.signup

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** Creating a guest account: the outcome [GuestAccountCreator] returns, and the step's log tag. */
object GuestAccountManager {
    fun getLogTag(): String = "nf_guest_account"

    sealed class Result(val flowState: SignupFlowState?) {
        /** The account was created; its fields carry the new guest profile. */
        class Success private constructor(flowState: SignupFlowState?, val accountFields: AccountFields) : Result(flowState) {
            companion object {
                fun create(flowState: SignupFlowState?, accountFields: AccountFields) = Success(flowState, accountFields)
            }
        }

        class Failure(val status: Status, flowState: SignupFlowState?) : Result(flowState)
    }
}
