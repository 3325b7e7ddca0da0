package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.runtime.DecoderState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination;
import com.netflix.cl.model.event.session.command.Command;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.games.internal.GameSession;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.reflection.MethodResolver;
import com.netflix.mediaclient.service.logging.error.CrashHandler;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.GsonProvider;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringArchive;
import unnamed.StringBank;
import unnamed.StringCache;
import unnamed.StringSource;
import unnamed.StringStore;
import unnamed.StringTable;

public final class LoggingUtils {
    private static int decodeCounterCopy;
    private static int decodeCounter = 1;
    private static int decodeKey = -941428549;
    private static int counter = 1;
    private static int counterCopy;

    private static GameTermination parseTermination(JSONObject event) throws JSONException {
        String defaultMessage = event.getString(StringStore.lookup(1284));
        String extraInfo = event.getString(StringBank.resolve(9797));
        String data = new JSONObject(extraInfo).getString("data");
        JSONObject dataJson = new JSONObject(data);
        String stackTrace = dataJson.getString("stackTrace");
        int base = 221 - TextUtils.indexOf("", "");
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 7;
        int offset = TextUtils.indexOf("", "", 0, 0) + 4;
        Object[] decoded = new Object[1];
        decodeString(base, length, false, "\n\ufff8\ufffe\ufffc\u0004\ufffc\n", offset, decoded);
        String termStackTrace = dataJson.getString(((String) decoded[0]).intern());
        GameTermination gameTermination = new GameTermination(0L, TerminationType.crash, null, null, new ErrorDetails(termStackTrace, defaultMessage, null, stackTrace, null), null, null);
        int i = counter + 33;
        counterCopy = i % 128;
        if ((i % 2 != 0 ? 96 : 1) != 1) {
            ((Object) null).hashCode();
            throw null;
        }
        return gameTermination;
    }

    /**
     * Decodes an obfuscated string and stores the result in output[0].
     */
    private static void decodeString(int base, int length, boolean useReverse, String input, int offset, Object[] output) {
        try {
            char[] charArray = (char[]) (input == null ? input : input.toCharArray());
            DecoderState state = new DecoderState();
            char[] data = new char[length];
            state.index = 0;
            Throwable error;
            decode:
            while (true) {
                if ((state.index < length ? 0 : 1) == 1) {
                    if ((offset > 0 ? 73 : 6) == 73) {
                        state.shift = offset;
                        char[] copy = new char[length];
                        System.arraycopy(data, 0, copy, 0, length);
                        System.arraycopy(copy, 0, data, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, data, 0, length - state.shift);
                    }
                    if (useReverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        int i3 = decodeCounter + 125;
                        decodeCounterCopy = i3 % 128;
                        int i4 = i3 % 2;
                        while (state.index < length) {
                            reversed[state.index] = data[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodResolver.getCached(1888707772);
                                if (method == null) {
                                    char resolveChar = (char) (33920 - AndroidCharacter.getMirror('0'));
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    method = MethodResolver.resolve(resolveChar,
                                            109 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            47 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                            1233215970, false, "u", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        }
                        int i5 = decodeCounterCopy + 113;
                        decodeCounter = i5 % 128;
                        int i6 = i5 % 2;
                        data = reversed;
                    }
                    output[0] = new String(data);
                    return;
                }
                int i3 = decodeCounterCopy + 105;
                decodeCounter = i3 % 128;
                int i4 = i3 % 2;
                state.current = charArray[state.index];
                data[state.index] = (char) (base + state.current);
                int position = state.index;
                char ch = data[position];
                int key = LoggingUtils.decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) ch;
                    Object method = MethodResolver.getCached(-1458631943);
                    if (method == null) {
                        method = MethodResolver.resolve((char) (33872 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                ExpandableListView.getPackedPositionType(0L) + 109, KeyEvent.keyCodeFromString("") + 47,
                                -1877143641, false, "r", new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                data[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodResolver.getCached(1888707772);
                    if (method == null) {
                        char resolveChar = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 33872);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = MethodResolver.resolve(resolveChar,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 108,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 47,
                                1233215970, false, "u", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void logHandledException(Throwable t) {
        try {
            String error = ExtCLUtils.toError("handledException", t).toJSONObject().toString();
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, error));
        } catch (JSONException jsonException) {
            Object[] args = {t};
            Log.e("nf_log_ex", StringStore.resolve(11623), args);
            return;
        }
        int i = counter + 87;
        counterCopy = i % 128;
        int i2 = i % 2;
    }

    public static void initializeGameTerminationHandler(boolean enableCrashReporting, CrashHandler logger) {
        int i = counterCopy + 63;
        counter = i % 128;
        Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            int n = counter + 5;
            counterCopy = n % 128;
            int check = n % 2 != 0 ? 82 : 36;
            logger.handleCrash(thread, throwable, originalHandler);
            if (check != 36) {
                throw null;
            }
        });
        if ((i % 2 == 0 ? 71 : 32) != 32) {
            int i1 = 95 / 0;
        }
        int i1 = counter + 47;
        counterCopy = i1 % 128;
        int i2 = i1 % 2;
    }

    public static long getSessionId() {
        int i = counterCopy + 1;
        counter = i % 128;
        int i1 = i % 2;
        GameSession session = GameSession.INSTANCE;
        long sessionId = GameSession.current.getSessionId();
        int i2 = counter + 97;
        counterCopy = i2 % 128;
        int i3 = i2 % 2;
        return sessionId;
    }

    public static void logLastCrash(Context context) {
        int i = counterCopy + 91;
        counter = i % 128;
        GameTermination gameTermination;
        if (i % 2 == 0) {
            gameTermination = readLastCrash(context);
            int i1 = 49 / 0;
            if ((gameTermination != null ? 64 : 16) == 16) {
                return;
            }
        } else {
            gameTermination = readLastCrash(context);
            if ((gameTermination != null ? 43 : 45) == 45) {
                return;
            }
        }
        Log.debug(StringTable.fetch(11625), StringBank.read(11626));
        Logger.INSTANCE.logEvent(gameTermination);
        int i1 = counter + 43;
        counterCopy = i1 % 128;
        int i2 = i1 % 2;
    }

    private static GameTermination readLastCrash(Context context) throws IllegalArgumentException {
        int i = counterCopy + 13;
        counter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int i3 = i1 == 0 ? 0 : 1;
        String key = StringSource.get(11628);
        if (i3 == 0) {
            PreferenceUtils.getString(context, key, null);
            ((Object) null).hashCode();
            throw null;
        }
        String report = PreferenceUtils.getString(context, key, null);
        String tag = StringTable.lookup(11625);
        if (report == null) {
            Log.debug(tag, "No last crash report found");
            return null;
        }
        Log.d(tag, "Crash report found: %s", report);
        GameTermination gameTermination;
        try {
            JSONObject reportJson = new JSONObject(report);
            gameTermination = !reportJson.optString("terminationType").isEmpty()
                    ? GsonProvider.getGson().fromJson(report, GameTermination.class) : parseTermination(reportJson);
        } catch (Throwable e) {
            Log.e(tag, e, "Failed report last crash! %s", report);
            gameTermination = null;
        }
        PreferenceUtils.remove(context, key);
        int i4 = counter + 35;
        counterCopy = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : i2) == 1) {
            throw null;
        }
        return gameTermination;
    }

    public static void saveLastCrashToSendLater(Context context, String str) {
        int i = counter + 47;
        counterCopy = i % 128;
        int i1 = i % 2 != 0 ? 60 : 71;
        String key = StringCache.get(11628);
        String tag = StringArchive.decode(11625);
        if (i1 != 60) {
            Log.d(tag, "saveLastCrashToSendLater %s", str);
        } else {
            Object[] objArr = new Object[0];
            objArr[0] = str;
            Log.d(tag, "saveLastCrashToSendLater %s", objArr);
        }
        PreferenceUtils.putString(context, key, str);
        PreferenceUtils.commit(context);
    }

    public static void logSession(Command command) {
        int i = counter + 107;
        counterCopy = i % 128;
        int i1 = i % 2;
        Long startSession = Logger.INSTANCE.startSession(command);
        Logger.INSTANCE.endSession(startSession);
        int i2 = counter + 67;
        counterCopy = i2 % 128;
        if ((i2 % 2 != 0 ? 64 : 5) != 5) {
            int i3 = 27 / 0;
        }
    }

    public static void logHandledExceptionInDebug(String reason) {
        Object[] objArr = {reason};
        Log.e(StringBank.decode(11625), "logHandledExceptionWithoutCrashingInDebug %s", objArr);
        logHandledException(new Throwable(reason));
        int i = counter + 11;
        counterCopy = i % 128;
        int i1 = i % 2;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
