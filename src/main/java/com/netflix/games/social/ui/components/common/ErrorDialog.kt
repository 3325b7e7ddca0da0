/*
 * Maps an optional integer error code to localized title and message strings and shows them in a
 * modal alert with a single OK button. The public composable picks string resource ids, resolves
 * them with stringResource and passes plain strings to a private overload, which builds the
 * dialog. Only codes outside the recognised set get an extra line showing the code itself. The
 * caller's onClose runs only from the OK button.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.mediaclient.ui.common.compose.dialogWidth
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC

/**
 * Compose version of the error dialog.
 */
@Composable
fun ErrorDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    errorCode: Int? = null
) {
    val title: Int
    val message: Int
    // Each branch assigns both title and message, which Kotlin requires before those vals are
    // read, and yields the resource id for the error-code line; only the fallback branch with a
    // non-null code yields one.
    val errorCodeResource = when {
        errorCode == -7 -> {
            title = R.string.error_no_network_title
            message = R.string.error_no_network_message
            null
        }

        (errorCode == -6112) ||
            (errorCode == -6114) -> {
            title = R.string.social_friend_other_player_limit_reach_error_title
            message = R.string.social_friend_other_player_limit_reach_error_description
            null
        }

        (errorCode == -6113) ||
            (errorCode == -6111) -> {
            title = R.string.social_friend_limit_reached_error_title
            message = R.string.social_friend_limit_reached_error_description
            null
        }

        else -> {
            title = R.string.error_login_failure_unknown_title
            message = R.string.error_login_failure_unknown_message
            // For example, errorCode 42 selects the unknown-failure texts plus the error_code line
            // formatted with 42, while null gives the same texts with no code line.
            if (errorCode != null) R.string.error_code else null
        }
    }
    val titleText = stringResource(title)
    val messageText = stringResource(message)
    // errorCodeResource is non-null only when errorCode is, but the compiler cannot infer that, so
    // errorCode is checked again so it can be passed as a non-null format argument.
    val errorCodeText = if (errorCodeResource != null && errorCode != null) {
        stringResource(errorCodeResource, errorCode)
    } else {
        null
    }
    return ErrorDialog(
        title = titleText,
        message = messageText,
        errorCode = errorCodeText,
        modifier = modifier,
        onClose = onClose
    )
}

@Composable
private fun ErrorDialog(
    title: String,
    message: String,
    errorCode: String?,
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    // the error code text, if any, is appended to the message
    val fullMessage = if (errorCode != null) message + "\n" + errorCode else message
    // Resolved once and passed as containerColor, so the dialog surface uses the modal surface
    // token.
    val containerColor = resolveColor(ColorToken.ModalSurface)
    // The dialog stays on screen as long as it is composed, so onClose must lead the caller to
    // stop composing it; onDismissRequest does nothing.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            HawkinsButton(
                HawkinsButtonType.Primary,
                stringResource(R.string.label_ok),
                onClose,
                Modifier.fillMaxWidth().withTag(StringTable6.decode(7767))
            )
        },
        modifier = modifier.dialogWidth().wrapContentHeight(),
        title = {
            HawkinsText(
                title,
                color = resolveColor(ColorToken.ModalForeground),
                modifier = Modifier.fillMaxWidth().withTag(StringTableAdapterB.decode(7765)),
                style = TypographyToken.ModalTextHeadline,
                textAlign = TextAlign.Center
            )
        },
        text = {
            HawkinsText(
                fullMessage,
                color = resolveColor(ColorToken.ModalForeground),
                modifier = Modifier.fillMaxWidth().withTag(StringTableAdapterC.decode(7769)),
                style = TypographyToken.ModalTextBody,
                textAlign = TextAlign.Center
            )
        },
        containerColor = containerColor,
        // the dialog can only be closed through the confirm button
        properties = DialogProperties(false, false, false)
    )
}
