/*
 * Models the outcome of creating a GWAT as a sealed pair of results. Success carries the token and
 * nonce and always reports StatusCode.Data. Failure carries a status code and an optional message,
 * and its token and nonce accessors return null. Callers can branch on the type, or read
 * statusCode() and the nullable accessors the same way for both.
 */
package com.netflix.mediaclient.service.gaming.gwat

import com.netflix.mediaclient.StatusCode

/**
 * Describes the results of creating a GWAT
 */
sealed interface GwatResult {
    class Success(private val gwat: String, private val nonce: String) : GwatResult {
        private val statusCode = StatusCode.Data

        companion object {
            const val FLAGS = 8
        }

        override fun gwat(): String = gwat
        override fun nonce(): String = nonce
        override fun statusCode(): StatusCode = statusCode
        override fun toString(): String = "Success(gwat=$gwat, nonce=$nonce)"
        /**
         * Equality and hashCode both use only the token and nonce, so they stay consistent with
         * each other.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            if (gwat != other.gwat) return false
            if (nonce != other.nonce) return false
            return true
        }

        override fun hashCode(): Int {
            var result = gwat.hashCode()
            result = 31 * result + nonce.hashCode()
            return result
        }


    }

    class Failure(private val statusCode: StatusCode, @JvmField val errorMessage: String?) : GwatResult {
        /**
         * Nothing in this class assigns these fields, so gwat() and nonce() on a Failure always
         * return null.
         */
        private var nonce: String? = null
        private var gwat: String? = null

        override fun gwat(): String? {
            return gwat
        }

        override fun nonce(): String? {
            return nonce
        }

        override fun statusCode(): StatusCode = statusCode
        override fun toString(): String = "Failure(statusCode=$statusCode, errorMessage=$errorMessage)"
        /**
         * Two failures are equal when both the status code and the message match, including when
         * both messages are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false
            if (statusCode != other.statusCode) return false
            if (errorMessage != other.errorMessage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = statusCode.hashCode()
            // Kotlin's hashCode on a nullable value gives 0 for null, so Failure(code, null)
            // hashes without error and stays consistent with equals.
            result = 31 * result + errorMessage.hashCode()
            return result
        }

    }

    fun gwat(): String?
    fun nonce(): String?
    fun statusCode(): StatusCode
}
