/*
 * Sets up a Room builder to open a SQLCipher-encrypted database. It loads the native library,
 * fetches or creates the passphrase through DatabasePassphraseStore, converts it to UTF-8 bytes
 * and installs a SupportOpenHelperFactory keyed with those bytes.
 */
package com.netflix.nfgsdk.internal.database.encryption

import android.content.Context

import androidx.room.RoomDatabase

import java.nio.CharBuffer
import java.nio.charset.Charset

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

internal class EncryptedDatabaseBuilderConfig(
    context: Context,
    key: String,
) : DatabaseBuilderConfig {
    private val tokenStore = DatabasePassphraseStore(context, key)

    fun hasToken(): Boolean {
        return tokenStore.isValidToken()
    }

    override fun <T : RoomDatabase> RoomDatabase.Builder<T>.configure(): RoomDatabase.Builder<T> {
        // The native library has to be loaded before the SQLCipher factory is created or used.
        NativeLibraryLoader.loadLibrary()
        val token = tokenStore.token()
        val tokenBytes = if (token.isNotEmpty()) {
            val charBuffer = CharBuffer.wrap(token)
            val bytes = Charset.forName("UTF-8").encode(charBuffer)
            // Only limit() bytes are copied because the encoder's backing array can be longer than
            // the encoded text.
            val bytesBuffer = ByteArray(bytes.limit())
            bytes[bytesBuffer]
            bytesBuffer
        } else {
            // empty passphrase
            ByteArray(0)
        }

        return openHelperFactory(
            SupportOpenHelperFactory(
                tokenBytes,
            ),
        )
    }

    companion object
}
