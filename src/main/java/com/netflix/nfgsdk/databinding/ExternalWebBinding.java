/*
 * Inflates the external_web layout with no parent and binds its centered logo, web view, view
 * flipper and toolbar. inflate checks the four children in order and throws a NullPointerException
 * naming the first one it cannot find. The root LinearLayout fills both the root and container
 * slots, so container, getRoot and getRootLayout all refer to one view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

/**
 * A view binding class for inflating external_web.xml
 */
public final class ExternalWebBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final WebView externalWebView;

    private ImageView centeredLogo;

    public final SafeViewFlipper flipper;

    public final Toolbar webToolbar;

    private ExternalWebBinding(LinearLayout rootView, ImageView centeredLogo,
                               LinearLayout container, WebView externalWebView,
                               SafeViewFlipper flipper, Toolbar webToolbar) {
        this.rootView = rootView;
        this.centeredLogo = centeredLogo;
        this.container = container;
        this.externalWebView = externalWebView;
        this.flipper = flipper;
        this.webToolbar = webToolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final LinearLayout getRootLayout() {
        return rootView;
    }

    public static ExternalWebBinding inflate(LayoutInflater inflater) {
        // Because the parent is null, the root's layout_ attributes get no LayoutParams from a
        // container, and the view starts detached.
        View rootView = inflater.inflate(R.layout.external_web, null, false);
        int id;
        missingId:
        {
            id = R.id.centered_logo;
            ImageView centeredLogo = ViewBindings.findChildViewById(rootView, id);
            if (centeredLogo == null) {
                break missingId;
            }
            // container is the root itself, cast rather than searched, since findChildViewById
            // looks only at descendants; a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.externalWebView;
            WebView externalWebView = ViewBindings.findChildViewById(rootView, id);
            if (externalWebView == null) {
                break missingId;
            }

            id = R.id.flipper;
            SafeViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            id = R.id.web_toolbar;
            Toolbar webToolbar = ViewBindings.findChildViewById(rootView, id);
            if (webToolbar == null) {
                break missingId;
            }

            // The root and container are the same object, so it is passed twice.
            return new ExternalWebBinding(container, centeredLogo, container,
                    externalWebView, flipper, webToolbar);
        }
        // For example, if the flipper is absent, id is still R.id.flipper when the block is left,
        // and the message ends with its name in package:id/flipper form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
