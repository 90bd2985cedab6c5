package app.paytm.status;

import android.app.Activity;

import com.lanreza.paysdk.inpay.paytm.network.response.OrderPaytmResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;

/**
 * 解析 OrderPaytmResponse 的请求
 */
public class PaytmOrderRequest extends HttpRequest<OrderPaytmResponse> {
    public PaytmOrderRequest(Activity activity, ApiRequest<OrderPaytmResponse> request, String event) {
        super(activity, request, event);
    }

    @Override
    public boolean shouldEncrypt() {
        return true;
    }

    /**
     * Any parse failure returns null instead of throwing. Callers must treat null as a failed
     * parse.
     */
    @Override
    public OrderPaytmResponse parseBody(String json) {
        OrderPaytmResponse response;
        try {
            response = super.parseBody(json);
            // 接口状态为 1 时把结果也标记为状态 1
            if (this.status == 1
                    && response != null) {
                response.setStatus(1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            response = null;
        }
        return response;
    }
}
