package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.net.stack.StackId;

/**
 * API stack choices as stored in the "api_stack_preference" setting: a stack's number, or
 * INVALID (written from its caller, TestParamsLoader).
 */
public final class ApiStacks {
    public static final int INVALID = -1;

    private ApiStacks() {
    }

    /** The number of the stack with this (upper-case) name, or INVALID. */
    public static int fromName(String name) {
        for (StackId stack : StackId.values()) {
            if (stack.name().equals(name)) {
                return stack.value;
            }
        }
        return INVALID;
    }

    public static boolean isValid(int stack) {
        return StackId.find(stack) != null;
    }
}
