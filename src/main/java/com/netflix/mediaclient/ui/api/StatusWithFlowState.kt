package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** A sign-in or sign-up step's status and the signup flow state the server returned with it. */
data class StatusWithFlowState(
    val status: Status,
    val flowState: SignupFlowState?,
)
