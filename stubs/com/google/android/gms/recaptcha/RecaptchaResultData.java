/* Stand-in for Google's reCAPTCHA result (see Recaptcha): the token. */
package com.google.android.gms.recaptcha;

public final class RecaptchaResultData {
    private final String token;

    RecaptchaResultData(String token) {
        this.token = token;
    }

    public String getTokenResult() {
        return token;
    }
}
