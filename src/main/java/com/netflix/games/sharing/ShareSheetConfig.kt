/*
 * Describes a share sheet; content may build the shared text from tokens.
 */
package com.netflix.games.sharing

data class ShareSheetConfig(
    val title: String,
    val description: String,
    val path: String,
    val content: ((profileJWT: String, ssoToken: String?, shortLivedGRPCToken: String) -> String)? = null
)
