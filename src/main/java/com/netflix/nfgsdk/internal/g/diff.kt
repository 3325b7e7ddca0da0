/*
 * Decrypts a compact JWE string with AES-GCM and parses the plaintext JSON into GameData. The
 * input is split on dots: the first segment is the authenticated header, the third the IV, the
 * fourth the ciphertext and the fifth the tag. The second segment is never read, because the
 * caller passes the key in directly.
 */
package com.netflix.nfgsdk.internal.g

import com.netflix.nfgsdk.internal.g.GameData.Companion.toGameData
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

val decryptJwe = fun(encryptedGameData: String, key: Key): GameData {
    val parts = encryptedGameData.split(".")

    // Fewer than five segments would make the index reads below throw, so this check fails early
    // with a clear message.
    require(parts.size >= 5) { "JWE encrypted key is malformed" }

    val headerBytes =
        parts[0].toByteArray(Charsets.UTF_8) // used as AAD for GCM decryption

    val iv = parts[2].decodeBase64()?.toByteArray().decodePart() // initialization vector for AES-GCM
    val ciphertext = parts[3].decodeBase64()?.toByteArray().decodePart()
    val tag = parts[4].decodeBase64()?.toByteArray().decodePart() // authentication tag appended to ciphertext

    // Java's GCM cipher expects the tag appended to the ciphertext, which is why ciphertext + tag
    // is passed. A wrong key, header, IV or tag makes doFinal throw instead of returning data.
    return Cipher.getInstance("AES/GCM/NoPadding").apply {
        init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
        updateAAD(headerBytes)
    }.doFinal(ciphertext + tag)
        .decodeToString().let { JSONObject(it) }.toGameData()
}
/**
 * Turns a null result from a failed Base64 decode into an IllegalArgumentException.
 */
private fun ByteArray?.decodePart() = this
    ?: throw IllegalArgumentException("JWE encrypted part could not be decoded. JWE key is malformed.")
