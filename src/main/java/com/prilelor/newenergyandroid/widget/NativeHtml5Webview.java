/*
 * Runs the app's web pages in the platform WebView and turns page prompts into app actions. init
 * adds a thin progress bar as a child view, configures the settings, installs the two clients and
 * registers the GetJsParam interface. NativeWebChromeClient.onJsPrompt strips PREFIX from the
 * message and passes it to handle. Each action there either answers the prompt at once through
 * answer or passes the JsPromptResult on to the listener, which then owns the reply. After each
 * page load, NativeWebViewClient injects a script that sends the page's share value back through
 * processParam. Prompts are only handled once a listener has been set.
 */
package com.prilelor.newenergyandroid.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.prilelor.newenergyandroid.Environments;
import com.prilelor.newenergyandroid.manager.UserManager;
import com.prilelor.newenergyandroid.model.JsBaseResponse;
import com.prilelor.newenergyandroid.model.JsCardDetail;
import com.prilelor.newenergyandroid.model.JsOpenDetail;
import com.prilelor.newenergyandroid.model.JsOpenMiniProgram;
import com.prilelor.newenergyandroid.model.JsOpenStationDetail;
import com.prilelor.newenergyandroid.model.JsOrderCode;
import com.prilelor.newenergyandroid.model.JsRspToken;
import com.prilelor.newenergyandroid.model.JsThirdPlatformShare;
import com.prilelor.newenergyandroid.model.JsTitle;
import com.prilelor.newenergyandroid.model.JsWebBack;
import com.prilelor.newenergyandroid.model.LoginRsp;
import com.prilelor.newenergyandroid.model.OpenWebView;
import com.prilelor.newenergyandroid.model.ShareItem;
import com.prilelor.newenergyandroid.model.ShopItem;
import com.prilelor.newenergyandroid.utils.BuglyHelper;
import com.prilelor.newenergyandroid.utils.MMKVHelper;

/**
 * The system WebView counterpart of {@link Html5Webview} (which runs on X5): the same settings, a
 * loading line on top, and the same JS bridge. A page calls the app with prompt(message, json);
 * the message names the action, and the answer is a JsBaseResponse in JSON (200 success,
 * 300 cancelled, 400 failed, 401 not signed in, 500 not implemented). Actions the screen carries
 * out go to the {@link OnWebViewListener}; some of them answer the page themselves later.
 */
public class NativeHtml5Webview extends WebView {

    /**
     * Messages starting with this are bridge calls; the prefix is stripped before dispatch, and an
     * unknown prefixed action gets code 500 where an unknown plain one is cancelled.
     */
    private static final String PREFIX = "__com_ne_soft__";

    /**
     * Methods that receive a JsPromptResult own the reply, and handle never answers it for them on
     * that path; the page's prompt() stays waiting until the result is confirmed or cancelled.
     */
    public interface OnWebViewListener {
        // 页面加载完成：能否回退，页面标题
        void canBack(boolean canBack, String title);

        // 文件选择器
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);

        // 当前页面可分享的内容（null：不可分享），在 JS 线程回调
        void onShareItem(ShareItem shareItem);

        // 打开分享弹框
        void onGoShare(ShareItem shareItem);

        // 跳转到店铺详情
        void onOpenShop(ShopItem shopItem);

        // 打开时间段选择器
        void onTimePeriodPicker(JsPromptResult result, String defaultValue);

        // 打开站点选择列表
        void onSiteSelection(JsPromptResult result, String defaultValue);

        // 打开充电时段设置
        void onPenChargePeriodSet(JsPromptResult result, String defaultValue);

        // 图片识别并上传
        void onImageRecognitionAndUpload(JsPromptResult result, String defaultValue);

        /**
         * Gets the parsed share data together with the still unanswered prompt result; handle
         * answers only an empty payload itself.
         */
        void onThirdPlatformShare(JsPromptResult result, JsThirdPlatformShare thirdPlatformShare);

        // web跳转小程序页面
        void onOpenMiniProgram(JsOpenMiniProgram jsOpenMiniProgram);

        // 打开站点详情
        void onOpenStationDetail(JsOpenStationDetail openStationDetail);

        // H5查看客服热线
        void onAppCustomerServiceHotline();

        // 设置导航栏标题
        void setNavigationBar(String title);

        // 获取当前app定位
        void getAppLocation(JsPromptResult result);

        // 打开个人充电桩列表
        void openIndividualPileList(JsPromptResult result);

        // H5通知APP，当前信息已阅读
        void informationReadingStatusChanges();

        // 打开资讯详情页
        void openInformationDetail(String id);

        // 打开充电卡充值（充电卡 id）
        void openRechargeCardTopup(String id);

        // 跳转登录
        void onLogin(JsPromptResult result);

        // 返回App
        void onBackApp();

        // 关闭当前页面；true：不走网页回退. Nullable, so that Kotlin sees onFinish(Boolean?) and a
        // screen may keep its own onFinish(Boolean) beside the override.
        void onFinish(@Nullable Boolean ignoreWebBack);

        // 主页面加载出错
        void onWebError();

        // 跳转个人充桩订单详情
        void onOpenNicOrderDetail(String orderCode);

        // 跳转到实名认证页面
        void onRealNameAuthentication();

        // 打开新的webview
        void onOpenWebView(OpenWebView openWebView);
    }

    /**
     * Child of this WebView, shown while a page loads and hidden at 100%.
     */
    private ProgressView progressView;
    private OnWebViewListener onWebViewListener;

    public NativeHtml5Webview(Context context) {
        super(context);
        init(context);
    }

    public NativeHtml5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NativeHtml5Webview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnWebViewListener(OnWebViewListener onWebViewListener) {
        this.onWebViewListener = onWebViewListener;
    }

    private void init(Context context) {
        progressView = new ProgressView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The bar is 2dp high, rounded to the nearest pixel: density 3 gives 6.5, cast to 6, and
        // density 2.625 gives 5.75, cast to 5.
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (2 * density + 0.5f)));
        progressView.setColor(Color.parseColor("#4574cc"));
        progressView.setProgress(0);
        addView(progressView);

        WebSettings settings = getSettings();
        // Lets pages in this WebView set and send third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load come from the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Pages see the stock user agent followed by an app marker with the version name, the
        // package name and the version name again.
        settings.setUserAgentString(settings.getUserAgentString()
                + " NebulaNewEnergy(Android, "
                + BuglyHelper.INSTANCE.getVersionName()
                + ") "
                + context.getPackageName()
                + "/"
                + BuglyHelper.INSTANCE.getVersionName()
                + "(Android)");

        setWebChromeClient(new NativeWebChromeClient());
        setWebViewClient(new NativeWebViewClient());
        // The name "GetJsParam" must match the script injected in onPageFinished.
        addJavascriptInterface(new WebAppInterface(), "GetJsParam");
    }

    private static void answer(JsPromptResult result, Object data, int code, String message) {
        // Wraps data, code and message in JsBaseResponse and serialises it with Gson; confirm
        // makes that JSON the return value of the page's prompt() call, so each result should be
        // answered only once.
        result.confirm(new Gson().toJson(new JsBaseResponse<>(data, code, message)));
    }

    private static void backSuccess(JsPromptResult result) {
        // The three shortcuts below all send an empty data string and differ only in code and
        // message.
        answer(result, "", 200, "调用成功");
    }

    private static void backFail(JsPromptResult result) {
        answer(result, "", 400, "调用失败");
    }

    private static void backNotLogged(JsPromptResult result) {
        answer(result, "", 401, "app未登录");
    }

    private class WebAppInterface {
        // Called by the page script run in onPageFinished with the value of its 'share' element.
        @JavascriptInterface
        public void processParam(String param, int code) {
            if (onWebViewListener == null) return;
            // An empty value means the page has nothing to share and is reported as null; a
            // non-empty value is parsed only when code is 1, and any other code reports nothing.
            if (TextUtils.isEmpty(param)) {
                onWebViewListener.onShareItem(null);
            } else if (code == 1) {
                onWebViewListener.onShareItem(new Gson().fromJson(param, ShareItem.class));
            }
        }
    }

    private class NativeWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true stops the WebView from loading the URL. An empty scheme or
            // "nativeapi" is swallowed, any other non-http(s) scheme is handed to the system, and
            // only http and https load in this view.
            Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme) || "nativeapi".equals(scheme)) {
                return true;
            }
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                // Other schemes belong to other apps (tel:, weixin:, alipays:, ...).
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    // Reached when starting the activity throws, for example when no installed app
                    // handles the scheme.
                    Toast.makeText(getContext(), "打开外部App失败，请检查是否安装", Toast.LENGTH_LONG).show();
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page. On a page with no element of id "share",
            // getElementById returns null and the script throws before calling processParam, so
            // the listener hears nothing for that page.
            loadUrl("javascript:window.GetJsParam.processParam(document.getElementById('share').value, 1);");
            if (onWebViewListener != null) {
                onWebViewListener.canBack(view.canGoBack(), view.getTitle());
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only failures of the main document are reported; failures of images, scripts and
            // other subresources are ignored.
            if (request.isForMainFrame() && onWebViewListener != null) {
                onWebViewListener.onWebError();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load.
            handler.cancel();
        }
    }

    private class NativeWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides once progress reaches 100 and is shown again by the next value below
            // it.
            if (newProgress == 100) {
                progressView.setVisibility(GONE);
            } else {
                progressView.setVisibility(VISIBLE);
                progressView.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (onWebViewListener != null) {
                onWebViewListener.setNavigationBar(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            // With no listener, false leaves the file request to the WebView default. Returning
            // true passes filePathCallback to the listener, which must call onReceiveValue, with
            // null if nothing is picked, for later file requests to work.
            if (onWebViewListener == null) return false;
            onWebViewListener.onShowFileChooser(filePathCallback);
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // An empty message or no listener falls back to the WebView's default prompt handling.
            if (TextUtils.isEmpty(message) || onWebViewListener == null) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
            // "__com_ne_soft__getUserToken" and a plain "getUserToken" both dispatch as
            // "getUserToken"; only the prefix decides how an unknown action is answered.
            String action = message.startsWith(PREFIX) ? message.substring(PREFIX.length()) : message;
            if (!handle(action, url, defaultValue, result)) {
                if (message.startsWith(PREFIX)) {
                    answer(result, "", 500, "app未实现该方法");
                } else {
                    result.cancel();
                }
            }
            return true;
        }
    }

    /** Carries out one bridge action; false when the action is unknown. */
    private boolean handle(String action, String url, String defaultValue, JsPromptResult result) {
        // listener is non-null here because onJsPrompt returns early without one. Gson throws on
        // malformed JSON in defaultValue, and handle does not catch it.
        OnWebViewListener listener = onWebViewListener;
        Gson gson = new Gson();
        boolean empty = TextUtils.isEmpty(defaultValue);
        switch (action) {
            // Three outcomes: no stored token gives 401; a URL that Environments does not count as
            // its own gives 400; otherwise the reply carries token_type and access_token joined by
            // one space, so "T" and "x" give "T x".
            case "getUserToken": {
                LoginRsp loginRsp = MMKVHelper.Companion.getTokenInfo();
                if (loginRsp == null) {
                    backNotLogged(result);
                } else if (!Environments.INSTANCE.isOwnWebUrl(url)) {
                    backFail(result);
                } else {
                    answer(result, new JsRspToken(loginRsp.getToken_type() + " " + loginRsp.getAccess_token()), 200, "调用成功");
                }
                return true;
            }
            // Pattern for the payload actions: an empty defaultValue gives 400, otherwise the JSON
            // is parsed, passed to the listener and answered with 200.
            case "onShareWeb":
                if (empty) {
                    backFail(result);
                } else {
                    listener.onGoShare(gson.fromJson(defaultValue, ShareItem.class));
                    backSuccess(result);
                }
                return true;
            case "openShop":
                if (empty) {
                    backFail(result);
                } else {
                    listener.onOpenShop(gson.fromJson(defaultValue, ShopItem.class));
                    backSuccess(result);
                }
                return true;
            case "onPageBack": {
                // No payload means false, so onFinish always receives a non-null value from this
                // path.
                boolean ignoreWebBack = !empty && gson.fromJson(defaultValue, JsWebBack.class).getIgnoreWebBack();
                listener.onFinish(ignoreWebBack);
                backSuccess(result);
                return true;
            }
            case "onSiteSelection":
                // This action and the next one pass the unanswered result to the listener,
                // whatever the payload.
                listener.onSiteSelection(result, defaultValue);
                return true;
            case "onTimePeriodPicker":
                listener.onTimePeriodPicker(result, defaultValue);
                return true;
            case "openWebview":
                if (empty) {
                    backFail(result);
                } else {
                    listener.onOpenWebView(gson.fromJson(defaultValue, OpenWebView.class));
                    backSuccess(result);
                }
                return true;
            case "openIndividualPileOrderDetail":
                // The login check comes before the payload check, so a logged-out call with no
                // payload gets 401, not 400.
                if (!UserManager.INSTANCE.isLogin()) {
                    backNotLogged(result);
                } else if (empty) {
                    backFail(result);
                } else {
                    listener.onOpenNicOrderDetail(gson.fromJson(defaultValue, JsOrderCode.class).getOrderCode());
                    backSuccess(result);
                }
                return true;
            case "openChargePeriodSet":
                if (!UserManager.INSTANCE.isLogin()) {
                    backNotLogged(result);
                } else {
                    // Only a logged-in call reaches the listener, which must then answer the
                    // result itself.
                    listener.onPenChargePeriodSet(result, defaultValue);
                }
                return true;
            case "onRealNameAuthentication":
                if (!UserManager.INSTANCE.isLogin()) {
                    backNotLogged(result);
                } else {
                    listener.onRealNameAuthentication();
                    backSuccess(result);
                }
                return true;
            case "onImageRecognitionAndUpload":
                if (!UserManager.INSTANCE.isLogin()) {
                    backNotLogged(result);
                } else {
                    // Same split as above: 401 here when logged out, otherwise the listener
                    // replies.
                    listener.onImageRecognitionAndUpload(result, defaultValue);
                }
                return true;
            case "onBackApp":
                listener.onBackApp();
                backSuccess(result);
                return true;
            case "onThirdPlatformShare":
                if (empty) {
                    backFail(result);
                } else {
                    // On this path no reply is sent here; the listener answers the result.
                    listener.onThirdPlatformShare(result, gson.fromJson(defaultValue, JsThirdPlatformShare.class));
                }
                return true;
            case "skipMiniProgram":
                if (empty) {
                    backFail(result);
                } else {
                    listener.onOpenMiniProgram(gson.fromJson(defaultValue, JsOpenMiniProgram.class));
                    backSuccess(result);
                }
                return true;
            case "openStationDetail":
                if (empty) {
                    backFail(result);
                } else {
                    listener.onOpenStationDetail(gson.fromJson(defaultValue, JsOpenStationDetail.class));
                    backSuccess(result);
                }
                return true;
            case "setNavigationBar":
                if (empty) {
                    backFail(result);
                } else {
                    listener.setNavigationBar(gson.fromJson(defaultValue, JsTitle.class).getTitle());
                    backSuccess(result);
                }
                return true;
            case "getAppLocation":
                // This case and the two after it hand over the result with no payload check; the
                // listener does all the answering.
                listener.getAppLocation(result);
                return true;
            case "openIndividualPileList":
                listener.openIndividualPileList(result);
                return true;
            case "onLogin":
                listener.onLogin(result);
                return true;
            case "onAppCustomerServiceHotline":
                listener.onAppCustomerServiceHotline();
                backSuccess(result);
                return true;
            case "informationReadingStatusChanges":
                listener.informationReadingStatusChanges();
                backSuccess(result);
                return true;
            case "openInformationDetail":
                if (empty) {
                    backFail(result);
                } else {
                    listener.openInformationDetail(gson.fromJson(defaultValue, JsOpenDetail.class).getId());
                    backSuccess(result);
                }
                return true;
            case "openRechargeCardTopup":
                if (!UserManager.INSTANCE.isLogin()) {
                    backNotLogged(result);
                } else if (empty) {
                    backFail(result);
                } else {
                    // The card's carrierId is what the listener receives as the card id.
                    listener.openRechargeCardTopup(gson.fromJson(defaultValue, JsCardDetail.class).getCarrierId());
                    backSuccess(result);
                }
                return true;
            default:
                // false lets onJsPrompt choose between a 500 answer and cancel.
                return false;
        }
    }
}
