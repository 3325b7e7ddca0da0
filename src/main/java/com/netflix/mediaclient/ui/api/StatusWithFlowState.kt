package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** The outcome of one login or sign-up step: its status and the sign-up flow state it left. */
data class StatusWithFlowState(val status: Status, val flowState: SignupFlowState?)
