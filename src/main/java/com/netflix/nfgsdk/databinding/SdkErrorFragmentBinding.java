/*
 * Inflates sdk_error_fragment and exposes its title, message and two action buttons, while keeping
 * the center guideline and the content layout private. The parent may be null, and the inflated
 * tree is never attached to it. Child views are found one at a time in a fixed nested order, and
 * the first missing one raises an exception that names its ID.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class SdkErrorFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    private Guideline centerGuideline;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final NetflixTextButton primaryActionButton;

    @NonNull
    public final NetflixTextButton secondaryActionButton;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    private ConstraintLayout contentLayout;

    private SdkErrorFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerGuideline,
            @NonNull TextView messageTextView, @NonNull NetflixTextButton primaryActionButton,
            @NonNull ConstraintLayout contentLayout, @NonNull NetflixTextButton secondaryActionButton,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.messageTextView = messageTextView;
        this.primaryActionButton = primaryActionButton;
        this.contentLayout = contentLayout;
        this.secondaryActionButton = secondaryActionButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SdkErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot false keeps the tree unattached; a non-null parent only supplies the layout
        // params generated from the root's attributes.
        View root = inflater.inflate(R.layout.sdk_error_fragment, parent, false);
        // i tracks the ID being looked up so the exception message can name it; if messageTextView
        // is missing, for instance, the message reports messageTextView.
        int i = R.id.centerGuideline;
        Guideline centerGuideline = ViewBindings.findChildViewById(root, i);
        if (centerGuideline != null) {
            i = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(root, i);
            if (messageTextView != null) {
                i = R.id.primaryActionButton;
                NetflixTextButton primaryActionButton = ViewBindings.findChildViewById(root, i);
                if (primaryActionButton != null) {
                    // contentLayout is the root itself, not a child found by lookup, so it needs
                    // no null check and can never trigger the exception; it and rootView are the
                    // same object.
                    ConstraintLayout contentLayout = (ConstraintLayout) root;
                    i = R.id.secondaryActionButton;
                    NetflixTextButton secondaryActionButton = ViewBindings.findChildViewById(root, i);
                    if (secondaryActionButton != null) {
                        i = R.id.titleTextView;
                        TextView titleTextView = ViewBindings.findChildViewById(root, i);
                        if (titleTextView != null) {
                            // Reached only after all five looked-up views are non-null; this cast,
                            // like the one for contentLayout, requires the layout's root to be a
                            // ConstraintLayout.
                            return new SdkErrorFragmentBinding((ConstraintLayout) root, centerGuideline,
                                    messageTextView, primaryActionButton, contentLayout, secondaryActionButton,
                                    titleTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
}
