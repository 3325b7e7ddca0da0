package com.netflix.mediaclient.service

/** The gameplay session whose id tags the profiles API's events: the platform's SessionAgent. */
typealias SessionManager = com.netflix.nfgsdk.internal.session.SessionAgent
