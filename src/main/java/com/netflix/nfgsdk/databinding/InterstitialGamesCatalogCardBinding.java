/*
 * Inflates the games catalog card layout without attaching it and binds its title, subtitle and an
 * optional illustration. Subtitle and title are required and are checked in that order, while a
 * missing illustration is stored as null. The root must be a NestedScrollView, and
 * getRootScrollView exposes it with that type so callers need not cast.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class InterstitialGamesCatalogCardBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    private NetflixTextView subtitle;

    @NonNull
    public final NetflixTextView title;

    @Nullable
    private NetflixImageView illustration;

    private InterstitialGamesCatalogCardBinding(@NonNull NestedScrollView rootView, @NonNull NetflixTextView subtitle, @NonNull NetflixTextView title, @Nullable NetflixImageView illustration) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.illustration = illustration;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRoot, typed as NestedScrollView.
     */
    public final NestedScrollView getRootScrollView() {
        return this.rootView;
    }

    @NonNull
    public static InterstitialGamesCatalogCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, parent, which may be null here, only supplies layout
        // parameters; the caller must add the returned root to a container itself.
        View root = inflater.inflate(R.layout.interstitial_games_catalog_card, parent, false);
        int id = R.id.games_catalog_card_subtitle;
        NetflixTextView subtitle = ViewBindings.findChildViewById(root, R.id.games_catalog_card_subtitle);
        if (subtitle != null) {
            id = R.id.games_catalog_card_title;
            NetflixTextView title = ViewBindings.findChildViewById(root, R.id.games_catalog_card_title);
            if (title != null) {
                // Optional: not present in every layout variant.
                NetflixImageView illustration = ViewBindings.findChildViewById(root, R.id.games_illustration);
                return new InterstitialGamesCatalogCardBinding((NestedScrollView) root,
                        subtitle,
                        title,
                        illustration);
            }
        }
        // Only a missing subtitle or title can lead here, and id names whichever one it was.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
