/*
 * Draws the report sheet: two tickable reasons, a free-text details box, and Report and Cancel
 * buttons. The form state lives in saveable state keyed by player, and Report sends everything as
 * one ReportPlayerData. As on the block sheet, the sheet closes when the REPORT entry of the
 * action map turns Success, or on Cancel, with config able to override whether that ends the flow.
 */
package com.netflix.games.social.ui.components.confirmation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.setIsValid.EndOfFlowOverrideParams
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.bottomsheet.content.SheetButton
import com.netflix.games.social.ui.components.bottomsheet.content.SheetColumn
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * The report sheet's content (written from its caller, ReportConfirmationBottomSheet): the two
 * reasons, the details field, Report (sent to [uiEventHandler] once a reason is ticked) and Cancel.
 * Once the report has gone through, or on Cancel, [onResult] closes the sheet; [config] says whether
 * that ends the flow (by default it does).
 */
@Composable
fun ReportConfirmationContent(
    metricState: Pair<AppView, UiState<SocialPlayer>>,
    actionsState: ImmutableMap<SocialAction, UiState<Unit>>?,
    uiEventHandler: UiEventHandler,
    @Suppress("UNUSED_PARAMETER") clEventHandler: ClEventHandler,
    onResult: (Boolean, SocialPlayerUiEvent?) -> Unit,
    config: EndOfFlowOverrideParams? = null,
) {
    // Nothing is drawn until the player has loaded successfully.
    val player = (metricState.second as? UiState.Success)?.data ?: return
    val report = actionsState?.get(SocialAction.REPORT)
    // Re-runs on every change of the report state, closing the sheet only once it is Success;
    // Loading or failure leaves it open.
    LaunchedEffect(report) {
        if (report is UiState.Success) onResult(config?.primaryActionSuccess ?: true, null)
    }
    // Keyed on player.id: the ticks and the text survive recreation but reset when a different
    // player is shown.
    var handleReason by rememberSaveable(player.id) { mutableStateOf(false) }
    var behaviorReason by rememberSaveable(player.id) { mutableStateOf(false) }
    var details by rememberSaveable(player.id) { mutableStateOf("") }
    val handle = player.handle.orEmpty()
    SheetColumn {
        HawkinsText(stringResource(R.string.social_reporting_sheet_title, handle), style = TypographyToken.TitleHeavy)
        HawkinsText(stringResource(R.string.social_reporting_sheet_supplemental_text), color = ColorToken.ForegroundDim)
        ReasonRow(R.string.social_reporting_sheet_option_1_inappropriate_handle, handleReason) { handleReason = it }
        ReasonRow(R.string.social_reporting_sheet_option_2_inappropriate_behavior, behaviorReason) { behaviorReason = it }
        // The hint is drawn under the text field only while details is empty, which acts as a
        // placeholder.
        Box(Modifier.fillMaxWidth().background(ColorToken.SurfaceMid.composeColor()).padding(8.dp)) {
            if (details.isEmpty()) HawkinsText(stringResource(R.string.social_reporting_sheet_more_info_box_hint), color = ColorToken.ForegroundDim)
            BasicTextField(details, { details = it }, Modifier.fillMaxWidth(), textStyle = TextStyle(color = ColorToken.Foreground.composeColor()))
        }
        // Needs at least one reason ticked and no report running. Example: behaviour ticked and
        // handle not gives true && true, so the button is enabled; with neither ticked it stays
        // disabled.
        SheetButton(R.string.social_action_report, HawkinsButtonType.Primary, (handleReason || behaviorReason) && report != UiState.Loading) {
            // Both flags and the details, possibly empty, are always sent together with the handle
            // shown in the title.
            uiEventHandler.onUiEvent(SocialPlayerUiEvent.OnReportPlayerConfirmedClick(ReportPlayerData(player.id, handle, handleReason, behaviorReason, details)))
        }
        // Cancel stays usable after a failed report and is locked only while one is Loading.
        SheetButton(R.string.social_action_cancel, HawkinsButtonType.Secondary, report != UiState.Loading) {
            onResult(config?.secondaryActionClick ?: true, null)
        }
    }
}

/**
 * The whole row toggles, not just the glyph, and it shows its state with a ticked or empty box
 * character.
 */
@Composable
private fun ReasonRow(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        HawkinsText(if (checked) "☑" else "☐", Modifier.padding(end = 8.dp), style = TypographyToken.TitleHeavy)
        HawkinsText(stringResource(label))
    }
}
