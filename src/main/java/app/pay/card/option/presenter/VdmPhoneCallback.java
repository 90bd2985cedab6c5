/*
 * Handles the VDM phone lookup started by CardOptionPresenter.loadCards and steers the presenter
 * afterwards. A returned phone is written into the presenter's order with the real-phone flag set,
 * and loadCards runs again, now past the real-phone check. Any other outcome shows the current
 * cards through populateCards.
 */
package app.pay.card.option.presenter;

import android.text.TextUtils;

import app.pay.class_.PayLog;

import com.lanreza.paysdk.pay.network.response.OrderPhoneResponse;

import pay.http.callback.ResponseListener;

public class VdmPhoneCallback implements ResponseListener {
    public final CardOptionPresenter presenter;

    public VdmPhoneCallback(CardOptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Exception e, Object extra) {
        if (e != null) {
            PayLog.error(presenter.logger, "vdm phone onResponseFailure :" + e.getMessage());
        } else {
            PayLog.error(presenter.logger, "vdm phone onResponseFailure");
        }
        presenter.populateCards();
    }

    @Override
    public void onSuccess(Object response, Object extra, boolean isCache) {
        OrderPhoneResponse res = (OrderPhoneResponse) response;
        if (res != null) {
            if (res.isSuc() && !TextUtils.isEmpty(res.getPhone())) {
                PayLog.info(presenter.logger, "vdm phone success");
                presenter.order.setVdmPhoneNumber(res.getPhone());
                presenter.order.setRealPhone(true);
                presenter.loadCards();
            } else {
                // A fixed non-empty VDM phone makes a later loadCards skip the lookup, since that
                // check sends a non-empty VDM phone straight to populateCards.
                presenter.order.setVdmPhoneNumber("7777777777");
                PayLog.error(presenter.logger, "vdm phone Error :" + res.getMsg());
                presenter.populateCards();
            }
        } else {
            presenter.populateCards();
        }
    }
}
