/*
 * Draws the welcome dialog card. It is a fixed-width rounded panel holding a row with a logo and a
 * privacy link, a centered title and sign-in message, and a full-width next button. Apart from the
 * scroll position, the composable keeps no state of its own. Both actions come from the caller and
 * run as soon as their buttons are clicked. Some elements carry test tags applied through withTag.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.resolveColor as hawkinsColor
import com.netflix.hawkins.consumer.tokens.HawkinsTokens.Color as ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTokens.Typography as TypographyToken
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

/**
 * The caller's modifier comes first in the outer box's chain, ahead of the background and the
 * fixed width, so padding the caller adds lands outside the rounded background.
 */
@Composable
fun WelcomeUi(
    onNext: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The width stays at 360dp whatever the screen size. The 16dp rounded shape only shapes the
    // background color and does not clip the children.
    Box(
        modifier = modifier
            .background(
                hawkinsColor(ColorToken.DialogBackground),
                shape = RoundedCornerShape(16.dp)
            )
            .width(360.dp)
    ) {
        // The scroll state is remembered across recompositions so the offset survives. With
        // verticalScroll, content taller than the available height, as on a short landscape
        // screen, scrolls instead of being cut off.
        val scrollState = rememberScrollState()
        // Padding comes after verticalScroll, so it sits inside the scrollable content and moves
        // with it instead of staying pinned to the card's edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 24.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Logo + Privacy link
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SpaceBetween pushes the row's two children apart, so the logo sits at the start
                // and the privacy button at the end.
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_n),
                    contentDescription = stringResource(id = R.string.accessibility_menu_netflix_header_logo),
                    modifier = Modifier.withTag(StringPool.lookup(3))
                )
                // A click calls onPrivacyClick directly and changes nothing in this composable.
                HawkinsButton(
                    label = stringResource(id = R.string.label_welcome_dialog_privacy_link),
                    onClick = onPrivacyClick,
                    // The design system has no link button: the plainest (tertiary) one.
                    type = HawkinsButtonType.Tertiary,
                    modifier = Modifier.minimumInteractiveComponentSize().withTag("privacy")
                )
            }
            // The spacers set the vertical rhythm at 20dp under the header and 24dp around the
            // message. With the top and bottom padding, fixed space totals 20 + 20 + 24 + 24 + 24
            // = 112dp, apart from the content itself.
            Spacer(modifier = Modifier.height(20.dp))
            // Title
            HawkinsText(
                text = stringResource(id = R.string.label_welcome_to_netflix_games),
                style = TypographyToken.Title,
                color = ColorToken.TitleText,
                modifier = Modifier.withTag(StringPool.resolve(9)),
                textAlign = TextAlign.Center
            )
            // The message is centered like the title, so wrapped lines stay balanced inside the
            // narrow card.
            Spacer(modifier = Modifier.height(24.dp))
            // Subtitle
            HawkinsText(
                text = stringResource(id = R.string.label_welcome_signin_message),
                style = TypographyToken.Message,
                color = ColorToken.MessageText,
                textAlign = TextAlign.Center
            )
            // The primary button marks the main action. It fills the padded width, which is 360 -
            // 2 × 16 = 328dp, and a click calls onNext.
            Spacer(modifier = Modifier.height(24.dp))
            // Next button
            HawkinsButton(
                label = stringResource(id = R.string.button_next),
                onClick = onNext,
                type = HawkinsButtonType.Primary,
                modifier = Modifier.fillMaxWidth().withTag(StringTable.decode(10)),
            )
        }
    }
}
