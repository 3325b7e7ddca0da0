package com.netflix.games.social.ui.error

/**
 * The kind of a social web view error (written from its callers): the page failed or reported an
 * error, no connection, a client-side timeout, or anything else.
 */
enum class ErrorType {
    GENERAL,
    PAGE,
    CONNECTION,
    CLIENT,
}
