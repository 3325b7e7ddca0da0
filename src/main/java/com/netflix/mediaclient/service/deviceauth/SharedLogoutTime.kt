package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.games.internal.TimeProvider
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** Writes the shared logout entry other apps of the platform read to log the same account out. */
object SharedLogoutTime {
    fun write(store: NgpStoreApi, context: Context, accountGuid: String?) {
        val now = TimeProvider.currentTimeMillis()
        store.writeLogoutStore(NgpStoreApi.LogoutStoreBlob().apply {
            this.accountGuid = accountGuid
            sharedSignOutTime = now
            creationTimeInMs = now
            writer = context.packageName
        })
    }
}
