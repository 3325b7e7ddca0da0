package com.netflix.games.social.c

import com.netflix.mediaclient.ui.common.compose.ClEventHandler

/**
 * Where the social panel's view model sends the CL events of its sheets (written from its callers:
 * the view models of `ui/c` take one, [CompositeMetrics] unless told otherwise).
 */
interface getMetric : ClEventHandler
