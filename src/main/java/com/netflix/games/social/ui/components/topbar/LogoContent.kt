/*
 * Draws the ic_logo_netflix_games vector drawable as a decorative image, 31 dp high.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.netflix.nfgsdk.R

@Composable
internal fun LogoContent() {
    // A null contentDescription makes accessibility services skip the logo, and FillHeight scales
    // the vector, keeping its aspect ratio, so it fills the 31 dp height.
    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_logo_netflix_games),
        contentDescription = null,
        modifier = Modifier.height(31.dp),
        contentScale = ContentScale.FillHeight,
    )
}
