/*
 * Logs NRTS client failures and topic data, and reports the failures upstream. Each error path
 * writes a line to the local Log under this object's tag, then sends its own "NRTS:"-prefixed
 * message to eventLogger as an internalServer error with a StatusCode for that failure kind.
 * Because this is a Kotlin object, one instance and one eventLogger serve every caller. The
 * NrtsEventObserver callbacks and the two direct report methods can be called in any order, since
 * they share no state beyond the logger.
 */
package com.netflix.mediaclient.service.nrts.client.logging

import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ErrorReporter as ClErrorReporter
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.LogTag as TaggedLogger
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

object NrtsErrorLogger : TaggedLogger(
    _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(10959)
), NrtsEventObserver {
    /**
     * Created once, on first access to the object, and used by every report method below.
     */
    private val eventLogger = ClErrorReporter(DefaultClLogger())
    override fun onEvent(event: NrtsEvent) {
        // EndOfTopic events fall through silently and produce no log line.
        if (event is NrtsEvent.TopicData) {
            Log.debug(this.getLogTag(), "Event Received: $event")
        }
    }

    override fun onMissingMessages(message: String) {
        Log.error(
            getLogTag(),
            "Received event is missing messages: $message" +
                _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(20)
        )
        // The reported text differs from the local log line and carries NRTS_MISSING_MESSAGES, so
        // this failure can be told apart from the others.
        eventLogger.reportStatus(
            ErrorType.internalServer,
            "NRTS: Received event is missing messages + $message",
            SimpleStatus(StatusCode.NRTS_MISSING_MESSAGES),
            false
        )
    }

    fun reportMissingTopic(subscriptionId: String) {
        Log.error(
            getLogTag(),
            " handleEvents: Received subscription ID $subscriptionId" +
                u6c9u6dbu6c2u6dau6c3.`_۵_ۇۚ۷۵_`(10961)
        )
        eventLogger.reportStatus(
            ErrorType.internalServer,
            "NRTS: Missing subscription topic subscriptionId = $subscriptionId",
            SimpleStatus(StatusCode.NRTS_MISSING_SUBSCRIPTION_TOPIC),
            false
        )
    }

    /**
     * Accepts any value type because it is only rendered with toString; the same text and
     * manifestKey go into both the log line and the report.
     */
    fun reportUnexpectedValue(manifestKey: String, value: Any) {
        val text = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(10965)
        Log.error(getLogTag(), "toParameters: Not expected value ${value.toString()}$text$manifestKey")
        // Shares NRTS_PARSE_ERROR with onParseError, so the two are distinguished only by the
        // message text.
        eventLogger.reportStatus(
            ErrorType.internalServer,
            "NRTS: toParameters: Not expected value $value$text$manifestKey",
            SimpleStatus(StatusCode.NRTS_PARSE_ERROR),
            false
        )
    }

    override fun onParseError(errorMessage: String, cause: Throwable) {
        val msg = LogEntry()
        msg.withMessage(
            u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10966) + errorMessage +
                u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(10968)
        )
        msg.withThrowable(cause)
        // Falls back to this object's own tag when the entry carries none.
        val tag = msg.tag() ?: getLogTag()
        // Logs with the stack trace when a throwable is present, otherwise message only. If both
        // are null, nothing is logged locally but the report below is still sent.
        if (msg.throwable() != null) {
            Log.error(tag, msg.throwable()!!, msg.message())
        } else if (msg.message() != null) {
            Log.error(tag, msg.message()!!)
        }
        eventLogger.reportStatus(
            ErrorType.internalServer,
            "NRTS: Failed to parse json in ReceivedMessageHandlerFactory + $errorMessage",
            SimpleStatus(StatusCode.NRTS_PARSE_ERROR),
            false
        )
    }
}
