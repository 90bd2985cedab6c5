/*
 * Pairs an error code with a message for a failed payment. The code is meant to be one of the
 * constants 1 to 8 declared here, which group failures by their source.
 */
package com.lanreza.paysdk.pay.model;

public class PayError {

    /**
     * 网络异常.
     */
    public static final int NETWORK_ERROR = 0x01;

    /**
     * 界面异常.
     */
    public static final int UI_ERROR = 0x02;

    /**
     * 认证异常.
     */
    public static final int AUTH_ERROR = 0x03;

    /**
     * 支付渠道异常,支付失败.
     */
    public static final int TRAN_FAIL = 0x04;

    /**
     * 服务器异常.
     */
    public static final int SERVER_ERROR = 0x05;


    /**
     * 逻辑异常.
     */
    public static final int LOGIC_ERROR = 0x06;


    /**
     * 未知异常.
     */
    public static final int UNKNOWN_ERROR = 0X07;


    /**
     * 订单异常
     */
    public static final int ORDER_ERROR = 0X08;



    public String mMsg;

    public int mCode;

    /**
     * Nothing checks the code against the constants, so any int is kept as given.
     */
    public PayError(int code, String msg) {
        this.mMsg = msg;
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

}
