/*
 * Inflates the trial-over layout without attaching it and binds five required views: a content
 * container, header, logo, primary button and sub-header. The lookups run in that order, and the
 * first missing view is reported by its id. Only primaryButton is public, and the others go into
 * private fields declared after inflate. The root must be a NestedScrollView, which getRoot
 * returns as a View and getRootScrollView returns with its own type.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class TrialOverLayoutBinding implements ViewBinding {
    /**
     * Returns the same object as getRoot, typed so callers can use scroll view methods without a
     * cast.
     */
    public final NestedScrollView getRootScrollView() {
        return this.rootView;
    }

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NetflixTextButton primaryButton;

    /**
     * Assigns the private fields declared at the end of the class; Java lets a field be declared
     * after the code that uses it.
     */
    private TrialOverLayoutBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout content, @NonNull NetflixTextView header, @NonNull NetflixImageView logo, @NonNull NetflixTextButton primaryButton, @NonNull NetflixTextView subHeader) {
        this.rootView = rootView;
        this.content = content;
        this.header = header;
        this.logo = logo;
        this.primaryButton = primaryButton;
        this.subHeader = subHeader;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TrialOverLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters; the caller adds the
        // returned root to the hierarchy.
        View root = inflater.inflate(R.layout.trial_over_layout, parent, false);
        // If content is missing, id is still content at the throw; if content and header exist but
        // logo does not, id was last set to logo.
        int id = R.id.content;
        ConstraintLayout content = ViewBindings.findChildViewById(root, R.id.content);

        if (content != null) {
            id = R.id.header;
            NetflixTextView header = ViewBindings.findChildViewById(root, R.id.header);
            if (header != null) {
                id = R.id.logo;
                NetflixImageView logo = ViewBindings.findChildViewById(root, R.id.logo);
                if (logo != null) {
                    id = R.id.primary_button;
                    NetflixTextButton primaryButton = ViewBindings.findChildViewById(root, R.id.primary_button);
                    if (primaryButton != null) {
                        id = R.id.sub_header;
                        NetflixTextView subHeader = ViewBindings.findChildViewById(root, R.id.sub_header);
                        if (subHeader != null) {
                            // The cast throws ClassCastException if the layout's top view is not a
                            // NestedScrollView, even after all five lookups succeeded.
                            return new TrialOverLayoutBinding(
                                    (NestedScrollView) root,
                                    content,
                                    header,
                                    logo,
                                    primaryButton,
                                    subHeader
                            );
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; nothing was attached to parent, so no cleanup is
        // needed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    private ConstraintLayout content;

    @NonNull
    private NetflixTextView header;

    @NonNull
    private NetflixImageView logo;

    @NonNull
    private NetflixTextView subHeader;
}
