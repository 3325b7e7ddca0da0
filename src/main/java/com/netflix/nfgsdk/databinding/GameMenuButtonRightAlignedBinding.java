/*
 * Inflates the right-aligned game menu button layout directly into a parent the caller supplies,
 * and exposes its button layout, header text and profile icon. The root this binding reports is
 * the parent itself, not a separate inflated view. There is no separate bind step: the lookups run
 * inside inflate, which throws if any of the three views is missing.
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

public final class GameMenuButtonRightAlignedBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView profileIconImageView;

    @NonNull
    public final TextView messageHeader;

    @NonNull
    private LinearLayout buttonLayout;

    private GameMenuButtonRightAlignedBinding(@NonNull View rootView, @NonNull LinearLayout buttonLayout,
            @NonNull TextView messageHeader, @NonNull ImageView profileIconImageView) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.messageHeader = messageHeader;
        this.profileIconImageView = profileIconImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameMenuButtonRightAlignedBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = parent;
        // The two-argument inflate attaches the inflated views to a non-null parent, so all three
        // children are looked up within the parent's subtree.
        inflater.inflate(R.layout.game_menu_button_right_aligned_layout, parent);
        int i = R.id.game_menu_button_layout;
        LinearLayout buttonLayout = ViewBindings.findChildViewById(root, i);
        if (buttonLayout != null) {
            i = R.id.message_header;
            TextView messageHeader = ViewBindings.findChildViewById(root, i);
            if (messageHeader != null) {
                i = R.id.profile_icon_image_view;
                ImageView profileIconImageView = ViewBindings.findChildViewById(root, i);
                if (profileIconImageView != null) {
                    return new GameMenuButtonRightAlignedBinding(root, buttonLayout, messageHeader,
                            profileIconImageView);
                }
            }
        }
        // i is the last ID tried, so the message names the first missing view; the resource name
        // is resolved through the parent's Resources.
        throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(i));
    }
}
