/*
 * Writes a FeatureFlagsBlob as Gson JSON under the "featureflagstore" key to every found NGP
 * content provider, via StoreWriter.writeStore.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreWriter

internal class FeatureFlagsStoreWriter(store: NgpStore, blob: NgpStoreApi.FeatureFlagsBlob) : StoreWriter<NgpStoreApi.FeatureFlagsBlob>(store, blob) {

    public override fun getStoreKey(): String {
        return "featureflagstore"
    }
}
