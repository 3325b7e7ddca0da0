/*
 * Builds the extra-details section of a game details screen from a MoreGameDetailsData value.
 * MoreGameDetails turns each present field into a titled row, formatting lists, player counts,
 * yes/no flags and the year into display strings, and skips any field that is null or empty. Every
 * row goes through DetailRowWrapper, which picks a static DetailRow or an ExpandableDetailRow
 * depending on whether a list of extra lines is supplied. The expandable row keeps its own
 * open/closed flag and reveals the extra lines with a short animation when tapped. Both row kinds
 * draw a divider under themselves unless cursorEnabled is true.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Token
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.util.format.MessageFormatter
import com.netflix.nfgsdk.R
import java.util.Locale
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Title/value row that toggles a list of extra lines when any part of it is tapped. When iconResId
 * is given, the icon and optional iconDescription replace the value text entirely, so value is not
 * shown in that case. The chevron flips between up and down to match the open state.
 */
@Composable
private fun ExpandableDetailRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    expandedDetails: List<String>? = null,
    cursorEnabled: Boolean = false,
    iconContentDescription: String? = null,
    iconResId: Int? = null,
    iconDescription: String? = null,
) {
    // rememberSaveable keeps the open/closed flag across configuration changes and process
    // recreation, so an expanded row stays expanded after rotation.
    val expanded = rememberSaveable { mutableStateOf(false) }

    // Keyed on the state holder, so the same lambda instance is reused across recompositions
    // instead of being rebuilt on every toggle.
    val handleClick = remember(expanded) { { expanded.value = !expanded.value } }
    val chevronResId = (if (expanded.value) HawkinsIcon.ChevronUp else HawkinsIcon.ChevronDown).standard

    Column(
        modifier = modifier.clickable(onClick = handleClick).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Row 1: Title & Value
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HawkinsText(
                text = title,
                color = Token.Color.Primary,
                style = Token.Typography.Body,
                maxLines = 1,
            )
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Icon mode: the image gets 4dp end padding to separate it from the description
                // text that follows.
                if (iconResId != null) {
                    Image(
                        painter = painterResource(iconResId),
                        contentDescription = iconContentDescription,
                        modifier = Modifier.padding(end = 4.dp),
                    )
                    if (iconDescription != null) {
                        HawkinsText(
                            text = iconDescription,
                            color = Token.Color.Secondary,
                            style = Token.Typography.Body,
                        )
                    }
                } else {
                    HawkinsText(
                        text = value,
                        color = Token.Color.Secondary,
                        style = Token.Typography.Body,
                    )
                }

                Spacer(modifier = Modifier.size(4.dp))
                // The chevron reuses iconContentDescription, so rows without an icon give the
                // chevron a null description.
                Icon(
                    painter = painterResource(chevronResId),
                    contentDescription = iconContentDescription,
                    tint = ColorResolver.resolve(Token.Color.Primary),
                )
            }
        }

        // Fade and height change both run for 75ms, in and out, so the content and its space
        // appear and vanish together.
        AnimatedVisibility(
            visible = expanded.value,
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            enter = fadeIn(keyframes { durationMillis = 75 }) + expandVertically(keyframes { durationMillis = 75 }),
            exit = fadeOut(keyframes { durationMillis = 75 }) + shrinkVertically(keyframes { durationMillis = 75 }),
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
            ) {
                // A null list leaves the animated column empty; the header and divider still draw.
                expandedDetails?.forEach { item ->
                    HawkinsText(
                        text = item,
                        color = Token.Color.Secondary,
                        style = Token.Typography.Body,
                    )
                }
            }
        }

        // Divider goes below the expandable content, so when expanded the extra lines sit above
        // the separator.
        if (!cursorEnabled) {
            HawkinsDivider()
        }
    }
}

/**
 * Public entry point: one column with a header, then one row per available field in a fixed order,
 * ending with an 8dp spacer.
 */
@Composable
fun MoreGameDetails(
    data: MoreGameDetailsData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HawkinsText(
            text = stringResource(R.string.extra_details_header),
            modifier = Modifier.padding(bottom = 8.dp),
            style = Token.Typography.Header,
        )

        // Genre is shown as plain text and never expands.
        if (!data.genre.isNullOrEmpty()) {
            DetailRowWrapper(
                title = stringResource(R.string.gdp_more_data_genre),
                value = data.genre,
                expandedItems = null,
                cursorEnabled = false,
                iconContentDescription = null,
                iconResId = null,
                iconDescription = null,
            )
        }

        if (!data.certification.isNullOrEmpty()) {
            // The context is read here because the remember block below cannot call composition
            // locals itself.
            val context = LocalContext.current
            val advisory = data.advisory
            // The icon lookup is cached per advisory value and reruns only when the advisory
            // object changes. The provider is chosen by the advisory board, and its result becomes
            // iconResId, which switches the row into icon mode.
            val icon = remember(advisory) {
                val provider = ContentAdvisoryProvider.getProvider(data.advisory.advisoryBoard)
                provider.getRatingIconResource(context, data.advisory, true)
            }

            // Certification always gets an expandable row because certificationDescriptions is
            // passed even if it is null; a null list falls back to a static row inside
            // DetailRowWrapper.
            DetailRowWrapper(
                title = stringResource(R.string.gdp_more_data_age_rating),
                value = data.certification,
                expandedItems = data.certificationDescriptions,
                cursorEnabled = false,
                iconContentDescription = data.certificationContentDescription,
                iconResId = icon,
                iconDescription = data.certificationDescription,
            )
        }

        val modes = data.modes
        // Placeholder key for the first item in list summary strings
        val firstItemKey = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(13719)
        // No list or an empty list yields null, which hides the row. One mode is shown as is.
        // Several modes become a summary naming the first mode plus a count of the rest, e.g.
        // three modes give the first mode and a count of 2.
        val modeValue = if (modes != null) {
            when {
                modes.isEmpty() -> null
                modes.size == 1 -> modes[0]
                else -> MessageFormatter.from(stringResource(R.string.gdp_modes_tile))
                    .put(firstItemKey, modes[0])
                    .count(modes.size - 1)
                    .format()
            }
        } else {
            null
        }

        // The extra modes check lets the compiler treat modes as non-null below; modeValue being
        // non-null already implies it.
        if (modeValue != null && modes != null) {
            DetailRowWrapper(
                title = stringResource(R.string.gdp_more_data_modes),
                value = modeValue,
                expandedItems = if (modes.size > 1) modes else null,
                cursorEnabled = false,
                iconContentDescription = null,
                iconResId = null,
                iconDescription = null,
            )
        }

        val numberOfPlayers = data.maxNumberOfPlayers
        // The row appears only for more than one maximum player; a max of 1 or null hides it. With
        // min 1 and max 4, the formatted string receives both numbers.
        if (numberOfPlayers != null && numberOfPlayers > 1) {
            DetailRowWrapper(
                title = stringResource(R.string.gdp_more_data_number_of_players),
                value = MessageFormatter.from(stringResource(R.string.gdp_number_of_players))
                    .put(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(3882), data.minNumberOfPlayers)
                    .put(u6c9u6dbu6c2u6dau6c3.`ےۺ۰_۱`(3884), numberOfPlayers)
                    .format(),
                expandedItems = null,
                cursorEnabled = false,
                iconContentDescription = null,
                iconResId = null,
                iconDescription = null,
            )
        }

        if (!data.connectivityRequirements.isNullOrEmpty()) {
            val connValue = data.connectivityRequirements
            // Long texts are collapsed: anything over 15 characters shows a generic details label
            // and moves the full text into the expandable part. A 16-character text expands; a
            // 15-character one is shown inline.
            if (connValue.length > 15) {
                DetailRowWrapper(
                    title = stringResource(R.string.gdp_more_data_connectivity),
                    value = stringResource(R.string.label_details),
                    expandedItems = listOf(connValue),
                    cursorEnabled = false,
                    iconContentDescription = null,
                    iconResId = null,
                    iconDescription = null,
                )
            } else {
                DetailRowWrapper(
                    title = stringResource(R.string.gdp_more_data_connectivity),
                    value = connValue,
                    expandedItems = null,
                    cursorEnabled = false,
                    iconContentDescription = null,
                    iconResId = null,
                    iconDescription = null,
                )
            }
        }

        if (!data.compatibilityRequirements.isNullOrEmpty()) {
            // Compatibility text is always collapsed behind the details label, whatever its
            // length.
            DetailRowWrapper(
                title = stringResource(R.string.gdp_more_data_compatibility),
                value = stringResource(R.string.label_details),
                expandedItems = listOf(data.compatibilityRequirements),
                cursorEnabled = false,
                iconContentDescription = null,
                iconResId = null,
                iconDescription = null,
            )
        }

        // Same rule as modes but with the generic list-summary string: one language is shown as
        // is, several as the first plus a count of the others.
        val languageValue = if (data.allLanguages.isNullOrEmpty()) {
            null
        } else {
            if (data.allLanguages.size == 1) {
                data.allLanguages[0]
            } else {
                MessageFormatter.from(stringResource(R.string.values_list_summary))
                    .put(firstItemKey, data.allLanguages[0])
                    .count(data.allLanguages.size - 1)
                    .format()
            }
        }

        // Also hides a single language that is an empty string, since that becomes the empty
        // value.
        if (!languageValue.isNullOrEmpty()) {
            DetailRowWrapper(
                title = stringResource(R.string.gdp_more_data_languages),
                value = languageValue,
                expandedItems = data.allLanguages,
                cursorEnabled = false,
                iconContentDescription = null,
                iconResId = null,
                iconDescription = null,
            )
        }

        // Nullable flag: null hides the row, true and false map to the yes and no labels.
        if (data.controllerSupport != null) {
            val controllerValue = if (data.controllerSupport) {
                stringResource(R.string.label_yes)
            } else {
                stringResource(R.string.label_no)
            }
            DetailRowWrapper(
                title = stringResource(R.string.gdp_more_data_controller_support),
                value = controllerValue,
                expandedItems = null,
                cursorEnabled = false,
                iconContentDescription = null,
                iconResId = null,
                iconDescription = null,
            )
        }

        if (!data.developer.isNullOrEmpty()) {
            DetailRowWrapper(
                title = stringResource(R.string.gdp_more_data_developer),
                value = data.developer,
                expandedItems = null,
                cursorEnabled = false,
                iconContentDescription = null,
                iconResId = null,
                iconDescription = null,
            )
        }

        if (!data.version.isNullOrEmpty()) {
            DetailRowWrapper(
                title = stringResource(R.string.gdp_more_data_version),
                value = data.version,
                expandedItems = null,
                cursorEnabled = false,
                iconContentDescription = null,
                iconResId = null,
                iconDescription = null,
            )
        }

        val year = data.releaseYear
        if (year != null) {
            // The release year is the last row, and cursorEnabled true suppresses its divider so
            // the section ends without a trailing line.
            DetailRowWrapper(
                title = stringResource(R.string.gdp_more_data_release_year),
                value = String.format(Locale.getDefault(), "%d", year),
                expandedItems = null,
                cursorEnabled = true,
                iconContentDescription = null,
                iconResId = null,
                iconDescription = null,
            )
        }

        Spacer(modifier = Modifier.size(8.dp))
    }
}

/**
 * Chooses the row type only by whether expandedItems is null; an empty list still gives an
 * expandable row with nothing to reveal.
 */
@Composable
private fun DetailRowWrapper(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    expandedItems: List<String>? = null,
    cursorEnabled: Boolean = false,
    iconContentDescription: String? = null,
    iconResId: Int? = null,
    iconDescription: String? = null,
) {
    if (expandedItems != null) {
        ExpandableDetailRow(
            title = title,
            value = value,
            modifier = modifier,
            expandedDetails = expandedItems,
            cursorEnabled = cursorEnabled,
            iconContentDescription = iconContentDescription,
            iconResId = iconResId,
            iconDescription = iconDescription,
        )
    } else {
        DetailRow(
            title = title,
            value = value,
            modifier = modifier,
            cursorEnabled = cursorEnabled,
            iconContentDescription = iconContentDescription,
            iconResId = iconResId,
            iconDescription = iconDescription,
        )
    }
}

/**
 * Static version of the row: same layout and icon-or-value rule as the expandable one, but no
 * click handler or chevron, and the inner content aligns to the top.
 */
@Composable
private fun DetailRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    cursorEnabled: Boolean = false,
    iconContentDescription: String? = null,
    iconResId: Int? = null,
    iconDescription: String? = null,
) {
    // The outer modifier goes on the row only, so the divider below is not affected by it.
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HawkinsText(
            text = title,
            color = Token.Color.Primary,
            style = Token.Typography.Body,
            maxLines = 1,
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // As in the expandable row, an icon replaces the value text; iconDescription is
            // optional beside it.
            if (iconResId != null) {
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = iconContentDescription,
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 4.dp,
                        bottom = 0.dp,
                    ),
                )
                if (iconDescription != null) {
                    HawkinsText(
                        text = iconDescription,
                        color = Token.Color.Secondary,
                        style = Token.Typography.Body,
                    )
                }
            } else {
                HawkinsText(
                    text = value,
                    color = Token.Color.Secondary,
                    style = Token.Typography.Body,
                )
            }
        }
    }

    // The divider is emitted after the row, not inside it, so it stacks beneath the row in the
    // caller's column.
    if (!cursorEnabled) {
        HawkinsDivider()
    }
}
