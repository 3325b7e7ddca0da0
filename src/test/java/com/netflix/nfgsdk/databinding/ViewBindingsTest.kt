/*
 * Checks under Robolectric that each generated view binding listed in the map can be built against
 * its layout. Bindings that expose a static inflate taking a LayoutInflater first are built
 * through it; the rest go through bind over a view inflated from the mapped layout id. A single
 * test walks the map and reuses one FrameLayout parent, which it empties after each binding. A
 * failing binding shows up either as an exception from reflection or from the binding itself, or
 * as an assertion that carries the binding's class name.
 */
package com.netflix.nfgsdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.netflix.nfgsdk.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each view binding of the build binds its layout: every view it looks up is there, with the type it
 * casts to (a missing id or a wrong type throws).
 */
@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    /**
     * Layouts are inflated through this wrapper, so theme attributes resolve against this style
     * rather than the application's default theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NetflixSdk)

    /**
     * The layout id is used only for classes that have no matching inflate. Two binding classes
     * share the right-aligned button layout, which is allowed because only the keys must differ.
     */
    private val layouts = mapOf(
        AboutDeviceBinding::class.java to R.layout.about_device,
        AccountFoundLayoutBinding::class.java to R.layout.account_found_layout,
        AchievementCardBinding::class.java to R.layout.achievement_card,
        AchievementNotificationsBinding::class.java to R.layout.achievement_notifications,
        AchievementsFragmentBinding::class.java to R.layout.achievements_fragment,
        ConfirmTrialBinding::class.java to R.layout.confirm_trial_layout,
        ConsentViewBinding::class.java to R.layout.consent_view,
        CurrentLocationBinding::class.java to R.layout.current_location,
        DialogCountrySelectorTakeoverBinding::class.java to R.layout.dialog_country_selector_takeover,
        ExternalWebBinding::class.java to R.layout.external_web,
        GameMenuButtonLeftAlignedLayoutBinding::class.java to R.layout.game_menu_button_left_aligned_layout,
        GameMenuButtonRightAlignedBinding::class.java to R.layout.game_menu_button_right_aligned_layout,
        GameMenuButtonRightAlignedLayoutBinding::class.java to R.layout.game_menu_button_right_aligned_layout,
        IdentityFragmentBinding::class.java to R.layout.identity_fragment,
        InterstitialGamesCatalogCardBinding::class.java to R.layout.interstitial_games_catalog_card,
        InterstitialHandlesCardBinding::class.java to R.layout.interstitial_handles_card,
        InterstitialProfileCardBinding::class.java to R.layout.interstitial_profile_card,
        InterstitialViewpagerBinding::class.java to R.layout.interstitial_viewpager_layout,
        ListTitleBinding::class.java to R.layout.list_title,
        LoginBinding::class.java to R.layout.login,
        LoginFormBinding::class.java to R.layout.login_form,
        LoginLayoutBinding::class.java to R.layout.login_layout,
        LoginWebviewBinding::class.java to R.layout.login_webview,
        MenuAchievementsBinding::class.java to R.layout.menu_achievements,
        MenuFragmentBinding::class.java to R.layout.menu_fragment,
        PinDialogBinding::class.java to R.layout.pin_dialog,
        PrimaryConsentBinding::class.java to R.layout.primary_consent_view,
        ProfileBinding::class.java to R.layout.profile,
        ProfileItemBinding::class.java to R.layout.profile_item,
        ProfileViewBinding::class.java to R.layout.profile_view,
        ProfilesGateBinding::class.java to R.layout.profiles_gate_layout,
        RecaptchaDisclaimerBinding::class.java to R.layout.recaptcha_disclaimer,
        RegisterLayoutBinding::class.java to R.layout.register_layout,
        SdkErrorFragmentBinding::class.java to R.layout.sdk_error_fragment,
        SingleTextViewBinding::class.java to R.layout.single_text_view,
        SocialNotificationBatchedBinding::class.java to R.layout.social_notification_batched,
        SocialNotificationBinding::class.java to R.layout.social_notification,
        TrialOverLayoutBinding::class.java to R.layout.trial_over_layout,
        WidgetCountryFlagPickerBinding::class.java to R.layout.widget_country_flag_picker,
    )

    @Test
    fun everyBindingBindsItsInflatedLayout() {
        val parent = FrameLayout(context)
        // mapOf keeps insertion order, so bindings are checked top to bottom, and the first
        // exception ends the loop for the rest.
        for ((type, layout) in layouts) {
            val inflater = LayoutInflater.from(context)
            // The binding's own inflate where it has one (it names its layout), else bind over the layout.
            val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes[0] == LayoutInflater::class.java }
            // Picks the first public method named inflate whose first parameter is a
            // LayoutInflater. When a class has several such overloads, which one comes first
            // depends on Class.getMethods, whose order is unspecified.
            val binding = if (inflate != null) {
                // Trims or pads the fixed arguments to the method's arity. One parameter gives
                // [inflater], two give [inflater, parent], and three give [inflater, parent,
                // false].
                val args = arrayOf<Any?>(inflater, parent, false).copyOf(inflate.parameterCount)
                // The receiver is null because inflate is static; a result that is not a
                // ViewBinding throws ClassCastException.
                inflate.invoke(null, *args) as ViewBinding
            } else {
                // With attachToRoot false, inflate returns the layout's root view, and bind looks
                // up its child ids inside that view.
                type.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layout, parent, false)) as ViewBinding
            }
            // The class's simple name is the assertion message, so a failure names the binding.
            assertNotNull(type.simpleName, binding.root)
            // A two-parameter inflate adds its views to parent, so emptying it keeps one binding's
            // views out of the next.
            parent.removeAllViews()
        }
    }
}
