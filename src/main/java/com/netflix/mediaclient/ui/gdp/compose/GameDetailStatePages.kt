/*
 * Two full-screen placeholders for the details screen: a loader while the data loads and a message
 * when it fails. Both fill the space they are given, paint the Hawkins background colour and
 * centre their content, so switching between them and the loaded page does not flash another
 * colour.
 */
package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.nfgsdk.R

/** Shown while the game's details load (written from GdpFragment's loading states). */
@Composable
fun GameDetailLoadingPage(modifier: Modifier = Modifier) {
    // The background colour is resolved from the Hawkins token rather than fixed, so the
    // placeholder matches the rest of the screen.
    Box(
        modifier = modifier.fillMaxSize().background(ColorResolver.resolve(HawkinsTokens.ColorToken.Background)),
        contentAlignment = Alignment.Center,
    ) {
        HawkinsLoader()
    }
}

/** Shown when the game's details could not be fetched. */
@Composable
fun GameDetailErrorPage(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize().background(ColorResolver.resolve(HawkinsTokens.ColorToken.Background)),
        contentAlignment = Alignment.Center,
    ) {
        // The Box centres the text block, and TextAlign.Center centres each wrapped line within
        // it; the 24dp padding keeps a long message off the screen edges.
        HawkinsText(
            text = stringResource(R.string.gdp_error_message),
            modifier = Modifier.padding(24.dp),
            textAlign = TextAlign.Center,
        )
    }
}
