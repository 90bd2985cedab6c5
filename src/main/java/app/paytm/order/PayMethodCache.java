/*
 * A single static slot shared by the whole process, with no reset or locking of its own.
 */
package app.paytm.order;

import com.lanreza.paysdk.inpay.paytm.network.response.CJPayMethodResponse;

/**
 * 缓存最近一次拉取到的 Paytm 支付方式
 */
public class PayMethodCache {
    public static CJPayMethodResponse payMethodResponse;
}
