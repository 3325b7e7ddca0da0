package com.netflix.hawkins.consumer.component.input

sealed class HawkinsInputPinCodeValidation(val value: String) {
    class Set(value: String) : HawkinsInputPinCodeValidation(value)
    object Empty : HawkinsInputPinCodeValidation("")
    class Invalid(value: String) : HawkinsInputPinCodeValidation(value)
    class Partial(value: String) : HawkinsInputPinCodeValidation(value)
    /**
     * Prints the subclass name only, so the entered value never appears in logs.
     */
    override fun toString(): String = this::class.java.simpleName
}
