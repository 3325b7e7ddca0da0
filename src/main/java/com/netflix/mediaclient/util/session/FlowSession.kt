package com.netflix.mediaclient.util.session

import java.util.UUID

/**
 * The id the sign-in web view puts in its error reports ("flwssn=…") so that the reports of one run
 * can be told apart; written from its callers: one id for the SDK's process.
 */
object FlowSession {
    private val id = UUID.randomUUID().toString()

    fun currentSessionId(): String = id
}
