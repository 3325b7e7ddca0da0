package com.netflix.nfgsdk.internal.storage

import android.content.ContentValues
import android.net.Uri
import com.netflix.mediaclient.Log

// This is an abstract class which all NGP store write operations should derive from
internal abstract class StoreWriter<T>(store: NgpStore, @JvmField protected var blob: T) : StoreBase(store) {

    companion object

    // helper routine to send store data over and handle response for all cp (content provider)
    private fun writeAll(storeWriter: StoreWriter<T>) {
        val storeKey = storeWriter.getStoreKey()
        val json: String = storeWriter.clientContext.getGson().toJson(storeWriter.blob)
        for (uri in storeWriter.uris) {
            executor.execute {
                writeUri(storeWriter, uri, storeKey, json)
            }
        }
    }

    // helper routine to send store data over and handle response for a single cp (content provider)
    private fun writeUri(storeWriter: StoreWriter<T>, uri: Uri, key: String, data: String) {
        val values: ContentValues = ContentValues().apply {
            put(key, data)
        }
        var result = -1
        try {
            storeWriter.context.contentResolver.acquireUnstableContentProviderClient(uri).use {
                result = it!!.update(uri, values, null, null)
            }
        } catch (e: Exception) {
            // a failed write leaves the result at -1
        }

        Log.d("nf_ngpStoreWrite", "writeStore thread=" + Thread.currentThread().name +
            " store=" + key + " caller=" + storeWriter.packageName + " uri=" + uri + " data=" + data + " result=" + result)
    }

    // public method used to trigger store write operations
    fun writeStore() {
        executor.execute {
            writeAll(this)
        }
    }
}
