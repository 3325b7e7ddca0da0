/*
 * Renders the auto-mirrored back arrow with the back_arrow_content_description label, the same as
 * BackIcon, and is reached through SocialsTopAppBarSingletons.titleBarBackIcon.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.nfgsdk.R

@Composable
internal fun TitleBarBackIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.back_arrow_content_description)
    )
}
