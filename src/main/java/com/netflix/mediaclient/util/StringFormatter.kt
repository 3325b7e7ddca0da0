package com.netflix.mediaclient.util

import java.util.Locale

/** Formats log messages: the message as given when there are no parameters, else String.format. */
object StringFormatter {
    @JvmStatic
    fun format(msg: String, vararg params: Any?): String =
        if (params.isEmpty()) msg else String.format(Locale.US, msg, *params)
}
