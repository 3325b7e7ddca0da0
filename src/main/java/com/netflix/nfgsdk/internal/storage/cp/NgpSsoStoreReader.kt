/*
 * Reads the "ngpssostore" store, turning its JSON into NgpSsoStoreBlob through the client
 * context's Gson.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreReader

internal class NgpSsoStoreReader(store: NgpStore, callback: NgpStoreApi.ReadCallback) : StoreReader(store, callback) {

    /**
     * Same key as NgpSsoStoreWriter, so this reads what that writer puts.
     */
    public override fun getStoreKey(): String {
        return "ngpssostore"
    }

    public override fun parse(data: String): NgpStoreApi.NgpSsoStoreBlob {
        return clientContext.getGson().fromJson(data, NgpStoreApi.NgpSsoStoreBlob::class.java)
    }

}
