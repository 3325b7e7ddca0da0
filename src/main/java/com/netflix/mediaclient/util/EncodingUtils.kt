package com.netflix.mediaclient.util

import android.util.Base64

/** Base64 text for bytes that go over the wire, without line breaks. */
object EncodingUtils {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /** Throws IllegalArgumentException for text that is not Base64. */
    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
}
