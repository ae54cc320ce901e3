package com.cydanix.core.common.data.pay;

import java.io.Serializable;

/**
 * An order to pay as the web page hands it over (web_PayByOrder) and the /pay/create route reads
 * it: the pay method ("weixin") and the channel's order parameters.
 */
public class CommonPayInfo implements Serializable {
    private String pay_method;
    private Pays pays;

    public String getPay_method() {
        return pay_method;
    }

    public Pays getPays() {
        return pays;
    }

    public static class Pays implements Serializable {
        private String out_trade_no;
        private Weixin weixin;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public Weixin getWeixin() {
            return weixin;
        }
    }

    /** The WeChat Pay request parameters of the order. */
    public static class Weixin implements Serializable {
        private String appid;
        private String noncestr;
        private String packages;
        private String partnerid;
        private String prepay_id;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackages() {
            return packages;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
