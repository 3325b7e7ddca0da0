/*
 * Implements ClLogger by delegating each call directly to the static Logger and ErrorLogger. It
 * keeps no state and adds no checks, so results and exceptions come straight from those loggers.
 */
package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.mediaclient.service.logging.ErrorLogger

class ClLoggerImpl : ClLogger {
    override fun startSession(session: Session): Long? = Logger.startSession(session)

    /**
     * Throwables go to ErrorLogger as handled exceptions, not through Logger.
     */
    override fun reportThrowable(e: Throwable) {
        ErrorLogger.logHandledException(e)
    }

    override fun logEvent(event: DiscreteEvent) {
        Logger.logEvent(event)
    }

    override fun endSession(ended: SessionEnded): Boolean = Logger.endSession(ended)
}
