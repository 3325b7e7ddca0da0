/*
 * Inflates the country flag picker layout into the given parent and binds its single required flag
 * image, with the parent becoming the binding's root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

public final class WidgetCountryFlagPickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final NetflixImageView flagImage;

    private WidgetCountryFlagPickerBinding(@NonNull View rootView, @NonNull NetflixImageView flagImage) {
        this.rootView = rootView;
        this.flagImage = flagImage;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetCountryFlagPickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is attached to the parent, which then serves as the root.
        inflater.inflate(R.layout.widget_country_flag_picker, parent);
        // With one lookup, id never changes, so the message at this throw always names flagImage.
        int id = R.id.flagImage;
        NetflixImageView flagImage = ViewBindings.findChildViewById(parent, R.id.flagImage);
        if (flagImage == null) {
            // Thrown after inflation, so parent keeps the inflated children even though no binding
            // is returned.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        // getRoot will return the caller's own ViewGroup, not a view created here.
        return new WidgetCountryFlagPickerBinding(parent, flagImage);
    }
}
