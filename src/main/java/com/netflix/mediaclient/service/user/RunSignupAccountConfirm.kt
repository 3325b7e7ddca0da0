/*
 * Suspending wrapper that hands the flow key, confirm input fields and callback unchanged to the
 * workflow's diff call. It returns nothing itself, so the step's outcome reaches the caller
 * through the callback.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

internal suspend fun runSignupAccountConfirm(
    signupAccountConfirmWorkflow: SignupAccountConfirmWorkflow,
    flowKey: String,
    ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
    callback: UserAgent.NgpSignupStepCallback
) {
    signupAccountConfirmWorkflow
        .diff(flowKey, ngpSignupConfirmInputFields, callback)
}
