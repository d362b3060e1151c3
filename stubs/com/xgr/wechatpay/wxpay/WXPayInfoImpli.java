// Stand-in for EasyPay (com.xgr), not served by any registry: only the members this app calls.
package com.xgr.wechatpay.wxpay;

public class WXPayInfoImpli {
    public String timestamp;
    public String sign;
    public String prepayId;
    public String partnerid;
    public String appid;
    public String nonceStr;
    public String packageValue;
}
