/*
 * Sends a LogoutStoreBlob as JSON under "logoutstore" to each NGP provider.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreWriter

/**
 * A null blob is allowed, and Gson then serializes it as the text "null".
 */
internal class LogoutStoreWriter(store: NgpStore, blob: NgpStoreApi.LogoutStoreBlob?) : StoreWriter<NgpStoreApi.LogoutStoreBlob?>(store, blob) {

    public override fun getStoreKey(): String {
        return "logoutstore"
    }
}
