/*
 * Holds one country's IPayType handlers keyed by pay-type string and answers questions across
 * them. A subclass fills sSupportPayTypes in initPayType. init calls initPayType and then hands
 * the Application to every registered handler. Key lookups read the map directly, while option
 * lookups and the environment check walk every entry and ask each handler.
 */
package com.lanreza.paysdk.pay;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.lanreza.paysdk.pay.model.PaymentOption;

import do_.do_.do_.this_.payment.PayResultCallback;
import do_.do_.do_.this_.payment.task.PayChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付类型构造基类
 */
public abstract class IPayAdapterFactory {

    /**
     * Starts empty, so until initPayType fills it every key lookup misses and checkEnvironmental
     * returns true.
     */
    public Map<String, IPayType> sSupportPayTypes = new HashMap<>();

    /**
     * 检测当前支付是否满足要求
     * @return 是否满足支付要求
     */
    public boolean checkEnvironmental() {
        // Every handler must pass. The first one that fails ends the loop with false, and an empty
        // map passes.
        for(Map.Entry<String, IPayType> entry : sSupportPayTypes.entrySet()) {
            if (entry.getValue().checkEnvironmental()) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * 根据payType创建支付
     * @param checkoutActivity 收银台
     * @param callback 回调
     * @param payType 支付类型
     * @return 支付对象
     */
    public PayChannel createPayOrderImpl(Activity checkoutActivity, PayResultCallback callback, String payType) {
        // Null comes back for an unregistered key, a null activity or callback, or a key that maps
        // to a null handler.
        if (isSupportPayType(payType) && checkoutActivity != null && callback != null) {
            IPayType iPayType = sSupportPayTypes.get(payType);
            if (iPayType == null) return null;
            return iPayType.createPayOrderImpl(checkoutActivity, callback);
        } else {
            return null;
        }
    }

    /**
     * 命名国家
     * @return 国家名称
     */
    public abstract String getCountry();

    /**
     * 获取对应支付类型
     * @param payType 支付类型payType
     * @return 对应支付类型
     */
    public IPayType getPayType(String payType) {
        return sSupportPayTypes.get(payType);
    }

    /**
     * 获取可支付的支付类型
     * @param option 支付方式
     * @param attribute 对应属性值
     * @return 可处理的支付类型
     */
    public IPayType getSupportOptionPayType(PaymentOption option, String attribute) {
        // Returns the first handler that accepts the option. HashMap iteration does not follow
        // insertion order, so registration order does not decide the winner when several accept.
        // Unlike isSupportOption, this does not filter out a null option or an empty attribute.
        for(Map.Entry<String, IPayType> entry : sSupportPayTypes.entrySet()) {
            if (entry.getValue().isSupportOption(option, attribute)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * A null or empty payType or walletsName gives null, and so does an unregistered payType;
     * otherwise the handler maps the wallet name to its code.
     */
    public String getWalletsCode(String payType, String walletsName) {
        if (!TextUtils.isEmpty(payType) && !TextUtils.isEmpty(walletsName)) {
            IPayType iPayType = getPayType(payType);
            if (iPayType == null) return null;
            return iPayType.getWalletsCode(walletsName);
        } else {
            return null;
        }
    }

    /**
     * 初始化支付
     */
    public void init(Application application) {
        // initPayType must run first so the loop below has handlers to initialise.
        initPayType();
        for(Map.Entry<String, IPayType> entry : sSupportPayTypes.entrySet()) {
            entry.getValue().init(application);
        }
    }

    /**
     * 是否需要phone
     */
    public boolean isNeedPhone() {
        // Returns true unless a subclass overrides it.
        return true;
    }

    /**
     * 是否支持当前支付方式功能
     * @param option 支付方式
     * @param attribute 属性
     * @return 是否支持
     */
    public boolean isSupportOption(PaymentOption option, String attribute) {
        // A null option or an empty attribute gives false without consulting any handler.
        if (option == null || TextUtils.isEmpty(attribute)) return false;
        for(Map.Entry<String, IPayType> entry : sSupportPayTypes.entrySet()) {
            if (entry.getValue().isSupportOption(option, attribute)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSupportPayType(String payType) {
        // Checks the key only, so a key mapped to null still counts as supported;
        // createPayOrderImpl also checks the value for this reason.
        return sSupportPayTypes.containsKey(payType);
    }

    /**
     * Called by init to populate sSupportPayTypes.
     */
    public abstract void initPayType();
}
