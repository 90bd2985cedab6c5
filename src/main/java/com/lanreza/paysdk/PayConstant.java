/*
 * Shared constants: an order pay type key, request codes, package names and a default value.
 */
package com.lanreza.paysdk;

/**
 * @Description: 应用常量
 */
public class PayConstant {


    /**
     * 订单支付方式标志
     */
    public static final String KEY_ORDER_PAY_TYPE = "order_pay_type";
    /**
     * 网银支付请求码
     */
    public static final int REQ_CODE_NET_BANKING = 10001;
    /**
     * 电子钱包支付请求码
     */
    public static final int REQ_CODE_WALLETS = 10002;
    /**
     * 银行卡支付请求码
     */
    public static final int REQ_CODE_CARD = 10003;
    /**
     * UPI支付请求码
     */
    public static final int REQ_CODE_UPI = 10004;
    public static final String ANM_VGAME = "vgame";

    /**
     * The only non-final field; it starts at 10005, after the four fixed request codes, and
     * PayAdapterFactory.initPayType replaces it.
     */
    public static int REQ_PAY = 10005;

    public static final String PHONEPE_PACKAGE_NAME = "com.phonepe.app";
    public static final String TEST_PHONEPE_PACKAGE_NAME = "com.phonepe.app.preprod";

    public static final String DEFAULT = "all";
}
