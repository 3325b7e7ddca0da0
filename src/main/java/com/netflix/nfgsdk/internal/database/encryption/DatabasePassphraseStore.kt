/*
 * Keeps a database passphrase for one key in a secure store, returning the stored value or, when
 * none is stored or it is blank, generating a new one and writing it back. The primary flag
 * chooses between the shared SecureStore singleton and a LocalSecureStore that is only created
 * when first used. Read and write failures are logged and not rethrown, so callers get null or a
 * freshly generated token instead of an exception.
 */
package com.netflix.nfgsdk.internal.database.encryption

import android.content.Context

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.storage.SecureStore
import com.netflix.mediaclient.util.EncodingUtils as ByteEncoder
import com.netflix.mediaclient.util.LocalSecureStore

import java.security.SecureRandom

import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterG

internal class DatabasePassphraseStore(
    private val context: Context,
    private val key: String,
) {
    // Always true: the shared secure store is used, the local store is the alternative
    private val primary: Boolean = true

    /**
     * Being lazy, the local store is never constructed while reads and writes go to the shared
     * store.
     */
    private val pathLazy: Lazy<LocalSecureStore> = lazy { LocalSecureStore(context) }

    /**
     * Returns the value stored under key, or null when nothing is stored or the read throws.
     */
    private fun readPrimary(): String? {
        var result: String? = null

        try {
            result = SecureStore.Companion.getInstance()
                .read(key)
        } catch (error: Throwable) {
            val args: Array<Any> = arrayOf()
            Log.e(
                StringTable3.decodeString2(5573),
                error, StringTable8.decodeString2(5574),
            )
        }

        return result
    }

    /**
     * Same contract as readPrimary, but reads from the local store; accessing pathLazy here is
     * what creates it.
     */
    private fun readFallback(): String? {
        var result: String? = null

        try {
            result = pathLazy.value.read(key)
        } catch (error: Throwable) {
            val args: Array<Any> = arrayOf()
            Log.e(
                StringTableAdapterD.lookupLabel(5573),
                error, StringTable7.decodeString2(5575),
            )
        }

        return result
    }

    /**
     * True only when the selected store holds a non-null, non-blank value; unlike token(), this
     * never generates or writes anything.
     */
    fun isValidToken(): Boolean =
        if (primary) {
            val token = readPrimary()
            !token.isNullOrBlank()
        } else {
            val token = readFallback()
            !token.isNullOrBlank()
        }

    /**
     * The stored passphrase is returned as is when usable; otherwise a new one is returned even if
     * writing it failed, so a later call would then generate a different passphrase.
     */
    fun token(): CharArray {
        val token = if (primary) {
            readPrimary()
        } else {
            readFallback()
        }

        if (token != null) {
            if (!token.isNullOrBlank()) {
                return token.toCharArray()
            }
        }

        // No usable stored passphrase: generate a random one and store it
        val bytes = ByteArray(32)
        SecureRandom.getInstanceStrong().nextBytes(bytes)
        // The store reads and writes strings, so the raw bytes are encoded to text first, and that
        // text is the passphrase handed back.
        val newToken = ByteEncoder.encode(bytes)
        val tag = StringTableAdapterG.decodeString2(5573)
        if (primary) {
            try {
                SecureStore.Companion.getInstance().write(
                    key,
                    newToken,
                )
            } catch (error: Throwable) {
                val args: Array<Any> = arrayOf()
                Log.e(
                    tag,
                    error,
                    StringTable2.lookupLabel(5574),
                )
            }
        } else {
            try {
                pathLazy.value.write(key, newToken)
            } catch (error: Throwable) {
                val args: Array<Any> = arrayOf()
                Log.e(
                    tag,
                    error,
                    StringTable7.lookupLabel(5576),
                )
            }
        }
        return newToken.toCharArray()
    }

    companion object
}
