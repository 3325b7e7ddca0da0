/*
 * Runs each ParseLimits counter on a fresh instance up to its bound and expects
 * MslEncoderParseException on the next call: 32 nestings, 1024 members, 512 elements, 128 uses of
 * one name and 32 unknown names. Each name has its own count, and checkMaxSize accepts a size only
 * up to the largest one seen.
 */
package com.netflix.msl.io;

import static org.junit.Assert.fail;

import org.junit.Test;

/** The limits an MSL message parse runs under: each one admits up to its bound and no more. */
public class ParseLimitsTest {
    private interface Step {
        void run(ParseLimits limits) throws MslEncoderException;
    }

    private static void admitsThenRefuses(int allowed, Step step) throws MslEncoderException {
        ParseLimits limits = new ParseLimits();
        // For example, with allowed 32 the step runs 32 times without error, and the 33rd run must
        // throw.
        for (int i = 0; i < allowed; i++) {
            step.run(limits);
        }
        try {
            step.run(limits);
            // Other MslEncoderException types are not caught here, so they fail the test as well.
            fail("step " + (allowed + 1) + " passed");
        } catch (MslEncoderParseException expected) {
        }
    }

    @Test
    public void countedLimits() throws MslEncoderException {
        admitsThenRefuses(32, ParseLimits::enterNesting);
        admitsThenRefuses(1024, ParseLimits::enterMember);
        admitsThenRefuses(512, ParseLimits::enterElement);
        admitsThenRefuses(128, limits -> limits.countName("mastertoken"));
        admitsThenRefuses(32, ParseLimits::countUnknownName);
    }

    @Test
    public void eachNameHasItsOwnCount() throws MslEncoderException {
        ParseLimits limits = new ParseLimits();
        // Reaching the unknown-name bound does not block named counts, and 128 uses each of "a"
        // and "b" both pass.
        for (int i = 0; i < 32; i++) {
            limits.countUnknownName();
        }
        for (int i = 0; i < 128; i++) {
            limits.countName("a");
            limits.countName("b");
        }
    }

    @Test
    public void tokenSizeIsCheckedAgainstTheLargestSeen() throws MslEncoderException {
        ParseLimits limits = new ParseLimits();
        // After 8, the smaller 3 still passes, while 9 is refused.
        limits.checkMaxSize(8);
        limits.checkMaxSize(3);
        try {
            limits.checkMaxSize(9);
            fail();
        } catch (MslEncoderParseException expected) {
        }
    }
}
