/*
 * Reads the "ngpdeviceidstore" store and deserializes its JSON into NgpDeviceIdStoreBlob using the
 * client context's Gson.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreReader

internal class NgpDeviceIdStoreReader(store: NgpStore, callback: NgpStoreApi.ReadCallback) : StoreReader(store, callback) {

    /**
     * Shares this key with NgpDeviceIdStoreWriter and is distinct from the "deviceidmutex" key
     * read by DeviceIdMutex.
     */
    public override fun getStoreKey(): String {
        return "ngpdeviceidstore"
    }

    public override fun parse(data: String): NgpStoreApi.NgpDeviceIdStoreBlob {
        return clientContext.getGson().fromJson(data, NgpStoreApi.NgpDeviceIdStoreBlob::class.java)
    }

}
