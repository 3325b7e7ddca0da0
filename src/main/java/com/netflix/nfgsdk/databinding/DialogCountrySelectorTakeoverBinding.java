/*
 * Inflates the country-selector takeover layout and binds its recycler view and toolbar, throwing
 * a NullPointerException if either is missing. inflate resolves the two children in order and then
 * wraps them with the root ConstraintLayout, which both getRoot and getRootLayout return.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

/**
 * A view binding class for inflating dialog_country_selector_takeover.xml
 */
public final class DialogCountrySelectorTakeoverBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private DialogCountrySelectorTakeoverBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                                                 Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static DialogCountrySelectorTakeoverBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view is not attached to parent, which only supplies layout parameters; the cast at
        // construction requires the layout's root to be a ConstraintLayout, or a
        // ClassCastException is thrown.
        View rootView = inflater.inflate(R.layout.dialog_country_selector_takeover, parent, false);

        // Holds the id being looked up, so the message after the block names the first missing
        // view, with recyclerView checked before toolbar.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new DialogCountrySelectorTakeoverBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        // If both children are missing, only recyclerView is reported, because the first break
        // ends the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
