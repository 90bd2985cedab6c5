/*
 * Robolectric tests for the feedback entry points. initFeedback must fetch chat credentials into
 * ChatBackend and set FeedbackService.key. After that, startFeedback asks the backend for the
 * user's service code and either opens a chat session with it or logs why it did not. Each test
 * runs init first and polls with CoreFlow.await, because the work finishes asynchronously.
 */
package com.lanreza.feedbacksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanreza.feedbacksdk.logic.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import chat.backend.ChatBackend;
import pay.sdk.core.CoreFlow;
import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class FeedbackServiceTest {

    /**
     * Each test instance gets its own CoreFlow, which tearDown closes; its activity hosts
     * startFeedback and its backend records the requests checked below.
     */
    private final CoreFlow flow = new CoreFlow();

    @Before
    public void setUp() {
        ChatBackend.reset();
        // If key were not cleared, init()'s wait on key != null would pass at once on a key left
        // over from an earlier test.
        FeedbackService.key = null;
    }

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void initFeedbackFetchesChatCredentials() {
        init();
        assertEquals("stub_chat_app", ChatBackend.appId);
        assertEquals("stub_chat_key", ChatBackend.appKey);
        assertEquals("chat.local", ChatBackend.domain);
    }

    @Test
    public void startFeedbackOpensChatWithTheUsersServiceCode() {
        init();
        User user = new User.Builder("m1", "u1", "Ravi", "hi").build();
        FeedbackService.startFeedback(user, flow.activity);
        CoreFlow.await(() -> !ChatBackend.sessions.isEmpty());
        ChatBackend.Session session = ChatBackend.sessions.get(0);
        assertSame(user, session.user);
        assertEquals("CS_HI", session.serviceCode);
        assertEquals(1, session.staffService);
        assertEquals("stub_chat_key", session.appKey);
        // Takes the last recorded request so the check lands on the service-code call made by
        // startFeedback, not on the earlier init traffic.
        StubBackend.Request request = flow.backend.requests().get(flow.backend.requests().size() - 1);
        assertTrue(request.path.endsWith("feedback/get_service_code"));
        assertEquals("u1", request.fields.get("uid"));
    }

    @Test
    public void refusedServiceCodeOpensNothingAndLogsWhy() {
        init();
        // An empty first builder argument must be refused with the logged "mid and uid are
        // required" reason, and no chat session may open.
        FeedbackService.startFeedback(new User.Builder("", "u1", "Ravi", "hi").build(),
                flow.activity);
        CoreFlow.await(() -> logged("mid and uid are required"));
        assertTrue(ChatBackend.sessions.isEmpty());
    }

    private void init() {
        FeedbackService.initFeedback((Application) RuntimeEnvironment.getApplication());
        // Blocks until the asynchronous init has stored a key, since the other steps need the
        // fetched credentials.
        CoreFlow.await(() -> FeedbackService.key != null);
    }

    /**
     * Returns true as soon as any log entry under FeedbackService.TAG contains the text, and false
     * when none does or none exist.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(FeedbackService.TAG)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
