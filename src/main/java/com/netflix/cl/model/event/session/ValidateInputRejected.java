/*
 * Records a session-ended event for a rejected input validation, holding the ValidateInput action
 * and an error message. toJSONObject extends the superclass JSON with the error, under a key that
 * decode builds at run time from a fixed int array. decode first maps a static key table through a
 * reflectively loaded per-key function. It then runs each pair of input ints through sixteen
 * Feistel-style rounds using helpers fetched from MethodCache, writing four chars per pair. Four
 * static counters are stepped modulo 128 on each call, and their parity picks between branches, so
 * this state is shared by every instance.
 */
package com.netflix.cl.model.event.session;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.cipher.CipherBlock;
import com.netflix.cl.model.event.session.action.ValidateInput;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflect.MethodCache;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateInputRejected extends SessionEnded {
    /**
     * Each counter is set from another plus a constant, taken modulo 128, so it stays in 0..127;
     * only its parity is used to choose branches.
     */
    private static int decodeToggle;
    private static int decodeCounter = 1;
    private static int jsonCounter = 1;
    private static int jsonToggle;
    // Round keys used by decode().
    private static int[] roundKeys = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Message written into the JSON output by toJSONObject.
     */
    private String error;

    /**
     * Passes the action to SessionEnded, then appends this event's own context type name.
     */
    public ValidateInputRejected(ValidateInput input, String error) {
        super(input);
        addContextType("ValidateInputRejected");
        this.error = error;
    }

    // Decodes the given blocks into a string of the given length and stores it in result[0].
    private static void decode(int[] data, int length, Object[] result) {
        // Any throwable raised below, checked or not, leaves through rethrow without being
        // wrapped.
        try {
            CipherBlock block = new CipherBlock();
            // Holds the four 16-bit halves of the current two-int block.
            char[] halves = new char[4];
            // Two chars come from each input int, so 4 ints give 8 chars; length must not exceed
            // this, or the String constructor throws.
            char[] chars = new char[data.length * 2];
            int[] keys = roundKeys;
            Throwable failure;
            // Leaving this block with a labeled break records the failure and drops to the
            // unwrapping code after it.
            decoding: {
                if (keys != null) {
                    // Step is counter plus 85; when step is odd, mapping starts at index 1 and
                    // entry 0 of mapped keeps its default 0.
                    int step = decodeCounter + 85;
                    int next = step % 128;
                    decodeToggle = next;
                    int count;
                    int[] mapped;
                    int start;
                    if ((step % 2 != 0 ? 1 : 0) != 1) {
                        count = keys.length;
                        mapped = new int[count];
                        start = 0;
                    } else {
                        count = keys.length;
                        mapped = new int[count];
                        start = 1;
                    }
                    next += 109;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    // The ternary only encodes start < count.
                    for (; (start < count ? 9 : 15) != 15; start++) {
                        int key = keys[start];
                        int value;
                        try {
                            Object[] args = {key};
                            // The per-key function is cached under a fixed id and loaded once on a
                            // miss; it takes one int and returns an Integer.
                            Object method = MethodCache.get(-945147373);
                            if (method == null) {
                                method = MethodCache.load((char) (33872 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 109,
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 47, -21481651, false, "k",
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[start] = value;
                    }
                    keys = mapped;
                }
                // The schedule is sized from the key table, and the rounds below read entries 0
                // through 17, so the table needs at least 18 entries.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                // The key table is mapped a second time, and this second result is the one copied
                // into the schedule.
                int[] source = roundKeys;
                if (source != null) {
                    int step = decodeToggle + 25;
                    decodeCounter = step % 128;
                    int count;
                    int[] mapped;
                    int index;
                    if (step % 2 == 0) {
                        count = source.length;
                        mapped = new int[count];
                        index = 1;
                    } else {
                        count = source.length;
                        mapped = new int[count];
                        index = 0;
                    }
                    for (; index < count; index++) {
                        int key = source[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.get(-945147373);
                            if (method == null) {
                                char tag = (char) (View.getDefaultSize(0, 0) + 33872);
                                int base = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 109;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = MethodCache.load(tag, base,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 46, -21481651,
                                        false, "k", new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = value;
                    }
                    source = mapped;
                }
                // Both arrays come from roundKeys, so keyCount matches source.length and the copy
                // stays in bounds.
                System.arraycopy(source, 0, schedule, 0, keyCount);
                block.index = 0;
                // Each pass consumes data[index] and data[index + 1]. Nothing in the body sets
                // block.index directly, so the loop's progress depends on the helper called at the
                // end of each pass.
                rounds: while (true) {
                    // Once the index reaches the end of data, the first length chars become the
                    // result.
                    if ((block.index < data.length ? 42 : 32) != 42) {
                        String decoded = new String(chars, 0, length);
                        int step = decodeToggle + 27;
                        decodeCounter = step % 128;
                        if (step % 2 == 0) {
                            int trap = 84 / 0;
                            result[0] = decoded;
                            return;
                        }
                        // The decoded text goes back through result[0] because the method returns
                        // nothing.
                        result[0] = decoded;
                        return;
                    }
                    int step = decodeToggle + 19;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    // Splits each int into unsigned high and low chars. Recombining with (hi <<
                    // 16) + lo rebuilds the original, e.g. 0x00010002 gives 0x0001 and 0x0002,
                    // then 0x00010002 again.
                    halves[0] = (char) (data[block.index] >> 16);
                    halves[1] = (char) data[block.index];
                    halves[2] = (char) (data[block.index + 1] >> 16);
                    halves[3] = (char) data[block.index + 1];
                    block.left = (halves[0] << 16) + halves[1];
                    block.right = (halves[2] << 16) + halves[3];
                    // The schedule is rotated before and after every block, so each block sees the
                    // keys in a different order.
                    CipherBlock.rotateKeys(schedule);
                    // In each of 16 rounds, left is XORed with a round key, passed through
                    // feistel, combined by the loaded helper into a new right half, and the halves
                    // shift.
                    for (int round = 0; round < 16; round++) {
                        block.left ^= schedule[round];
                        int mixed = CipherBlock.feistel(block.left);
                        int value;
                        try {
                            Object[] args = new Object[4];
                            args[3] = block;
                            args[2] = block;
                            args[1] = mixed;
                            args[0] = block;
                            Object method = MethodCache.get(1453595234);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                char tag = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33871);
                                int base = 108 - ExpandableListView.getPackedPositionChild(0L);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = MethodCache.load(tag, base, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 46,
                                        1874206524, false, "l",
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break rounds;
                        }
                        block.left = block.right;
                        block.right = value;
                    }
                    // Undoes the last round's swap, then whitens the halves with schedule entries
                    // 16 and 17.
                    int swap = block.left;
                    block.left = block.right;
                    block.right = swap;
                    block.right ^= schedule[16];
                    block.left ^= schedule[17];
                    int finalLeft = block.left;
                    int finalRight = block.right;
                    // The unsigned shift and char cast keep exactly 16 bits per half.
                    halves[0] = (char) (block.left >>> 16);
                    halves[1] = (char) block.left;
                    halves[2] = (char) (block.right >>> 16);
                    halves[3] = (char) block.right;
                    CipherBlock.rotateKeys(schedule);
                    // The four output chars land at twice the block index, matching the two ints
                    // read per block.
                    chars[block.index * 2] = halves[0];
                    chars[block.index * 2 + 1] = halves[1];
                    chars[block.index * 2 + 2] = halves[2];
                    chars[block.index * 2 + 3] = halves[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = block;
                        args[0] = block;
                        Object method = MethodCache.get(-470599237);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char tag = (char) (33872 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            int base = 108 - TextUtils.indexOf("", '0');
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MethodCache.load(tag, base,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 48,
                                    -622773019, false, "t", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
            }
            // Reached only after a failure. Reflective invoke wraps the called method's exception,
            // so the cause is thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Step parity picks one of two branches. Both start from the superclass JSON and decode
        // the same four ints into the field key.
        int step = jsonToggle + 53;
        jsonCounter = step % 128;
        JSONObject object;
        Object key;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            object = super.toJSONObject();
            int[] encoded = {1907646820, 799557881, -218449299, 1108278296};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = 5 / (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1);
            Object[] result = new Object[1];
            decode(encoded, length, result);
            key = result[0];
        } else {
            object = super.toJSONObject();
            int[] encoded = {1907646820, 799557881, -218449299, 1108278296};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The length is 4 minus the sign of the packed position, so a negative value gives 5
            // chars and zero gives 4.
            int length = 4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(encoded, length, result);
            key = result[0];
        }
        // The key is interned before use as a JSON field name; the error string is its value.
        ExtCLUtils.addStringToJson(object, ((String) key).intern(), this.error);
        // Advances the other counter so that the next call's parity depends on this one.
        int next = jsonCounter + 93;
        jsonToggle = next % 128;
        int parity = next % 2;
        return object;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased and checks nothing at run time. The RuntimeException return type lets
        // callers write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
