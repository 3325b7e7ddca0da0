/*
 * Builds the expanded profile-gate screen as one vertically scrolling column. From top to bottom
 * it shows an icon, a centered title, the ConfirmProfile block and a tappable "not you / switch
 * profile" row. The profile flow and event handler are only forwarded to ConfirmProfile, and the
 * handler also receives OpenProfileSelector when the row is tapped. Only the top and bottom of
 * contentPadding are used. They become spacers inside the scrolling content rather than padding
 * around it.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.DrawableResolver as ImageResourceUtils
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTableAdapterC

/**
 * The caller's modifier is applied only to the outer Box. Every inner element builds its own
 * Modifier, so caller sizing does not reach the column's children directly.
 */
@Composable
fun ProfileGateExpanded(
    profileFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // This composition context is used only to resolve the drawable. The AndroidView factory below
    // receives its own context parameter, which shadows this one.
    val context = LocalContext.current
    // Image resource is resolved once per composition
    val imageResId: Int = remember { ImageResourceUtils.resolveDrawable(context) }

    Box(modifier = modifier) {
        // wrapContentHeight plus verticalScroll lets the column take its content's height and
        // scroll once that height exceeds the Box constraints.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .withTag(StringTableAdapterC.decode(643)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top inset is inserted as scrollable space, so it moves off-screen when the user
            // scrolls. With the default PaddingValues() this spacer is 0.dp.
            Spacer(modifier = Modifier.size(contentPadding.calculateTopPadding()))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The factory creates the ImageView once, and update re-applies the remembered
                // resource id on later recompositions. Padding comes before width in the chain, so
                // the view is a 64×64 square (width 64.dp with aspectRatio 1f) inside a slot 80.dp
                // wide (64 + 8 + 8).
                AndroidView(
                    factory = { context ->
                        val imageView = ImageView(context)
                        imageView.setImageResource(imageResId)
                        imageView
                    },
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .width(64.dp)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally)
                        .withTag(StringTable2.decode(660)),
                    update = { imageView ->
                        imageView.setImageResource(imageResId)
                    }
                )

                // This puts an 8.dp gap between the icon and the title.
                Spacer(modifier = Modifier.size(8.dp))

                // Title
                HawkinsText(
                    text = stringResource(R.string.g2g_discovery_confirm_profile_title),
                    color = ColorResolver.resolve(HawkinsTokens.ColorToken.TextPrimary),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterHorizontally)
                        .withTag(StringTable3.decode(662)),
                    style = HawkinsTokens.Typography.Title,
                    textAlign = TextAlign.Center
                )
            }

            // This puts a 16.dp gap between the title block and ConfirmProfile.
            Spacer(modifier = Modifier.size(16.dp))

            // The outer column aligns its children to Start. Wrapping ConfirmProfile in a
            // content-width Box that is centered horizontally is what centers it.
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
            ) {
                ConfirmProfile(
                    currentProfileStateFlow = profileFlow,
                    discoveryMenuFragmentEventHandler = eventHandler,
                    modifier = Modifier.withTag(StringTable6.decode(664)),
                )
            }

            // This puts a 16.dp gap between ConfirmProfile and the switch-profile row.
            Spacer(modifier = Modifier.size(16.dp))

            // clickable comes after padding in the chain, so the touch area covers the two texts
            // but not the 8.dp side padding.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp)
                    .clickable {
                        // A tap only posts OpenProfileSelector to the handler. Any navigation is
                        // left to the handler, and this composable keeps no state about it.
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
                    }
                    .withTag(StringTable4.decode(665)),
            ) {
                HawkinsText(
                    text = stringResource(R.string.g2g_discovery_not_you),
                    color = ColorResolver.resolve(HawkinsTokens.ColorToken.TextSecondary),
                    modifier = Modifier.wrapContentWidth(),
                    style = HawkinsTokens.Typography.Body
                )

                // This puts a 4.dp gap between the body-styled prompt and the action-styled switch
                // label.
                Spacer(modifier = Modifier.size(4.dp))
                HawkinsText(
                    text = stringResource(R.string.g2g_discovery_switch_profile),
                    color = ColorResolver.resolve(HawkinsTokens.ColorToken.TextSecondary),
                    modifier = Modifier.wrapContentWidth(),
                    style = HawkinsTokens.Typography.Action
                )
            }

            // The bottom inset is added as trailing scroll space, so the last row can be scrolled
            // clear of whatever covers the bottom edge.
            Spacer(modifier = Modifier.size(contentPadding.calculateBottomPadding()))
        }
    }
}
