/*
 * Pin-code validation result that carries a message. Success, Error and Warning take the caller's
 * text, Default is one shared instance, and toString gives only the subtype name.
 */
package com.netflix.hawkins.consumer.component.input

sealed class HawkinsInputPinCodeValidation(val message: String) {
    class Success(message: String) : HawkinsInputPinCodeValidation(message)
    object Default : HawkinsInputPinCodeValidation("")
    class Error(message: String) : HawkinsInputPinCodeValidation(message)
    class Warning(message: String) : HawkinsInputPinCodeValidation(message)
    override fun toString(): String = this::class.java.simpleName
}
