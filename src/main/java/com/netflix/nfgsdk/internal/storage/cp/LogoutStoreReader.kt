/*
 * Reads the "logoutstore" store, deserializing its JSON into LogoutStoreBlob with the shared Gson.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreReader

internal class LogoutStoreReader(store: NgpStore, callback: NgpStoreApi.ReadCallback) : StoreReader(store, callback) {

    public override fun getStoreKey(): String {
        return "logoutstore"
    }

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException here rather than return a blob.
     */
    public override fun parse(data: String): NgpStoreApi.LogoutStoreBlob {
        return clientContext.getGson().fromJson(data, NgpStoreApi.LogoutStoreBlob::class.java)
    }

}
