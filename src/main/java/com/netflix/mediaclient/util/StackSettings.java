package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.net.stack.StackId;

/**
 * The API stack this install talks to, kept in the "api_stack_preference" setting that the test
 * params write (written from its callers: TestParamsLoader, ApiEnvironment, EnvironmentUtils).
 */
public final class StackSettings {
    static final String PREF_KEY = "api_stack_preference";

    private final Context context;

    private StackSettings(Context context) {
        this.context = context;
    }

    public static StackSettings getInstance(Context context) {
        return new StackSettings(context.getApplicationContext());
    }

    /** The stored stack number; PROD's when none is stored. */
    public int getCurrentStack() {
        return PreferenceUtils.getInt(context, PREF_KEY, StackId.PROD.value);
    }

    public void setCurrentStack(int stack) {
        PreferenceUtils.putInt(context, PREF_KEY, stack);
    }
}
