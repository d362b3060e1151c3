/*
 * A WebView subclass that hosts the app's H5 pages and connects them to native screens through one
 * registered listener. JavaScript reaches native code in two ways: a "GetJsParam" object used only
 * by a script injected after each page load, and prompt() calls that onJsPrompt routes by message
 * name. Prompt handlers either answer at once with a JSON JsBaseResponse (200, 300, 400, 401 or
 * 500) or pass the JsPromptResult to the listener, which must answer it later. The view client
 * keeps non-web URL schemes out of the view, and the chrome client drives a thin progress bar and
 * the title bar.
 */
package com.prilelor.newenergyandroid.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prilelor.newenergyandroid.Environments;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.manager.UserManager;
import com.prilelor.newenergyandroid.model.JsBaseResponse;
import com.prilelor.newenergyandroid.model.JsCardDetail;
import com.prilelor.newenergyandroid.model.JsEvaluationOrder;
import com.prilelor.newenergyandroid.model.JsIsAuth;
import com.prilelor.newenergyandroid.model.JsOpenDetail;
import com.prilelor.newenergyandroid.model.JsOpenMiniProgram;
import com.prilelor.newenergyandroid.model.JsOpenStationDetail;
import com.prilelor.newenergyandroid.model.JsOrderCode;
import com.prilelor.newenergyandroid.model.JsPayCheckstand;
import com.prilelor.newenergyandroid.model.JsRspToken;
import com.prilelor.newenergyandroid.model.JsScanQRCode;
import com.prilelor.newenergyandroid.model.JsStatusBarHeight;
import com.prilelor.newenergyandroid.model.JsThirdPlatformShare;
import com.prilelor.newenergyandroid.model.JsTitle;
import com.prilelor.newenergyandroid.model.JsWebBack;
import com.prilelor.newenergyandroid.model.JsWebMapNavigation;
import com.prilelor.newenergyandroid.model.JsWebPageInfo;
import com.prilelor.newenergyandroid.model.LoginRsp;
import com.prilelor.newenergyandroid.model.OpenWebView;
import com.prilelor.newenergyandroid.model.PersonalRsp;
import com.prilelor.newenergyandroid.model.ShareItem;
import com.prilelor.newenergyandroid.model.ShopItem;
import com.prilelor.newenergyandroid.utils.BuglyHelper;
import com.prilelor.newenergyandroid.utils.MMKVHelper;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Construction runs init() once, so every instance gets the progress bar, settings, both clients
 * and the JS bridge before any URL is loaded; callers only need to set the listener and load a
 * page.
 */
public class Html5Webview extends WebView {

    /**
     * Context passed to the constructor, kept for building views, resolving resources and
     * directories, starting external activities and showing toasts.
     */
    private final Context context;

    /**
     * A 2dp-high bar added as a child of the WebView; onProgressChanged shows, updates and hides
     * it.
     */
    private ProgressView progressView;

    /**
     * The single receiver for every native action H5 asks for; null until setOnWebViewListener is
     * called, and most callbacks check it before use.
     */
    private OnWebViewListener onWebViewListener;

    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Both shorter constructors delegate down the chain to the three-argument one, which is where
     * the context is stored and init() runs.
     */
    public Html5Webview(Context context) {
        this(context, null);
    }

    public Html5Webview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Native actions the page can request. Methods that receive a JsPromptResult are called
     * without the prompt having been answered, so the implementation must confirm it itself, or
     * the page's prompt() call gets no response. Methods without one are called for actions whose
     * branch in onJsPrompt answers it, in most cases with backSuccess right after the call
     * returns.
     */
    public interface OnWebViewListener {
        //分享当前页面，用于直接调用原生的分享弹框
        void onShareItem(ShareItem shareItem);

        //跳转到分享详情页面
        void onGoShare(ShareItem shareItem);

        //跳转到店铺详情
        void onOpenShop(ShopItem shopItem);

        //打开站点选择列表
        void onSiteSelection(JsPromptResult result, String url);

        //打开城市选择列表
        void onCityPicker(JsPromptResult result, String url);

        //关闭当前页面
        void onFinish(Boolean isWebBack);

        //打开站点导航
        void openMapNavigation(JsWebMapNavigation jsWebMapNavigation);

        //打开车型选择器
        void onPickerVehicleModel(JsPromptResult result, String url);

        //跳转券列表选择器
        void onPickerCoupon(JsPromptResult result, String url);

        //跳转图片选择上传页面
        void onPickerImage(JsPromptResult result, String url);

        //打开新的webview
        void onOpenWebView(OpenWebView openWebView);

        //打开个人充电桩列表
        void openIndividualPileList(JsPromptResult result);

        //跳转个人充桩订单详情
        void onOpenNicOrderDetail(String orderCode);

        //打开充电时段设置
        void onPenChargePeriodSet(JsPromptResult result, String url);

        //打开时间段选择器
        void onTimePeriodPicker(JsPromptResult result, String url);

        //主页面加载出错
        void onWebError();

        //设置导航栏标题
        void setNavigationBar(String title);

        //用于原生回退动作
        void canBack(boolean canBack, String title);

        //跳转到实名认证页面
        void onRealNameAuthentication(JsPromptResult result);

        //获取当前app定位
        void getAppLocation(JsPromptResult result);

        //返回App
        void onBackApp();

        /**
         * The result comes straight from onJsPrompt after the payload was parsed, and the
         * implementation is responsible for confirming it, for example once the share finishes or
         * is cancelled.
         */
        void onThirdPlatformShare(JsPromptResult result, JsThirdPlatformShare thirdPlatformShare);

        //web跳转小程序页面
        void onOpenMiniProgram(JsOpenMiniProgram jsOpenMiniProgram);

        //打开站点详情
        void onOpenStationDetail(JsOpenStationDetail openStationDetail);

        //跳转登录
        void onLogin(JsPromptResult result);

        //更新网页信息
        void updateWebPageInfo(JsWebPageInfo jsWebPageInfo);

        //跳转到电子卡支付成功
        void openElectronicCardPaymentSuccess(JsOrderCode jsOrderCode);

        /**
         * Only reached when the user is logged in and a non-empty payload was parsed into a
         * JsCardDetail; onJsPrompt confirms success to the page after this returns.
         */
        void openRechargeCardTopup(JsCardDetail jsOrderCode);

        //跳转到优惠券列表
        void openCouponList();

        //跳转到个人积分中心
        void openPointsCenter();

        //图片识别并上传
        void onImageRecognitionAndUpload(JsPromptResult result, String url);

        //返回充电卡首页
        void onBackToChargeCardIndex();

        //H5查看客服热线
        void onAppCustomerServiceHotline();

        //H5通知APP，当前信息已阅读
        void informationReadingStatusChanges();

        //打开资讯详情页
        void openInformationDetail(String id);

        //打开查桩列表
        void openDetectionStationList();

        //获取单次位置信息
        void onOnceLocation(JsPromptResult result);

        //android 定位权限申请
        void applyLocationPermissions();

        //打开二维码扫描
        void onScanQRCode(JsPromptResult result, JsScanQRCode jsScanQRCode);

        //H5评价订单
        void onEvaluationOrder(JsEvaluationOrder jsEvaluationOrder);

        //支付结算台
        void onPayCheckstand(JsPromptResult result,JsPayCheckstand jsPayCheckstand);

        //文件选择器
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);
    }

    /**
     * Can be called at any time after construction; until it is, onJsPrompt falls back to default
     * prompt handling and the other null-checked callbacks do nothing.
     */
    public void setOnWebViewListener(OnWebViewListener onWebViewListener) {
        this.onWebViewListener = onWebViewListener;
    }

    /**
     * The constructor every other one ends in: it stores the context before init(), because init()
     * builds the progress view and settings from it.
     */
    public Html5Webview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Order matters: the progress bar is added first, then the settings, then the clients, then
     * the bridge object, all before the owner can call loadUrl.
     */
    private void init(){
        // 初始化并添加进度条
        progressView = new ProgressView(context);
        // The height is converted from dp so the bar looks the same on any screen density, about
        // 6px at density 3.
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 2)));
        progressView.setColor(Color.parseColor("#4574cc"));
        progressView.setProgress(0);
        // The bar becomes a child of the WebView itself, so it overlays the top of the page
        // content and needs no separate layout around the view.
        addView(progressView);

        // Settings such as JavaScript support must be in place before the first load, or the
        // injected share script and prompt() calls would not run.
        initWebSettings();

        setWebChromeClient(new MyWebCromeClient());
        setWebViewClient(new MyWebviewClient());
        // The name "GetJsParam" has to match the script injected in onPageFinished, which calls
        // window.GetJsParam.processParam.
        addJavascriptInterface(new WebAppInterface(),"GetJsParam");
    }


    /**
     * 设置WebView配置
     *
     */
    private void initWebSettings() {
        WebSettings settings = getSettings();
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this view so embedded pages from other hosts can
        // keep their sessions.
        cookieManager.setAcceptThirdPartyCookies(this, true);
        // 设置是否支持画面广域（wide viewport）
        settings.setUseWideViewPort(true);
        //启用JavaScript
        settings.setJavaScriptEnabled(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //是否使用应用程序缓存API。
        //设置应用程序缓存API使用的路径
        settings.setAppCacheEnabled(true);
        // getDir with mode 0 creates or opens a private app directory, so the app cache lives
        // inside the app's own storage; the size cap below is 5 * 1024 * 1024 = 5242880 bytes.
        settings.setAppCachePath(context.getApplicationContext().getDir("cache", 0).getPath());
        //应用程序缓存API最大大小
        settings.setAppCacheMaxSize(5 * 1024 * 1024);
        //启用数据库使用
        settings.setDatabaseEnabled(true);
        //获取或设置一个路径，WebView应用程序缓存数据库文件。
        settings.setDatabasePath(context.getApplicationContext().getDir("db", 0).getPath());
        //混合内容模式
        settings.setMixedContentMode(-1);
        // Appends an app marker to the engine's default user agent so H5 pages can detect they run
        // inside the app. With version name "2.1.0" and package "a.b", the suffix reads "
        // NebulaNewEnergy(Android, 2.1.0) a.b/2.1.0(Android)".
        settings.setUserAgentString(settings.getUserAgentString()
                + " NebulaNewEnergy(Android, "
                + BuglyHelper.INSTANCE.getVersionName()
                + ") "
                + context.getPackageName()
                + "/"
                + BuglyHelper.INSTANCE.getVersionName()
                + "(Android)");
    }

    /**
     * Converts dp to pixels rounded to nearest: 2dp at density 2.75 gives 2 * 2.75 + 0.5 = 6.0,
     * truncated to 6; without the 0.5 it would always round down.
     */
    private int dp2px(Context context, float dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * Serialises the payload inside a JsBaseResponse with code 200 and returns the JSON as the
     * prompt() value; confirm is called before cancel on the same result.
     */
    private <T> void backSuccess(JsPromptResult data, T response) {
        JsBaseResponse mJsBaseResponse = new JsBaseResponse<>(response, 200, "调用成功");
        data.confirm(new Gson().toJson(mJsBaseResponse));
        data.cancel();
    }

    /**
     * Same 200 response as the other overload but with an empty string as data, for actions that
     * have nothing to return; the type parameter is not used.
     */
    private <T> void backSuccess(JsPromptResult data) {
        JsBaseResponse mJsBaseResponse = new JsBaseResponse<>("", 200, "调用成功");
        data.confirm(new Gson().toJson(mJsBaseResponse));
        data.cancel();
    }

    /**
     * Code 400 reply, used when a required JSON payload is empty or, for the token request, when
     * the page URL does not pass isOwnWebUrl.
     */
    private void backFail(JsPromptResult data) {
        JsBaseResponse mJsBaseResponse = new JsBaseResponse<>("", 400, "调用失败");
        data.confirm(new Gson().toJson(mJsBaseResponse));
        data.cancel();
    }

    /**
     * Code 300 reply for a call the user cancelled; nothing in this class calls it.
     */
    private void backCancel(JsPromptResult data) {
        JsBaseResponse mJsBaseResponse = new JsBaseResponse<>("", 300, "调用取消");
        data.confirm(new Gson().toJson(mJsBaseResponse));
        data.cancel();
    }

    /**
     * Code 401 reply, sent before an action that needs a logged-in user; it lets the page tell a
     * missing login apart from a plain failure.
     */
    private void backNotLogged(JsPromptResult result) {
        JsBaseResponse mJsBaseResponse = new JsBaseResponse<>("", 401, "app未登录");
        result.confirm(new Gson().toJson(mJsBaseResponse));
        result.cancel();
    }

    /**
     * Bridge object registered as "GetJsParam"; its only method receives the value of the page's
     * "share" element from the script injected after each load.
     */
    private class WebAppInterface {
        @JavascriptInterface
        public void processParam(String param, int code) {
            // A page with no share field, or an empty one, yields an empty param, and the listener
            // gets null, which tells the host there is nothing to share on this page.
            if(TextUtils.isEmpty(param)){
                onWebViewListener.onShareItem(null);
                return;
            }
            // Only code 1 is handled, which is the code the injected script always passes; any
            // other code is ignored.
            if (1 == code) {
                ShareItem shareItem = new Gson().fromJson(param, ShareItem.class);
                if (onWebViewListener != null) {
                    onWebViewListener.onShareItem(shareItem);
                }
            }
        }
    }

    /**
     * Decides which URLs stay in the WebView and reports page-load state and main-frame errors to
     * the listener.
     */
    private class MyWebviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Uri.parse does not throw; a string without a scheme, such as "page.html", gives a
            // null scheme, which the next check treats as empty.
            Uri startUri =Uri.parse(url);
            String scheme = startUri.getScheme();
            // URLs without a scheme are swallowed: returning true stops the WebView from loading
            // them.
            if(TextUtils.isEmpty(scheme)){
                return true;
            }
            // The "nativeapi" scheme is also swallowed so such links neither load as pages nor
            // start an external app.
            if(scheme.equals("nativeapi")){
                return true;
            }
            // Any other non-web scheme, for example "tel:10086", is handed to the system as an
            // ACTION_VIEW intent so a matching app can open it.
            if (!scheme.equals("http") && !scheme.equals("https")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    // Throws when no installed app handles the scheme, or when the context is not
                    // an activity and the intent lacks a new-task flag; either way the user sees a
                    // toast instead of a crash.
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "打开外部App失败，请检查是否安装", Toast.LENGTH_LONG).show();
                }
                return true;
            }
            // Plain http and https links return false, so the WebView loads them itself and they
            // stay in its back history.
            return false;
        }

        /**
         * The request-based overload and both intercept methods only call the default behaviour;
         * scheme routing happens in the String overload above.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            //页面开始加载时调用
            super.onPageStarted(webView, url, favicon);
        }

        /**
         * After each load it injects the share-field script, then reports back-navigation state
         * and title, then adds the fixed visitor share item for visitor pages, then runs the
         * default handler.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            //页面加载完成时调用
            loadUrl("javascript:window.GetJsParam.processParam(document.getElementById('share').value, 1);");
            //页面加载完成
            if (onWebViewListener != null) {
                // canGoBack is read after the load completes, so the host's back button reflects
                // the page history including the page just loaded.
                onWebViewListener.canBack(webView.canGoBack(), webView.getTitle());
                // Any URL containing "visitorManage" gets a fixed share item with a raw-resource
                // icon, given after the injected script runs; since that script's reply comes back
                // through JavaScript, the two onShareItem calls can reach the listener in either
                // order.
                if(url.contains("visitorManage")) {
                    onWebViewListener.onShareItem(new ShareItem(
                            "为确保您顺利入园,邀请您提前预约,节省时间,让您的拜访高效又轻松!",
                            "",
                            "远航科技-访客预约",
                            "https://m.vendor.example/park-reservation.html?module=M8001",
                            R.raw.ic_visitor_share));
                }
            }
            // The default handler runs last, after the script injection and the listener calls.
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Only main-frame failures reach the listener; errors for images, scripts or iframes
            // are ignored so one broken resource does not replace the whole page with an error
            // state.
            if (webResourceRequest.isForMainFrame()) {
                if (onWebViewListener != null) {
                    onWebViewListener.onWebError();
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // Cancelling the handler aborts any load that hits a certificate error instead of
            // continuing.
            sslErrorHandler.cancel();
        }
    }

    private class MyWebCromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 hides the bar instead of drawing it full; any lower value shows it
            // again, which also covers a new load starting after a finished one.
            if (newProgress == 100) {
                progressView.setVisibility(GONE);
            } else {
                progressView.setVisibility(VISIBLE);
                progressView.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (onWebViewListener != null) {
                // A page title can arrive before or after a title sent through setNavigationBar,
                // so the one that comes last is shown.
                onWebViewListener.setNavigationBar(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            return super.onJsAlert(webView, url, message, jsResult);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
            return super.onCreateWindow(webView, isDialog, isUserGesture, message);
        }

        @Override
        public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
            return super.onJsBeforeUnload(webView, url, message, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            return super.onJsConfirm(webView, url, message, jsResult);
        }

        /**
         * The prompt() bridge: message names the action, defaultValue carries its JSON payload,
         * and the return value of true means the native side owns the prompt and no dialog is
         * shown.
         */
        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
            // An empty message is an ordinary prompt and gets the default dialog handling through
            // the call at the end of the method.
            if (!message.isEmpty()) {
                // Without a listener no action can be served, so prompts fall back to default
                // handling, even those with a bridge prefix.
                if (onWebViewListener == null) {
                    return super.onJsPrompt(webView, url, message, defaultValue, result);
                } else {
                    // Names without the "__com_ne_soft__" prefix are older aliases for the same
                    // action; both forms take the same branch.
                    if ("onShareWeb".equals(message) || "__com_ne_soft__onShareWeb".equals(message)) {
                        if (TextUtils.isEmpty(defaultValue)) {
                            backFail(result);
                            return true;
                        }
                        ShareItem shareItem = new Gson().fromJson(defaultValue, ShareItem.class);
                        onWebViewListener.onGoShare(shareItem);
                        backSuccess(result);
                        return true;
                    } else if ("onSiteSelection".equals(message) || "__com_ne_soft__onSiteSelection".equals(message)) {
                        onWebViewListener.onSiteSelection(result, defaultValue);
                        return true;
                    } else if ("getUserToken".equals(message) || "__com_ne_soft__getUserToken".equals(message)) {
                        // The token is read from stored login data on each call, so a login or
                        // logout elsewhere in the app shows up on the next request.
                        LoginRsp loginRsp = MMKVHelper.Companion.getTokenInfo();
                        if (loginRsp == null) {
                            backNotLogged(result);
                        } else if (!Environments.INSTANCE.isOwnWebUrl(url)) {
                            backFail(result);
                        } else {
                            // Joins type and value with one space, for example type "Bearer" and
                            // token "abc" become "Bearer abc", ready for an Authorization header.
                            String token = loginRsp.getToken_type() + " " + loginRsp.getAccess_token();
                            JsRspToken jsRspToken = new JsRspToken(token);
                            backSuccess(result, jsRspToken);
                        }
                        return true;
                    } else if ("onPageBack".equals(message) || "__com_ne_soft__onPageBack".equals(message)) {
                        // With no payload the flag stays false; otherwise it comes from the
                        // payload's ignoreWebBack field, so {} also gives whatever default
                        // JsWebBack holds.
                        boolean isWebBack = false;
                        if (defaultValue != null && !defaultValue.isEmpty()) {
                            JsWebBack jsWebBack = new Gson().fromJson(defaultValue, JsWebBack.class);
                            isWebBack = jsWebBack.getIgnoreWebBack();
                        }
                        onWebViewListener.onFinish(isWebBack);
                        backSuccess(result);
                        return true;
                    } else if ("openShop".equals(message) || "__com_ne_soft__openShop".equals(message)) {
                        if (TextUtils.isEmpty(defaultValue)) {
                            backFail(result);
                            return true;
                        }
                        ShopItem shopItem = new Gson().fromJson(defaultValue, ShopItem.class);
                        onWebViewListener.onOpenShop(shopItem);
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__onTimePeriodPicker".equals(message)) {
                        onWebViewListener.onTimePeriodPicker(result, defaultValue);
                        return true;
                    } else if ("__com_ne_soft__openWebview".equals(message)) {
                        if (TextUtils.isEmpty(defaultValue)) {
                            backFail(result);
                            return true;
                        }
                        OpenWebView openWebView = new Gson().fromJson(defaultValue, OpenWebView.class);
                        onWebViewListener.onOpenWebView(openWebView);
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__openIndividualPileOrderDetail".equals(message)) {
                        // Login-gated actions check UserManager before the payload, so a
                        // logged-out page gets 401 even when it sent no data.
                        if (!UserManager.INSTANCE.isLogin()) {
                            backNotLogged(result);
                            return true;
                        }
                        if (TextUtils.isEmpty(defaultValue)) {
                            backFail(result);
                            return true;
                        }
                        JsOrderCode jsOrderCode = new Gson().fromJson(defaultValue, JsOrderCode.class);
                        onWebViewListener.onOpenNicOrderDetail(jsOrderCode.getOrderCode());
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__openChargePeriodSet".equals(message)) {
                        if (!UserManager.INSTANCE.isLogin()) {
                            backNotLogged(result);
                            return true;
                        }
                        onWebViewListener.onPenChargePeriodSet(result, defaultValue);
                        return true;
                    } else if ("__com_ne_soft__onRealNameAuthentication".equals(message)) {
                        if (!UserManager.INSTANCE.isLogin()) {
                            backNotLogged(result);
                            return true;
                        }
                        onWebViewListener.onRealNameAuthentication(result);
                        return true;
                    } else if ("__com_ne_soft__getRealNameAuthentication".equals(message)) {
                        // A missing personal profile is reported as 401 instead of a false
                        // realName flag, so the page can prompt for login instead of verification.
                        PersonalRsp personal = UserManager.INSTANCE.getPersonal();
                        if (personal == null) {
                            backNotLogged(result);
                            return true;
                        }
                        Boolean realNameFlag = personal.getRealNameFlag();
                        JsIsAuth jsRspToken = new JsIsAuth(realNameFlag);
                        backSuccess(result, jsRspToken);
                        return true;
                    } else if ("__com_ne_soft__getStatusBarHeight".equals(message)) {
                        // The height is a fixed 35.0 and not measured from the device's status
                        // bar.
                        backSuccess(result, new JsStatusBarHeight(35.0F));
                        return true;
                    } else if ("__com_ne_soft__onImageRecognitionAndUpload".equals(message)) {
                        if (!UserManager.INSTANCE.isLogin()) {
                            backNotLogged(result);
                            return true;
                        }
                        onWebViewListener.onImageRecognitionAndUpload(result, defaultValue);
                        return true;
                    } else if ("__com_ne_soft__onBackApp".equals(message)) {
                        onWebViewListener.onBackApp();
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__onThirdPlatformShare".equals(message)) {
                        if (TextUtils.isEmpty(defaultValue)) {
                            backFail(result);
                            return true;
                        }
                        // The share branch passes the still-open result to the listener and sends
                        // no reply here; the listener's answer is the only response the page gets.
                        JsThirdPlatformShare jsRspToken = new Gson().fromJson(defaultValue, JsThirdPlatformShare.class);
                        onWebViewListener.onThirdPlatformShare(result, jsRspToken);
                        return true;
                    } else if ("__com_ne_soft__skipMiniProgram".equals(message)) {
                        if (TextUtils.isEmpty(defaultValue)) {
                            backFail(result);
                            return true;
                        }
                        JsOpenMiniProgram jsOpenMiniProgram = new Gson().fromJson(defaultValue, JsOpenMiniProgram.class);
                        onWebViewListener.onOpenMiniProgram(jsOpenMiniProgram);
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__openStationDetail".equals(message)) {
                        if (TextUtils.isEmpty(defaultValue)) {
                            backFail(result);
                            return true;
                        }
                        JsOpenStationDetail openStationDetail = new Gson().fromJson(defaultValue, JsOpenStationDetail.class);
                        onWebViewListener.onOpenStationDetail(openStationDetail);
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__setNavigationBar".equals(message)) {
                        if (TextUtils.isEmpty(defaultValue)) {
                            backFail(result);
                            return true;
                        }
                        JsTitle jsTitle = new Gson().fromJson(defaultValue, JsTitle.class);
                        onWebViewListener.setNavigationBar(jsTitle.getTitle());
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__getAppLocation".equals(message)) {
                        onWebViewListener.getAppLocation(result);
                        return true;
                    } else if ("__com_ne_soft__openIndividualPileList".equals(message)) {
                        onWebViewListener.openIndividualPileList(result);
                        return true;
                    } else if ("__com_ne_soft__onLogin".equals(message)) {
                        onWebViewListener.onLogin(result);
                        return true;
                    } else if ("__com_ne_soft__onAppCustomerServiceHotline".equals(message)) {
                        onWebViewListener.onAppCustomerServiceHotline();
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__informationReadingStatusChanges".equals(message)) {
                        onWebViewListener.informationReadingStatusChanges();
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__openInformationDetail".equals(message)) {
                        if (TextUtils.isEmpty(defaultValue)) {
                            backFail(result);
                            return true;
                        }
                        JsOpenDetail jsRspToken = new Gson().fromJson(defaultValue, JsOpenDetail.class);
                        onWebViewListener.openInformationDetail(jsRspToken.getId());
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__openRechargeCardTopup".equals(message)) {
                        if (!UserManager.INSTANCE.isLogin()) {
                            backNotLogged(result);
                            return true;
                        }
                        if (TextUtils.isEmpty(defaultValue)) {
                            backFail(result);
                            return true;
                        }
                        JsCardDetail openRechargeCardTopup = new Gson().fromJson(defaultValue, JsCardDetail.class);
                        onWebViewListener.openRechargeCardTopup(openRechargeCardTopup);
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__openCouponList".equals(message)) {
                        onWebViewListener.openCouponList();
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__onPayCheckstand".equals(message) && !TextUtils.isEmpty(defaultValue)) {
                        JsPayCheckstand jsPayCheckstand = new Gson().fromJson(defaultValue, JsPayCheckstand.class);
                        onWebViewListener.onPayCheckstand(result, jsPayCheckstand);
                        return true;
                    } else if ("__com_ne_soft__openMapNavigation".equals(message) && !TextUtils.isEmpty(defaultValue)) {
                        // The payload was already checked as non-empty in the branch condition, so
                        // this check always passes and backSuccess is always sent.
                        if (defaultValue != null && !defaultValue.isEmpty()) {
                            JsWebMapNavigation jsWebMapNavigation = new Gson().fromJson(defaultValue, JsWebMapNavigation.class);
                            onWebViewListener.openMapNavigation(jsWebMapNavigation);
                            backSuccess(result);
                        }
                        return true;
                    } else if ("__com_ne_soft__updateWebPageInfo".equals(message) && !TextUtils.isEmpty(defaultValue)) {
                        if (defaultValue != null && !defaultValue.isEmpty()) {
                            JsWebPageInfo jsWebPageInfo = new Gson().fromJson(defaultValue, JsWebPageInfo.class);
                            onWebViewListener.updateWebPageInfo(jsWebPageInfo);
                            backSuccess(result);
                        }
                        return true;
                    } else if ("__com_ne_soft__openElectronicCardPaymentSuccess".equals(message) && !TextUtils.isEmpty(defaultValue)) {
                        if (defaultValue != null && !defaultValue.isEmpty()) {
                            JsOrderCode jsOrderCode = new Gson().fromJson(defaultValue, JsOrderCode.class);
                            onWebViewListener.openElectronicCardPaymentSuccess(jsOrderCode);
                            backSuccess(result);
                        }
                        return true;
                    } else if ("__com_ne_soft__openPointsCenter".equals(message)) {
                        onWebViewListener.openPointsCenter();
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__openDetectionStationList".equals(message)) {
                        onWebViewListener.openDetectionStationList();
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__onOnceLocation".equals(message)) {
                        onWebViewListener.onOnceLocation(result);
                        return true;
                    } else if ("__com_ne_soft__applyLocationPermissions".equals(message)) {
                        onWebViewListener.applyLocationPermissions();
                        backSuccess(result);
                        return true;
                    } else if ("__com_ne_soft__onScanQRCode".equals(message)) {
                        // With no payload the scanner gets an object built from "1"; a payload
                        // replaces it completely.
                        JsScanQRCode defaultCode = new JsScanQRCode("1");
                        if (defaultValue != null && !defaultValue.isEmpty()) {
                            defaultCode = new Gson().fromJson(defaultValue, JsScanQRCode.class);
                        }
                        onWebViewListener.onScanQRCode(result, defaultCode);
                        return true;
                    } else if ("__com_ne_soft__onEvaluationOrder".equals(message) && !TextUtils.isEmpty(defaultValue)) {
                        if (defaultValue != null && !defaultValue.isEmpty()) {
                            JsEvaluationOrder jsEvaluationOrder = new Gson().fromJson(defaultValue, JsEvaluationOrder.class);
                            onWebViewListener.onEvaluationOrder(jsEvaluationOrder);
                            backSuccess(result);
                        }
                        return true;
                    } else if ("onCityPicker".equals(message)|| "__com_ne_soft__onCityPicker".equals(message)) {
                        onWebViewListener.onCityPicker(result, defaultValue);
                        return true;
                    } else if ("__com_ne_soft__onBackToChargeCardIndex".equals(message)) {
                        onWebViewListener.onBackToChargeCardIndex();
                        backSuccess(result);
                        return true;
                    } else if ("onPickerVehicleModel".equals(message) || "__com_ne_soft__onPickerVehicleModel".equals(message)) {
                        onWebViewListener.onPickerVehicleModel(result, defaultValue);
                        return true;
                    } else if ("onPickerCoupon".equals(message) || "__com_ne_soft__onPickerCoupon".equals(message)) {
                        onWebViewListener.onPickerCoupon(result, defaultValue);
                        return true;
                    } else if ("onPickerImage".equals(message) || "__com_ne_soft__onPickerImage".equals(message)) {
                        onWebViewListener.onPickerImage(result, defaultValue);
                        return true;
                    } else {
                        // Unknown names with the bridge prefix get code 500, so the page learns
                        // the app lacks that action instead of waiting forever.
                        if(message.startsWith("__com_ne_soft__")){
                            JsBaseResponse mJsBaseResponse = new JsBaseResponse<>("", 500, "app未实现该方法");
                            result.confirm(new Gson().toJson(mJsBaseResponse));
                            result.cancel();
                        } else {
                            // Unknown names without the prefix are cancelled with no JSON, and the
                            // method still returns true, so no dialog appears for them.
                            result.cancel();
                        }
                        return true;
                    }
                }
            }
            // Only reached for an empty message or a missing listener; every other path returns
            // true above.
            return super.onJsPrompt(webView, url, message, defaultValue, result);
        }

        @Override
        public void onCloseWindow(WebView webView) {
            super.onCloseWindow(webView);
        }

        /**
         * Always returns true, which tells the engine the chooser is handled; the listener must
         * later call the callback, with null to cancel, or later file inputs may not open, and
         * with no listener the callback is never called.
         */
        @Override
        public boolean onShowFileChooser(WebView webView,ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            if(onWebViewListener != null) {
                onWebViewListener.onShowFileChooser(valueCallback);
            }
            return true;
        }
    }
}
