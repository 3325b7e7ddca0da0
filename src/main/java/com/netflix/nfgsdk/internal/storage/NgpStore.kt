package com.netflix.nfgsdk.internal.storage

import android.content.Intent
import android.net.Uri
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.NgpStoreConfig
import com.netflix.mediaclient.service.ServiceLocator
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.Collections
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

// Abstract base for NgpStoreApi implementations
// It provides the store content provider URIs based on the list of NGP compatible apps found
internal abstract class NgpStore(val clientContext: PlatformClientContext, private val serviceLocator: ServiceLocator) : NgpStoreApi {

    companion object {
        private val corePoolSize = Math.max(Math.min(Runtime.getRuntime().availableProcessors(), 32), 2)
        private val maxPoolSize = Math.min(corePoolSize shl 2, 32)
    }

    private val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue()

    // executer to be shared across all NGP store related activities
    val executor: ExecutorService = ThreadPoolExecutor(corePoolSize, maxPoolSize, 60, TimeUnit.SECONDS, workQueue)

    // Return a list of content provider URIs for all found NGP apps installed on the device,
    // skipping the packages the config asks to ignore
    fun storeUris(): List<Uri> {

        val log = serviceLocator.getService(NgpStoreConfig::class.java)
        val packageManager = clientContext.getContext().packageManager
        val tag = StringTable2.decode(14921)

        Log.d(tag, StringTableAdapterF.decode(14920))
        val packageNames = arrayListOf<String>()

        val intent = Intent().apply {
            action = StringTableAdapterE.decode(14923)
        }
        for (pi in packageManager.queryIntentContentProviders(intent, 0))
            if (pi.providerInfo?.packageName != null)
                pi.providerInfo.packageName.let {
                    Log.d(tag, StringTable3.decode(14924) + it)
                    packageNames.add(it)
                }

        val blocked = log!!.ignoredPackageNames()
        val uris = arrayListOf<Uri>()
        for (p in packageNames) {
            if (blocked.contains(p)) {
                Log.d(tag, StringTableAdapterE.decode(14925) + p)
                continue
            }

            val uri = Uri.parse("content://$p/ngp/ngpstore")
            uris.add(uri)
        }

        return Collections.unmodifiableList(uris)
    }
}
