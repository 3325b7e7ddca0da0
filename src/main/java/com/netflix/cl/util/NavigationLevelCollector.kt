/*
 * Tracks open NavigationLevel sessions through a Logger session listener, registered once: starts
 * append to a list, ends remove from it, and the latest still-open level counts as current.
 */
package com.netflix.cl.util

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

/** Follows the NavigationLevel sessions the logger starts and ends; the latest open one is current. */
object NavigationLevelCollector {
    private val open = ArrayList<NavigationLevel>()
    private var listening = false

    private val listener = object : SessionListener {
        override fun onStartSession(session: Session) {
            if (session is NavigationLevel) synchronized(open) { open.add(session) }
        }

        override fun onEndSession(session: Session, sessionEnded: SessionEnded) {
            // Removes the first equal entry; an end for a level that was never recorded leaves the
            // list unchanged.
            if (session is NavigationLevel) synchronized(open) { open.remove(session) }
        }
    }

    /** Starts following; later calls do nothing. */
    @JvmStatic
    @Synchronized
    fun initListener() {
        // The flag makes sure this object registers its listener at most once.
        if (!listening) {
            listening = true
            Logger.addSessionListeners(listener)
        }
    }

    /**
     * Returns null until initListener has run or while no level is open.
     */
    @JvmStatic
    fun getCurrentNavigationLevel(): NavigationLevel? = synchronized(open) { open.lastOrNull() }
}
