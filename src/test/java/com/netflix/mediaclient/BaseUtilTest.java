package com.netflix.mediaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.netflix.mediaclient.util.ErrorMessageUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseUtilTest {

    @Test
    public void statusCodesRoundTripByValueAndSortIntoTheirKinds() {
        for (StatusCode code : StatusCode.values()) {
            assertSame(code, StatusCode.fromValue(code.getValue()));
        }
        assertNull(StatusCode.fromValue(Integer.MIN_VALUE));
        assertTrue(StatusCode.OK.isSuccess());
        assertTrue(StatusCode.INTERNAL_ERROR.isError());
        assertTrue(StatusCode.NO_CONNECTIVITY.isNetworkUnavailable());
        assertTrue(StatusCode.NET_TIMEOUT.isNonFatalNetworkError());
        assertFalse(StatusCode.SERVER_ERROR.isNetworkError());
        assertTrue(StatusCode.DRM_UNKNOWN_ERROR.isRestartRequired());
        assertFalse(StatusCode.LOGIN_FAILED.isRestartRequired());
    }

    @Test
    public void preferencesWrittenUnderEitherNameReadBackAndNullRemoves() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.putStringPref(context, "k", "v");
        assertEquals("v", PreferenceUtils.getString(context, "k", null));
        PreferenceUtils.putString(context, "k", null);
        assertEquals("d", PreferenceUtils.getStringPref(context, "k", "d"));

        PreferenceUtils.putLong(context, "t", 9L);
        PreferenceUtils.removePref(context, "t");
        assertEquals(0L, PreferenceUtils.getLong(context, "t", 0L));
        assertFalse(PreferenceUtils.getBoolean(context, "b"));
    }

    @Test
    public void messagesFormatOnlyWithParametersAndErrorTextsJoinWhatIsThere() {
        assertEquals("100% done", StringFormatter.format("100% done"));
        assertEquals("a=1", StringFormatter.format("a=%d", 1));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", ErrorMessageUtils.describeError(context, null, null));
        assertEquals("oops", ErrorMessageUtils.describeError(context, "oops", null));
        assertEquals("oops " + context.getString(com.netflix.nfgsdk.R.string.error_code, "7"),
                ErrorMessageUtils.describeError(context, "oops", "7"));
        assertEquals("INTERNAL_ERROR", ErrorMessageUtils.describeStatus(StatusCode.INTERNAL_ERROR));
    }
}
