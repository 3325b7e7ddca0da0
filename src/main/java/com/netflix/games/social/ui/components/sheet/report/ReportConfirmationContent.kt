/*
 * Renders a bottom sheet for reporting a player and sends the report and its logging events.
 * ReportPlayerContent holds the details text and the latest ReportDetails, and passes SheetContent
 * into SocialBottomSheet as the body. SheetContent keeps the two reason checkboxes and publishes a
 * new ReportDetails upward whenever a reason or the text changes. That value flows back into
 * getBottomSheetActions, which enables the report button and, on click, sends SubmitReport through
 * uiEventHandler. Logging events go through clEventHandler, each with the caller's view and
 * AppView.reportPlayer; HandleLoading is a separate fixed-size spinner box.
 */
package com.netflix.games.social.ui.components.sheet.report

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.navigation.DismissBehavior
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.isInputEnabled
import com.netflix.games.social.ui.isSheetDismissible
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sheet.events.SocialSheetEvent
import com.netflix.games.social.ui.sheet.events.logging.ActionClicked
import com.netflix.games.social.ui.sheet.events.logging.CancelClicked
import com.netflix.games.social.ui.sheet.events.logging.SheetDismissed
import com.netflix.games.social.ui.sheet.events.logging.SheetPresented
import com.netflix.hawkins.consumer.component.button.PrimaryButtonModel
import com.netflix.hawkins.consumer.component.button.SecondaryButtonModel
import com.netflix.hawkins.consumer.component.checkbox.CheckboxItemModel
import com.netflix.hawkins.consumer.component.checkbox.selectableListItem
import com.netflix.hawkins.consumer.component.divider.ListDivider
import com.netflix.hawkins.consumer.component.header.HeaderModel
import com.netflix.hawkins.consumer.component.input.InputType
import com.netflix.hawkins.consumer.component.input.TextInputField
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressVariant
import com.netflix.hawkins.consumer.component.text.TextComponent
import com.netflix.hawkins.consumer.tokens.text.TextColorToken
import com.netflix.hawkins.consumer.tokens.text.TypographyToken
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

// Report player bottom sheet; nothing is shown while the player state is None
@Composable
fun ReportPlayerContent(
    state: Pair<AppView, LoadState<SocialPlayer>>,
    actionStates: ImmutableMap<SocialAction, LoadState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    onDismiss: (Boolean, SocialSheetEvent?) -> Unit,
    modifier: Modifier = Modifier,
    dismissBehavior: DismissBehavior? = null
) {
    // The view is the screen the sheet came from; every logging event below pairs it with
    // AppView.reportPlayer.
    val (view, playerState) = state
    // The remembered state below is created only after the state leaves None, so nothing is kept
    // from a composition that returned here.
    if (playerState == LoadState.None) {
        return
    }
    val context = LocalContext.current
    // The details text is hoisted here and passed down, so SheetContent echoes it back through
    // onMoreInfoChange.
    var moreInfo by rememberSaveable { mutableStateOf("") }

    // Logs the sheet being shown once the player is loaded
    LaunchedEffect(playerState) {
        if (playerState is LoadState.Loaded) {
            clEventHandler.onClEvent(SheetPresented(playerState.data, view, AppView.reportPlayer))
        }
    }

    // Plain remember, so after recreation this is null until SheetContent's effect runs again;
    // while null, canReport is false and a report click submits nothing.
    var reportDetails by remember { mutableStateOf<ReportDetails?>(null) }

    val sheetModifier = modifier.withTestTag(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(7961))

    // Loading and failed states get no header.
    val header = if (playerState is LoadState.Loaded) {
        HeaderModel(
            context.getString(R.string.social_reporting_sheet_title),
            HeaderModel.Style.Standard
        )
    } else {
        null
    }

    val actions = getBottomSheetActions(
        playerState = playerState,
        actionStates = actionStates,
        view = view,
        reportDetails = reportDetails,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        onDismiss = onDismiss,
        dismissBehavior = dismissBehavior
    )

    // The content lambda gets the SocialPlayer, and a missing handle becomes an empty string;
    // inputs are enabled only when the sheet is dismissible and input is enabled for the current
    // action states.
    SocialBottomSheet(
        playerState,
        { player ->
            SheetContent(
                player.playerId,
                player.handle ?: "",
                moreInfo,
                { moreInfo = it },
                isSheetDismissible(actionStates) && isInputEnabled(actionStates),
                { reportDetails = it }
            )
        },
        sheetModifier,
        header,
        actions,
        {
            // The dismissal is logged only when a player is loaded.
            if (playerState is LoadState.Loaded) {
                clEventHandler.onClEvent(SheetDismissed(playerState.data, view, AppView.reportPlayer))
            }
            // With no dismissBehavior, closing dismisses everything.
            onDismiss(dismissBehavior?.dismissAllOnClose ?: true, null)
        },
        isSheetDismissible(actionStates),
        sheetConfig = SheetConfig.standard()
    )
}

// Report and cancel buttons; none until the player is loaded
@Composable
private fun getBottomSheetActions(
    playerState: LoadState<SocialPlayer>,
    actionStates: ImmutableMap<SocialAction, LoadState<Unit>>?,
    view: AppView,
    reportDetails: ReportDetails?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    onDismiss: (Boolean, SocialSheetEvent?) -> Unit,
    dismissBehavior: DismissBehavior?
): BottomSheetActions? {
    // Returns null for every state other than Loaded, which leaves the sheet without buttons.
    if (playerState !is LoadState.Loaded) {
        return null
    }
    val player = playerState.data
    // A null map and a map with no REPORT entry both count as None.
    val reportState = actionStates?.get(SocialAction.REPORT) ?: LoadState.None
    // Both Loading and Failed are passed on as pending.
    val isReportPending = reportState == LoadState.Loading || reportState is LoadState.Failed
    val focusManager = LocalFocusManager.current
    val inputEnabled = isSheetDismissible(actionStates) && isInputEnabled(actionStates)
    // A Loaded report state marks the report as done, which also hides the cancel button below.
    val isReported = reportState is LoadState.Loaded

    val reportButton = PrimaryButtonModel(
        stringResource(R.string.social_action_report),
        onClick = {
            focusManager.clearFocus()
            if (reportDetails != null) {
                // Focus is cleared first so the keyboard closes; the ActionClicked log is sent
                // even when there are no details to submit.
                uiEventHandler.onUiEvent(SocialSheetEvent.SubmitReport(reportDetails))
            }
            clEventHandler.onClEvent(ActionClicked(player, SocialAction.REPORT, view, AppView.reportPlayer))
        }
    )

    // At least one reason must be checked and the details must not be blank
    val canReport = inputEnabled && reportDetails?.let {
        (it.inappropriateHandle || it.inappropriateBehavior) && it.additionalInfo.isNotBlank()
    } == true

    // The callback given here dismisses with dismissAllOnComplete (true when no behavior is given)
    // and an ActionCompleted event for REPORT carrying the player id.
    return BottomSheetActions(
        reportButton,
        canReport,
        isReportPending,
        isReported,
        {
            onDismiss(
                dismissBehavior?.dismissAllOnComplete ?: true,
                SocialSheetEvent.ActionCompleted(player.playerId, SocialAction.REPORT)
            )
        },
        SecondaryButtonModel(
            stringResource(R.string.social_action_cancel)
        ) {
            focusManager.clearFocus()
            clEventHandler.onClEvent(CancelClicked(player, view, AppView.reportPlayer))
            // Unlike close and complete, cancel defaults to false here, so with no dismissBehavior
            // only this sheet closes and ReportCancelled is sent with the player id.
            if (dismissBehavior?.dismissAllOnCancel ?: false) {
                onDismiss(true, null)
            } else {
                onDismiss(false, SocialSheetEvent.ReportCancelled(player.playerId))
            }
        },
        inputEnabled,
        showSecondaryButton = !isReported
    )
}

// Reasons, details input and supplemental text of the report sheet
@Composable
private fun BoxWithConstraintsScope.SheetContent(
    playerId: String,
    playerHandle: String,
    moreInfo: String,
    onMoreInfoChange: (String) -> Unit,
    enabled: Boolean,
    onReportDetailsChange: (ReportDetails) -> Unit
) {
    // On wide sheets the column gets 48dp of horizontal padding.
    val isWide = overBottomSheetWidthThreshold()
    // The reason flags live only here; the parent sees them only through the published
    // ReportDetails.
    var inappropriateHandle by rememberSaveable { mutableStateOf(false) }
    var inappropriateBehavior by rememberSaveable { mutableStateOf(false) }

    // Publishes the report details whenever a reason or the details text changes
    LaunchedEffect(inappropriateHandle, inappropriateBehavior, moreInfo) {
        // Runs once on first composition, so the parent gets all-false details at once. Checking
        // the handle box with details "spam" then publishes (id, handle, true, false, "spam"),
        // which makes canReport true while input is enabled. A change to playerId or the handle
        // alone does not publish again, since neither is an effect key.
        onReportDetailsChange(
            ReportDetails(
                playerId,
                playerHandle,
                inappropriateHandle,
                inappropriateBehavior,
                moreInfo
            )
        )
    }

    val focusManager = LocalFocusManager.current

    // Clears the focus when tapping anywhere on the sheet
    val tapAnywhereToDismiss = (if (isWide) Modifier.padding(horizontal = 48.dp) else Modifier)
        .fillMaxWidth()
        .pointerInput(Unit) {
            // Keyed on Unit, so the tap detector is set up once and not restarted on
            // recomposition.
            detectTapGestures(
                onTap = { focusManager.clearFocus() }
            )
        }

    Column(
        modifier = tapAnywhereToDismiss,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        // The same enabled flag drives both checkboxes and the text field.
        selectableListItem(
            inappropriateHandle,
            CheckboxItemModel(
                stringResource(R.string.social_reporting_sheet_option_1_inappropriate_handle)
            ),
            { inappropriateHandle = it },
            Modifier
                .fillMaxWidth()
                .withTestTag(_u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(7954)),
            enabled = enabled
        )

        ListDivider(Modifier.fillMaxWidth())

        selectableListItem(
            inappropriateBehavior,
            CheckboxItemModel(
                stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior)
            ),
            { inappropriateBehavior = it },
            Modifier
                .fillMaxWidth()
                .withTestTag(_u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7955)),
            enabled = enabled
        )

        // Each edit goes up through onMoreInfoChange and returns as moreInfo, which starts the
        // effect above again; Done on the keyboard clears focus.
        TextInputField(
            stringResource(R.string.social_reporting_sheet_more_info_box_hint),
            moreInfo,
            { onMoreInfoChange(it) },
            Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .withTestTag(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7957)),
            enabled,
            InputType.MultiLine(1, 5),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = true
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            )
        )

        // Centered secondary caption below the input.
        TextComponent(
            stringResource(R.string.social_reporting_sheet_supplemental_text),
            Modifier.fillMaxWidth(),
            TextColorToken.Secondary,
            style = TypographyToken.Caption,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Full-width box, 180dp high, with a 56dp primary spinner with a 2dp stroke in the center.
 */
@Composable
fun HandleLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
    ) {
        ProgressIndicator(
            Modifier
                .size(56.dp)
                .align(Alignment.Center),
            variant = ProgressVariant.Primary,
            strokeWidth = 2.dp
        )
    }
}
