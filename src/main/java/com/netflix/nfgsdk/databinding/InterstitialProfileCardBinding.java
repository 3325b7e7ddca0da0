/*
 * Inflates the interstitial profile card layout and binds its title, optional subtitle and
 * separator, plus the included profile view wrapped in a ProfileBinding. inflate requires the
 * profile view and the title and throws a NullPointerException naming whichever is found missing
 * first. The subtitle and separator may be null. The root NestedScrollView is returned by both
 * getRoot and getRootScrollView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * A view binding class for inflating interstitial_profile_card.xml
 */
public final class InterstitialProfileCardBinding implements ViewBinding {
    /**
     * A nested binding produced by ProfileBinding.bind from the child with id profile, not the raw
     * view.
     */
    public final ProfileBinding profile;

    private final NestedScrollView rootView;

    /**
     * May be null, like separator, since inflate looks both up without a check.
     */
    private NetflixTextView profileCardSubtitle;

    public final NetflixTextView profileCardTitle;

    private Guideline separator;

    private InterstitialProfileCardBinding(NestedScrollView rootView, ProfileBinding profile,
                                           NetflixTextView profileCardSubtitle, NetflixTextView profileCardTitle,
                                           Guideline separator) {
        this.rootView = rootView;
        this.profile = profile;
        this.profileCardSubtitle = profileCardSubtitle;
        this.profileCardTitle = profileCardTitle;
        this.separator = separator;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final NestedScrollView getRootScrollView() {
        return rootView;
    }

    public static InterstitialProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.interstitial_profile_card, parent, false);

        int id;
        missingId:
        {
            id = R.id.profile;
            // Looked up as a plain View so it can be handed to ProfileBinding.bind; a null here
            // leaves the block before bind is called.
            View profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }
            ProfileBinding binderform = ProfileBinding.bind(profile);

            // optional view
            NetflixTextView profileCardSubtitle = ViewBindings.findChildViewById(rootView, R.id.profile_card_subtitle);

            // Only this lookup and the profile lookup set id, so the error message can name only
            // one of these two views.
            id = R.id.profile_card_title;
            NetflixTextView profileCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileCardTitle == null) {
                break missingId;
            }

            // optional view
            Guideline separator = ViewBindings.findChildViewById(rootView, R.id.separator);

            // The cast requires the layout's root to be a NestedScrollView, or a
            // ClassCastException is thrown.
            return new InterstitialProfileCardBinding((NestedScrollView) rootView, binderform, profileCardSubtitle,
                    profileCardTitle, separator);
        }
        // id is R.id.profile or R.id.profile_card_title here; the optional subtitle and separator
        // can never be reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
