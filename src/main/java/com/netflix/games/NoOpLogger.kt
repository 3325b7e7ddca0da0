/*
 * Implements Logger by discarding every call; the message lambdas are never invoked, so no log
 * text is built.
 */
package com.netflix.games

import com.netflix.games.logging.Logger

public class NoOpLogger : Logger {

    override fun debug(tag: String, message: () -> String) {}

    override fun warn(tag: String, message: () -> String) {}

    override fun info(tag: String, message: () -> String) {}

    override fun verbose(tag: String, message: () -> String) {}

    public companion object
}
