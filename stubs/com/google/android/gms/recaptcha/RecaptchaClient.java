/* Stand-in for Google's reCAPTCHA client interface (see Recaptcha): init, execute, close. */
package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class RecaptchaClient {
    private static final Set<String> OPEN_HANDLES = new HashSet<>();
    private static final AtomicInteger TOKENS = new AtomicInteger();

    public Task<RecaptchaHandle> init(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("no site key"));
        }
        synchronized (OPEN_HANDLES) {
            OPEN_HANDLES.add(siteKey);
        }
        return Tasks.forResult(new RecaptchaHandle(siteKey));
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        synchronized (OPEN_HANDLES) {
            if (!OPEN_HANDLES.contains(handle.getSiteKey())) {
                return Tasks.forException(new IllegalStateException("handle closed"));
            }
        }
        // Google's client gets the token from reCAPTCHA's service, but this stub builds it from
        // the site key, the action name and a static counter.
        return Tasks.forResult(new RecaptchaResultData(
                handle.getSiteKey() + ":" + action.getAction() + ":" + TOKENS.incrementAndGet()));
    }

    public Task<Boolean> close(RecaptchaHandle handle) {
        synchronized (OPEN_HANDLES) {
            return Tasks.forResult(OPEN_HANDLES.remove(handle.getSiteKey()));
        }
    }
}
