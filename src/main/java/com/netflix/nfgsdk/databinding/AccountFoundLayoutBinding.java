/*
 * Inflates the account_found_layout resource and resolves its child views into typed fields,
 * failing fast if any required view is absent. inflate is the only way to build an instance: it
 * inflates without attaching to the parent, looks up each child by id in a fixed order, and passes
 * the results to the private constructor. The root NestedScrollView fills both the root and
 * scrollView slots, so getRoot and getRootScrollView return the same view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * A view binding class for inflating account_found_layout.xml
 */
public final class AccountFoundLayoutBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final NetflixTextView header;

    public final NetflixTextButton primaryButton;

    public final NetflixTextButton signOutButton;

    public final NetflixTextView subHeader;

    /**
     * Kept private, like logo and scrollView, so callers reach only the public header, buttons and
     * sub-header.
     */
    private ConstraintLayout content;

    private NetflixImageView logo;

    private NestedScrollView scrollView;

    private AccountFoundLayoutBinding(NestedScrollView rootView, NestedScrollView scrollView, ConstraintLayout content,
                                      NetflixTextView header, NetflixImageView logo, NetflixTextButton primaryButton,
                                      NetflixTextButton signOutButton, NetflixTextView subHeader) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.content = content;
        this.header = header;
        this.logo = logo;
        this.primaryButton = primaryButton;
        this.signOutButton = signOutButton;
        this.subHeader = subHeader;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final NestedScrollView getRootScrollView() {
        return rootView;
    }

    public static AccountFoundLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters, and the returned
        // view has no parent yet.
        View rootView = inflater.inflate(R.layout.account_found_layout, parent, false);

        // Every lookup below sets id first, so after a break it still names the view that was not
        // found.
        int id;
        missingId:
        {
            // findChildViewById searches only below the root, so the root scroll view is cast
            // rather than looked up; a root of any other type throws ClassCastException here.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.header;
            NetflixTextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.logo;
            NetflixImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.primary_button;
            NetflixTextButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.signOut;
            NetflixTextButton signOut = ViewBindings.findChildViewById(rootView, id);
            if (signOut == null) {
                break missingId;
            }

            id = R.id.sub_header;
            NetflixTextView subHeader = ViewBindings.findChildViewById(rootView, id);
            if (subHeader == null) {
                break missingId;
            }

            // scrollView is passed twice because the root and the scroll view are the same object.
            return new AccountFoundLayoutBinding(scrollView, scrollView, content, header, logo, primaryButton,
                    signOut, subHeader);
        }
        // Reached only through a break: for example, if R.id.logo finds nothing, id is still
        // R.id.logo and the message ends with that resource's name in package:id/logo form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
