/*
 * Forwards log calls to android.util.Log behind one process-wide switch. While it is enabled, each
 * level method passes its tag and message, plus any throwable, through and returns the platform's
 * result; once it is disabled, every level method returns 0 without logging. Overloads with vararg
 * parameters format the message with StringFormatter first, and the long-form names delegate to
 * the short ones. Helpers build stack-trace strings capped at 4000 characters and split or
 * describe content without writing it out.
 */
package com.netflix.mediaclient

import android.content.Intent
import com.netflix.mediaclient.util.StringFormatter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.jvm.JvmStatic

/**
 * Log facade.
 *
 */

object Log {

    /**
     * Starts true. disable() is the only code here that changes it, and nothing in this object
     * turns it back on.
     */
    private var enabled: Boolean = true

    @JvmStatic
    fun stackTraceString(t: Throwable?): String {
        // A null throwable yields an empty string rather than an exception.
        if (t == null) return ""
        val s = android.util.Log.getStackTraceString(t)
        // Caps the trace at 4000 characters: a 6500-character trace keeps its first 4000, while a
        // 1200-character one is returned whole.
        return s.substring(0, 4000.coerceAtMost(s.length))
    }

    @JvmStatic
    fun logIntent(tag: String?, msg: String, intent: Intent) {
        // The description is built but not written out.
        intentToString(intent)
    }

    // Splits the message into 4000-character chunks; the chunks are not written out.
    @JvmStatic
    fun logChunked(tag: String?, msg: String?) {
        if (msg == null) {
            return
        }
        if (msg.length > 4000) {
            // Example: 9000 characters gives chunkCount 2, and the inclusive loop yields the
            // ranges 0-4000, 4000-8000 and 8000 to the end. At exactly 8000 characters the last
            // pass takes substring(8000), which is an empty string. Messages of 4000 characters or
            // fewer are skipped entirely.
            val chunkCount: Int = msg.length / 4000     // integer division
            for (i in 0..chunkCount) {
                val max: Int = 4000 * (i + 1)
                if (max >= msg.length) {
                    msg.substring(4000 * i)
                } else {
                    msg.substring(4000 * i, max)
                }
            }
        }
    }

    @JvmStatic
    fun logException(tag: String?, exception: Exception) {
        // Routes through the throwable-plus-format overload with no arguments, so the text still
        // goes through StringFormatter. A null exception message appears as the text null.
        e(tag, exception, "Exception msg: ${exception.message}", *emptyArray<Any?>())
    }

    private fun intentToString(intent: Intent): String {
        val na = "n/a"
        // Renders flags as zero-padded uppercase hex; for example, 0x14 becomes 0x00000014.
        val flags = "0x%08X".format(intent.flags)
        // trimIndent strips the shared leading indentation. A missing data string shows n/a for
        // decodedUri, and a decoding failure shows the raw string after the exception name.
        return """
            Intent
                action: ${intent.action}
                uri: ${intent.dataString}
                decodedUri: ${try {
                    intent.dataString?.let {
                        URLDecoder.decode(it, "utf-8")
                    } ?: na
                } catch (e: UnsupportedEncodingException) {
                    "UnsupportedEncodingException: ${intent.dataString}"
                }}
                categories: ${intent.categories?.toString() ?: na}
                flags: $flags
                extras: ${intent.extras?.toString() ?: na}
        """.trimIndent()
    }

    @JvmStatic
    fun isEnabled(): Boolean = this.enabled

    @JvmStatic
    fun disable() {
        this.enabled = false
    }

    @JvmStatic
    fun v(tag: String?, msg: String): Int {
        // While enabled, the platform's return value, the number of bytes written, is passed back.
        // When disabled, 0 is returned and nothing is logged.
        return when (enabled) {
            true -> android.util.Log.v(tag, msg)
            else -> 0
        }
    }

    @JvmStatic
    fun v(tag: String?, msg: String, vararg params: Any?): Int {
        // Formatting happens before the enabled check, so its cost is paid even after disable().
        val formattedMsg: String = StringFormatter.format(msg, *params)
        return when (enabled) {
            true -> android.util.Log.v(tag, formattedMsg)
            else -> 0
        }
    }

    @JvmStatic
    fun v(tag: String?, t: Throwable, msg: String?): Int {
        // The throwable overloads pass msg and t to the platform in its own argument order, so the
        // stack trace is appended to the message.
        return when (enabled) {
            true -> android.util.Log.v(tag, msg, t)
            else -> 0
        }
    }

    @JvmStatic
    fun d(tag: String?, msg: String): Int {
        return when (enabled) {
            true -> android.util.Log.d(tag, msg)
            else -> 0
        }
    }

    @JvmStatic
    fun d(tag: String?, t: Throwable, msg: String?): Int {
        return when (enabled) {
            true -> android.util.Log.d(tag, msg, t)
            else -> 0
        }
    }

    @JvmStatic
    fun d(tag: String?, msg: String, vararg params: Any?): Int {
        val formattedMsg: String = StringFormatter.format(msg, *params)
        return when (enabled) {
            true -> android.util.Log.d(tag, formattedMsg)
            else -> 0
        }
    }

    @JvmStatic
    fun i(tag: String?, msg: String): Int {
        return when (enabled) {
            true -> android.util.Log.i(tag, msg)
            else -> 0
        }
    }

    @JvmStatic
    fun i(tag: String?, t: Throwable, msg: String?): Int {
        return when (enabled) {
            true -> android.util.Log.i(tag, msg, t)
            else -> 0
        }
    }

    @JvmStatic
    fun i(tag: String?, msg: String, vararg params: Any?): Int {
        val formattedMsg: String = StringFormatter.format(msg, *params)
        return when (enabled) {
            true -> android.util.Log.i(tag, formattedMsg)
            else -> 0
        }
    }

    @JvmStatic
    fun w(tag: String?, msg: String): Int {
        return when (enabled) {
            true -> android.util.Log.w(tag, msg)
            else -> 0
        }
    }

    @JvmStatic
    fun w(tag: String?, t: Throwable, msg: String?): Int {
        return when (enabled) {
            true -> android.util.Log.w(tag, msg, t)
            else -> 0
        }
    }

    @JvmStatic
    fun w(tag: String?, msg: String, vararg params: Any?): Int {
        val formattedMsg: String = StringFormatter.format(msg, *params)
        return when (enabled) {
            true -> android.util.Log.w(tag, formattedMsg)
            else -> 0
        }
    }

    @JvmStatic
    fun e(tag: String?, msg: String): Int {
        return when (enabled) {
            true -> android.util.Log.e(tag, msg)
            else -> 0
        }
    }

    @JvmStatic
    fun e(tag: String?, t: Throwable, msg: String?): Int {
        return when (enabled) {
            true -> android.util.Log.e(tag, msg, t)
            else -> 0
        }
    }

    @JvmStatic
    fun e(tag: String?, msg: String, vararg params: Any?): Int {
        val formattedMsg: String = StringFormatter.format(msg, *params)
        return when (enabled) {
            true -> android.util.Log.e(tag, formattedMsg)
            else -> 0
        }
    }

    @JvmStatic
    fun e(tag: String?, t: Throwable, msg: String, vararg params: Any?): Int {
        val formattedMsg: String = StringFormatter.format(msg, *params)
        // Works like the other throwable overloads, except that msg is formatted with params
        // first.
        return when (enabled) {
            true -> android.util.Log.e(tag, formattedMsg, t)
            else -> 0
        }
    }


    // The long-form names that callers use for v/d/i/w/e.
    @JvmStatic
    fun verbose(tag: String?, msg: String): Int = v(tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String): Int = d(tag, msg)

    @JvmStatic
    fun verbose(tag: String?, msg: String, vararg params: Any?): Int = v(tag, msg, *params)

    @JvmStatic
    fun debug(tag: String?, msg: String, vararg params: Any?): Int = d(tag, msg, *params)

    @JvmStatic
    fun info(tag: String?, msg: String): Int = i(tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: String, vararg params: Any?): Int = i(tag, msg, *params)

    @JvmStatic
    fun warn(tag: String?, msg: String): Int = w(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String): Int = e(tag, msg)

    @JvmStatic
    fun error(tag: String?, t: Throwable, msg: String?): Int = e(tag, t, msg)

    /**
     * Takes the throwable last but reorders the arguments for e, so it behaves the same as the
     * error overload above.
     */
    @JvmStatic
    fun error(tag: String?, msg: String?, t: Throwable): Int = e(tag, t, msg)

    /**
     * Identical to the throwable-last error overload.
     */
    @JvmStatic
    fun errorWithCause(tag: String?, msg: String?, t: Throwable): Int = e(tag, t, msg)

    @JvmStatic
    fun errorFormatted(tag: String?, t: Throwable, msg: String, vararg params: Any?): Int = e(tag, t, msg, *params)

    /**
     * Gives the same result as stackTraceString, including the empty string for null.
     */
    @JvmStatic
    fun stackTraceToString(t: Throwable?): String = stackTraceString(t)
}
