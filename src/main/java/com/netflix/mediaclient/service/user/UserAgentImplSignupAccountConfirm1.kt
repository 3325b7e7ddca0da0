/*
 * Runs one signup account-confirm step by passing the flow key, input fields and callback
 * unchanged to the workflow's diff.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

internal suspend fun SignupAccountConfirmWorkflow.signupAccountConfirmStep(
      flowKey: String,
      fields: NGPSignupAccountConfirmInputFields,
      callback: UserAgent.NgpSignupStepCallback
    ) {
    diff(flowKey, fields, callback)
  }
