/*
 * Inflates the batched social notification layout directly into a given parent and binds its
 * avatar, body text and notification container. Unlike an inflate that leaves the view detached,
 * the parent itself becomes the binding root, so all lookups search the parent and the inflated
 * views end up attached to it. A missing child raises a NullPointerException naming the first id
 * not found.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * A view binding class for inflating social_notification_batched.xml
 */
public final class SocialNotificationBatchedBinding implements ViewBinding {
    /**
     * Typed as View because it holds the caller's parent rather than a root defined by the layout.
     */
    private final View rootView;

    public final NetflixTextView body;

    /**
     * Private, like socialNotification; only body is public.
     */
    private NetflixImageView avatar;

    private ConstraintLayout socialNotification;

    private SocialNotificationBatchedBinding(View rootView, NetflixImageView avatar,
                                             NetflixTextView body, ConstraintLayout socialNotification) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.body = body;
        this.socialNotification = socialNotification;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SocialNotificationBatchedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // the layout is inflated straight into the parent, which then serves as the root
        inflater.inflate(R.layout.social_notification_batched, parent);
        // parent must be non-null: it is the only view searched, it is the source of resources for
        // the error message, and it becomes the root.
        int id;
        missingId:
        {
            id = R.id.avatar;
            // Each lookup searches the parent's descendants, which now include the freshly
            // inflated layout.
            NetflixImageView avatar = ViewBindings.findChildViewById(parent, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.body;
            NetflixTextView body = ViewBindings.findChildViewById(parent, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.social_notification;
            ConstraintLayout socialNotification = ViewBindings.findChildViewById(parent, id);
            if (socialNotification == null) {
                break missingId;
            }

            // The parent, not a view from the layout, is stored as root, so getRoot returns the
            // caller's container.
            return new SocialNotificationBatchedBinding(parent, avatar, body, socialNotification);
        }
        // Resources come from the parent because no separate root is kept; for example, a missing
        // body yields its name in package:id/body form.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
