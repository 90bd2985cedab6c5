package app.pay.sdk.core.network.request;

import android.content.Context;

import com.lanreza.paysdk.pay.network.response.CardListResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;

public class BankCardRequest extends HttpRequest<CardListResponse> {

    public BankCardRequest(Context context, ApiRequest<CardListResponse> request, String event) {
        super(context, request, event);
    }

    /**
     * The model maps the whole body (its list or object sits under "data"), so the whole body is
     * parsed instead of the "data" value.
     */
    @Override
    public CardListResponse parseBody(String json) {
        try {
            return this.gson.fromJson(json, CardListResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
