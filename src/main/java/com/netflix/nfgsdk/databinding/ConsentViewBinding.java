/*
 * Wraps the consent_view layout so callers get typed access to its checkbox and text view. inflate
 * builds a view tree that is not attached to any parent and passes it to bind. bind finds each
 * child by ID and throws if one is missing, so a binding that is returned holds non-null views.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ConsentViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox consentCheckbox;

    @NonNull
    public final NetflixTextView consentText;

    private ConsentViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox consentCheckbox,
            @NonNull NetflixTextView consentText) {
        this.rootView = rootView;
        this.consentCheckbox = consentCheckbox;
        this.consentText = consentText;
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
    public static ConsentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree unattached, so the caller must add
        // getRoot() to a hierarchy itself.
        return bind(inflater.inflate(R.layout.consent_view, null, false));
    }

    @NonNull
    public static ConsentViewBinding bind(@NonNull View rootView) {
        // i holds the ID being looked up, so on failure the exception names the first missing
        // view; for example, it reports consent_text when only the checkbox is found.
        int i = R.id.consent_checkbox;
        MaterialCheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, i);
        if (consentCheckbox != null) {
            i = R.id.consent_text;
            NetflixTextView consentText = ViewBindings.findChildViewById(rootView, i);
            if (consentText != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new ConsentViewBinding((ConstraintLayout) rootView, consentCheckbox, consentText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }
}
