/*
 * Reads the "deviceidmutex" store and turns its raw string into a Boolean instead of a parsed
 * blob.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreReader
import unnamed.StringTable6
import unnamed.StringTableAdapterD

internal class DeviceIdMutex(store: NgpStore, callback: NgpStoreApi.ReadCallback) : StoreReader(store, callback) {

    public override fun getStoreKey(): String {
        return "deviceidmutex"
    }

    // any non-empty stored value counts as set
    public override fun parse(deviceId: String): Boolean {
        val message = StringTable6.decode(14918) + deviceId
        Log.i(StringTableAdapterD.decode(14919), message)
        // For example, "" gives false while "0" or "false" gives true, since only the length is
        // checked.
        return deviceId.isNotEmpty()
    }

}
