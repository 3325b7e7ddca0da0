package com.netflix.games.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

/**
 * Forwards sessions, events and errors to the CL logging stack.
 */
interface ClLogger {
    /**
     * @return The id of the started session, or null
     */
    fun startSession(session: Session): Long?

    /**
     * Method sends event to CL stack. Use it to log any CL native event.
     */
    fun logEvent(event: DiscreteEvent)

    /**
     * Ends a CL session.
     */
    fun endSession(ended: SessionEnded): Boolean

    /**
     * Reports a throwable to the error logger.
     */
    fun reportThrowable(e: Throwable)
}
