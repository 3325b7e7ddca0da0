/*
 * Pairs queued overlay content with its onDispose callback until the overlay manager shows it.
 */
package com.netflix.android.widgetry.utils.compose

import androidx.compose.runtime.Composable

internal class PendingOverlay(val content: @Composable () -> Unit, val onDispose: () -> Unit)
