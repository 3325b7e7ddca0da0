package com.netflix.games.sharing.service

import com.netflix.games.sharing.ShareSheetConfig

/** Presents the share sheet (SharingServiceImpl). */
interface SharingService {
    suspend fun present(config: ShareSheetConfig)
}
