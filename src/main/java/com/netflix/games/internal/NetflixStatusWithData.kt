/*
 * Pairs a NetflixStatus with an optional payload of any type and gives the pair value equality.
 * success wraps data under StatusCode.Data, while status and error build results whose data is
 * always null, and error also records a cause.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus

class NetflixStatusWithData<T> constructor(status: NetflixStatus, data: T?) {
    val status: NetflixStatus = status
    val data: T? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetflixStatusWithData<*>) return false

        // Equality uses ==, so it relies on the equals of NetflixStatus and of the payload type.
        if (status != other.status) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // A null payload adds 0, which agrees with equals treating two null payloads as equal.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetflixStatusWithData(status=$status, data=$data)"
    }

    companion object {
        fun <T> success(data: T?): NetflixStatusWithData<T> {
            return NetflixStatusWithData(NetflixStatus(StatusCode.Data), data)
        }

        fun <T> status(code: StatusCode, userMessage: String? = null): NetflixStatusWithData<T> {
            val status = NetflixStatus(code)
            status.setMessage(userMessage)
            return NetflixStatusWithData(status, null)
        }

        fun <T> error(code: StatusCode, userMessage: String?, cause: Throwable?): NetflixStatusWithData<T> {
            val status = NetflixStatus(code)
            status.setMessage(userMessage)
            status.setCause(cause)
            return NetflixStatusWithData(status, null)
        }
    }
}
