/*
 * Renders an expanded menu panel in Compose: a top row with an icon and a title, then one entry
 * for each server-supplied DiscoveryMenuButton, picked by the button's type raw value. Achievement
 * counts arrive as LiveData. Counts whose total is zero or negative become null, and the rest are
 * formatted with ICU MessageFormat into two strings for the achievements button. Friends figures
 * come from two StateFlows collected with lifecycle awareness. Every click and impression is sent
 * to the DiscoveryMenuFragmentEventHandler as an event.
 */
package unnamed

import android.content.Context
import android.icu.text.MessageFormat
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.LocalHawkinsTypography
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TypographyToken
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.AchievementsExtraInfo
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.BillboardActionButton
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.FriendsExtraInfo
import com.netflix.mediaclient.util.IconResolver
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.internal.graphql.data.fragment.DiscoveryMenuButton
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.ceil

/**
 * Used as the AndroidView update callback, so each update sets the view back to the same resource
 * id chosen by the factory.
 */
private fun applyImageResource(resId: Int, view: ImageView) {
    view.setImageResource(resId)
}

/**
 * Places the child at the origin. measureWrapped makes the layout exactly as wide as the child, so
 * no offset is needed.
 */
private fun placeAt(placeable: Placeable, scope: Placeable.PlacementScope) {
    with(scope) {
        placeable.place(0, 0)
    }
}

// Measures the text once to find its widest line, then lays it out again at exactly that width.
private fun measureWrapped(
    text: String,
    color: Color,
    style: TypographyToken,
    fontSize: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    minLines: Int,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit,
    scope: SubcomposeMeasureScope,
    constraints: Constraints,
): MeasureResult {
    // The same HawkinsText call serves both measuring passes, and only the layout callback
    // differs. The caller's onTextLayout is passed only in the second pass, so it sees the final
    // layout and never the probe.
    val content: @Composable ((TextLayoutResult) -> Unit) -> Unit = { layoutCallback ->
        HawkinsText(
            text,
            color,
            Modifier,
            style,
            fontSize,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            minLines,
            maxLines,
            layoutCallback,
        )
    }
    // Set only by the callback of the first pass below. It is read only after that pass has been
    // measured.
    var widestLine: Int? = null
    // The first pass measures with the incoming constraints, so lines wrap at the full available
    // width. Each line's width is right minus left, rounded up with ceil so the second pass does
    // not rewrap because of a fractional pixel. For example, lines of 120.3 and 87.9 px give 121
    // and 88, so the widest is 121. This placeable is thrown away; only the width is kept.
    scope.subcompose(GetMetricStrings.decodeString2(46)) {
        content { result ->
            widestLine =
                (0 until result.lineCount).maxOf { line ->
                    ceil(result.getLineRight(line) - result.getLineLeft(line)).toInt()
                }
        }
    }.first()
        .measure(constraints)
    // A line count of zero would leave no value here, so this expects the first pass to report at
    // least one line.
    val intValue = widestLine!!
    // Pins both minWidth and maxWidth to the widest line and keeps the incoming height limits.
    // With maxWidth 300 and a widest line of 121, the text is laid out exactly 121 px wide instead
    // of 300. It uses a different slot key from the first pass so the two compositions stay
    // separate.
    val placeable1 =
        scope.subcompose(StringTableAdapterC.lookupLabel(47)) { content(onTextLayout) }
            .first()
            .measure(constraints.copy(minWidth = intValue, maxWidth = intValue))
    // The reported size is the widest-line width and the height of the second pass, so short
    // wrapped text does not claim the whole row.
    return scope.layout(intValue, placeable1.height) {
        placeAt(placeable1, this)
    }
}

/**
 * Click target for the achievements button. It only forwards an OpenAchievements event.
 */
private fun onAchievementsClick(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAchievements)
}

/**
 * Click target for both play-button branches. It sends OpenContinueToPlay with the flag set to
 * true.
 */
private fun onContinueToPlayClick(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
}

/**
 * Returns null while the state holds null, which covers both no emission yet and counts dropped by
 * withPositiveCount. Otherwise it fills the named arguments unlocked and total into the
 * accessibility count label.
 */
private fun formatUnlockedCount(state: State<AchievementCount?>, context: Context): String? {
    val data = state.value
    return data?.let {
        MessageFormat.format(
            context.getString(com.netflix.nfgsdk.R.string.achievement_count_label_with_count_a11y),
            mapOf(
                "unlocked" to it.unlocked,
                "total" to it.total,
            ),
        )
    }
}

/**
 * Takes the same parameters as HawkinsText, but its width hugs the widest wrapped line through
 * measureWrapped. The modifier goes on the SubcomposeLayout, while the inner text gets a bare
 * Modifier.
 */
@Composable
private fun WrapHawkinsText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TypographyToken = LocalHawkinsTypography.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    SubcomposeLayout(modifier) { constraints ->
        measureWrapped(
            text,
            color,
            style,
            fontSize,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            minLines,
            maxLines,
            onTextLayout,
            this,
            constraints,
        )
    }
}

/**
 * Keeps a count only when total is above zero. A total of 0 gives null, so both formatted strings
 * below become null as well.
 */
private fun withPositiveCount(count: AchievementCount): AchievementCount? {
    return count.takeIf { it.total > 0 }
}

/**
 * AndroidView factory. It builds the ImageView once, when the view is created, and sets the
 * resolved icon on it.
 */
private fun createImageView(resId: Int, context: Context): ImageView {
    val view = ImageView(context)
    view.setImageResource(resId)
    return view
}

/**
 * Same null handling and named arguments as formatUnlockedCount, but it uses the
 * unlocked-over-total resource. The result feeds AchievementsExtraInfo.
 */
private fun formatUnlockedOverTotal(state: State<AchievementCount?>, context: Context): String? {
    val data = state.value
    return data?.let {
        MessageFormat.format(
            context.getString(com.netflix.nfgsdk.R.string.achievement_count_unlock_over_total),
            mapOf(
                "unlocked" to it.unlocked,
                "total" to it.total,
            ),
        )
    }
}

/**
 * Click target for the friends button. It only forwards an OpenFriends event.
 */
private fun onFriendsClick(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenFriends)
}

/**
 * alignment is shown as the title text beside the icon. Entries in scrollable appear in list
 * order. sizeModifier adds top and bottom space inside the scrolling column.
 */
@Composable
fun ContinuePlayingExpanded(
    alignment: String,
    playButtonLabelRes: Int,
    uiInfra: Boolean,
    scrollable: List<DiscoveryMenuButton>,
    data: LiveData<AchievementCount>,
    flags: SocialFeatureFlags,
    friendsListFlow: StateFlow<Int>,
    onLeaveFlow: StateFlow<Int>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    sizeModifier: PaddingValues = PaddingValues(),
) {
    val alignment2 = alignment
    val sizeModifier2 = sizeModifier
    val context = LocalContext.current
    // Both flows are collected only while the lifecycle is at least started. Their values are
    // passed straight to FriendsExtraInfo.
    val friendsList = friendsListFlow.collectAsStateWithLifecycle()
    val onLeave = onLeaveFlow.collectAsStateWithLifecycle()
    // remember has no keys, so the icon id is resolved once while this composable stays in
    // composition and is not resolved again on recomposition.
    val iconResId = remember { IconResolver.resolveIconResId(context) }
    // distinctUntilChanged drops repeated equal counts before the filter runs. observeAsState
    // starts at null, so the achievement strings are null until the first emission.
    val achievementAchievements =
        data.distinctUntilChanged().map { withPositiveCount(it) }.observeAsState()
    // Keyed on the current count, so a new value builds a fresh derived state. derivedStateOf
    // reads the observed state inside formatUnlockedOverTotal.
    val unlockedOverTotalString =
        remember(achievementAchievements.value) {
            derivedStateOf {
                formatUnlockedOverTotal(
                    achievementAchievements,
                    context,
                )
            }
        }
    // Same keying as above, for the accessibility-style count string used as the achievements
    // button text.
    val unlockedCountString =
        remember(achievementAchievements.value) {
            derivedStateOf {
                formatUnlockedCount(
                    achievementAchievements,
                    context,
                )
            }
        }
    // The outer box takes the full width and only the height its content needs, so the column can
    // be centred inside it.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight(),
    ) {
        // The content is capped at 500dp wide after 28dp of side padding, centred, and scrolls
        // vertically when it is taller than the space given.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 28.dp)
                    .wrapContentHeight()
                    .widthIn(max = 500.dp)
                    .align(Alignment.Center)
                    .verticalScroll(rememberScrollState())
                    .withTestTag(StringTableAdapterC.lookupTag(58)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top inset is a spacer inside the scroll content rather than padding, so it
            // scrolls along with the entries.
            Spacer(modifier = Modifier.height(sizeModifier2.calculateTopPadding()))
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Hosts a platform ImageView as a 60dp square. Its aspectRatio of 1 keeps the
                // height equal to the width.
                AndroidView(
                    factory = { createImageView(iconResId, it) },
                    modifier =
                        Modifier
                            .padding(horizontal = 8.dp)
                            .width(60.dp)
                            .aspectRatio(1f)
                            .align(Alignment.CenterVertically)
                            .withTestTag(ImageTagStrings.decode(62)),
                    update = {
                        applyImageResource(iconResId, it)
                    },
                )
                // The title wraps to at most two lines and is ellipsised by WrapHawkinsText's
                // default overflow. Its width hugs the text so the icon and title stay grouped in
                // the centre.
                WrapHawkinsText(
                    text = alignment2,
                    color = ColorResolver.resolve(ColorToken.Primary),
                    modifier =
                        Modifier
                            .wrapContentWidth()
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterVertically)
                            .withTestTag(StringTableAdapterC.lookupTitleTag(64)),
                    style = TypographyToken.Title,
                    maxLines = 2,
                )
            }
            // Each button is matched on its type raw value. A type that matches no branch renders
            // nothing, and the list order sets the on-screen order.
            scrollable.forEach { button ->
                when (button.type.rawValue) {
                    // The achievements entry renders only when uiInfra is true. Otherwise this
                    // branch emits nothing.
                    StringTableAdapterE.lookupLabel(66) -> {
                        if (uiInfra) {
                            Spacer(modifier = Modifier.height(8.dp))
                            // A null or blank label falls back to the default achievements button
                            // string.
                            val buttonTitle =
                                button.label?.takeUnless { it.isBlank() }
                                    ?: stringResource(com.netflix.nfgsdk.R.string.g2g_discovery_achievements_button)
                            // While the count string is null or blank, for example before the
                            // first emission or when total is 0, the button text falls back to the
                            // same default label.
                            val unlockedMetricsText =
                                unlockedCountString.value?.takeUnless { it.isBlank() }
                                    ?: stringResource(com.netflix.nfgsdk.R.string.g2g_discovery_achievements_button)
                            BillboardActionButton(
                                buttonTitle = buttonTitle,
                                achievementsText = unlockedMetricsText,
                                testTag = "ContinuePlayingExpanded_achievements_button",
                                onClick = { onAchievementsClick(handler) },
                                modifier = Modifier.fillMaxWidth(),
                                icon = HawkinsIcon.Achievements,
                                metadataContent = {
                                    AchievementsExtraInfo(
                                        unlockedOverTotalString.value,
                                    )
                                },
                            )
                        }
                    }
                    // LaunchedEffect keyed on Unit sends the impression once each time this branch
                    // enters composition, not on every recomposition.
                    ButtonKeyStrings.decodeKey(70) -> {
                        LaunchedEffect(key1 = Unit) {
                            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
                        }
                        // The test tag separates this play button from the one in the next branch,
                        // which otherwise builds the same button.
                        val buttonModifier =
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .withTestTag("ContinuePlayingExpanded_play_game_button")
                        // A null or blank label falls back to the string resource passed in as
                        // playButtonLabelRes.
                        val buttonTitle =
                            button.label?.takeUnless { it.isBlank() }
                                ?: stringResource(playButtonLabelRes)
                        HawkinsButton(
                            type = HawkinsButtonType.Primary,
                            text = buttonTitle,
                            onClick = {
                                onContinueToPlayClick(handler)
                            },
                            modifier = buttonModifier,
                            size = HawkinsButtonSize.Large,
                        )
                    }
                    // Matches a different type key but renders the same play button and impression
                    // as the previous branch. Only the source of the test tag differs.
                    StringTableAdapterC.lookupKey(68) -> {
                        LaunchedEffect(key1 = Unit) {
                            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
                        }
                        val buttonModifier =
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .withTestTag(GetMetricStrings.decodeTag(69))
                        val buttonTitle =
                            button.label?.takeUnless { it.isBlank() }
                                ?: stringResource(playButtonLabelRes)
                        HawkinsButton(
                            type = HawkinsButtonType.Primary,
                            text = buttonTitle,
                            onClick = {
                                onContinueToPlayClick(handler)
                            },
                            modifier = buttonModifier,
                            size = HawkinsButtonSize.Large,
                        )
                    }
                    // The friends entry stays in the list for every matching button, but it
                    // animates in and out as the friends feature flag changes.
                    GetMetricStrings.decodeKey(67) -> {
                        AnimatedVisibility(
                            visible = flags.friendsFeature.isEnabled,
                        ) {
                            val buttonTitle =
                                button.label?.takeUnless { it.isBlank() }
                                    ?: stringResource(com.netflix.nfgsdk.R.string.social_menu_friends_button)
                            // Both the title and the secondary text take the button label, with
                            // the same friends fallback string.
                            val unlockedMetricsText =
                                button.label?.takeUnless { it.isBlank() }
                                    ?: stringResource(com.netflix.nfgsdk.R.string.social_menu_friends_button)
                            BillboardActionButton(
                                buttonTitle = buttonTitle,
                                achievementsText = unlockedMetricsText,
                                testTag = ButtonTagStrings.decode(17),
                                onClick = { onFriendsClick(handler) },
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(top = 8.dp)
                                        .withTestTag(ButtonKeyStrings.decodeTag(17)),
                                icon = HawkinsIcon.Friends,
                                metadataContent = {
                                    FriendsExtraInfo(
                                        friendsList.value,
                                        onLeave.value,
                                    )
                                },
                            )
                        }
                    }
                }
            }
            // The bottom inset mirrors the top spacer and scrolls with the content.
            Spacer(modifier = Modifier.height(sizeModifier2.calculateBottomPadding()))
            // A 1dp tagged spacer placed at the very end of the column.
            Spacer(modifier = Modifier.height(1.dp).withTestTag(SpacerTagStrings.decode(71)))
        }
    }
}
