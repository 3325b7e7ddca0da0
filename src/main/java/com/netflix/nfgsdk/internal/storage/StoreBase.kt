package com.netflix.nfgsdk.internal.storage

import android.content.Context
import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService

// This is the store base class which should be inherited by all NGP store operations
// It provides common functionality
internal abstract class StoreBase(private val store: NgpStore) {

    protected val clientContext: PlatformClientContext = store.clientContext
    protected val executor: ExecutorService = store.executor
    protected val context: Context = store.clientContext.getContext()
    protected val packageName: String = store.clientContext.getContext().packageName

    // Look for all NGP enabled apps on the device when the store operation is created
    protected val uris: List<Uri> = store.storeUris()

    // get a string which represents the name of the store being accessed
    protected abstract fun getStoreKey(): String
}
