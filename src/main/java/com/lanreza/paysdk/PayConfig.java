/*
 * Carries the pay result listener. Builder collects the listener and build copies it into a new
 * PayConfig, so it stays null if it was never set.
 */
package com.lanreza.paysdk;

/**
 * @Description: 支付配置
 */
public class PayConfig {

    public PayServiceListener payServiceListener;

    public PayServiceListener getPayServiceListener() {
        return payServiceListener;
    }

    public static class Builder {
        public PayServiceListener payServiceListener;

        /**
         * Returns the builder itself so the setter and build can be chained.
         */
        public Builder setPayServiceListener(PayServiceListener payServiceListener) {
            this.payServiceListener = payServiceListener;
            return this;
        }

        public PayConfig build() {
            PayConfig config = new PayConfig();
            config.payServiceListener = this.payServiceListener;
            return config;
        }
    }
}
