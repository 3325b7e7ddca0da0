package com.netflix.games.social.ui.c.b

import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent

/** The player events the report sheet hands on (the panel's view model names them so). */
typealias CompositeMetrics = SocialPlayerUiEvent
