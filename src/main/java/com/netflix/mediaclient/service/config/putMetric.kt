package com.netflix.mediaclient.service.config

/** The configuration agent as the social panel's repository provider looks it up (`games/social/ui/d/SocialInternalRepoProvider`). */
typealias putMetric = ConfigAgent
