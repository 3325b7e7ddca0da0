/*
 * Applies the Netflix theme, then builds the surface, container and content chain.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import androidx.compose.runtime.Composable

import com.netflix.ui.theme.NetflixTheme

@Composable
fun AccountTransferHost(activity: AccountTransferActivity) {
    NetflixTheme {
        // The theme value handed to the content lambda is passed on to the surface.
        AccountTransferSurface(it, activity)
    }
}
