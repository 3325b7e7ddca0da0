/*
 * Represents the stages of an asynchronous load; invoking a state returns its carried value, which
 * Success types as T while the others return T?.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

sealed class Async<out T>(private val content: T?) {
    object Uninitialized : Async<Nothing>(null)
    data class Loading<T>(private val value: T? = null) : Async<T>(value)
    data class Fail<T>(val error: Throwable, private val value: T? = null) : Async<T>(value)
    data class Success<T>(private val value: T) : Async<T>(value) {
        override operator fun invoke(): T = value
    }

    open operator fun invoke(): T? = content
}
