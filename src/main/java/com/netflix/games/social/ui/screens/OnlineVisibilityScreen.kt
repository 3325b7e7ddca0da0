/*
 * Renders the screen for picking who can see the player's online status, with one selectable card
 * per option from a fixed ordered map. OnlineVisibilityScreen collects the view model's state
 * flows with lifecycle awareness and passes plain values to the stateless OnlineVisibilityContent.
 * That function lays out the header and option cards, then overlays an offline hint, an error
 * dialog or a loader depending on those values. A tap on a card that is not already selected sends
 * one UI event and one CL event; the selection shown on screen changes only when the settings flow
 * emits a new value.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.ScreenHeader
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.viewmodels.OnlineVisibilityViewModel
import com.netflix.games.social.ui.screens.events.VisibilityEvent as OnlineVisibilityClEvent
import com.netflix.games.social.ui.screens.events.VisibilityUiEvent as OnlineVisibilityUiEvent
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.semantic.HawkinsColor
import com.netflix.hawkins.consumer.tokens.semantic.HawkinsTypography
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

import java.util.Collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import unnamed.CardIconStrings
import unnamed.CheckIconStrings
import unnamed.ScreenStrings
import unnamed.SelectionCardStrings

// Display data for each selectable visibility setting, in display order.
private val visibilityOptions = Collections.unmodifiableMap(
    linkedMapOf(
        OnlineVisibilitySetting.ONLY_FRIENDS to VisibilityOption(
            title = R.string.social_online_visibility_screen_only_friends_header,
            subtitle = R.string.social_online_visibility_screen_only_friends_description,
            icon = HawkinsIcon.Profiles,
        ),
        OnlineVisibilitySetting.ONLY_YOU to VisibilityOption(
            title = R.string.social_online_visibility_screen_only_you_header,
            subtitle = R.string.social_online_visibility_screen_only_you_description,
            icon = HawkinsIcon.Lock,
        ),
    )
)

/**
 * Returns the same unmodifiable map on each call. Because it wraps a LinkedHashMap, iterating it
 * always yields ONLY_FRIENDS first and then ONLY_YOU, and that order is the order of the cards on
 * screen.
 */
fun visibilityOptionMap() = visibilityOptions

/**
 * Places the cards in a selectableGroup so each one's selectable state is exposed together as a
 * single-choice group. It only reports taps through onSelection and never changes the selection
 * itself.
 */
@Composable
private fun OnlineVisibilityOptions(
    options: ImmutableList<Pair<OnlineVisibilitySetting, VisibilityOption>>,
    selection: OnlineVisibilitySetting,
    onSelection: (OnlineVisibilitySetting) -> Unit
) {
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        options.forEach {
            val (option, data) = it
            // Equality against the current selection means at most one card is marked selected. If
            // the selection matches none of the listed options, no card is marked.
            val isSelected = option == selection
            // Each card gets its own modifier chain built here, with padding, a test tag and the
            // selectable click handling. VisibilityCard then adds clipping and background after
            // these, so the padding sits outside the clipped card.
            val modifier = Modifier
                .padding(horizontal = 12.dp)
                .withTag(SelectionCardStrings.decode(7342))
                .selectable(
                    selected = isSelected,
                    onClick = { onSelection(option) }
                )
            VisibilityCard(
                title = stringResource(id = data.title),
                subtitle = stringResource(id = data.subtitle),
                icon = data.icon,
                isSelected = option == selection,
                modifier = modifier
            )
        }
    }
}

/**
 * Reads the loading, retry, first-load, error and settings flows, turns each one into a plain
 * value, and hands them to the stateless content composable together with the event handlers and
 * the AppView.
 */
@Composable
fun OnlineVisibilityScreen(metrics: OnlineVisibilityViewModel, modifier : Modifier = Modifier) {

    val handler = metrics.uiEventHandler
    val clHandler = metrics.clEvents
    val view = metrics.appView

    val isLoading =
        metrics.loading.collectAsStateWithLifecycle()
    // The retryEnabled flow is what this screen treats as the online flag.
    val isOnline =
        metrics.retryEnabled.collectAsStateWithLifecycle()
    // Offline before the first load: the full-screen hint; offline after it: the small one.
    val isFirstLoad =
        metrics.firstLoadFlow.collectAsStateWithLifecycle()
    val showErrorState =
        metrics.showError.collectAsStateWithLifecycle()

    // Example: if retryEnabled is false and firstLoadFlow is true, isOffline is true and the
    // full-screen hint is shown. If retryEnabled is false and firstLoadFlow is false, isOffline is
    // false and the small animated hint appears instead.
    OnlineVisibilityContent(
        selection = metrics.settings.collectAsStateWithLifecycle().value,
        isLoading = isLoading.value,
        isOnline = isOnline.value,
        isOffline = !isOnline.value && isFirstLoad.value,
        showErrorState = showErrorState.value,
        handler = handler,
        clHandler = clHandler,
        view = view,
        modifier = modifier.withTag(ScreenStrings.decode(7334))
    )
}

/**
 * Takes only plain values and handlers and holds no state of its own. Children are drawn inside
 * the Box in the order they are declared, so the offline, error and loading overlays are painted
 * on top of the main column.
 */
@Composable
private fun OnlineVisibilityContent(
    selection: OnlineVisibilitySetting?,
    isLoading: Boolean,
    isOnline: Boolean,
    isOffline: Boolean,
    showErrorState: ShowError,
    handler: UiEventHandler,
    clHandler: ClEventHandler,
    view: AppView,
    modifier : Modifier = Modifier
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // On wide layouts the option column is limited to width_narrowed_content. The narrow flag
        // is passed to the small offline hint.
        val isWide = overWidthThreshold()
        val isNarrow = !overWidthThreshold()
        Column(
            Modifier.windowInsetsPadding(WindowInsets.safeDrawing),
            horizontalAlignment = Alignment.CenterHorizontally) {
            ScreenHeader(stringResource(R.string.social_profile_card_online_visibility), handler)
            // The header is always shown. The subtitle and cards are left out while in full-screen
            // offline mode or while the selection is still null, so the cards never show with
            // nothing chosen.
            if (!isOffline && selection != null) {
                // The width cap is applied before verticalScroll, so on wide layouts the column is
                // narrowed first and then scrolls inside that width.
                Column(
                    (if (isWide) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                    HawkinsText(
                        text = stringResource(R.string.social_online_visibility_screen_subtitle),
                        modifier = Modifier.wrapContentSize().padding(horizontal = 12.dp),
                        color = HawkinsColor.Secondary,
                        style = HawkinsTypography.BodyMedium,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                    )
                    Spacer(Modifier.size(12.dp))
                    // The map is turned into a list of pairs on every recomposition, and the list
                    // keeps the map's order.
                    OnlineVisibilityOptions(
                        options = visibilityOptionMap().toList().toImmutableList(),
                        selection = selection,
                        onSelection = { option ->
                            if (option != selection) {
                                handler.onUiEvent(OnlineVisibilityUiEvent.SelectVisibility(option))
                                clHandler.onClEvent(OnlineVisibilityClEvent.SelectVisibility(option, view))
                            }
                        })
                }
            }
        }
        // The small hint is only visible when the screen is offline but not in full-screen offline
        // mode, which, given how isOffline is derived, means after the first load. It is padded by
        // the navigation bar insets.
        AnimatedOfflineHint(
            visible = !isOnline && !isOffline,
            text = stringResource(R.string.social_offline_screen_body),
            narrow = isNarrow,
            paddingValues = WindowInsets.navigationBars.asPaddingValues(),
        )
        // Only one overlay is shown at a time. Full-screen offline takes priority over the error
        // dialog, and the error dialog takes priority over the loader. So while offline, an error
        // or a load in progress stays hidden.
        if (isOffline) {
            Box(
                modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing),
                contentAlignment = Alignment.Center,
            ) {
                OfflineHintFullScreen()
            }
        } else if (showErrorState.showError) {
            // Closing the dialog sends the close event back with the uiEventOnClose value that
            // came with the error state.
            ErrorDialog(onClose = {
                handler.onUiEvent(BaseUiEvent.CloseErrorDialog(showErrorState.uiEventOnClose))
            })
        } else if (isLoading) {
            // The loader is drawn over the header and cards without hiding them.
            LoadingScreen()
        }
    }

}

/**
 * Fills the parent so that the 56 dp loader can be centred with its own align modifier. The Box's
 * TopStart alignment does not apply to it.
 */
@Composable
private fun LoadingScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        HawkinsLoader(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            strokeWidth = 2.dp
        )
    }
}

/**
 * Shows one option card: an icon and a single-line title in a row, a subtitle of up to two lines
 * below, and a checkmark at the end. Colours change with the selected state.
 */
@Composable
private fun VisibilityCard(
    title: String,
    subtitle: String,
    icon: HawkinsIcon,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    // When the card is selected, the background and content colours swap to Primary and OnPrimary.
    // Otherwise the content uses Primary on a Surface background, so the text stays readable in
    // both states.
    val backgroundColor = if (isSelected) HawkinsColor.Primary else HawkinsColor.Surface
    val contentColor = if (isSelected) HawkinsColor.OnPrimary else HawkinsColor.Primary
    Row(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                resolveColor(backgroundColor)
            )
            .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The weight of 1 gives the text column all the row width the checkmark does not use. This
        // keeps the checkmark at the trailing edge, and long subtitles wrap instead of pushing it
        // off the card.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon and title share contentColor, so both invert together when the card is
                // selected.
                Icon(
                    icon,
                    CardIconStrings.decode(7335),
                    color = resolveColor(contentColor),
                )
                Spacer(modifier = Modifier.size(10.dp))
                HawkinsText(
                    text = title,
                    color = resolveColor(contentColor),
                    style = HawkinsTypography.TitleSmall,
                    maxLines = 1,
                )
            }
            Spacer(modifier = Modifier.size(4.dp))
            // The subtitle is limited to two lines, and any text beyond that is cut off by
            // maxLines.
            HawkinsText(
                text = subtitle,
                color = resolveColor(contentColor),
                style = HawkinsTypography.BodySmall,
                maxLines = 2,
            )
        }
        // The check icon keeps its space in the layout and is only made visible when selected.
        Icon(
            HawkinsIcon.Checkmark,
            CheckIconStrings.decode(7335),
            modifier = Modifier.padding(12.dp),
            color = resolveColor(HawkinsColor.Accent).copy(alpha = if (isSelected) 1f else 0f),
        )
    }
}
