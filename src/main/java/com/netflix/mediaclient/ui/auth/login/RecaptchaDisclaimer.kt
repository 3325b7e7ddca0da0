/*
 * Shows a reCAPTCHA notice as a vertical layout that starts collapsed: the disclosure text is
 * hidden and a "not a bot / learn more" button is shown. Tapping the button goes through
 * PlayerGateDialog.showIfConfigured. Only its passGateCallback expands the view, showing the
 * linked disclosure text, hiding the button and notifying the caller's listener. The init block
 * sets up a placeholder click handler with no FragmentManager and a no-op listener. Callers call
 * setupLearnMore again to supply real ones, and that call replaces the earlier handler.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.netflix.mediaclient.text.LinkTextHelper
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.HtmlUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.RecaptchaDisclaimerBinding

import unnamed.StringTableAdapterB

class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: RecaptchaDisclaimerBinding = RecaptchaDisclaimerBinding.inflate(LayoutInflater.from(context), this)
    private val learnMoreButton: NetflixTextButton = binding.notBot
    private val disclosureText: NetflixTextView = binding.info

    init {
        orientation = VERTICAL
        // The string and HTML setup runs only at runtime, so layout editor previews show just the
        // inflated views.
        if (!isInEditMode) {
            setupLearnMore(null) { }
            LinkTextHelper.setTextWithLinks(
                disclosureText,
                HtmlUtils.fromHtml(
                    context.getString(
                        R.string.tou_recaptcha_disclosure_v2
                    )
                ) as Spannable
            )
            // Without LinkMovementMethod the link spans would be drawn but would not respond to
            // taps.
            disclosureText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setupLearnMore(
        fragmentManager: FragmentManager?,
        onExpandListener: () -> Unit
    ) {
        val notBotText = context.getString(R.string.tou_recaptcha_notbot_v2)
        val learnMoreText = context.getString(R.string.tou_recaptcha_learnmore)
        // The button label is one HTML string made from the two resources joined by a string from
        // StringTableAdapterB.
        learnMoreButton.text = HtmlUtils.fromHtml(notBotText + StringTableAdapterB.lookup(20) + learnMoreText)
        // Every call resets the view to collapsed, even if it was already expanded.
        disclosureText.visibility = GONE
        learnMoreButton.visibility = VISIBLE
        setupRecaptchaListener(fragmentManager, onExpandListener)
    }

    fun setupRecaptchaListener(
        fragmentManager: FragmentManager?,
        onExpandListener: () -> Unit
    ) {
        // A view holds one click listener, so each call replaces the handler from any earlier
        // call.
        learnMoreButton.setOnClickListener {
            PlayerGateDialog.showIfConfigured(
                fragmentManager, PlayerGateLocation.RECAPTCHA, passGateCallback = {
                    disclosureText.visibility = VISIBLE
                    learnMoreButton.visibility = GONE
                    onExpandListener()
                    learnMoreButton.setOnClickListener(null)
                })
        }
    }
}
