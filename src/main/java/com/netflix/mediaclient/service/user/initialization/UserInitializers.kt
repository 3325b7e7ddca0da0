package com.netflix.mediaclient.service.user.initialization

// The names UserAgentImpl starts its init paths by.
typealias ActivatedProfileInitializer = LastKnownUserIsValidHandler
typealias SignedOutInitializer = com.netflix.mediaclient.service.user.handler.UserNotSignedInHandler
