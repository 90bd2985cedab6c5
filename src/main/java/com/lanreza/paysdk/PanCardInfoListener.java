/*
 * Callback through which PAN card information is delivered to one method.
 */
package com.lanreza.paysdk;

import com.lanreza.paysdk.pancard.model.PanCardInfo;

/**
 * @Description: PAN卡信息回调
 */
public interface PanCardInfoListener {

    void onGetInfo(PanCardInfo info);
}
