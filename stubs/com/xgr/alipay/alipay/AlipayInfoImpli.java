// Stand-in for EasyPay (com.xgr), not served by any registry: only the members this app calls.
package com.xgr.alipay.alipay;

public class AlipayInfoImpli {
    public String orderInfo;
}
