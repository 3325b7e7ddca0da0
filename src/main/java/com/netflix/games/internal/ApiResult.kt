/*
 * Carries either a value or the failure status that replaced it, and can only be built through the
 * companion builders because the constructor is private. A success always gets StatusCode.OK with
 * no message or cause, while failure and error leave the value null, so callers check the status
 * before reading the value.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode

/** A value or the status (code, message, cause) that kept it from being had. */
class ApiResult<T> private constructor(private val value: T?, private val status: Status) {
    class Status(private val code: StatusCode, private val message: String?, private val error: Throwable?) {
        fun getStatusCode(): StatusCode = code

        fun getMessage(): String? = message

        fun getError(): Throwable? = error

        fun isError(): Boolean = code.isError()

        fun isSuccess(): Boolean = !isError()
    }

    fun getStatus(): Status = status

    fun getValue(): T? = value

    /**
     * Returns the same field as getValue, so both getters give null on any failure.
     */
    fun getData(): T? = value

    companion object {
        fun <T> success(value: T): ApiResult<T> = ApiResult(value, Status(StatusCode.OK, null, null))

        fun <T> failure(code: StatusCode, message: String? = null): ApiResult<T> = ApiResult(null, Status(code, message, null))

        fun <T> error(code: StatusCode, message: String?, error: Throwable?): ApiResult<T> = ApiResult(null, Status(code, message, error))
    }
}
