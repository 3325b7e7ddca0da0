package com.netflix.mediaclient.net.stack;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.ServerEnvironment;
import com.netflix.mediaclient.util.StackSettings;

/** Selects the server environment by storing its stack (written from TestParamsLoader). */
public final class ApiEnvironment {
    private ApiEnvironment() {
    }

    public static void select(Context context, ServerEnvironment environment) {
        StackSettings.getInstance(context).setCurrentStack(StackId.of(environment).value);
    }
}
