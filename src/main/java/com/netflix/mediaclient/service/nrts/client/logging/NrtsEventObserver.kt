package com.netflix.mediaclient.service.nrts.client.logging

import com.netflix.mediaclient.service.nrts.model.NrtsEvent

/**
 * Hears what NRTS receives (written from NrtsErrorLogger, which implements it, and from the
 * parser's calls): each event, a data message with no messages in it, a message that does not parse.
 */
interface NrtsEventObserver {
    fun onEvent(event: NrtsEvent)

    fun onMissingMessages(message: String)

    fun onParseError(errorMessage: String, cause: Throwable)
}
