package com.netflix.games.social.ui

import com.netflix.games.social.SocialManager

/** The social data source the panel's repository reads (the game features agent hands it out). */
typealias CompositeMetrics = SocialManager
