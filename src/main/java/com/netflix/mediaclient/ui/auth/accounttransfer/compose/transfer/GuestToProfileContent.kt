/*
 * Lays out the guest-to-member choice as a scrolling column: a centred title and, below it, the
 * two progress cards, with 24dp between them. It keeps no state of its own and draws only from the
 * data it is given.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * The guest-to-member choice (written from the screen's call, as [MergeContent] is for a merge):
 * a title over the two progress cards, [TransferGuestToProfile].
 */
@Composable
fun GuestToProfileContent(data: TransferInfoData, handler: UiEventHandler, modifier: Modifier = Modifier) {
    // verticalScroll comes before padding, so the 16dp padding lies inside the scrolled content
    // and moves with it.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HawkinsText(
            text = stringResource(R.string.guest_mode_transfer_title),
            style = HawkinsTokens.Typography.Title,
            textAlign = TextAlign.Center,
        )
        // data and handler are passed through unchanged; nothing else here reacts to the player's
        // choice.
        TransferGuestToProfile(data, handler)
    }
}
