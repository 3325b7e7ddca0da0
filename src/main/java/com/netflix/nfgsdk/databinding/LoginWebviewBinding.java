/*
 * Inflates the login_webview layout with no parent and binds its close button, view flipper and
 * web view. inflate checks them in that order, throws a NullPointerException naming the first
 * missing one, and otherwise wraps them with the root RelativeLayout. getRoot and getRootLayout
 * both return that root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

/**
 * A view binding class for inflating login_webview.xml
 */
public final class LoginWebviewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final NetflixImageView closeButton;

    public final SafeViewFlipper flipper;

    public final WebView loginWebview;

    private LoginWebviewBinding(RelativeLayout rootView, NetflixImageView closeButton,
                                SafeViewFlipper flipper, WebView loginWebview) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.flipper = flipper;
        this.loginWebview = loginWebview;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    public static LoginWebviewBinding inflate(LayoutInflater inflater) {
        // Because the parent is null, the root's layout_ attributes get no LayoutParams from a
        // container, and the view starts detached.
        View rootView = inflater.inflate(R.layout.login_webview, null, false);
        int id;
        missingId:
        {
            // The close button is checked first, so it is the one reported when every child is
            // absent.
            id = R.id.closeButton;
            NetflixImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.flipper;
            SafeViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            id = R.id.login_webview;
            WebView loginWebview = ViewBindings.findChildViewById(rootView, id);
            if (loginWebview == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException
            // is thrown.
            return new LoginWebviewBinding((RelativeLayout) rootView, closeButton, flipper, loginWebview);
        }
        // For example, if only the web view is missing, id is R.id.login_webview and the message
        // ends with that name in package:id/login_webview form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
