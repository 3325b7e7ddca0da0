package com.netflix.mediaclient.util.format

import android.icu.text.MessageFormat

/**
 * Fills an ICU message template's named arguments (written from its callers, the game details
 * rows): `put` names a value, `count` gives the `count` argument that plural forms read.
 */
class MessageFormatter private constructor(private val template: String) {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?): MessageFormatter = apply { values[key] = value }

    fun count(count: Int): MessageFormatter = put("count", count)

    fun format(): String = MessageFormat(template).format(values)

    companion object {
        fun from(template: String): MessageFormatter = MessageFormatter(template)
    }
}
