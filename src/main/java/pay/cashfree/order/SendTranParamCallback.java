/*
 * Receives the reply to the transaction-status query sent after the payment screen returns. A
 * non-null reply is logged as JSON under PayCashFreeOrder's log tag.
 */
package pay.cashfree.order;

import com.lanreza.paysdk.pay.network.response.SendTranParamResponse;

import pay.http.callback.ResponseListener;
import pay.util.JsonUtils;
import app.pay.class_.PayLog;

public class SendTranParamCallback implements ResponseListener {
    public SendTranParamCallback(PayCashFreeOrder order) {
    }

    @Override
    public void onError(Exception error, Object request) {
    }

    @Override
    public void onSuccess(Object result, Object request, boolean isLocalCache) {
        // A null result is skipped, so nothing is logged.
        SendTranParamResponse sendTranParamResponse = (SendTranParamResponse) result;
        if (null != sendTranParamResponse) {
            PayLog.info(PayCashFreeOrder.logger, JsonUtils.toJson(sendTranParamResponse));
        }
    }
}
