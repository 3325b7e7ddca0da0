/*
 * Builds a discrete event that holds a Boolean userVisible flag and an error string, and adds both
 * to the JSON built by the parent event. The constructor registers a context type and stores the
 * two values. toJSONObject gets one key from a string table and works out the other by running
 * decode over the static encoded table. decode maps each table character through helpers found by
 * reflection, takes a slice, can rotate, reverse and shift it, and returns the string in a
 * one-element array. The static counters are shared by all instances and are rewritten as decode
 * and toJSONObject run.
 */
package com.netflix.cl.model.event.discrete;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.a.b.CompositeMetricsCollector;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodLookup;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable8;
import unnamed.StringTableAdapterC;

public class ExceptionOccurred
  extends DiscreteEvent
{
  /**
   * Static state shared across every instance; each update stores a value modulo 128, so it stays
   * between 0 and 127.
   */
  private static int decodeRound;
  private static int decodeRoundNext = 1;
  private static int diff;
  private static int set = 1;
  /**
   * Source table for decode; caseData's offset plus count must not exceed its five entries, or the
   * slice copy throws.
   */
  private static char[] encoded = { '\ufee2', '\ufea9', '\ufeab', '\ufeab', '\ufeb0' };
  /**
   * Passed unchanged to ExtCLUtils in toJSONObject.
   */
  private Boolean userVisible;
  private String error;
  
  public ExceptionOccurred(Boolean userVisible, String error)
  {
    addContextType(StringTableAdapterC.decodeString0(4061));
    this.userVisible = userVisible;
    this.error = error;
  }
  
  // Decodes a slice of the encoded table into resultArr[0]; caseData holds offset, length, shift and rotation.
  private static void decode(String s, int[] caseData, boolean flag, Object[] resultArr)
  {
    // Any throwable, including checked ones from reflection, is passed to rethrow and leaves
    // unchecked, so the method needs no throws clause.
    try
    {
      Object obj = s;
      // A null s leaves bytes null, which skips the per-character transform below; otherwise each
      // character becomes one byte via ISO-8859-1.
      if ((s != null ? 0 : 1) != 1)
      {
        int round = decodeRound + 13;
        decodeRoundNext = round % 128;
        int parity = round % 2;
        obj = s.getBytes("ISO-8859-1");
      }
      byte[] bytes = (byte[]) obj;
      // The collector's CompositeMetrics field is the index for the transform and reverse loops;
      // the transform loop never increments it, so it moves only through the reflective call that
      // receives the collector.
      CompositeMetricsCollector collector = new CompositeMetricsCollector();
      int offset = caseData[0];
      int count = caseData[1];
      int shift = caseData[2];
      int rotation = caseData[3];
      char[] encodedStringArray = encoded;
      Throwable failure;
      decoding:
      {
        // Each table character is mapped through a single-int helper into a new array, so the
        // static table itself is never changed; the parity of the round counter picks the branch.
        if (encodedStringArray != null)
        {
          int tableLength = encodedStringArray.length;
          char[] tempResultArray = new char[tableLength];
          int index = 0;
          while (index < tableLength)
          {
            int round = decodeRoundNext + 69;
            decodeRound = round % 128;
            if ((round % 2 != 0 ? 1 : 0) != 1)
            {
              char c = encodedStringArray[index];
              char charValue;
              try
              {
                Object[] args = { (int) c };
                // The helper is first looked up by id, and only when that returns null is it
                // resolved from descriptor arguments built with Android framework calls.
                Object method = MethodLookup.diff(-945355910);
                if (method == null) {
                  method = MethodLookup.diff((char) ((ViewConfiguration.getTouchSlop() >> 8) + 33872),
                      View.resolveSize(0, 0) + 109, 47 - Color.red(0), -21690844, false, "d",
                      new Class[] { int.class });
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              }
              catch (Throwable thrown)
              {
                // Storing the failure and breaking out of the labelled block sends control to the
                // rethrow logic after it.
                failure = thrown;
                break decoding;
              }
              tempResultArray[index] = charValue;
              index++;
              continue;
            }
            char c = encodedStringArray[index];
            char charValue;
            try
            {
              Object[] args = { (int) c };
              Object method = MethodLookup.diff(-945355910);
              if (method == null)
              {
                char key = (char) (33871 - TextUtils.indexOf("", '0', 0));
                int position = 108 - TextUtils.indexOf("", '0', 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                method = MethodLookup.diff(key, position,
                    48 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    -21690844, false, "d", new Class[] { int.class });
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            }
            catch (Throwable thrown)
            {
              failure = thrown;
              break decoding;
            }
            tempResultArray[index] = charValue;
            index--;
          }
          encodedStringArray = tempResultArray;
        }
        // Copies count characters starting at offset; for toJSONObject's caseData {0, 5, 0, 4}
        // this is the whole transformed table.
        char[] chars = new char[count];
        System.arraycopy(encodedStringArray, offset, chars, 0, count);
        if (bytes != null)
        {
          char[] decoded = new char[count];
          collector.CompositeMetrics = 0;
          char previous = '\0';
          // bytes is indexed up to count - 1, so s must have at least count characters.
          while (collector.CompositeMetrics < count)
          {
            int round = decodeRound + 19;
            decodeRoundNext = round % 128;
            int parity = round % 2;
            // A byte of 1 picks helper a and any other value picks helper b; both get the current
            // char and the previous decoded char.
            if (bytes[collector.CompositeMetrics] == 1)
            {
              int position = collector.CompositeMetrics;
              char current = chars[collector.CompositeMetrics];
              char charValue;
              try
              {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.diff(633674664);
                if (method == null) {
                  method = MethodLookup.diff((char) (ImageFormat.getBitsPerPixel(0) + 33873),
                      108 - MotionEvent.axisFromString(""), View.getDefaultSize(0, 0) + 47,
                      483860214, false, "a", new Class[] { int.class, int.class });
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              }
              catch (Throwable thrown)
              {
                failure = thrown;
                break decoding;
              }
              decoded[position] = charValue;
            }
            else
            {
              int position = collector.CompositeMetrics;
              char current = chars[collector.CompositeMetrics];
              char charValue;
              try
              {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.diff(1521178345);
                if (method == null) {
                  method = MethodLookup.diff((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 33872),
                      109 - (ViewConfiguration.getEdgeSlop() >> 16),
                      47 - TextUtils.getOffsetAfter("", 0), 1673089975, false, "b",
                      new Class[] { int.class, int.class });
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              }
              catch (Throwable thrown)
              {
                failure = thrown;
                break decoding;
              }
              decoded[position] = charValue;
            }
            // The decoded char becomes the previous input for the next position, so each output
            // depends on the one before; the first position sees '\0'.
            previous = decoded[collector.CompositeMetrics];
            try
            {
              Object[] args = new Object[2];
              args[1] = collector;
              args[0] = collector;
              Object method = MethodLookup.diff(1282487727);
              if (method == null) {
                method = MethodLookup.diff((char) (View.resolveSize(0, 0) + 33872),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 109,
                    TextUtils.indexOf("", "") + 47, 1969434865, false, "h",
                    new Class[] { Object.class, Object.class });
              }
              ((Method) method).invoke(null, args);
            }
            catch (Throwable thrown)
            {
              failure = thrown;
              break decoding;
            }
          }
          chars = decoded;
        }
        // Moves the first rotation chars to the end and the rest to the front: with count 5 and
        // rotation 4, tail is 1, chars 0 to 3 go to 1 to 4 and char 4 goes to 0. rotation must not
        // exceed count.
        if (rotation > 0)
        {
          char[] copy = new char[count];
          System.arraycopy(chars, 0, copy, 0, count);
          int tail = count - rotation;
          System.arraycopy(copy, 0, chars, tail, rotation);
          System.arraycopy(copy, rotation, chars, 0, tail);
        }
        // Reverses only when flag is true; toJSONObject passes false.
        if ((flag ? 0 : 1) != 1)
        {
          char[] reversed = new char[count];
          collector.CompositeMetrics = 0;
          while (collector.CompositeMetrics < count)
          {
            reversed[collector.CompositeMetrics] = chars[count - collector.CompositeMetrics - 1];
            collector.CompositeMetrics++;
          }
          chars = reversed;
        }
        // Subtracts caseData[2] from every char; with toJSONObject's shift of 0 this pass is
        // skipped.
        if (shift > 0)
        {
          int round = decodeRoundNext + 113;
          decodeRound = round % 128;
          int parity = round % 2;
          collector.CompositeMetrics = 0;
          while ((collector.CompositeMetrics < count ? 0 : 1) == 0)
          {
            int step = decodeRoundNext + 5;
            decodeRound = step % 128;
            int stepParity = step % 2;
            chars[collector.CompositeMetrics] = (char) (chars[collector.CompositeMetrics] - caseData[2]);
            collector.CompositeMetrics++;
          }
        }
        // The caller must supply an array with at least one slot.
        resultArr[0] = new String(chars);
        return;
      }
      // Method.invoke wraps helper exceptions in InvocationTargetException, so the cause is thrown
      // when one exists, otherwise the failure itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }
  
  @Override
  public JSONObject toJSONObject()
    throws JSONException
  {
    int round = diff + 23;
    set = round % 128;
    int parity = round % 2;
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringTable8.decodeString3(3637), userVisible);
    // Offset 0, count 5, shift 0, rotation 4: all five characters are transformed, the first four
    // moved to the end, and there is no reverse or shift.
    int[] caseData = { 0, 5, 0, 4 };
    Object[] result = new Object[1];
    // With bytes 0, 0, 1, 1, 1, the first two positions go through helper b and the last three
    // through helper a.
    decode("\000\000\001\001\001", caseData, false, result);
    // intern returns the canonical String instance for the computed key.
    ExtCLUtils.addStringToJson(json, ((String) result[0]).intern(), error);
    int next = set + 55;
    diff = next % 128;
    if ((next % 2 != 0 ? 1 : 0) == 1) {
      throw null;
    }
    return json;
  }
  
  /**
   * The cast to the generic T lets a checked throwable be thrown without being declared. The
   * return type lets callers write throw rethrow(...), but the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }
}
