/*
 * Lays out the landscape discovery screen with a profile gate, and picks one of two arrangements
 * from the collected view state. When the page failed to load and has no data, the gate fills a
 * box and an error pane with a gradient is overlaid at its bottom. That pane writes its measured
 * pixel height into remembered state, which becomes dp bottom padding for the gate so the gate's
 * content stays clear of the pane. Otherwise the gate and the discovery page sit side by side in a
 * row, each taking half the width.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorLandscapeWithGradient
import com.netflix.mediaclient.util.ModifierTags as readFieldAsS
import kotlinx.coroutines.flow.StateFlow
import unnamed.StringTable1
import unnamed.StringTable9
import unnamed.StringTableAdapterC

@Composable
fun DiscoveryProfileGateLandscape(
    uiState: StateFlow<DiscoveryViewState>,
    activeProfile: StateFlow<UserProfile?>,
    viewEventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Each new DiscoveryViewState recomposes this function and may switch branches, and collection
    // pauses while the lifecycle is below started.
    val state by uiState.collectAsStateWithLifecycle()
    // Height in pixels of the error pane, used as bottom padding for the profile gate
    val profileGateHeight = remember { mutableStateOf(0) }
    // The same tag is applied to the profile gate in both branches.
    val profileGateTag = StringTableAdapterC.getString(578)

    // Only a failed load with no data shows the error layout; an error while earlier data is still
    // present falls through to the normal row.
    if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier =
                modifier
                    .fillMaxSize()
                    .padding(
                        top = 36.dp,
                    ),
        ) {
            // The gate is drawn before the error pane, so the pane is drawn over it. On the first
            // pass the padding is 0 dp until the pane has been measured and the state write
            // triggers recomposition.
            ProfileGateExpanded(
                activeProfile,
                viewEventHandler,
                readFieldAsS.tagged(
                    Modifier
                        .padding(horizontal = 16.dp),
                    profileGateTag,
                ),
                PaddingValues(
                    bottom = Dp(
                        profileGateHeight.value.toFloat() /
                            Resources.getSystem().displayMetrics.density,
                    ),
                ),
            )

            // Writing the height on every placement keeps the gate's padding in step with the
            // pane; for example, 240 px at a system density of 2.0 gives 120 dp of bottom padding.
            ErrorLandscapeWithGradient(
                readFieldAsS.tagged(
                    Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { profileGateHeight.value = it.size.height }
                        .align(Alignment.BottomCenter),
                    StringTable9.readString(581),
                ),
            )
        }
    } else {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly,
            modifier = readFieldAsS.tagged(modifier.fillMaxSize(), StringTableAdapterC.decodeString(582)),
        ) {
            // The height state is remembered outside the branch, so here it holds the last height
            // measured by the error pane, or 0 if that pane was never shown; nothing in this
            // branch updates it.
            val profileGatePaddingBottom =
                Dp(
                    value =
                        profileGateHeight.value.toFloat() /
                            Resources.getSystem().displayMetrics.density,
                )

            // Both columns take weight 1f, so the row's width is split evenly between the gate and
            // the page.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize().weight(1f),
            ) {
                ProfileGateExpanded(
                    activeProfile,
                    viewEventHandler,
                    readFieldAsS.tagged(
                        Modifier
                            .padding(horizontal = 16.dp),
                        profileGateTag,
                    ),
                    PaddingValues(
                        bottom = profileGatePaddingBottom,
                    ),
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // Passing the same Background color twice gives a gradient brush whose color does
                // not change across its length.
                DiscoveryDeppPage(
                    state,
                    viewEventHandler,
                    readFieldAsS.tagged(Modifier.fillMaxSize(), StringTable1.loadString(584)),
                    brush =
                        listOf(
                            resolveColor(HawkinsTokens.ColorToken.Background),
                            resolveColor(HawkinsTokens.ColorToken.Background),
                        ),
                )
            }
        }
    }
}
