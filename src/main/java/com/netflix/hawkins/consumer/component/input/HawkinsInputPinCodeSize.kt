package com.netflix.hawkins.consumer.component.input

/** The size of a PIN code's digit boxes: Small 40dp wide, Large 56dp. */
enum class HawkinsInputPinCodeSize {
    Small,
    Large;

    companion object {
        val DefaultPinCodeSize: HawkinsInputPinCodeSize = Large
    }
}
