/*
 * Places the SDK-background container on a Material 3 Surface, which paints the Material surface
 * color behind it.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.netflix.hawkins.consumer.tokens.Theme

@Composable
fun AccountTransferSurface(theme: Theme, activity: AccountTransferActivity) {
    Surface {
        AccountTransferNetflixContainer(activity)
    }
}
