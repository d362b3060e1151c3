/*
 * Receives callbacks from the WeChat open SDK, turns them into app events, then closes itself.
 * onCreate and onNewIntent hand each incoming intent to the SDK. The SDK calls back onReq for
 * requests started from WeChat, or onResp for results of login, share, mini-program launch and
 * business-view calls. Most results are forwarded under LiveEventBus keys, and mini-program
 * results also go to the UnifyPay plugin listener. Both callbacks end with finish(), so onDestroy
 * runs next and reads the extraData and extraDataOnReq fields they set. When this activity is the
 * task root, those fields decide whether to open the charge selection page or relaunch the app.
 */
package com.prilelor.newenergyandroid.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.model.WeiXin;
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeSelectionActivity2;
import com.prilelor.newenergyandroid.utils.MMKVHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "debug";
    /**
     * Created in onCreate; onNewIntent relies on it already existing.
     */
    private IWXAPI wxAPI;
    private Button button;
    // 小程序返回的额外参数
    private String extraData = "";

    /**
     * Set from any request in onReq; when extraData is empty, a non-empty value here makes
     * onDestroy relaunch the app.
     */
    private String extraDataOnReq = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        //注册Button控件
        button = (Button) findViewById(R.id.button);
        //注册到微信(appId在微信开放平台查询)
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        // Passes the launching intent to the SDK, which calls onReq or onResp on this activity.
        wxAPI.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance receives later WeChat intents here instead of in onCreate, so they are
        // handled the same way.
        super.onNewIntent(intent);
        // 在onNewIntent中处理微信请求结果
        wxAPI.handleIntent(intent, this);
        Log.i("ansen", "WXEntryActivity onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("ansen", "WXEntryActivity onReq:" + baseReq);
        // Only a show-message request carries a media message; its messageExt custom field is
        // stored through MMKVHelper, while other request types skip this but still set
        // extraDataOnReq.
        if(baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req){
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = showReq.message;
            String extMsg = wxMsg.messageExt; // 获取自定义字段
            MMKVHelper.Companion.setFROMWX(extMsg);
        }
        extraDataOnReq = baseReq.toString();
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Type 2 is the SDK's send-message (share) command; only a successful share is posted,
        // cancel and denied are just logged, and any other code falls through the switch silently.
        if (resp.getType() == 2) {
            // 微信分享
            WeiXin weiXin = new WeiXin(2, resp.errCode, "");
            switch (weiXin.getErrCode()) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //取消分享
                    Log.i("数据", "微信分享取消.....");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //分享成功
                    Log.i("数据", "微信分享成功.....");
                    LiveEventBus.get("EVENT_SHARE_WECHATE").post(weiXin);
                    break;
                // 分享被拒绝
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i("数据", "微信分享被拒绝.....");
                    break;
            }
        } else if (resp.getType() == 1) {
            // Type 1 is the auth command, so the response is cast to SendAuth.Resp; -2 is user
            // cancel, 0 is success and -4 is denied, and any other code posts nothing.
            SendAuth.Resp resp1 = (SendAuth.Resp) resp;
            if (resp1.errCode == -2) {
                this.showToast(this.getString(R.string.toast_cancle_login));
                // 取消登录
                LiveEventBus.get("EVENT_WECHAT_LOGIN_CANCEL").post(true);
            } else if (resp1.errCode == 0) {
                // The auth code from a successful login is posted so subscribers can exchange it.
                WeiXin weiXin = new WeiXin(1, resp.errCode, resp1.code);
                LiveEventBus.get("EVENT_WECHAT_LOGIN").post(weiXin);
            } else if (resp1.errCode == -4) {
                this.showToast(this.getString(R.string.toast_auth_denied));
                // 取消登录
                LiveEventBus.get("EVENT_WECHAT_LOGIN_CANCEL").post(true);
            }
        } else if (resp.getType() == 19) {
            // Type 19 is the mini-program launch result; its extMsg is kept in extraData so
            // onDestroy can open the charge selection page, and a null or empty extMsg opens
            // nothing.
            WXLaunchMiniProgram.Resp miniResp = (WXLaunchMiniProgram.Resp) resp;
            extraData = miniResp.extMsg;
            this.showToast(extraData);
            UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this, resp);
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) { // 小程序消息
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            extraData = launchMiniProgramResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
            Log.d(TAG, "onResp   ---   " + extraData);

            String text = "onResp   ---   " +
                    "errStr：" + resp.errStr +
                    " --- errCode： " + resp.errCode +
                    " --- transaction： " + resp.transaction +
                    " --- openId：" + resp.openId +
                    " --- extMsg：" + launchMiniProgramResp.extMsg;
            Log.d(TAG, text);
            button.setText(text);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this, resp);
        } else if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            WXOpenBusinessView.Resp opResp = (WXOpenBusinessView.Resp) resp;
            // Only the wxpayScoreUse business type posts; any non-null extMsg other than the
            // literal "{}" posts true, so null or "{}" posts false.
            if (opResp.businessType.equals("wxpayScoreUse")) {
                // 解析 extMsg 获取相关信息
                if (opResp.extMsg != null && !opResp.extMsg.equals("{}")) {
                    LiveEventBus.get("EVENT_WECHAT_BUSINESS").post(true);
                } else {
                    LiveEventBus.get("EVENT_WECHAT_BUSINESS").post(false);
                }
            }
        }

        // Runs for every response type, including ones no branch matches, so this activity never
        // stays on screen.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A mini-program result takes precedence over a request: extraData "abc" opens
        // ChargeSelectionActivity2 even if extraDataOnReq is also set.
        if (isTaskRoot() && extraData != null && !extraData.isEmpty()) {
            // 带着小程序返回的参数打开充电选择页
            startActivity(new Intent(this, ChargeSelectionActivity2.class));
        } else if (isTaskRoot() && !Objects.equals(extraDataOnReq, "")) {
            restartApp(this);
        }
    }

    // 重新打开应用的启动页
    public static void restartApp(Context context) {
        // Uses the package's launcher intent; CLEAR_TOP removes activities above an existing
        // instance of it instead of stacking a new copy.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchIntent);
    }

    /**
     * Shows a long toast, used for login errors and the mini-program extMsg.
     */
    private void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }
}
