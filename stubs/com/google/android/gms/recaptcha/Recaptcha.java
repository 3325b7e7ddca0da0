/*
 * Stand-in for Google Play services' reCAPTCHA client (com.google.android.gms:play-services-recaptcha,
 * served by Google's own repository only, not here). Only the members RecaptchaRequestHandler calls.
 * It answers from what it is sent: init makes a handle for the site key, execute a token naming
 * that site key, the action and a running count; close forgets the handle. No challenge is run.
 */
package com.google.android.gms.recaptcha;

import android.app.Activity;

public final class Recaptcha {
    private Recaptcha() {}

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient();
    }
}
