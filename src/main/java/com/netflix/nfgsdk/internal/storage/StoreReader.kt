package com.netflix.nfgsdk.internal.storage

import android.net.Uri
import com.netflix.mediaclient.Log

// The base of all NGP store read operations: asks every NGP app's content provider for the store's
// value and hands the callback the first valid one, or null when none is valid
internal abstract class StoreReader(store: NgpStore, private val callback: NgpStoreApi.ReadCallback) : StoreBase(store) {

    // turn the stored text into the store's value
    protected abstract fun parse(data: String): Any?

    private fun readUri(uri: Uri, key: String): Any? {
        try {
            context.contentResolver.query(uri, arrayOf(key), null, null, null)?.use {
                if (it.moveToFirst()) {
                    val data = it.getString(0)
                    if (data != null) return parse(data)
                }
            }
        } catch (e: Exception) {
            Log.d("nf_ngpStoreRead", "readStore store=" + key + " uri=" + uri + " failed: " + e)
        }
        return null
    }

    // public method used to trigger store read operations
    fun readStore() {
        executor.execute {
            val key = getStoreKey()
            var result: Any? = null
            for (uri in uris) {
                val value = readUri(uri, key)
                if (callback.isResponseValid(value)) {
                    result = value
                    break
                }
            }
            callback.onNgpStoreReadDone(result)
        }
    }
}
