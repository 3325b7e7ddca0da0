/*
 * Holds the gate's input text, validation display and failure count, and derives the attempts left
 * from the configured limit.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation

data class PlayerGateViewState(
    private val maximumGateFailures: Int,
    val birthYear: String,
    val validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
    val failedAttempts: Int = 0
) {
    val remainingAttempts: Int
        get() = maximumGateFailures - failedAttempts
}
