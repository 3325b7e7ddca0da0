/*
 * Wraps the account transfer content in the container that draws the SDK background behind it.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import androidx.compose.runtime.Composable

import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground

@Composable
fun AccountTransferNetflixContainer(activity: AccountTransferActivity) {
    NetflixContainerWithSDKBackground {
        AccountTransferContent(activity)
    }
}
