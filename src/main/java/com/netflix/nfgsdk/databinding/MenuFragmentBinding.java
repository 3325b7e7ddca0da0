/*
 * Inflates the game menu screen without attaching it and binds its views. These are two included
 * sub-layouts, bound through AboutDeviceBinding.bind and MenuAchievementsBinding.bind, six
 * settings and action text buttons, a close button, logo, profile view, items container and a
 * ComposeView. The lookups form one nested chain, so the first missing required view ends it and
 * its id is reported. centerGuideline and scrollView are optional and are stored as null when
 * absent. The inflated root is stored twice: as the private rootView returned by getRoot and as
 * the public root field.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MenuFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AboutDeviceBinding aboutDevice;

    @NonNull
    public final NetflixTextButton accountSettings;

    @NonNull
    public final MenuAchievementsBinding achievementCountCollector;

    @Nullable
    private Guideline centerGuideline;

    @NonNull
    public final NetflixImageView closeButton;

    @NonNull
    public final NetflixTextButton communityGuidelinesSettings;

    @NonNull
    private ComposeView emptyComposeView;

    @NonNull
    public final NetflixTextButton helpSettings;

    @NonNull
    public final NetflixTextButton manageGameHandleButton;

    /**
     * Holds the same view as rootView because inflate passes the inflated root for both, giving
     * callers field access to what getRoot returns.
     */
    @NonNull
    public final View root;

    @NonNull
    private ConstraintLayout menuItemsContainer;

    @NonNull
    private NetflixImageView netflixLogo;

    @NonNull
    public final ProfileView profileView;

    @Nullable
    private NestedScrollView scrollView;

    @NonNull
    public final NetflixTextButton signOutSetting;

    @NonNull
    public final NetflixTextButton switchProfileButton;

    /**
     * The arguments must follow this order; six parameters share the NetflixTextButton type, so
     * swapping two of them still compiles but binds the wrong buttons to the fields.
     */
    private MenuFragmentBinding(
            @NonNull View rootView, @NonNull
            AboutDeviceBinding aboutDevice, @NonNull
    NetflixTextButton accountSettings,
            @NonNull MenuAchievementsBinding achievementCountCollector, @Nullable
    Guideline centerGuideline, @NonNull
    NetflixImageView closeButton,
            @NonNull NetflixTextButton communityGuidelinesSettings,
            @NonNull ComposeView emptyComposeView,
            @NonNull NetflixTextButton helpSettings, @NonNull
    NetflixTextButton manageGameHandleButton,
            @NonNull View root, @NonNull
    ConstraintLayout menuItemsContainer,
            @NonNull NetflixImageView netflixLogo, @NonNull
    ProfileView profileView,
            @Nullable NestedScrollView scrollView, @NonNull
    NetflixTextButton signOutSetting,
            @NonNull NetflixTextButton switchProfileButton
    ) {
        this.rootView = rootView;
        this.aboutDevice = aboutDevice;
        this.accountSettings = accountSettings;
        this.achievementCountCollector = achievementCountCollector;
        this.centerGuideline = centerGuideline;
        this.closeButton = closeButton;
        this.communityGuidelinesSettings = communityGuidelinesSettings;
        this.emptyComposeView = emptyComposeView;
        this.helpSettings = helpSettings;
        this.manageGameHandleButton = manageGameHandleButton;
        this.root = root;
        this.menuItemsContainer = menuItemsContainer;
        this.netflixLogo = netflixLogo;
        this.profileView = profileView;
        this.scrollView = scrollView;
        this.signOutSetting = signOutSetting;
        this.switchProfileButton = switchProfileButton;
    }

    /**
     * Returns the same instance as the public root field.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MenuFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // With attachToRoot false, parent only supplies layout parameters and nothing is added to
        // it; the caller must attach the returned root.
        View rootView = inflater.inflate(R.layout.menu_fragment, parent, false);

        // aboutDevice is looked up first; if it is missing, id stays at aboutDevice and the chain
        // ends at once.
        int id = R.id.aboutDevice;
        View aboutDeviceView = ViewBindings.findChildViewById(rootView, R.id.aboutDevice);
        if (aboutDeviceView != null) {
            // The found view goes to AboutDeviceBinding.bind, which runs its own five lookups and
            // casts to ConstraintLayout; a missing inner view such as deviceEsn is reported by the
            // exception from that call, not by the throw at the end of this method.
            AboutDeviceBinding aboutDevice = AboutDeviceBinding.bind(aboutDeviceView);

            id = R.id.account_settings;
            NetflixTextButton accountSettings = ViewBindings.findChildViewById(rootView, R.id.account_settings);
            if (accountSettings != null) {
                // Only the presence of achievement_count_group is checked here; what must exist
                // inside it is decided by MenuAchievementsBinding.bind.
                id = R.id.achievement_count_group;
                View incAchievementCount = ViewBindings.findChildViewById(rootView, R.id.achievement_count_group);
                if (incAchievementCount != null) {
                    // Any exception from MenuAchievementsBinding.bind stops inflation here, before
                    // closeButton is checked.
                    MenuAchievementsBinding achievementCountCollector = MenuAchievementsBinding.bind(incAchievementCount);

                    // Optional: not present in every layout variant.
                    Guideline centerGuideline = ViewBindings.findChildViewById(rootView, R.id.centerGuideline);

                    // The optional guideline lookup above leaves id unchanged, because a null
                    // result there never leads to the throw; id moves on here to closeButton.
                    id = R.id.closeButton;
                    NetflixImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
                    if (closeButton != null) {
                        id = R.id.community_guidelines_settings;
                        NetflixTextButton communityGuidelinesSettings = ViewBindings.findChildViewById(rootView, R.id.community_guidelines_settings);
                        if (communityGuidelinesSettings != null) {
                            id = R.id.empty_composeview;
                            // The ComposeView is required like the buttons, so a layout without
                            // empty_composeview fails here even if every view after it exists.
                            ComposeView emptyComposeView = ViewBindings.findChildViewById(rootView, R.id.empty_composeview);
                            if (emptyComposeView != null) {
                                id = R.id.help_settings;
                                NetflixTextButton helpSettings = ViewBindings.findChildViewById(rootView, R.id.help_settings);
                                if (helpSettings != null) {
                                    id = R.id.manage_game_handle_button;
                                    NetflixTextButton manageGameHandleButton = ViewBindings.findChildViewById(rootView, R.id.manage_game_handle_button);
                                    if (manageGameHandleButton != null) {
                                        id = R.id.menu_items_container;
                                        ConstraintLayout menuItemsContainer = ViewBindings.findChildViewById(rootView, R.id.menu_items_container);
                                        if (menuItemsContainer != null) {
                                            id = R.id.netflix_logo;
                                            NetflixImageView netflixLogo = ViewBindings.findChildViewById(rootView, R.id.netflix_logo);
                                            if (netflixLogo != null) {
                                                id = R.id.profile_view;
                                                ProfileView profileView = ViewBindings.findChildViewById(rootView, R.id.profile_view);
                                                if (profileView != null) {
                                                    // Optional: not present in every layout variant.
                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);

                                                    // As with the guideline, a null scrollView just
                                                    // above is accepted and id is not touched until this
                                                    // required lookup.
                                                    id = R.id.signOutSetting;
                                                    NetflixTextButton signOutSetting = ViewBindings.findChildViewById(rootView, R.id.signOutSetting);
                                                    if (signOutSetting != null) {
                                                        id = R.id.switch_profile_button;
                                                        NetflixTextButton switchProfileButton = ViewBindings.findChildViewById(rootView, R.id.switch_profile_button);
                                                        if (switchProfileButton != null) {
                                                            // Worked trace: if every required view except
                                                            // switch_profile_button is found, id was last set to
                                                            // switch_profile_button and the throw names it; if
                                                            // all are found, rootView fills both the first and
                                                            // the eleventh argument.
                                                            return new MenuFragmentBinding(
                                                                    rootView,
                                                                    aboutDevice,
                                                                    accountSettings,
                                                                    achievementCountCollector,
                                                                    centerGuideline,
                                                                    closeButton,
                                                                    communityGuidelinesSettings,
                                                                    emptyComposeView,
                                                                    helpSettings,
                                                                    manageGameHandleButton,
                                                                    rootView,
                                                                    menuItemsContainer,
                                                                    netflixLogo,
                                                                    profileView,
                                                                    scrollView,
                                                                    signOutSetting,
                                                                    switchProfileButton
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached with id naming the first required view that was null; the views already found
        // are discarded, and nothing was added to parent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
