/*
 * Binds an existing LinearLayout that holds a label and a text view, checking the label first and
 * the text second, and keeps the layout as root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class CurrentLocationBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    @NonNull
    public final TextView currentLocationLabel;

    @NonNull
    public final TextView text;

    private CurrentLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView currentLocationLabel, @NonNull TextView text) {
        this.rootLayout = rootView;
        this.currentLocationLabel = currentLocationLabel;
        this.text = text;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CurrentLocationBinding bind(@NonNull View view) {
        // Starts at the label's id and moves to text only once the label is found, so the
        // exception names whichever lookup failed.
        int id = R.id.currentLocationLabel;
        TextView currentLocationLabel = ViewBindings.findChildViewById(view, R.id.currentLocationLabel);
        if (currentLocationLabel != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(view, R.id.text);
            if (text != null) {
                // The cast to LinearLayout throws ClassCastException if the layout's top view is a
                // different type.
                return new CurrentLocationBinding(
                        (LinearLayout) view,
                        currentLocationLabel,
                        text
                );
            }
        }
        // Reached only after a null lookup, never after a successful return.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
