package com.netflix.nfgsdk.internal.graphql.impl.request

// Percent-encodes the reserved characters in the given value, using uppercase hex digits.
fun encodeParam(key: String): String {
    val builder = StringBuilder()
    key.forEach { c ->
        if ("!#\$%&'\"()*+,/:;=?@[]{} ".contains(c)) {
            // Every listed character is at or above 0x20, so each code has two hex digits; for
            // example, a space becomes %20.
            builder.append("%${c.code.toString(16).uppercase()}")
        } else {
            builder.append(c)
        }
    }
    return builder.toString()
}
