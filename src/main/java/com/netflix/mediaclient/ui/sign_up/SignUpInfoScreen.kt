/*
 * Draws a full-screen, centered dialog card: a header row with a logo and a help button, a title
 * and a message read from the error_not_eligible_games string resources, and a full-width OK
 * button. It holds no state of its own. The caller supplies two callbacks, and the code only
 * passes the help and OK taps on to them. Constant test tags are attached to the logo, help
 * button, title and OK button so UI tests can find them.
 */
package com.netflix.mediaclient.ui.sign_up

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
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
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import androidx.compose.material3.minimumInteractiveComponentSize
import com.netflix.mediaclient.util.applyTestTag
import com.netflix.nfgsdk.R
import unnamed.StringTable6

/**
 * Each tag below is attached through applyTestTag to the element whose name it carries, giving UI
 * tests a stable handle on it.
 */
const val TEST_TAG_SIGN_UP_INFO_DIALOG = "test_tag_sign_up_info_dialog"
const val TEST_TAG_SIGN_UP_INFO_DIALOG_HEADER = "test_tag_sign_up_info_dialog-header"
const val TEST_TAG_SIGN_UP_INFO_DIALOG_HELP = "test_tag_sign_up_info_dialog-help"
const val TEST_TAG_SIGN_UP_INFO_DIALOG_LOGO = "test_tag_sign_up_info_dialog-logo"
const val TEST_TAG_SIGN_UP_INFO_DIALOG_OK = "test_tag_sign_up_info_dialog-ok"

@Composable
fun SignUpInfoScreen(onOkClick: () -> Unit, onHelpClick: () -> Unit, modifier: Modifier = Modifier) {
    // On the card, widthIn comes before both paddings, so the 396dp limit includes the 16dp outer
    // margin. On a wide screen that leaves a painted card 364dp wide. The first padding is applied
    // before background, so it stays transparent. The top and bottom padding after background
    // falls inside the rounded, colored area.
    Box(modifier = modifier.fillMaxSize().applyTestTag(StringTable6.get(1221))) {
        // Centered card, at most 396dp wide, scrollable when the content does not fit
        Column(
            modifier = Modifier
                .widthIn(max = 396.dp)
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .background(
                    ColorResolver.resolve(HawkinsTokens.Color.DialogBackground),
                    RoundedCornerShape(16.dp)
                )
                .padding(top = 20.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween pushes the logo to the start edge and the help button to the end edge,
            // with the 4dp inset keeping both off the card's rounded edge.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_n),
                    contentDescription = stringResource(id = R.string.accessibility_menu_netflix_header_logo),
                    modifier = Modifier.padding(horizontal = 16.dp).applyTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG_LOGO)
                )
                // minimumInteractiveComponentSize enlarges the tertiary button's touch target to
                // Material's minimum when its drawn size is smaller.
                HawkinsButton(
                    HawkinsButtonType.Tertiary,
                    stringResource(id = R.string.menu_help_action),
                    onHelpClick,
                    Modifier.minimumInteractiveComponentSize().applyTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG_HELP),
                )
            }
            // The spacers set fixed vertical gaps of 20, 16 and 24dp between the header row,
            // title, message and button.
            Spacer(modifier = Modifier.height(20.dp))
            // The third positional argument is the text color token, so the title uses the header
            // color and the message below uses the body color.
            HawkinsText(
                stringResource(id = R.string.error_not_eligible_games_title),
                Modifier.padding(horizontal = 16.dp).applyTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG_HEADER),
                HawkinsTokens.Color.HeaderText,
                style = HawkinsTokens.Typography.Headline,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            HawkinsText(
                stringResource(id = R.string.error_not_eligible_games_message),
                Modifier.padding(horizontal = 16.dp),
                HawkinsTokens.Color.BodyText,
                style = HawkinsTokens.Typography.Body,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The OK button fills the card's width minus 16dp on each side, so it lines up with
            // the title and message text.
            HawkinsButton(
                HawkinsButtonType.Primary,
                stringResource(id = R.string.label_ok),
                onOkClick,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).applyTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG_OK)
            )
        }
    }
}
