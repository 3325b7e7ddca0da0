/*
 * Robolectric tests of the logger singleton's session lifecycle, context attachment and navigation
 * tracking, observed through a recording Platform installed before each test. Each event the
 * Logger sends lands in sent, and its priority channel lands in channels at the same index, so
 * tests read the newest event from the end of the lists. Logger.INSTANCE outlives single tests, so
 * most checks look at relative positions such as the last element or size minus two, not absolute
 * ones.
 */
package com.netflix.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.event.discrete.Presented;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;
import com.netflix.cl.model.event.session.command.SelectProfileCommand;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.util.NavigationLevelCollector;
import com.netflix.cl.util.SessionListener;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClLoggerTest {
    /**
     * JUnit 4 makes a new instance for each test, so these lists start empty every time even
     * though Logger.INSTANCE persists.
     */
    private final List<JSONObject> sent = new ArrayList<>();
    private final List<String> channels = new ArrayList<>();

    @Before
    public void startWithRecordingPlatform() {
        // A new anonymous Platform bound to this instance's lists is passed to start before every
        // test, so each test records into its own lists.
        Logger.INSTANCE.start(new Platform() {
            @Override
            public void send(@NotNull JSONObject event, String priorityChannel) {
                sent.add(event);
                channels.add(priorityChannel);
            }

            // Nothing is buffered here, so flush has nothing to do.
            @Override
            public void flush() {
            }
        });
    }

    @Test
    public void aSessionEndsOnceAndItsEndNamesTheStartedId() throws Exception {
        List<String> heard = new ArrayList<>();
        Logger.INSTANCE.addSessionListeners(new SessionListener() {
            @Override
            public void onStartSession(@NotNull Session session) {
                heard.add("start " + session.getId());
            }

            @Override
            public void onEndSession(@NotNull Session session, @NotNull SessionEnded ended) {
                heard.add("end " + session.getId());
            }
        });
        // startSession returns the new session's id. The start event, sent first, carries it under
        // id, and the end event carries it under sessionId.
        Long id = Logger.INSTANCE.startSession(new SelectProfileCommand());

        assertNotNull(id);
        assertEquals((long) id, sent.get(0).getLong("id"));
        assertTrue(Logger.INSTANCE.endSession(id));
        assertEquals((long) id, sent.get(1).getLong("sessionId"));
        // A second end for the same id returns false and sends nothing, which the size check of 2
        // confirms.
        assertFalse(Logger.INSTANCE.endSession(id));
        assertEquals(2, sent.size());
        // Only the last two heard entries are compared, start then end, each naming the same id.
        assertEquals(List.of("start " + id, "end " + id), heard.subList(heard.size() - 2, heard.size()));
    }

    @Test
    public void aCancelledSessionCanNoLongerEndAndAnExclusiveOneEndsItsPredecessor() throws Exception {
        Long cancelled = Logger.INSTANCE.startSession(new SelectProfileCommand());
        // Once a session is cancelled its id can no longer be ended, so endSession returns false.
        Logger.INSTANCE.cancelSession(cancelled);
        assertFalse(Logger.INSTANCE.endSession(cancelled));

        SelectProfileCommand first = new SelectProfileCommand();
        Long firstId = Logger.INSTANCE.startSession(first);
        // Looking up by the command's type returns the very object that was started.
        assertSame(first, Logger.INSTANCE.getExclusiveSession(first.getType()));
        // Starting a second command of the same type ends the first. The event just before the
        // second start is that end and names firstId as sessionId.
        Long secondId = Logger.INSTANCE.startSession(new SelectProfileCommand());

        assertEquals((long) firstId, sent.get(sent.size() - 2).getLong("sessionId"));
        assertFalse(Logger.INSTANCE.endSession(firstId));
        // endExclusiveAction ends whichever session holds the type, here the second. Ending
        // secondId afterwards therefore fails, and the type has no session left.
        assertTrue(ExtLogger.INSTANCE.endExclusiveAction(first.getType()));
        assertFalse(Logger.INSTANCE.endSession(secondId));
        assertNull(Logger.INSTANCE.getExclusiveSession(first.getType()));
    }

    @Test
    public void eventsCarryTheContextsInForceAndAnExclusiveContextReplacesItsKind() throws Exception {
        // Both contexts are Device contexts. The second replaces the first, so the event carries
        // exactly one context, the new one.
        Logger.INSTANCE.addContext(new Device("old"));
        long id = Logger.INSTANCE.addContext(new Device("new"));
        Logger.INSTANCE.logPriorityEvent(new Presented(AppView.login, true, null), "games/lifecycleevents");

        JSONObject event = sent.get(sent.size() - 1);
        assertEquals(1, event.getJSONArray("context").length());
        assertEquals("new", event.getJSONArray("context").getJSONObject(0)
                .getString(unnamed.StringTableAdapterA.lookupTitle(3916)));
        // logPriorityEvent passes its channel string through to Platform.send, while the plain
        // logEvent below passes null.
        assertEquals("games/lifecycleevents", channels.get(channels.size() - 1));

        // After removal by the id that addContext returned, no context is in force, and the
        // context key is then omitted rather than sent as an empty array.
        Logger.INSTANCE.removeContext(id);
        Logger.INSTANCE.logEvent(new Presented(AppView.login, true, null));
        assertFalse(sent.get(sent.size() - 1).has("context"));
        assertNull(channels.get(channels.size() - 1));
    }

    @Test
    public void theCurrentNavigationLevelIsTheLatestOpenOneAndAFailedActionEndsWithItsMessage() throws Exception {
        // The collector's listener is installed first, so it observes the navigation starts and
        // ends that follow.
        NavigationLevelCollector.initListener();
        NavigationLevel outer = new NavigationLevel(AppView.netflixGameMenu, null);
        Long outerId = Logger.INSTANCE.startSession(outer);
        Long innerId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.help, null));
        Logger.INSTANCE.endSession(innerId);
        // Ending the inner level makes the outer one current again. Ending the outer one leaves no
        // current level.
        assertSame(outer, NavigationLevelCollector.getCurrentNavigationLevel());
        Logger.INSTANCE.endSession(outerId);
        assertNull(NavigationLevelCollector.getCurrentNavigationLevel());

        SelectProfileCommand command = new SelectProfileCommand();
        Logger.INSTANCE.startSession(command);
        // failedExclusiveAction ends the command found by its type and returns true. Its end event
        // names the command's id as sessionId and carries the message as errorMessage.
        assertTrue(ExtLogger.INSTANCE.failedExclusiveAction(command.getType(), "boom"));
        JSONObject ended = sent.get(sent.size() - 1);
        assertEquals((long) command.getId(), ended.getLong("sessionId"));
        assertEquals("boom", ended.getString("errorMessage"));
    }
}
