/*
 * Builds a discrete event carrying a mobile error type and an error object, and serializes them to
 * JSON. toJSONObject adds errorType under a key from a string table, then derives a mask and a
 * shift from ViewConfiguration values and calls decodeString to build the key for the error field.
 * decodeString copies its key and table arrays and adjusts them. For each input char it calls four
 * helper methods fetched through MethodCache by numeric id, and writes the XOR of a key char, the
 * input char and static constants into the output. Static counters are updated on both paths, and
 * any helper failure is rethrown unchecked.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import android.media.AudioTrack;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.stringcipher.runtime.DecoderState;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.ErrorType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodCache;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;
import unnamed.StringTableAdapterA;

public class ErrorOccurred extends DiscreteEvent
{

    /**
     * No superclass constructor is named, so DiscreteEvent's no-argument constructor runs first.
     * The context type comes from a string-table call rather than a literal.
     */
    public ErrorOccurred(ErrorType errorType, com.netflix.cl.model.game.mobile.Error error)
    {
        addContextType(StringTableAdapterA.decodeString1(4304));
        this.errorType = errorType;
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        // With jsonFlowSeed at its initial 0, counter is 11 and jsonFlowCounter becomes 11 % 128 =
        // 11. The exit step below stores 95 the same way.
        int counter = jsonFlowSeed + 11;
        jsonFlowCounter = counter % 128;
        int parity = counter % 2;
        JSONObject event = super.toJSONObject();
        ExtCLUtils.addObjectToJson(event, StringTable4.decodeString1(4171), errorType);
        // Both values come from ViewConfiguration timeouts shifted right by 16 bits and combined
        // with fixed constants. keyMask later alters the first key char, and tableShift alters the
        // third table char.
        char keyMask = (char) (35339 - (ViewConfiguration.getTapTimeout() >> 16));
        int tableShift = (ViewConfiguration.getLongPressTimeout() >> 16) + 889186444;
        Object[] result = new Object[1];
        // decodeString returns nothing, so the decoded text is passed back through the one-element
        // result array.
        decodeString("", keyMask, "\0\0\0\0", "", tableShift, result);
        // intern returns the canonical String instance for the decoded key before it is used as
        // the error field's key.
        ExtCLUtils.addObjectToJson(event, ((String) result[0]).intern(), error);
        int exitCounter = jsonFlowSeed + 95;
        jsonFlowCounter = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return event;
    }

    // Counters updated along the decoding and serialization paths
    private static int decodeFlowCounter;
    private static int decodeFlowSeed = 1;
    private static int jsonFlowSeed;
    private static int jsonFlowCounter = 1;
    /**
     * The constructor sets these instance fields, and toJSONObject writes them out.
     */
    private ErrorType errorType;
    private com.netflix.cl.model.game.mobile.Error error;

    // Decodes an obfuscated string through reflectively loaded key-schedule helpers; the result is stored in result[0]
    private static void decodeString(String keyText, char keyMask, String tableText, String encodedText,
            int tableShift, Object[] result)
    {
        try
        {
            // A null encodedText is cast through as a null array. Otherwise its chars are copied
            // into a new array, and the table and key are handled the same way below.
            char[] encoded = (char[]) ((encodedText != null ? 0 : 1) != 1 ? encodedText.toCharArray() : encodedText);
            Object tableChars;
            if ((tableText != null ? 0 : 1) != 1)
            {
                int counter = decodeFlowSeed + 99;
                decodeFlowCounter = counter % 128;
                int parity = counter % 2;
                tableChars = tableText.toCharArray();
            }
            else
            {
                tableChars = tableText;
            }
            char[] table = (char[]) tableChars;
            Object keyChars;
            if (keyText != null)
            {
                int counter = decodeFlowCounter + 121;
                decodeFlowSeed = counter % 128;
                if ((counter % 2 == 0 ? 44 : 26) != 26)
                {
                    keyText.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                keyChars = keyText.toCharArray();
            }
            else
            {
                keyChars = keyText;
            }
            char[] key = (char[]) keyChars;
            DecoderState state = new DecoderState();
            int keyLength = key.length;
            // Working copies are made so the per-call changes to key and table entries never alter
            // the caller's arrays.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Only keyCopy[0] is XORed and only tableCopy[2] is shifted, which needs at least one
            // key char and three table chars. The shift is truncated to a char on addition.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableShift;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            // One output char is produced per encoded char. state.index drives the loop and is
            // shared with the helpers, which all receive the state object.
            while (state.index < encodedLength)
            {
                int counter = decodeFlowSeed + 25;
                decodeFlowCounter = counter % 128;
                int parity = counter % 2;
                Throwable failure;
                step: {
                    int firstIndex;
                    int secondIndex;
                    try
                    {
                        Object[] firstArgs = {state};
                        // Each helper Method is looked up in MethodCache by a fixed id and is only
                        // loaded when the lookup returns null. The load arguments mix constants
                        // with values from Android platform calls.
                        Object firstLookup = MethodCache.get(-1099592640);
                        if (firstLookup == null)
                        {
                            char id = (char) (33872 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            float maxVolume = AudioTrack.getMaxVolume();
                            firstLookup = MethodCache.load(id, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 108,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 47, -2023257826, false, "",
                                    new Class[]{Object.class});
                        }
                        // The first helper's Integer result indexes the table copy. The second
                        // helper's result, secondIndex, selects both the key slot and the table
                        // slot that are rewritten this round.
                        firstIndex = (Integer) ((Method) firstLookup).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondLookup = MethodCache.get(-1522294466);
                        if (secondLookup == null)
                        {
                            char id = (char) (ExpandableListView.getPackedPositionChild(0L) + 33873);
                            int size = 109 - View.MeasureSpec.getSize(0);
                            float minVolume = AudioTrack.getMinVolume();
                            secondLookup = MethodCache.load(id, size, 47 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    -1672371104, false, "", new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) secondLookup).invoke(null, secondArgs);
                    }
                    catch (Throwable thrown)
                    {
                        failure = thrown;
                        break step;
                    }
                    // state.index % 4 cycles through the first four key chars, so the key must
                    // hold at least four entries. Each selected char is scaled by 32718.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try
                    {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        // This helper gets the state, the scaled key value and the table char, and
                        // its return value is discarded. The state field read afterwards is
                        // state.output.
                        Object lookup = MethodCache.get(-480568355);
                        if (lookup == null)
                        {
                            float minVolume = AudioTrack.getMinVolume();
                            lookup = MethodCache.load((char) (33872 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 109,
                                    47 - Gravity.getAbsoluteGravity(0, 0), -632742269, false, "",
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) lookup).invoke(null, args);
                    }
                    catch (Throwable thrown)
                    {
                        failure = thrown;
                        break step;
                    }
                    int mixedKey = keyCopy[secondIndex] * 32718;
                    char mixedTable = tableCopy[firstIndex];
                    char mixed;
                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = (int) mixedTable;
                        args[0] = mixedKey;
                        // The fourth helper combines the scaled key char at secondIndex with the
                        // table char and returns a Character. That value replaces the table entry
                        // at secondIndex.
                        Object lookup = MethodCache.get(31273201);
                        if (lookup == null)
                        {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            lookup = MethodCache.load((char) ((packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 33872),
                                    109 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 47, 953103791, false, "",
                                    new Class[]{int.class, int.class});
                        }
                        mixed = (Character) ((Method) lookup).invoke(null, args);
                    }
                    catch (Throwable thrown)
                    {
                        failure = thrown;
                        break step;
                    }
                    tableCopy[secondIndex] = mixed;
                    // The key slot must be updated before the XOR below, because the output char
                    // is computed from the new keyCopy[secondIndex], not the old one.
                    keyCopy[secondIndex] = state.output;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // The encoded char is XORed with the updated key char and the three static
                    // keys, each first XORed with the same 64-bit constant and truncated to its
                    // own width. The whole result is then narrowed to a char.
                    decoded[position] = (char) (int) (keyCopy[secondIndex] ^ encodedChar ^ (longKey ^ 0xaec1b2962fadfd4cL)
                            ^ (int) (intKey ^ 0xaec1b2962fadfd4cL)
                            ^ (char) (int) (charKey ^ 0xaec1b2962fadfd4cL));
                    state.index++;
                    continue;
                }
                // A helper failure leaves the labelled block with failure set. Its cause is thrown
                // when present, which unwraps the InvocationTargetException that Method.invoke
                // puts around exceptions thrown inside a helper.
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw failure;
            }
            // The result is only set once every char is decoded. Any failure leaves result[0]
            // unset.
            result[0] = new String(decoded);
        }
        catch (Throwable thrown)
        {
            // Every throwable, checked or not, leaves through rethrowUnchecked, so decodeString
            // needs no throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable escape without being declared. The
     * method always throws, and its return type only lets callers write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * These static keys feed into every decoded char at the final XOR step.
     */
    private static long longKey = -5854201682490163892L;
    private static int intKey = 799931724;
    private static char charKey = '\ud1f7';

}
