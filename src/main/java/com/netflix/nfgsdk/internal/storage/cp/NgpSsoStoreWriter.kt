/*
 * Pushes an NgpSsoStoreBlob as JSON under "ngpssostore" to each NGP provider; a failed update only
 * shows as result -1 in the log.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreWriter

internal class NgpSsoStoreWriter(store: NgpStore, blob: NgpStoreApi.NgpSsoStoreBlob) : StoreWriter<NgpStoreApi.NgpSsoStoreBlob>(store, blob) {

    public override fun getStoreKey(): String {
        return "ngpssostore"
    }
}
