package com.netflix.games.sharing.c

/** The sharing client's name for the service that presents the share sheet. */
typealias ShareSheetService = com.netflix.games.sharing.service.SharingService
