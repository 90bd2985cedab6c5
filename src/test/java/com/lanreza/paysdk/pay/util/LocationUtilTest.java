package com.lanreza.paysdk.pay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pay.sdk.core.SdkConfig;
import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationUtilTest {

    private StubBackend backend;
    private String result;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        SdkConfig.serverUrl = backend.baseUrl();
    }

    @After
    public void tearDown() {
        backend.stop();
        SdkConfig.serverUrl = null;
    }

    private String lookUp(String mid) {
        new LocationUtil().request(RuntimeEnvironment.getApplication(), mid, new LocationUtil.CallBack() {
            @Override
            public void onSuccess(String country, String province, String city) {
                result = country + "/" + province + "/" + city;
            }

            @Override
            public void onFail(String msg) {
                result = "fail: " + msg;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result;
    }

    @Test
    public void cityOfTheMidIsLookedUp() {
        assertEquals("in/Karnataka/Bengaluru", lookUp("1001"));
        assertEquals("1001", backend.requests().get(0).fields.get("mid"));
    }

    @Test
    public void unknownMidFailsWithTheServersMessage() {
        assertEquals("fail: no location for mid 9999", lookUp("9999"));
    }

    @Test
    public void emptyMidFailsWithoutARequest() {
        assertEquals("fail: mid isEmpty", lookUp(""));
        assertEquals(0, backend.requests().size());
    }
}
