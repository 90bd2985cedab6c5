/*
 * Tests the SDK's HTTP request layer. askPhone sends a real PhoneRequest to the CoreFlow stub
 * backend and waits for either listener callback. The other tests call buildParams or parseBody
 * directly to check signing and response parsing without any network. The listener writes answer,
 * failed and onMainThread, and they are read only after CoreFlow.await returns.
 */
package pay.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lanreza.paysdk.inpay.paytm.network.response.OrderPaytmResponse;
import com.lanreza.paysdk.pay.network.response.LocationResponse;
import com.lanreza.paysdk.pay.network.response.OrderPhoneResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.paytm.status.PaytmOrderRequest;
import app.pay.sdk.core.network.request.DelCardRequest;
import pay.sdk.core.CoreFlow;
import pay.sdk.core.impl.network.request.PhoneRequest;
import pay.sdk.core.network.request.task.ApiTask;
import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    /**
     * Created per test instance and closed in tearDown, so each test starts with an empty request
     * log.
     */
    private final CoreFlow flow = new CoreFlow();
    private OrderPhoneResponse answer;
    private boolean failed;
    private boolean onMainThread;

    @After
    public void tearDown() {
        flow.close();
    }

    private void askPhone(String uid) {
        PhoneRequest.create(RuntimeEnvironment.getApplication(), "1001", uid, "tok",
                new ResponseListener<OrderPhoneResponse>() {
                    @Override
                    public void onError(Exception error, Object request) {
                        failed = true;
                    }

                    @Override
                    public void onSuccess(OrderPhoneResponse data, Object request, boolean fromCache) {
                        // Records the callback thread, since success callbacks are expected on the
                        // main looper.
                        onMainThread = Looper.myLooper() == Looper.getMainLooper();
                        answer = data;
                    }
                }).execute();
        // Waits for either callback, so an error ends the wait as well as a success.
        CoreFlow.await(() -> answer != null || failed);
    }

    @Test
    public void signedRequestIsAnsweredOnTheMainThread() {
        askPhone("10001");

        assertTrue(answer.isSuc());
        assertEquals("9876543210", answer.getPhone());
        assertTrue(onMainThread);
        // Besides uid, the request carries common fields added by the SDK: the SDK name, the game
        // package, and version code 1 with version name 1.0.
        StubBackend.Request sent = flow.backend.requests().get(0);
        assertTrue(sent.path.endsWith("/api/pay/pay/get_phone"));
        assertEquals("10001", sent.fields.get("uid"));
        assertEquals("pay_sdk", sent.fields.get("pay_sdk_anm"));
        assertNotNull(sent.fields.get("game_pkg"));
        assertEquals("1", sent.fields.get("game_ver_code"));
        assertEquals("1.0", sent.fields.get("game_ver_name"));
    }

    @Test
    public void requestTheServerRefusesCarriesItsStatusAndMessage() {
        askPhone("nobody");

        // A server refusal arrives through onSuccess with isSuc false and the server's message,
        // not through onError.
        assertFalse(failed);
        assertFalse(answer.isSuc());
        assertEquals("no phone for uid nobody", answer.getMsg());
    }

    @Test
    public void signIsMd5OfTheSortedFieldsAndKeySkippingNulls() {
        ApiRequest request = new ApiRequest();
        request.baseUrl = "https://pay.example/api/pay/";
        request.path = "pay/del_bank_card";
        Map<String, String> params = new HashMap<>();
        params.put("zone", "b");
        params.put("uid", "u9");
        params.put("mid", "1001");
        // The null-valued entry is included so the expected digest covers a request with a null
        // field.
        params.put("none", null);
        request.params = params;

        assertEquals("7c7a48170466e71e1a88250bc4885df3", new DelCardRequest(null, request, "t").buildParams().get("sign"));

        request.skipSign = true;
        // With skipSign set, the sign field holds a fixed string instead of a digest.
        assertEquals("n_e_m_o", new DelCardRequest(null, request, "t").buildParams().get("sign"));
    }

    private static <T> T parse(HttpRequest<T> task, String body) {
        return task.parseBody(body);
    }

    @Test
    public void bodyIsParsedByStatusAndData() {
        ApiRequest request = new ApiRequest();

        // A body without status parses to null.
        assertNull(parse(new ApiTask(null, request, "t"), "{\"msg\":\"no status\"}"));

        // With a non-success status, status and msg are kept but data is not applied, so city
        // stays null.
        LocationResponse refused = parse(new ApiTask(null, request, "t"), "{\"status\":-501,\"msg\":\"bad\",\"data\":{\"city\":\"Pune\"}}");
        assertEquals(-501, refused.getStatus());
        assertEquals("bad", refused.getMsg());
        assertNull(refused.getCity());

        LocationResponse wrapped = parse(new ApiTask(null, request, "t"), "{\"status\":1,\"data\":{\"city\":\"Pune\"}}");
        assertEquals("Pune", wrapped.getCity());
        assertTrue(wrapped.isSuc());

        // Without a data wrapper, fields are read from the top level; a data array instead of an
        // object yields null.
        assertEquals("Goa", parse(new ApiTask(null, request, "t"), "{\"status\":1,\"city\":\"Goa\"}").getCity());
        assertNull(parse(new ApiTask(null, request, "t"), "{\"status\":1,\"data\":[{\"city\":\"Pune\"}]}"));
    }

    @Test
    public void encodedDataIsDecodedBeforeItIsParsed() {
        ApiRequest request = new ApiRequest();

        // When data is a string produced by AppHelper.encryptData, it is decrypted and then mapped
        // into the order response.
        String encoded = AppHelper.encryptData("{\"ORDER_ID\":\"o-7\"}");
        OrderPaytmResponse order = parse(new PaytmOrderRequest(null, request, "t"), "{\"status\":1,\"data\":\"" + encoded + "\"}");
        assertEquals("o-7", order.getOrderId());
        assertTrue(order.isSuc());
    }
}
