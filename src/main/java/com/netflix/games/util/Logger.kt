package com.netflix.games.util

/**
 * Tagged log sink. The plain-message overloads forward to the lazy ones;
 * [error] only takes a lazy message.
 */
interface Logger {
    /**
     * The plain overloads wrap the string in a lambda. Implementers only supply the lazy variants.
     */
    fun debug(tag: String, message: String) {
        debug(tag) { message }
    }

    fun debug(tag: String, message: () -> String)

    fun info(tag: String, message: String) {
        info(tag) { message }
    }

    fun info(tag: String, message: () -> String)

    fun warn(tag: String, message: String) {
        warn(tag) { message }
    }

    fun warn(tag: String, message: () -> String)

    /**
     * There is no plain-string overload here. Callers must pass a lambda.
     */
    fun error(tag: String, message: () -> String)
}
