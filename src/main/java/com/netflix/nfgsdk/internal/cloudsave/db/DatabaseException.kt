package com.netflix.nfgsdk.internal.cloudsave.db

/** A slot store failure, with the error that caused it. */
class DatabaseException(message: String, cause: Throwable?) : Exception(message, cause)
