package com.netflix.games.social.errors

import com.netflix.games.social.logging.SocialLoggerImpl

/** Reports a social web view error by its code (written from the web view model's calls). */
interface ErrorReporter {
    fun reportError(errorCode: Int)
}

/** Logs the error code as the web view's CL error. */
class DefaultErrorReporter(private val logger: SocialLoggerImpl = SocialLoggerImpl()) : ErrorReporter {
    override fun reportError(errorCode: Int) {
        logger.logFailure(errorCode)
    }
}
