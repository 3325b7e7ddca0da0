package com.netflix.mediaclient.net.stack;

import com.netflix.mediaclient.service.deviceauth.ServerEnvironment;

/**
 * The API stacks by number, each with the server environment it runs in (written from its
 * callers: the test params' stack id, ApiStacks, StackSettings).
 */
public enum StackId {
    PROD(0, ServerEnvironment.PROD),
    STAGING(1, ServerEnvironment.STAGING),
    TEST(2, ServerEnvironment.TEST),
    SANDBOX(3, ServerEnvironment.SANDBOX);

    public final int value;
    public final ServerEnvironment environment;

    StackId(int value, ServerEnvironment environment) {
        this.value = value;
        this.environment = environment;
    }

    /** The stack with this number, or null when there is none. */
    public static StackId find(int value) {
        for (StackId stack : values()) {
            if (stack.value == value) {
                return stack;
            }
        }
        return null;
    }

    /** The stack with this number; an unknown number gives the default stack, PROD. */
    public static StackId fromValue(int value) {
        StackId stack = find(value);
        return stack != null ? stack : PROD;
    }

    /** The stack running in this environment. */
    public static StackId of(ServerEnvironment environment) {
        for (StackId stack : values()) {
            if (stack.environment == environment) {
                return stack;
            }
        }
        return PROD;
    }
}
