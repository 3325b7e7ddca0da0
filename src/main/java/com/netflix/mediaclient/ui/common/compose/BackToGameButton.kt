/*
 * Draws the host app's icon as a 44dp button that sends BaseUiEvent.BackToGame to the given
 * UiEventHandler when tapped. The caller's modifier comes first in the chain, and size and click
 * handling are added after it.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.netflix.mediaclient.util.WindowUtils.appIcon
import com.netflix.nfgsdk.R
import unnamed.StringTable1
import unnamed.StringTable5

@Composable
internal fun BackToGameButton(
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // In inspection mode a bundled placeholder drawable is shown instead.
    val bitmap =
        if (LocalInspectionMode.current) {
            // The !! throws a NullPointerException if the drawable can't be loaded. Otherwise the
            // drawable is turned into a Bitmap and then wrapped as a Compose ImageBitmap.
            AppCompatResources.getDrawable(LocalContext.current, R.drawable.ic_hawkins_apple_jumbo)!!
                .toBitmap()
                .asImageBitmap()
        } else {
            // At runtime the picture comes from the appIcon extension on the current Context and
            // goes through the same Bitmap-to-ImageBitmap conversion.
            LocalContext.current.appIcon.toBitmap().asImageBitmap()
        }

    // The content description and the click label use the same key but come from two different
    // string tables. The interaction source is remembered so it lasts across recompositions, and
    // the unbounded ripple can spread past the 44dp bounds.
    Image(
        bitmap = bitmap,
        contentDescription = StringTable5.get(13638),
        modifier =
            modifier
                .size(44.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClickLabel = StringTable1.get(13638),
                    role = Role.Button,
                    onClick = { uiEventHandler.onUiEvent(BaseUiEvent.BackToGame) },
                ),
        contentScale = ContentScale.Fit,
    )
}
