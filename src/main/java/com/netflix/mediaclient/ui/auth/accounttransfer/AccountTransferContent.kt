/*
 * Shows the account transfer screen driven by the activity's view model, filling the whole area
 * but padded to stay inside the safe drawing insets.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.mediaclient.ui.auth.accounttransfer.compose.AccountTransferScreen

@Composable
fun AccountTransferContent(activity: AccountTransferActivity) {
    // Size is applied before padding, so the screen takes the full area first and then insets
    // inward from system bars, cutouts and the keyboard.
    AccountTransferScreen(activity.viewModel,
        Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing))
}
