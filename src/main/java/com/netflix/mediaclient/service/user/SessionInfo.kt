package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.nfgsdk.internal.i.OfflineTokenStore

/** What the access check reads of the local session: whether an offline (NGP) token is kept. */
class SessionInfo(context: Context) {
    private val offlineTokens = OfflineTokenStore(context)

    fun hasOfflineSession(): Boolean = offlineTokens.getMetric().isNotEmpty()

    /** The headless hook that asks for the app's cookies to be cleared is not in the tree: never pending. */
    fun isPendingClearAppCookiesForTest(): Boolean = false
}
