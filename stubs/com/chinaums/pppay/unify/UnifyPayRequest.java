// Stand-in for ChinaUMS unify pay (com.chinaums.pppay.unify), not served by any registry: only the members this app calls.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
