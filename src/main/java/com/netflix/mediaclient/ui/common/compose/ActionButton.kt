package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.mediaclient.util.withTestTag

/** How an [ActionButton] shows its action: a progressive one turns into a loader, then a success mark. */
data class ActionButtonProperties(
    val isProgressive: Boolean = false,
    val isAnimated: Boolean = false,
)

/**
 * A button whose action runs on: while [isVisible] it is a button; a progressive one shows a loader
 * while [isInProgress] and, once [isCompleted], the success mark (animated when the properties say
 * so), after which [onSecondaryClick] runs. Written from its callers (the account transfer's merge
 * and confirmation).
 */
@Composable
fun ActionButton(
    label: String,
    onClick: () -> Unit,
    properties: ActionButtonProperties = ActionButtonProperties(),
    isVisible: Boolean = true,
    isInProgress: Boolean = false,
    isCompleted: Boolean = false,
    type: HawkinsButtonType = HawkinsButtonType.Primary,
    testTag: String? = null,
    modifier: Modifier = Modifier,
    onSecondaryClick: (() -> Unit)? = null,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        when {
            isVisible -> HawkinsButton(
                type = type,
                label = label,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().let { if (testTag != null) it.withTestTag(testTag) else it },
            )
            properties.isProgressive && isInProgress -> HawkinsLoader()
            properties.isProgressive && isCompleted ->
                if (properties.isAnimated) AnimatedSuccess(visible = true, onFinished = onSecondaryClick)
                else LaunchedEffect(Unit) { onSecondaryClick?.invoke() }
        }
    }
}
