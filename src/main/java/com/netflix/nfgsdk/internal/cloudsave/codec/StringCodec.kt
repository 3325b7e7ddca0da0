package com.netflix.nfgsdk.internal.cloudsave.codec

import com.netflix.mediaclient.util.EncodingUtils

/** Base64 text of a slot's bytes (no bytes: empty text) and back (null stays null). */
object StringCodec {
    fun encode(bytes: ByteArray?): String = bytes?.let { EncodingUtils.encode(it) } ?: ""

    fun decode(text: String?): ByteArray? = text?.let { EncodingUtils.decode(it) }
}
