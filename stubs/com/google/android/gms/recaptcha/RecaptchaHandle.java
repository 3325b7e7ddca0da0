/* Stand-in for Google's reCAPTCHA handle (see Recaptcha): the site key it was made for. */
package com.google.android.gms.recaptcha;

public final class RecaptchaHandle {
    private final String siteKey;

    RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }
}
