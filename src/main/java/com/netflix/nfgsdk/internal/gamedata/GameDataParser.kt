/*
 * Turns a compact JWE token into GameData. The dot-separated segments are Base64-decoded and
 * decrypted with AES-GCM under the caller's key, with the header as authenticated data, and the
 * plaintext JSON goes to GameData.fromJson.
 */
package com.netflix.nfgsdk.internal.gamedata

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject
import unnamed.JweStrings

/**
 * Parse and decrypt JWE token (AES/GCM) into [GameData].
 */
val gameDataParser: (String, Key) -> GameData = ::parseJwe

private fun parseJwe(token: String, key: Key): GameData {
    val parts = token.split(".")
    // At least five segments are needed; the second is never read, because the key passed in is
    // used directly.
    require(parts.size >= 5) { "JWE encrypted key is malformed" }

    // The protected header is the additional authenticated data.
    val aad = parts[0].toByteArray()
    val iv = parts[2].decodeBase64().toBytes()
    val ciphertext = parts[3].decodeBase64().toBytes()
    val tag = parts[4].decodeBase64().toBytes()

    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
    cipher.updateAAD(aad)
    // Java's GCM cipher expects the 128-bit tag after the ciphertext; a wrong key, an altered
    // header or altered bytes make doFinal throw instead of returning data.
    val data = cipher.doFinal(ciphertext + tag)
    val json = JSONObject(data.decodeToString())
    return GameData.fromJson(json)
}

private fun ByteString?.toBytes(): ByteArray {
    // decodeBase64 yields null on invalid input, which becomes an IllegalArgumentException here.
    return this?.toByteArray() ?: throw IllegalArgumentException(JweStrings.decode(5609))
}
