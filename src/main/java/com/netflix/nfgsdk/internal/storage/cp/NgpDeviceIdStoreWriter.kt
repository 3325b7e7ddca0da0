/*
 * Serializes an NgpDeviceIdStoreBlob to JSON and, through StoreWriter, writes it under
 * "ngpdeviceidstore" to each NGP provider found when the writer was built.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreWriter

internal class NgpDeviceIdStoreWriter(store: NgpStore, ngpDeviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob) : StoreWriter<NgpStoreApi.NgpDeviceIdStoreBlob>(store, ngpDeviceIdStoreBlob) {

    public override fun getStoreKey(): String {
        return "ngpdeviceidstore"
    }
}
