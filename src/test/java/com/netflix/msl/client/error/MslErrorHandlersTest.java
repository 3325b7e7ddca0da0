/*
 * Checks that MetricHandlerFactory turns an error header built from a numeric code into a matching
 * handler, or into null for codes it has no reaction for. The fake MetricCallback records each
 * reaction as a string in calls and keeps the extras of the last reported error, so each test
 * reads back which callbacks ran and in what order. Its store returns one master token and answers
 * diff with a non-null value only for that exact instance.
 */
package com.netflix.msl.client.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.netflix.msl.client.MetricCallback;
import com.netflix.msl.d.CompositeMetrics;
import com.netflix.msl.putMetric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mapping of MSL error headers (by internal code) to the client's reactions. */
@RunWith(RobolectricTestRunner.class)
public class MslErrorHandlersTest {
    /**
     * Reactions in the order they ran; JUnit builds a new test instance per test method, so each
     * test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Extras of the most recent reportError call; stays null until one happens.
     */
    private Map<String, String> reportedExtras;
    private final com.netflix.msl.g.getMetric masterToken = new com.netflix.msl.g.SessionStore().createMasterToken("device");

    private final MetricCallback client = new MetricCallback() {
        @Override
        public ErrorReporter getErrorReporter() {
            return new ErrorReporter() {
                @Override
                public void onChannelError() {
                    calls.add("channel");
                }

                @Override
                public void reportError(String message, Throwable cause, Map<String, String> extras) {
                    // The message is prefixed with "report:" so a test can tell a report from the
                    // other reactions and still look for the code inside it.
                    calls.add("report:" + message);
                    reportedExtras = extras;
                }
            };
        }

        @Override
        public void handleClientError() {
            calls.add("client");
        }

        @Override
        public Store getStore() {
            return new Store() {
                @Override
                public com.netflix.msl.g.getMetric getMetric() {
                    return masterToken;
                }

                @Override
                public Object diff(com.netflix.msl.g.getMetric token) {
                    // Compares by identity, so only the token this store handed out gives a value
                    // and any other token gives null.
                    return token == masterToken ? "crypto context" : null;
                }
            };
        }
    };

    /**
     * For example, code 204055 gives a header with message "error 204055", always paired with the
     * same putMetric.CompositeMetrics.set value.
     */
    private static CompositeMetrics header(int code) {
        return new CompositeMetrics(code, putMetric.CompositeMetrics.set, "error " + code);
    }

    private void handle(int code) {
        ErrorHandler handler = MetricHandlerFactory.create(header(code), client);
        // A null handler means the code has no reaction, so nothing runs and calls stays as it
        // was.
        if (handler != null) {
            handler.handle();
        }
    }

    @Test
    public void eachKnownCodeRunsItsOwnReaction() {
        // The expected list puts channel before client, so 106046 must map to the channel reaction
        // and 106030 to the client one.
        handle(106046);
        handle(106030);
        assertEquals(List.of("channel", "client"), calls);
    }

    @Test
    public void rateLimitIsReportedWithTokenStateAndFreeSpace() {
        handle(204055);
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).contains("204055"));
        // Exactly three extras are expected, and at least one of them must equal "true".
        assertEquals(3, reportedExtras.size());
        assertTrue(reportedExtras.containsValue("true"));
    }

    @Test
    public void otherCodesHaveNoHandler() {
        // 6046 is the channel error without the 100000 offset the SDK's own MSL errors carry.
        assertNull(MetricHandlerFactory.create(header(6046), client));
        // Also null although it shares its last four digits with the handled 204055; calls staying
        // empty shows that create itself runs no reaction.
        assertNull(MetricHandlerFactory.create(header(104055), client));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void aHandlerRefusesAHeaderOfAnotherCode() {
        try {
            // The constructor must throw IllegalArgumentException for a header whose code is not
            // its own; reaching fail() ends the test as failed.
            new ChannelErrorHandler(header(106030), client);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
