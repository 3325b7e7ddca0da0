/*
 * Shows a full-screen loading state: a box fills the space the caller's modifier leaves and
 * centres a 56 dp default loading indicator with a 2 dp stroke.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.loader.HawkinsLoader as LoadingIndicator
import com.netflix.hawkins.consumer.component.loader.HawkinsLoaderVariant as LoadingIndicatorVariant

@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier
) {
    // fillMaxSize follows the caller's modifier, so any size the caller sets bounds the area that
    // gets filled.
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        LoadingIndicator(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
                variant = LoadingIndicatorVariant.Default,
                strokeWidth = 2.dp
        )
    }
}
