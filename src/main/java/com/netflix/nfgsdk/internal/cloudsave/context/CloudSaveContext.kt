package com.netflix.nfgsdk.internal.cloudsave.context

import java.util.UUID

/** Ids for logged requests (written from TelemetryStoreImpl's call): a new transaction id each time. */
object CloudSaveContext {
    object Current {
        fun identifier(): String = UUID.randomUUID().toString()
    }
}
