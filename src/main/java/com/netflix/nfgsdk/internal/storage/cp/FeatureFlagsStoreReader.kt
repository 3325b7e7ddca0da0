/*
 * Reads the "featureflagstore" store and maps its JSON text onto FeatureFlagsBlob with the client
 * context's shared Gson.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreReader

internal class FeatureFlagsStoreReader(store: NgpStore, callback: NgpStoreApi.ReadCallback) : StoreReader(store, callback) {

    /**
     * Must match FeatureFlagsStoreWriter's key so that reads find what writes store.
     */
    public override fun getStoreKey(): String {
        return "featureflagstore"
    }

    public override fun parse(data: String): NgpStoreApi.FeatureFlagsBlob {
        return clientContext.getGson().fromJson(data, NgpStoreApi.FeatureFlagsBlob::class.java)
    }

}
