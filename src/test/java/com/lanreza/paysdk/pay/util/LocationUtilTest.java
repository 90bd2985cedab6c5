/*
 * Tests LocationUtil.request against the CoreFlow stub backend. They turn each callback into one
 * string and wait for it.
 */
package com.lanreza.paysdk.pay.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pay.sdk.core.CoreFlow;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

    private final CoreFlow flow = new CoreFlow();
    /**
     * Null until a callback fires; each test has its own instance, so it starts null.
     */
    private String result;

    @After
    public void tearDown() {
        flow.close();
    }

    private String lookUp(String mid) {
        new LocationUtil().request(RuntimeEnvironment.getApplication(), mid, new LocationUtil.CallBack() {
            @Override
            public void onSuccess(String country, String province, String city) {
                // Success reads as country/province/city, and failure as "fail: " plus the
                // message.
                result = country + "/" + province + "/" + city;
            }

            @Override
            public void onFail(String msg) {
                result = "fail: " + msg;
            }
        });
        CoreFlow.await(() -> result != null);
        return result;
    }

    @Test
    public void cityOfTheMidIsLookedUp() {
        assertEquals("in/Karnataka/Bengaluru", lookUp("1001"));
        // The mid goes to the server as the "mid" field.
        assertEquals("1001", flow.backend.requests().get(0).fields.get("mid"));
    }

    @Test
    public void unknownMidFailsWithTheServersMessage() {
        assertEquals("fail: no location for mid 9999", lookUp("9999"));
    }

    @Test
    public void emptyMidFailsWithoutARequest() {
        assertEquals("fail: mid isEmpty", lookUp(""));
        // An empty mid fails before any request reaches the backend.
        assertEquals(0, flow.backend.requests().size());
    }
}
