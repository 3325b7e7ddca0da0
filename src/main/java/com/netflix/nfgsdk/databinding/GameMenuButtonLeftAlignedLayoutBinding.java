/*
 * Inflates the left-aligned game menu button layout into the given parent and binds three required
 * views found under it: a LinearLayout, a header text view and a profile icon. The parent itself
 * becomes the binding's root, so getRoot returns the caller's ViewGroup. The lookups are nested,
 * so each one runs only if the one before it succeeded.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class GameMenuButtonLeftAlignedLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    private LinearLayout gameMenuButton;

    @NonNull
    public final TextView messageHeader;

    @NonNull
    public final ImageView profileIconImageView;

    private GameMenuButtonLeftAlignedLayoutBinding(@NonNull View rootView, @NonNull LinearLayout gameMenuButton, @NonNull TextView messageHeader, @NonNull ImageView profileIconImageView) {
        this.rootView = rootView;
        this.gameMenuButton = gameMenuButton;
        this.messageHeader = messageHeader;
        this.profileIconImageView = profileIconImageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GameMenuButtonLeftAlignedLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is attached to the parent, which then serves as the root.
        inflater.inflate(R.layout.game_menu_button_left_aligned_layout, parent);
        // Each reassignment of id comes just before its lookup; if message_header is missing, for
        // example, id holds message_header when control falls through to the throw.
        int id = R.id.game_menu_button_layout;
        LinearLayout gameMenuButton = ViewBindings.findChildViewById(parent, R.id.game_menu_button_layout);
        if (gameMenuButton != null) {
            id = R.id.message_header;
            TextView messageHeader = ViewBindings.findChildViewById(parent, R.id.message_header);
            if (messageHeader != null) {
                id = R.id.profile_icon_image_view;
                ImageView profileIconImageView = ViewBindings.findChildViewById(parent, R.id.profile_icon_image_view);
                if (profileIconImageView != null) {
                    // parent, not a newly inflated view, is stored as the root.
                    return new GameMenuButtonLeftAlignedLayoutBinding(parent,
                            gameMenuButton,
                            messageHeader,
                            profileIconImageView);
                }
            }
        }
        // The inflated layout stays attached to parent even when this exception is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }
}
