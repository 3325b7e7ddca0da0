/*
 * Shows a game's version and device details from a MenuAboutGame, which either comes from LiveData
 * or is passed in directly. The LiveData overload turns the LiveData into a remembered flow,
 * collects it as Compose state and passes the current value to the second overload. That overload
 * draws nothing for null and keeps a local verbose flag. The compact view shows two single-line
 * texts. A long press on it copies all five details to the clipboard and switches to a selectable
 * view that lists all five.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Token
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * LiveData entry point. The state holds null until the first emission, so nothing is drawn
 * before data arrives.
 */
@Composable
fun AboutGame(
    data: LiveData<MenuAboutGame>,
    modifier: Modifier = Modifier
) {
    // The flow is keyed on data, so a different LiveData gets a new flow. The initial state is
    // data.value, so a LiveData that already holds a value is drawn on the first frame rather than
    // after the next emission.
    val game = remember(data) { data.asFlow() }.collectAsState(data.value)
    AboutGame(game.value, modifier)
}

/**
 * The opt-in is needed for combinedClickable, which the compact branch uses for its long press.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AboutGame(
    game: MenuAboutGame?,
    modifier: Modifier = Modifier
) {
    // The flag is kept with remember and not saved, so it is lost when this call leaves
    // composition. Nothing in the verbose branch sets it back to false.
    var verboseMode by remember { mutableStateOf(false) }
    // The context and clipboard are read here because CompositionLocal values can only be read
    // during composition, not inside the onLongClick lambda. The context formats every label
    // through getString with one argument.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    // A null game emits no layout at all, so no placeholder takes up space before data arrives.
    game?.let {
        if (verboseMode) {
            // The caller's modifier goes on the SelectionContainer so the whole block is
            // selectable. The inner Column starts from a fresh Modifier so the caller's modifier
            // is not applied twice.
            SelectionContainer(modifier) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp, horizontal = 0.dp)
                        .withTag(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(13854)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The five texts follow the same order as the lines of the clipboard text
                    // built in the compact branch: SDK, app version, build version, ESN,
                    // onboarding info.
                    HawkinsText(
                        text = context.getString(
                            R.string.label_help_sdk_version,
                            game.sdkVersion
                        ),
                        style = Token.Typography.BodySmall,
                        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
                            .withTag(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(13856)),
                        color = Token.Color.Secondary,
                    )
                    HawkinsText(
                        text = context.getString(
                            R.string.label_help_game_app_version,
                            game.gameVersion
                        ),
                        style = Token.Typography.BodySmall,
                        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
                            .withTag(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(13857)),
                        color = Token.Color.Secondary,
                    )
                    HawkinsText(
                        text = context.getString(
                            R.string.label_help_game_build_version,
                            game.gameBuildVersion
                        ),
                        style = Token.Typography.BodySmall,
                        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
                            .withTag(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(13858)),
                        color = Token.Color.Secondary,
                    )
                    HawkinsText(
                        text = context.getString(
                            R.string.label_help_esn,
                            game.esn
                        ),
                        style = Token.Typography.BodySmall,
                        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
                            .withTag(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(13859)),
                        color = Token.Color.Secondary,
                    )
                    // This value is shown as it is, without a string resource, just as it is
                    // appended to the clipboard text.
                    HawkinsText(
                        text = game.messagingOnboardingInfo,
                        style = Token.Typography.BodySmall,
                        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
                            .withTag(_u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(13860)),
                        color = Token.Color.Secondary,
                    )
                }
            }
        } else {
            // combinedClickable comes after the caller's modifier and before fillMaxWidth and
            // padding, so the touch area spans the full width and includes the vertical padding.
            // onClick must be given but is empty, so a tap does nothing. The long-press toggle
            // always yields true here, because this branch only runs while the flag is false. The
            // copied text has five lines joined by "\n", with no trailing newline, for example
            // "sdk line\napp line\nbuild line\nesn line\ninfo".
            Column(
                modifier = modifier
                    // Long press switches to the detailed view and copies all details to the clipboard
                    .combinedClickable(
                        onLongClick = {
                            verboseMode = !verboseMode
                            clipboardManager.setText(
                                AnnotatedString(
                                    context.getString(
                                        R.string.label_help_sdk_version,
                                        game.sdkVersion
                                    ) + "\n"
                                            + context.getString(
                                        R.string.label_help_game_app_version,
                                        game.gameVersion
                                    ) + "\n"
                                            + context.getString(
                                        R.string.label_help_game_build_version,
                                        game.gameBuildVersion
                                    ) + "\n"
                                            + context.getString(
                                        R.string.label_help_esn,
                                        game.esn
                                    ) + "\n"
                                            + game.messagingOnboardingInfo
                                )
                            )
                        },
                        onClick = {}
                    )
                    .fillMaxWidth()
                    .padding(vertical = 8.dp, horizontal = 0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Only the SDK and app version appear here, each clipped to one line. The build
                // version, ESN and onboarding info are only reachable through the verbose view or
                // the clipboard.
                HawkinsText(
                    text = context.getString(
                        R.string.label_help_sdk_version,
                        game.sdkVersion
                    ),
                    style = Token.Typography.BodySmall,
                    modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
                        .withTag(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(13856)),
                    color = Token.Color.Secondary,
                    maxLines = 1,
                )
                // This 4dp gap exists only in the compact view; the verbose texts stack with no
                // spacers.
                Spacer(modifier = Modifier.size(4.dp))
                HawkinsText(
                    text = context.getString(
                        R.string.label_help_game_app_version,
                        game.gameVersion
                    ),
                    style = Token.Typography.BodySmall,
                    modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
                        .withTag(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(13857)),
                    color = Token.Color.Secondary,
                    maxLines = 1,
                )
            }
        }
    }
}
