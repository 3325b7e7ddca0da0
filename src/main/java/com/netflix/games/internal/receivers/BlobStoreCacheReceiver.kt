/*
 * Handles a headless command that clears the blob store cache. It registers one intent filter, and
 * on a matching intent it releases the SDK's blob store client and then broadcasts a completion
 * action. Because the broadcast comes after release returns, a listener that hears it knows the
 * release has finished.
 */
package com.netflix.games.internal.receivers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.internal.headless.HeadlessCommandHandler as ActionHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClient as BlobStoreImpl
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

internal object BlobStoreCacheReceiver :
    ActionHandler(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5537)) {
    override fun intentFilters(): List<IntentFilter> {
        return listOf(IntentFilter(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(5538)))
    }

    /**
     * Outgoing completion action, sent only after release returns; a listener waits for this
     * rather than for the incoming command.
     */
    const val ACTION_BLOB_STORE_CLEAR_CACHE_COMPLETE = "com.netflix.games.BLOB_STORE_CLEAR_CACHE_COMPLETE"

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        (NetflixGames.getInstance().getBlobStoreApi() as BlobStoreImpl).release()
        Log.d(
            tag,
            "Sending broadcast BLOB_STORE_CLEAR_CACHE_COMPLETE"
        )
        context.sendBroadcast(Intent(ACTION_BLOB_STORE_CLEAR_CACHE_COMPLETE))
    }
}
