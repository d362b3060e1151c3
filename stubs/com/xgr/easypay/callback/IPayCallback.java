// Stand-in for EasyPay (com.xgr), not served by any registry: only the members this app calls.
package com.xgr.easypay.callback;

public interface IPayCallback {
    void success();

    void failed(int code, String message);

    void cancel();
}
