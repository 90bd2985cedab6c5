package com.lanreza.feedbacksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.lanreza.feedbacksdk.logic.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import chat.backend.ChatBackend;
import pay.sdk.core.SdkConfig;
import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeedbackServiceTest {

    private StubBackend backend;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        SdkConfig.serverUrl = backend.baseUrl();
        ChatBackend.reset();
        FeedbackService.key = null;
    }

    @After
    public void tearDown() {
        backend.stop();
        SdkConfig.serverUrl = null;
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
        FeedbackService.startFeedback(user, Robolectric.setupActivity(Activity.class));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !ChatBackend.sessions.isEmpty();
            }
        });
        ChatBackend.Session session = ChatBackend.sessions.get(0);
        assertSame(user, session.user);
        assertEquals("CS_HI", session.serviceCode);
        assertEquals(1, session.staffService);
        assertEquals("stub_chat_key", session.appKey);
        StubBackend.Request request = backend.requests().get(backend.requests().size() - 1);
        assertTrue(request.path.endsWith("feedback/get_service_code"));
        assertEquals("u1", request.fields.get("uid"));
    }

    @Test
    public void refusedServiceCodeOpensNothingAndLogsWhy() {
        init();
        FeedbackService.startFeedback(new User.Builder("", "u1", "Ravi", "hi").build(),
                Robolectric.setupActivity(Activity.class));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return logged("mid and uid are required");
            }
        });
        assertTrue(ChatBackend.sessions.isEmpty());
    }

    private void init() {
        FeedbackService.initFeedback((Application) RuntimeEnvironment.getApplication());
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return FeedbackService.key != null;
            }
        });
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(FeedbackService.TAG)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
