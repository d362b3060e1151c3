/*
 * Hosts a web page in the Html5Webview and serves its JavaScript bridge: each bridge callback
 * opens a native screen, picker, permission prompt or payment flow, then sends a JSON
 * JsBaseResponse back to the page through the JsPromptResult it was given. getMyIntent reads the
 * launch data from a deep link, a push payload or intent extras, and onCreate uses those fields to
 * fetch a content record, sign the URL, or load it at once through goLoadUrl. Results that arrive
 * later come from view-model LiveData, activity-result launchers and LiveEventBus events, all
 * observed in dataObserver. Flows that finish in another screen park the prompt in jsPromptResult
 * with a tag in jsPromptResultType, and handleJsPromptResult or onResume answers and clears it.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.Manifest
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import com.afollestad.inlineactivityresult.startActivityForResult
import com.carlt.networklibs.utils.NetworkUtils
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.*
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCommonWebBinding
import com.prilelor.newenergyandroid.extensions.*
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO
import com.prilelor.newenergyandroid.model.CarDto
import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.prilelor.newenergyandroid.model.CityGeoData
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.JsBaseResponse
import com.prilelor.newenergyandroid.model.JsCardDetail
import com.prilelor.newenergyandroid.model.JsCoupon
import com.prilelor.newenergyandroid.model.JsEvaluationOrder
import com.prilelor.newenergyandroid.model.JsImagePick
import com.prilelor.newenergyandroid.model.JsOpenMiniProgram
import com.prilelor.newenergyandroid.model.JsOpenStationDetail
import com.prilelor.newenergyandroid.model.JsOrderCode
import com.prilelor.newenergyandroid.model.JsPayCheckstand
import com.prilelor.newenergyandroid.model.JsRspAddress
import com.prilelor.newenergyandroid.model.JsRspCity
import com.prilelor.newenergyandroid.model.JsRspLocation
import com.prilelor.newenergyandroid.model.JsRspLocation2
import com.prilelor.newenergyandroid.model.JsRspTimeInterval
import com.prilelor.newenergyandroid.model.JsRspToken
import com.prilelor.newenergyandroid.model.JsScanQRCode
import com.prilelor.newenergyandroid.model.JsScanResult
import com.prilelor.newenergyandroid.model.JsSource
import com.prilelor.newenergyandroid.model.JsThirdPlatformShare
import com.prilelor.newenergyandroid.model.JsTimeInterval
import com.prilelor.newenergyandroid.model.JsTimePeriod
import com.prilelor.newenergyandroid.model.JsWebMapNavigation
import com.prilelor.newenergyandroid.model.JsWebPageInfo
import com.prilelor.newenergyandroid.model.OpenWebView
import com.prilelor.newenergyandroid.model.PayListRO
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.ShareItem
import com.prilelor.newenergyandroid.model.ShopItem
import com.prilelor.newenergyandroid.model.TimeInterval
import com.prilelor.newenergyandroid.model.WebContents
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.activity.car.ModelListActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.activity.coupon.AvailableCouponPaymentActivity
import com.prilelor.newenergyandroid.ui.activity.nic.NicListActivity
import com.prilelor.newenergyandroid.ui.activity.nic.address.DeviceAddressActivity
import com.prilelor.newenergyandroid.ui.activity.nic.order.NicOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.nic.setting.DeviceTimeIntervalActivity
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.ReChargeCardChangeActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ActionSheetDialog
import com.prilelor.newenergyandroid.ui.dialog.ActionSheetDialog.SheetItemColor
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.dialog.TimeSlotDialog
import com.prilelor.newenergyandroid.ui.viewmodel.CommonWebViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalIndexViewModel
import com.prilelor.newenergyandroid.utils.AndroidBug5497Workaround
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MapNaviUtils
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.*
import com.prilelor.newenergyandroid.utils.engine.GlideEngine
import com.prilelor.newenergyandroid.utils.engine.ImageFileCompressEngine
import com.prilelor.newenergyandroid.utils.engine.ImageFileCropEngine
import com.prilelor.newenergyandroid.utils.engine.ImageLoaderUtils
import com.prilelor.newenergyandroid.widget.Html5Webview
import com.permissionx.guolindev.PermissionX
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.sdk.ValueCallback
import com.zhan.ktwing.ext.*
import com.zhan.mvvm.annotation.BindViewModel

import java.io.File
import java.net.URLDecoder
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Receives the web view's bridge callbacks as its OnWebViewListener. The response helpers at the
 * end answer a prompt with confirm(json) followed by cancel(), and the JSON string is what the
 * page receives. Codes used throughout are 200 success, 300 cancelled, 400 failed, 401 not logged
 * in and 500 for anything else.
 */
@Suppress("UNCHECKED_CAST")
class CommonWebActivity : BaseActivity<ActivityCommonWebBinding>(), Html5Webview.OnWebViewListener {
    /**
     * Supplies the content-detail, URL-signing, payment-method, upload, like-count and share calls
     * whose LiveData is observed in dataObserver.
     */
    @BindViewModel
    lateinit var commonWebViewModel: CommonWebViewModel

    /**
     * Used here only to fetch the points count that opens the points screen in openPointsCenter.
     */
    @BindViewModel
    lateinit var personalIndexViewModel: PersonalIndexViewModel

    /**
     * Prompt kept open across an asynchronous flow (login, checkout, real-name check, image pick
     * and upload). handleJsPromptResult and the onLogin branch of onResume null it after
     * answering, so the same prompt is not answered twice.
     */
    private var jsPromptResult: JsPromptResult? = null
    /**
     * Tag that tells onResume which kind of flow jsPromptResult belongs to; the values set here
     * are "onLogin", "onPayCheckstand" and "onRealNameAuthentication".
     */
    private var jsPromptResultType: String? = null
    /**
     * Kept from onPayCheckstand so the payment-method observer can fill the cashier intent, and so
     * onResume can check its actionType.
     */
    private var jsPayCheckstand: JsPayCheckstand? = null
    /**
     * When set, onCreate fetches the content record by this id and takes the title and URL from it
     * rather than from url.
     */
    private var webContentId: String? = null
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * File-chooser callback stored by onShowFileChooser; onActivityResultAboveL answers it with
     * the picked URIs or null and then clears it.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    private var title: String = ""
    private var url: String = ""
    /**
     * Passed to Color.parseColor in initDarkTheme, so it must be a colour string such as
     * "#RRGGBB"; any other text makes parseColor throw IllegalArgumentException.
     */
    private var darkColor: String = "#0e0e0d"
    private var isDarkTheme: Boolean = false
    /**
     * When true, getMyIntent also sets isDarkTheme; the reverse does not apply.
     */
    private var isDarkStyle: Boolean = false
    /**
     * Exactly "0" hides the like/share bar in showActivityUI; any other value, including the empty
     * default, shows it for content with jumpsType "1".
     */
    private var thumbsAndShare = ""

    /**
     * 需要网络验证的
     */
    private var needWebVerify: Boolean = false
    private var needHideTitleBar: Boolean = false
    private var needHideNavBar: Boolean = false

    lateinit var myAppTheme: ParentTheme
    var shareId: String? = null
    /**
     * Share config behind the title-bar share icon. onShareItem keeps only the first non-null
     * value, while updateWebPageInfo overwrites it on every call.
     */
    var shareItem: ShareItem? = null
    /**
     * Content record from detailLiveData. While it is set, canBack always shows its headTitle, and
     * the like and read logs use its id.
     */
    var webContent: WebContents? = null

    /**
     * Back goes through the web history first and leaves the page through checkTask only when the
     * web view has no page to return to.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.wbCommonWeb.canGoBack()) {
                binding.wbCommonWeb.goBack()
            } else {
                checkTask()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any page loads, so the title bar is already coloured when the first content
        // appears.
        initDarkTheme()
        binding.errorWeb.rlError.gone()
        //根布局底部留出导航栏的高度
        binding.rlRootView.viewTreeObserver.addOnGlobalLayoutListener {
            binding.rlRootView.viewTreeObserver.removeOnGlobalLayoutListener { }
            // Each time window insets are applied, the root gets bottom padding equal to the
            // navigation-bar height so page content is not drawn under that bar. The insets are
            // returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(binding.rlRootView) { view, insets ->
                view.setPadding(0, 0, 0, NavigationBarUtils.getNavigationBarHeight(this@CommonWebActivity))
                return@setOnApplyWindowInsetsListener insets
            }
            ViewCompat.requestApplyInsets(binding.rlRootView)
        }
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPress)
        // In the content-id path the title, URL and load are all deferred to the detailLiveData
        // observer, which repeats the sign-or-load choice made in the else branch.
        if (!webContentId.isNullOrEmpty()) {
            commonWebViewModel.categoryContentDetailById(webContentId ?: "")
        } else {
            setNavigationBar(title)
            if (needWebVerify) {
                commonWebViewModel.advertisingSignUrl(url)
            } else {
                goLoadUrl()
            }
            AndroidBug5497Workaround.assistActivity(this)
        }
        // Must be assigned before payMethodH5LiveData can launch the cashier. Results map
        // "success" to 200, "cancel" to 300 and "fail" to 400 on the parked prompt; a non-OK
        // result or any other key leaves the prompt unanswered here.
        cashierActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getStringExtra("CashierKey")?.let {
                    when (it) {
                        "success" -> {
                            //支付成功
                            handleJsPromptResult(200)
                        }

                        "cancel" -> {
                            //取消支付
                            handleJsPromptResult(300)
                        }

                        "fail" -> {
                            //支付失败
                            handleJsPromptResult(400)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies only the dark variant: title bar, divider and status-bar spacer get darkColor, and
     * the icons and title switch to white assets. The light look comes from the layout itself.
     */
    private fun initDarkTheme() {
        if (isDarkTheme) {
            val color = Color.parseColor(darkColor)
            binding.rlTitleBar.setBackgroundColor(color)
            binding.titleBottomLine.setBackgroundColor(color)
            binding.imvBack.setImageResource(R.drawable.ic_title_white_back)
            binding.imvCloseWeb.setImageResource(R.drawable.ic_title_close_white)
            binding.txvToolbarTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white))
            binding.imvShareWeb.setImageResource(R.drawable.ic_title_share_white)
            binding.root.findViewById<View>(R.id.viewStatusBar).setBackgroundColor(color)
        }
    }

    /**
     * A new intent re-reads the launch data into the same fields and reloads through the
     * sign-or-load choice. Only the url path runs here, so a webContentId from the new intent does
     * not start a detail fetch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent != null) {
            getMyIntent(intent)
            if (needWebVerify) {
                commonWebViewModel.advertisingSignUrl(url)
            } else {
                goLoadUrl()
            }
        }
    }

    /**
     * The toolbar home item leaves through checkTask without stepping back through web history,
     * unlike the back callback.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            checkTask()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads the launch data into the fields that initView, initImmersionBar and onCreate later
     * depend on.
     */
    override fun initBefore() {
        super.initBefore()
        setIntent(intent)
        if (intent != null) {
            getMyIntent(intent)
        }
    }

    /**
     * Three sources are checked in order. A deep link whose "url" query parameter points to the
     * app's own web host sets only url and returns early. A push payload sets title, URL and
     * styling, then loads at once. Otherwise plain intent extras are read. For all sources,
     * isDarkStyle finally forces isDarkTheme.
     */
    private fun getMyIntent(intent: Intent) {
        val data = intent.data
        // A query without a "url" parameter gives the string "null" through toString(); that has
        // no host, so isOwnWebUrl rejects it and the push and extras sources are tried next.
        if (data?.query.isNullOrEmpty().not()) {
            val deepLinkUrl = data?.getQueryParameter("url").toString()
            if (deepLinkUrl.isNotEmpty() && isOwnWebUrl(deepLinkUrl)) {
                this.url = deepLinkUrl
                return
            }
        }
        val jiGuangPushExtraBundle = JPushExtras.handleOpenClick(intent)
        if (jiGuangPushExtraBundle.isNullOrEmpty().not()) {
            val jsonObject = JSONObject(jiGuangPushExtraBundle)
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title")
            }
            if (jsonObject.has("h5Url")) {
                // h5Url arrives percent-encoded and relative: "%2Fpage%2Fa.html" becomes the web
                // base URL followed by "/page/a.html".
                this.url = Environments.realWebBaseUrl + URLDecoder.decode(jsonObject.getString("h5Url"), "utf-8")
            }
            // For push launches the defaults differ from the extras path: title bar hidden, dark
            // style and dark theme on, navigation bar shown. A key present in the JSON overrides
            // each of these.
            this.needHideTitleBar = true
            if (jsonObject.has("needHideTitleBar")) {
                this.needHideTitleBar = jsonObject.getBoolean("needHideTitleBar")
            }
            this.isDarkStyle = true
            if (jsonObject.has("isDarkStyle")) {
                this.isDarkStyle = jsonObject.getBoolean("isDarkStyle")
            }
            this.isDarkTheme = true
            if (jsonObject.has("isDarkTheme")) {
                this.isDarkTheme = jsonObject.getBoolean("isDarkTheme")
            }
            if (jsonObject.has("darkColor")) {
                this.darkColor = jsonObject.optString("darkColor")
            }
            this.needHideNavBar = false
            if (jsonObject.has("needHideNavBar")) {
                this.needHideNavBar = jsonObject.getBoolean("needHideNavBar")
            }
            // This path loads immediately, so the styling above must already be set when goLoadUrl
            // runs.
            setNavigationBar(title)
            goLoadUrl()
        } else {
            // Each boolean extra defaults to false when missing, and darkColor falls back to the
            // same default as the field.
            needWebVerify = intent.getBooleanExtra("BUNDLE_WEB_VERIFY", false)
            if (intent.hasExtra("BUNDLE_WEB_TITLE")) {
                title = intent.getStringExtra("BUNDLE_WEB_TITLE") ?: ""
            }
            if (intent.hasExtra("BUNDLE_WEB_URL")) {
                url = intent.getStringExtra("BUNDLE_WEB_URL").toString()
            }
            if (intent.hasExtra("BUNDLE_WEB_URL_CONTENT")) {
                webContentId = intent.getStringExtra("BUNDLE_WEB_URL_CONTENT")
            }
            if (intent.hasExtra("BUNDLE_WEB_URL_SHARE")) {
                thumbsAndShare = intent.getStringExtra("BUNDLE_WEB_URL_SHARE").toString()
            }
            needHideNavBar = intent.getBooleanExtra("BUNDLE_WEB_HIDE_NAV_BAR", false)
            isDarkTheme = intent.getBooleanExtra("BUNDLE_WEB_TITLE_DARK", false)
            needHideTitleBar = intent.getBooleanExtra("BUNDLE_WEB_HIDE_TITLE_BAR", false)
            isDarkStyle = intent.getBooleanExtra("BUNDLE_WEB_IS_DARK_STYLE", false)
            darkColor = intent.getStringExtra("BUNDLE_WEB_DARK_COLOR") ?: "#0e0e0d"
        }
        if (isDarkStyle) {
            isDarkTheme = isDarkStyle
        }
    }

    private fun isOwnWebUrl(target: String): Boolean {
        val base = Uri.parse(Environments.realWebBaseUrl.toString())
        val uri = Uri.parse(target)
        val baseHost = base.host
        return !baseHost.isNullOrEmpty() && baseHost.equals(uri.host, ignoreCase = true) && base.scheme.equals(uri.scheme, ignoreCase = true)
    }

    /**
     * With the title bar hidden, the status-bar spacer is removed as well, so the page starts at
     * the top of the window.
     */
    override fun initView() {
        super.initView()
        if (needHideTitleBar) {
            binding.llTitleLayout.gone()
            val titleStatusBar = binding.root.findViewById<View>(R.id.viewStatusBar)
            titleStatusBar.gone()
        }
    }

    /**
     * Hiding the navigation bar takes precedence over the dark theme. Both of those cases hide the
     * navigation bar and make the status bar transparent, and they differ only in dark or light
     * status-bar text. Neither flag set falls back to the base styling. The time-slot dialog calls
     * this again when it closes.
     */
    override fun initImmersionBar() {
        if (needHideNavBar) {
            ImmersionBar.with(this, false).statusBarColor(android.R.color.transparent).statusBarDarkFont(true).navigationBarColor(android.R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        } else if (isDarkTheme) {
            ImmersionBar.with(this, false).statusBarColor(android.R.color.transparent).statusBarDarkFont(false).navigationBarColor(android.R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        } else {
            super.initImmersionBar()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Delivers the signed URL requested by advertisingSignUrl; on failure only a toast is
        // shown and nothing is loaded.
        commonWebViewModel.urlLiveData.observe(this) { resState ->
            if (resState.isSuccess()) {
                url = resState.data.toString()
                goLoadUrl()
            } else {
                resState.message?.let { showToast(it) }
            }
        }
        // The content record supplies the title (headTitle) and the URL (remarkOne). A null
        // remarkOne becomes the string "null" through toString(), and that string is what gets
        // loaded or signed.
        commonWebViewModel.detailLiveData.observe(this) { resState ->
            if (resState.isSuccess()) {
                webContent = resState.data
                setNavigationBar(webContent?.headTitle)
                url = webContent?.remarkOne.toString()
                if (needWebVerify) {
                    commonWebViewModel.advertisingSignUrl(url)
                } else {
                    goLoadUrl()
                }
                AndroidBug5497Workaround.assistActivity(this)
                showActivityUI()
            } else {
                resState.message?.let { showToast(it) }
            }
        }
        // Answers the like action. contentType 2 adds one to userParse and shows the active state,
        // and 4 subtracts one and shows the inactive state. Other types only dismiss the progress
        // dialog.
        commonWebViewModel.addBasicLiveData.observe(this) { resState ->
            dismissKProgressHUDDialog()
            if (resState.isSuccess()) {
                when (resState.data?.contentType) {
                    2 -> {
                        webContent?.userParse = (webContent?.userParse?.plus(1)!!)
                        showParse(true)
                    }

                    4 -> {
                        webContent?.userParse = (webContent?.userParse?.minus(1)!!)
                        showParse(false)
                    }
                }

            }
        }
        // Every open instance observes this event, so one post closes all of them.
        LiveEventBus.get("EVENT_CLOSE_ALL_WEB", Boolean::class.java).observe(this) {
            this.finish()
        }
        // After a login elsewhere, logs a type 1 record for the current content under the new
        // user's id; with no webContent the id sent is empty.
        LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java).observe(this) {
            if (it) {
                val personal = UserManager.getPersonal()
                val readRO = if (personal != null) {
                    AddBasicCategoryContentRO(
                        1, webContent?.id ?: "", personal.userId
                    )
                } else {
                    null
                }
                if (readRO != null) {
                    commonWebViewModel.addBasicCategoryContentLog(readRO)
                }
            }
        }
        // Reaches the cashier only when the query succeeded and returned at least one payment
        // method. Otherwise it shows the server message in a dialog and answers the parked
        // checkout prompt with 400 and that message as data.
        commonWebViewModel.payMethodH5LiveData.observe(this) { state ->
            dismissKProgressHUDDialog()
            if (state.isSuccess() && !state.data?.paymentMethodDTOS.isNullOrEmpty()) {
                val intent = Intent(this, CashierActivity::class.java)
                intent.putExtra("BUNDLE_CHARGING_AMOUNT", jsPayCheckstand?.payAmount)
                intent.putExtra("BUNDLE_ORDER_CODE", jsPayCheckstand?.orderNo)
                intent.putExtra("BUNDLE_ACTION_TYPE", changeType(jsPayCheckstand?.actionType.toString()))
                intent.putExtra("BUNDLE_ORDER_H5", Gson().toJson(jsPayCheckstand))
                intent.putExtra("BUNDLE_PAY_LIST", Gson().toJson(state.data?.paymentMethodDTOS))
                cashierActivityLauncher.launch(intent)
            } else {
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    getString(R.string.dialog_title_warm_tips),
                    SpannableString(state.message),
                    getString(R.string.i_know),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
                )
                handleJsPromptResult(400,state.message)
            }
        }
        //查询积分
        personalIndexViewModel.homeCountLiveData.observe(this) {
            // Result of homeCount requested in openPointsCenter; opens the points screen with
            // balance, expiring amount and expiry time, using 0 and "" when missing.
            navigateMeowIntegralActivity(this, it.integralBalance.toString(), it?.expireIntegral ?: 0, it?.integralExpireTime ?: "")
        }
        LiveEventBus.get("EVENT_BACK_RECHARGE_CARD", Boolean::class.java).observe(this) {
            this.finish()
        }
        // The handler runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        LiveEventBus.get("EVENT_CASHIER_HAND", String::class.java).observe(this) {
            lifecycleScope.launch {
                DelayedJsPromptHandler(this@CommonWebActivity).run()
            }
        }
        // Result of uploadFileObs started from the image picker. Failure shows the message and
        // answers 400. Success answers 200 with the uploaded attachment URL wrapped in
        // JsImagePick. Any other state answers 400. Each branch first dismisses the "上传中" progress
        // dialog.
        commonWebViewModel.uploadObsLiveData.observe(this) {
            when {
                it?.isFailure() == true -> {
                    dismissKProgressHUDDialog()
                    showToast(it.message!!)
                    jsPromptResult?.let {
                        backFail(it)
                    }
                }

                it?.isSuccess() == true -> {
                    dismissKProgressHUDDialog()
                    jsPromptResult?.let { js -> backSuccess(js, JsImagePick(it.data?.attachmentUrl.toString())) }
                }

                else -> {
                    dismissKProgressHUDDialog()
                    jsPromptResult?.let {
                        backFail(it)
                    }
                }
            }
        }
    }

    /**
     * Offers two numbers, each read from the stored system settings under its own key, and dials
     * the one the user picks.
     */
    override fun onAppCustomerServiceHotline() {
        ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem(getString(R.string.label_customer_phone_station), SheetItemColor.Blue) { _ ->
            navigatePhone(this, MMKVHelper.getSystemSettingItem("CustomerPhone"))
        }.addSheetItem(getString(R.string.label_customer_phone_nic), SheetItemColor.Blue) { _ ->
            navigatePhone(this, MMKVHelper.getSystemSettingItem("PersonalPilePhone"))
        }.show()
    }

    override fun openDetectionStationList() {
        navigateTestStationListActivity(this)
    }

    override fun canBack(isCanBack: Boolean, title: String?) {
        if (isCanBack) {
            binding.imvCloseWeb.visible()
        } else {
            binding.imvCloseWeb.invisible()
        }
        //有资讯内容时优先使用资讯的标题
        webContent?.let {
            setNavigationBar(it.headTitle)
            return
        }
        setNavigationBar(title)
        val text = binding.txvToolbarTitle.text
        if (text.isNullOrEmpty()) {
            binding.txvToolbarTitle.text = "详情"
        }
    }

    /**
     * From API 35 no storage permission is requested before opening the picker. Below that, images
     * permission is asked through PermissionX; if it is refused, the callback gets null so the
     * page's file request ends, and a toast is shown.
     */
    override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            this.uploadMessageAboveL = filePathCallback
            openImageChooserActivity()
        } else {
            PermissionX.init(this).permissions(MyPermissionUtils.imagesPermission()).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, getString(R.string.dialog_message_permission_sdcard), getString(R.string.dialog_button_ok), getString(R.string.dialog_button_cancle))
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    this.uploadMessageAboveL = filePathCallback
                    openImageChooserActivity()
                } else {
                    filePathCallback?.onReceiveValue(null)
                    showToast("选择图片需要存储权限")
                }
            }
        }
    }

    /**
     * Only the first non-null share item is kept; later calls can only re-apply visibility. The
     * view change is posted to the UI thread because it touches views from a bridge callback.
     */
    override fun onShareItem(shareItem: com.prilelor.newenergyandroid.model.ShareItem?) {
        if (this.shareItem == null) {
            this.shareItem = shareItem
        }
        runOnUiThread {
            if (this.shareItem == null) {
                binding.imvShareWeb.invisible()
            } else {
                binding.imvShareWeb.visible()
            }
        }
    }

    override fun onGoShare(item: com.prilelor.newenergyandroid.model.ShareItem?) {
        item?.let { showShareDialog(it) }
    }

    override fun onOpenShop(item: ShopItem?) {
        if (item != null) {
            openShop(item)
        }
    }

    /**
     * defaultValue must be JSON for JsTimePeriod carrying the disabled slots and an optional slot
     * being edited. The dialog cannot be dismissed by tapping outside, so only its buttons answer
     * the prompt: a start and end time return 200 with a TimeInterval, cancel returns 300. The
     * single-time callback is not used in mode 1.
     */
    override fun onTimePeriodPicker(jsPromptResult: JsPromptResult, defaultValue: String?) {
        val timePeriod = Gson().fromJson(defaultValue, JsTimePeriod::class.java)
        val timeSlotDialog = TimeSlotDialog(1, timePeriod.disableItems, timePeriod.editItem?.beginTime, timePeriod.editItem?.endTime, if (isDarkTheme) R.layout.skin1_dialog_time_slot else R.layout.dialog_time_slot)
        timeSlotDialog.isCancelable = false
        timeSlotDialog.setOnDialogListener(object : TimeSlotDialog.OnDialogListener {
            override fun onDialogClick(startTime: String?) {

            }

            override fun onDialogClick(startTime: String?, endTime: String?) {
                val interval = TimeInterval(startTime, endTime)
                backSuccess(jsPromptResult, interval)
                initImmersionBar()
            }

            override fun onDialogCancel() {
                backCancel(jsPromptResult)
                initImmersionBar()
            }
        })
        timeSlotDialog.show(supportFragmentManager, "TimeSlotDialog")
    }

    /**
     * Opens the address screen in type 1 with the page's JSON as the starting value. The returned
     * PersonalPileBasicSettingRO is copied field by field into JsRspAddress; each field goes
     * through toString(), so a missing one reaches the page as "null". A non-OK return answers
     * 400.
     */
    override fun onSiteSelection(jsPromptResult: JsPromptResult, defaultValue: String?) {
        val bundle = Bundle()
        bundle.putInt("BUNDLE_ADDRESS_TYPE", 1)
        bundle.putString("BUNDLE_ADDRESS_WEB_JSON", defaultValue)
        val intent = Intent(this, DeviceAddressActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, 70) { resultCode, data ->
            if (resultCode) {
                val deviceAddressRO = Gson().fromJson(data.getStringExtra("BUNDLE_DEVICE_ADDRESS"), PersonalPileBasicSettingRO::class.java)
                val js = JsRspAddress(
                    deviceAddressRO?.deviceSelectAddress.toString(),
                    deviceAddressRO?.deviceAddress.toString(),
                    deviceAddressRO?.deviceAddressLat.toString(),
                    deviceAddressRO?.deviceAddressLng.toString(),
                    deviceAddressRO?.deviceSelectAddressName.toString(),
                    deviceAddressRO?.province.toString(),
                    deviceAddressRO?.pcode.toString(),
                    deviceAddressRO?.city.toString(),
                    deviceAddressRO?.citycode.toString(),
                    deviceAddressRO?.district.toString(),
                    deviceAddressRO?.adcode.toString(),
                    deviceAddressRO?.realLat.toString(),
                    deviceAddressRO?.realLng.toString(),
                )
                backSuccess(jsPromptResult, js)
            } else {
                backFail(jsPromptResult)
            }
        }
    }

    /**
     * defaultValue must hold the device id as JsTimeInterval. On return the page gets whether the
     * interval switch is on; if the screen is not confirmed, the prompt is only cancelled, with no
     * JSON body.
     */
    override fun onPenChargePeriodSet(jsPromptResult: JsPromptResult, defaultValue: String?) {
        val timeInterval = Gson().fromJson(defaultValue, JsTimeInterval::class.java)
        val bundle = Bundle()
        bundle.putString("BUNDLE_DEVICE_ID", timeInterval.deviceId)
        val intent = Intent(this, DeviceTimeIntervalActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, 70) { resultCode, data ->
            if (resultCode) {
                val isOpen = data.getBooleanExtra("BUNDLE_BLE_TIME_INTERVAL_IS_OPEN", false)
                val js = JsRspTimeInterval(isOpen)
                backSuccess(jsPromptResult, js)
            } else {
                jsPromptResult.cancel()
            }
        }
    }

    /**
     * The keyboard is hidden before the recognition screen runs. ImageRecognitionUpload receives
     * the prompt and runs in lifecycleScope, so it stops if the activity is destroyed.
     */
    override fun onImageRecognitionAndUpload(jsPromptResult: JsPromptResult, defaultValue: String?) {
        hideInput()
        lifecycleScope.launch {
            ImageRecognitionUpload(defaultValue, this@CommonWebActivity, jsPromptResult).run()
        }
    }

    /**
     * An analytics event with the shared URL and platform type is sent before anything else.
     * Platform type 3 first needs storage-write permission, and refusal answers 400; every other
     * type goes straight to the view model, which is handed the prompt to answer.
     */
    override fun onThirdPlatformShare(result: JsPromptResult, jsThirdPlatformShare: JsThirdPlatformShare) {
        MobclickAgentUtil.createPoints(
            this,
            lifecycleScope,
            "share_activity",
            "activityId",
            jsThirdPlatformShare.shareContent.url,
            "platformType",
            jsThirdPlatformShare.platformType.toString()
        )
        if (jsThirdPlatformShare.platformType == 3) {
            //平台类型3需要先申请存储权限
            PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, getString(R.string.dialog_message_permission_sdcard), getString(R.string.dialog_button_ok), getString(R.string.dialog_button_cancle))
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    commonWebViewModel.thirdPlatformShare(jsThirdPlatformShare, result)
                } else {
                    showToast("写入相册目录权限拒绝")
                    backFail(result)
                }
            }
        } else {
            commonWebViewModel.thirdPlatformShare(jsThirdPlatformShare, result)
        }
    }

    override fun onOpenMiniProgram(jsOpenMiniProgram: JsOpenMiniProgram) {
        navigateWXMiniProgram(this, jsOpenMiniProgram.userName, jsOpenMiniProgram.path, 0)
    }

    /**
     * stationType "2" opens the NIC station detail and every other value opens the regular station
     * detail; a null argument does nothing.
     */
    override fun onOpenStationDetail(jsOpenStationDetail: JsOpenStationDetail?) {
        jsOpenStationDetail?.let {
            if (jsOpenStationDetail.stationType == "2") {
                navigateNicStationDetailActivity(this, jsOpenStationDetail.stationId)
            } else {
                navigateStationDetailActivity(this, jsOpenStationDetail.stationId)
            }
        }
    }

    override fun setNavigationBar(title: String?) {
        //设置导航栏的标题
        title?.let {
            if (it.isNotEmpty() && !it.startsWith("https://")) {
                binding.txvToolbarTitle.text = it
            }
        }
    }

    /**
     * Answers with string coordinates and a source code. "3" means a city the user picked by hand.
     * "1" means no stored location or no adCode, which gives the default city and fixed
     * coordinates. "2" means the stored location, with the city code made from the first four
     * digits of adCode plus "00", so "123456" gives "123400".
     */
    override fun getAppLocation(result: JsPromptResult) {
        val locationInfo = MMKVHelper.getLocationInfo()
        val isMyChoice = MyLocationManager.handSelected
        val myChoiceCity: String?
        var myChoiceCityCode: String?
        var myChoiceLat: String?
        var myChoiceLng: String?
        var myServiceChoice: String?
        if (isMyChoice) {
            myChoiceCity = MyLocationManager.myChoiceCity
            myChoiceCityCode = MyLocationManager.myChoiceCityCode
            myChoiceLat = MyLocationManager.myChoiceLocation?.latitude.toString()
            myChoiceLng = MyLocationManager.myChoiceLocation?.longitude.toString()
            myServiceChoice = "3"
        } else {
            myChoiceCityCode = "350100"
            if (locationInfo == null || locationInfo.adCode.isNullOrEmpty()) {
                myChoiceCity = MyLocationManager.getDefaultCitySmall()
                myChoiceLat = "26.074507"
                myChoiceLng = "119.296494"
                myServiceChoice = "1"
            } else {
                myChoiceCity = if (locationInfo.city.isNullOrEmpty()) {
                    MyLocationManager.getDefaultCitySmall()
                } else {
                    locationInfo.city
                }
                myChoiceCityCode = locationInfo.adCode?.substring(0, 4) + "00"
                myChoiceLat = locationInfo.latitude.toString()
                myChoiceLng = locationInfo.longitude.toString()
                myServiceChoice = "2"
            }
        }
        val js = JsRspLocation(myChoiceCity, myChoiceCityCode, myChoiceLat, myChoiceLng, myServiceChoice)
        backSuccess(result, js)
    }

    /**
     * Same source choice and codes as getAppLocation, but latitude and longitude go to the page as
     * numbers in JsRspLocation2. Used by onOnceLocation after its checks pass.
     */
    private fun getAppLocationAsNumbers(result: JsPromptResult) {
        val locationInfo = MMKVHelper.getLocationInfo()
        val isMyChoice = MyLocationManager.handSelected
        val myChoiceCity: String?
        val myChoiceLat: Double?
        val myChoiceLng: Double?
        var myChoiceCityCode: String?
        val myServiceChoice: String?
        if (isMyChoice) {
            myChoiceCity = MyLocationManager.myChoiceCity
            myChoiceCityCode = MyLocationManager.myChoiceCityCode
            myChoiceLat = MyLocationManager.myChoiceLocation?.latitude
            myChoiceLng = MyLocationManager.myChoiceLocation?.longitude
            myServiceChoice = "3"
        } else {
            myChoiceCityCode = "350100"
            if (locationInfo == null || locationInfo.adCode.isNullOrEmpty()) {
                myChoiceCity = MyLocationManager.getDefaultCitySmall()
                myChoiceLat = "26.074507".toDouble()
                myChoiceLng = "119.296494".toDouble()
                myServiceChoice = "1"
            } else {
                myChoiceCity = if (locationInfo.city.isNullOrEmpty()) {
                    MyLocationManager.getDefaultCitySmall()
                } else {
                    locationInfo.city
                }
                myChoiceCityCode = locationInfo.adCode?.substring(0, 4) + "00"
                myChoiceLat = locationInfo.latitude
                myChoiceLng = locationInfo.longitude
                myServiceChoice = "2"
            }
        }
        val js = JsRspLocation2(myChoiceCity, myChoiceCityCode, myChoiceLat, myChoiceLng, myServiceChoice)
        backSuccess(result, js)
    }

    /**
     * A logged-out user gets 401 and no screen opens. Otherwise the prompt is answered with empty
     * data before the list screen starts.
     */
    override fun openIndividualPileList(result: JsPromptResult) {
        if (!UserManager.isLogin()) {
            backNotLogged(result)
        } else {
            backSuccess(result, "")
            startActivity(Intent(this, NicListActivity::class.java))
        }
    }

    override fun informationReadingStatusChanges() {
        LiveEventBus.get<Boolean>("EVENT_MSG_NUM_WEB").post(true)
    }

    /**
     * Opens another instance of this activity in content-id mode, which loads the record through
     * categoryContentDetailById; a null or empty id does nothing.
     */
    override fun openInformationDetail(id: String?) {
        id?.let {
            if (commonWebViewModel != null && it.isNotEmpty()) {
                val intent = Intent(this, CommonWebActivity::class.java)
                intent.putExtra("BUNDLE_WEB_URL_CONTENT", id)
                startActivity(intent)
            }
        }
    }

    /**
     * Card fields are copied only when the page sent them; the "from" flag is set in every case.
     */
    override fun openRechargeCardTopup(jsCardDetail: JsCardDetail?) {
        val intent = Intent(this, ReChargeCardChangeActivity::class.java)
        jsCardDetail?.let {
            intent.putExtra("BUNDLE_RECHARGE_CARD_ID", jsCardDetail.carrierId)
            intent.putExtra("BUNDLE_RECHARGE_CARD_NO", jsCardDetail.chargingCardNo)
            intent.putExtra("BUNDLE_RECHARGE_CARD_USERID", jsCardDetail.invitedUserId)
            intent.putExtra("BUNDLE_RECHARGE_CARD_ACTIVITY", jsCardDetail.activityId)
        }
        intent.putExtra("BUNDLE_RECHARGE_CARD_FROM", true)
        startActivity(intent)
    }

    /**
     * A logged-in user gets the token at once as "token_type access_token". Otherwise the prompt
     * is parked under "onLogin" and login starts; onResume answers it once the user returns, with
     * 200 and the token or 300 when there is none.
     */
    override fun onLogin(result: JsPromptResult) {
        if (!UserManager.isLogin()) {
            this.jsPromptResult = result
            jsPromptResultType = "onLogin"
            JVerificationManager.jVerificationLogin(this)
        } else {
            val tokenInfo = MMKVHelper.getTokenInfo()
            backSuccess(result, JsRspToken(tokenInfo?.token_type + " " + tokenInfo?.access_token))
        }
    }

    /**
     * Parks the prompt and order under "onPayCheckstand" before querying payment methods, so the
     * observer and the cashier result can answer it. The order number is sent only for app action
     * types "0" and "18"; for all others it is empty. The progress dialog stays up until
     * payMethodH5LiveData delivers.
     */
    override fun onPayCheckstand(result: JsPromptResult, jsPayCheckstand: JsPayCheckstand) {
        this.jsPromptResultType = "onPayCheckstand"
        this.jsPromptResult = result
        this.jsPayCheckstand = jsPayCheckstand
        val actionType = changeType(jsPayCheckstand.actionType.toString())
        showKProgressHUDDialog(null)
        val orderNo = if (actionType == "0" || actionType == "18") jsPayCheckstand.orderNo else ""
        val payListRO = PayListRO(
            actionType,
            null,
            null,
            orderNo,
            jsPayCheckstand.shopId,
            jsPayCheckstand.payAmount,
            jsPayCheckstand.carrierId,
            jsPayCheckstand.stationId
        )
        commonWebViewModel.queryPayMethodH5(payListRO)
    }

    /**
     * 将h5传入的订单类型转换为app的订单类型
     */
    private fun changeType(type: String): String {
        return when (type) {
            "1" -> "4"
            "7" -> "6"
            "8" -> "9"
            "10" -> "2"
            else -> {
                type
            }
        }
    }

    override fun openCouponList() {
        navigateMyCardTicketActivity(this)
    }

    /**
     * A start latitude of exactly 0.0 means "start from here": the device location is used with
     * the "我的位置" label, and 0.0 when unknown. With a null argument the comparison is false, so the
     * else branch runs with every coordinate at 0.0.
     */
    override fun openMapNavigation(jsWeb: JsWebMapNavigation?) {
        if (jsWeb?.startLat == 0.0) {
            MapNaviUtils.navigateToExternalMap(
                this,
                MyLocationManager.getMyLocation()?.latitude ?: 0.0,
                MyLocationManager.getMyLocation()?.longitude ?: 0.0,
                "我的位置",
                jsWeb?.destinationLat ?: 0.0,
                jsWeb?.destinationLng ?: 0.0,
                jsWeb?.destinationName,
                jsWeb?.directionsMode
            )
        } else {
            MapNaviUtils.navigateToExternalMap(
                this,
                jsWeb?.startLat ?: 0.0,
                jsWeb?.startLng ?: 0.0,
                jsWeb?.startName ?: "我的位置",
                jsWeb?.destinationLat ?: 0.0,
                jsWeb?.destinationLng ?: 0.0,
                jsWeb?.destinationName,
                jsWeb?.directionsMode
            )
        }
    }

    /**
     * Unlike onShareItem, this overwrites shareItem each time, so a page info without a share
     * config hides the icon again.
     */
    override fun updateWebPageInfo(jsWeb: JsWebPageInfo?) {
        shareId = jsWeb?.share?.shareId
        shareItem = jsWeb?.share?.config
        runOnUiThread {
            if (shareItem == null) {
                binding.imvShareWeb.invisible()
            } else {
                binding.imvShareWeb.visible()
            }
        }
    }

    override fun openElectronicCardPaymentSuccess(jsWeb: JsOrderCode?) {
        jsWeb?.let { navigateCardPaySuccessfulActivity(this, it.orderCode) }
    }

    /**
     * A logged-out user is sent to login. Otherwise only the count request starts here; the points
     * screen opens in the homeCountLiveData observer.
     */
    override fun openPointsCenter() {
        if (!UserManager.isLogin()) {
            navigateLoginActivity(this)
        } else {
            personalIndexViewModel.homeCount()
        }
    }

    /**
     * Set in onScanQRCode just before the scanner launches; the launcher below reads it, so it
     * must not be launched any other way.
     */
    private lateinit var currentScanQRCodeResult: JsPromptResult
    /**
     * Registered during construction, as activity-result launchers must be. An OK result returns
     * the scanned text, or "" when absent, as JsScanResult; any other result answers 300.
     */
    private val startForResultScanQRCode = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val code = result.data?.getStringExtra("BUNDLE_CODE") ?: ""
            backSuccess(currentScanQRCodeResult, JsScanResult(code))

        } else {
            backCancel(currentScanQRCodeResult)
        }
    }
    private lateinit var cashierActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Checks run in order and the first failure answers: no network gives 400, location service
     * off gives 403, missing permission gives 402. Only when all pass does getAppLocationAsNumbers
     * answer with numeric coordinates.
     */
    override fun onOnceLocation(result: JsPromptResult) {
        when {
            !NetworkUtils.isAvailable() -> {
                result.confirm(Gson().toJson(JsBaseResponse("", 400, "调定位失败")))
                result.cancel()
            }

            !MyPermissionUtils.isLocServiceEnable(this) -> {
                result.confirm(Gson().toJson(JsBaseResponse("", 403, "手机位置信息未开启")))
                result.cancel()
            }

            !MyPermissionUtils.hasLocationPermissions() -> {
                result.confirm(Gson().toJson(JsBaseResponse("", 402, "没有定位权限")))
                result.cancel()
            }

            !NetworkUtils.isAvailable() -> {
                result.confirm(Gson().toJson(JsBaseResponse("", 500, "app未实现该方法")))
                result.cancel()
            }

            else -> {
                getAppLocationAsNumbers(result)
            }
        }
    }

    /**
     * Answers no prompt. When the permission is refused and the system would not show a rationale,
     * which after a refusal means it will not ask again, a dialog offers the app settings page
     * through AppSettingResultListener.
     */
    override fun applyLocationPermissions() {
        PermissionX.init(this).permissions(MyPermissionUtils.ACCESS_LOCATION).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, getString(R.string.dialog_message_permission_location), getString(R.string.dialog_button_ok), getString(R.string.dialog_button_cancle))
        }.request { allGranted, _, _ ->
            if (!allGranted) {
                val isForever = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                if (!isForever) {
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString(getString(R.string.dialog_message_location)),
                        "去开启",
                        "取消",
                        null,
                        null,
                        AppSettingResultListener(this),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * The scanner runs in parse mode 5 when the page sends scene "1" and mode 0 otherwise. Without
     * camera permission the prompt gets 400 and a toast is shown.
     */
    override fun onScanQRCode(result: JsPromptResult, jsScanQRCode: JsScanQRCode?) {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request { allGranted, _, _ ->
            if (allGranted) {
                currentScanQRCodeResult = result
                val bundle = Bundle().apply {
                    putInt("BUNDLE_PARSE_QRCODE", if (jsScanQRCode?.scene == "1") 5 else 0)
                }
                val intent = Intent(this, ChargeScanActivity::class.java)
                intent.putExtras(bundle)
                startForResultScanQRCode.launch(intent)
            } else {
                backFail(result)
                showToast("需要相机权限")
            }
        }
    }


    override fun onEvaluationOrder(jsEvaluationOrder: JsEvaluationOrder?) {
        navigateOrderEvaluateActivity(
            this,
            jsEvaluationOrder?.orderCode,
            jsEvaluationOrder?.stationName,
            jsEvaluationOrder?.orderType,
            jsEvaluationOrder?.stationId
        )
    }

    /**
     * Answers a parked prompt when the user returns from the screen it opened. Login answers 200
     * with the token or 300 when it is empty. Real-name answers 200 if the stored profile shows
     * the flag and 300 otherwise. A checkout with actionType 16 answers 300 on the first resume
     * after it was parked.
     */
    override fun onResume() {
        super.onResume()
        if (jsPromptResult != null && jsPromptResultType == "onLogin") {
            val token = JsRspToken("")
            if (UserManager.isLogin()) {
                val tokenInfo = MMKVHelper.getTokenInfo()
                token.token = tokenInfo?.token_type + " " + tokenInfo?.access_token
            }
            val js = JsBaseResponse(token, if (token.token.isNullOrEmpty()) 300 else 200, "")
            this.jsPromptResult?.confirm(Gson().toJson(js))
            this.jsPromptResult?.cancel()
            this.jsPromptResult = null
            jsPromptResultType = null
        } else if (jsPromptResult != null && jsPromptResultType == "onPayCheckstand" && jsPayCheckstand?.actionType == 16) {
            handleJsPromptResult(300)
        } else if (jsPromptResult != null && jsPromptResultType == "onRealNameAuthentication") {
            val realName = UserManager.getPersonal()
            if (realName?.realNameFlag == true) {
                handleJsPromptResult(200)
            } else {
                handleJsPromptResult(300)
            }
        }
    }

    /**
     * Every instance, including this one, observes this event in dataObserver and finishes.
     */
    override fun onBackApp() {
        LiveEventBus.get<Boolean>("EVENT_CLOSE_ALL_WEB").post(true)
    }

    /**
     * With isBack the page is closed outright; otherwise it behaves like the back key, stepping
     * through web history before finishing.
     */
    override fun onFinish(isBack: Boolean) {
        if (isBack) {
            this@CommonWebActivity.finish()
            return
        }
        if (binding.wbCommonWeb.canGoBack()) {
            binding.wbCommonWeb.goBack()
        } else {
            finish()
        }
    }

    /**
     * Swaps the web view for the error layout that onCreate hid at start-up.
     */
    override fun onWebError() {
        binding.wbCommonWeb.gone()
        binding.errorWeb.rlError.visible()
    }

    override fun onOpenNicOrderDetail(orderCode: String) {
        val intent = Intent(this, NicOrderDetailActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        startActivity(intent)
    }

    /**
     * Parked under "onRealNameAuthentication"; onResume reads the stored profile's real-name flag
     * to answer after the ID-card screen returns.
     */
    override fun onRealNameAuthentication(result: JsPromptResult) {
        jsPromptResultType = "onRealNameAuthentication"
        jsPromptResult = result
        navigateIDCardActivity(this)
    }

    @Suppress("KotlinConstantConditions")
    override fun onOpenWebView(openWebView: OpenWebView) {
        val url = (openWebView.url)
        val isHide = openWebView.ui?.navigationBarHidden ?: false
        navigateCommonWebActivity(this, "", url, isHide, openWebView.ui?.isDarkStyle ?: false)
        if (openWebView.closeSelf == true) {
            this@CommonWebActivity.finish()
        }
    }

    /**
     * This activity is set as the web view's listener here, so bridge callbacks are wired to it
     * from this point on.
     */
    override fun initListener() {
        super.initListener()
        binding.wbCommonWeb.setOnWebViewListener(this)
        binding.imvCloseWeb.setOnClickListener(CloseClickListener(binding.imvCloseWeb, this))
        binding.imvBack.setOnClickListener(BackOrCloseClickListener(binding.imvBack, this))
        binding.imvShareWeb.setOnClickListener(ShareClickListener(binding.imvShareWeb, this))
        binding.btnParse.setOnClickListener(LoginCategoryClickListener(binding.btnParse, this))
        binding.btnShare.setOnClickListener(LoginShareClickListener(binding.btnShare, this))
    }

    /**
     * Prefers the first small attachment. If its URL is null that null is returned, and if it is
     * empty the full attachments are tried next. Full attachments give "" when the list is empty
     * and null when it or webContent is null.
     */
    fun getShareThumbImg(): String? {
        if (webContent?.attachmentSmallVOs != null && webContent?.attachmentSmallVOs?.isNotEmpty() == true) {
            if (webContent?.attachmentSmallVOs?.get(0)?.attachmentUrl?.isEmpty() != true) {
                return webContent?.attachmentSmallVOs?.get(0)?.attachmentUrl
            }
        }
        return if (webContent?.attachmentVOs != null && webContent?.attachmentVOs?.isEmpty() == true) {
            ""
        } else {
            webContent?.attachmentVOs?.get(0)?.attachmentUrl
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_web
    }

    override fun showToolbar(): Boolean {
        return false
    }

    /**
     * Hides the keyboard whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        hideInput()
    }

    /**
     * Pages whose URL contains "global-collection.html" or "InviteEvents.html" send an analytics
     * event with their activityId before loading; ".../global-collection.html?activityId=42&x=1"
     * sends "global_activity" with "42". An empty id sends nothing. Every URL is then loaded as
     * is.
     */
    private fun goLoadUrl() {
        if (url.contains("global-collection.html")) {
            var activityId = ""
            val urlParams = extractParamInfo(url, "activityId")
            if (urlParams != null) {
                activityId = urlParams["activityId"] ?: ""
            }
            if (activityId.isNotEmpty()) {
                MobclickAgentUtil.createPoints(
                    this, lifecycleScope, "global_activity", "activityId", activityId
                )
            }
        } else if (url.contains("InviteEvents.html")) {
            var activityId = ""
            val urlParams = extractParamInfo(url, "activityId")
            if (urlParams != null) {
                activityId = urlParams["activityId"] ?: ""
            }
            if (activityId.isNotEmpty()) {
                MobclickAgentUtil.createPoints(
                    this, lifecycleScope, "share_activity", "activityId", activityId
                )
            }
        }
        binding.wbCommonWeb.loadUrl(url)
    }


    /**
     * The key must follow '?', '&' or '|' (all three are in the character class), and its value
     * runs to the next '&'. When a key repeats, the last value wins. The key is put into the
     * pattern unescaped, so regex characters in it change the match. null is returned only if
     * matching throws; no match gives an empty map.
     */
    private fun extractParamInfo(url: String, keyStr: String): HashMap<String, String>? {
        val getBackContent = try {
            val paramsMap: HashMap<String, String> = HashMap()
            val pattern: Pattern = Pattern.compile("[&|\\?](" + keyStr + ")=([^&]*)")
            val matcher: Matcher = pattern.matcher(url)
            while (matcher.find()) {
                paramsMap[matcher.group(1)] = matcher.group(2)
            }
            paramsMap
        } catch (e: Exception) {
            null
        }
        return getBackContent
    }

    /**
     * Registered during construction. Nothing happens unless a web file callback is waiting. The
     * newer array callback is preferred; the single-URI callback gets the returned URI, or null
     * when the pick was not OK.
     */
    private val photoRegisterActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (uploadMessage == null && uploadMessageAboveL == null) return@registerForActivityResult
        val data: Uri? = if (result.data == null || result.resultCode != RESULT_OK) null else result.data?.data
        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(result.resultCode, result.data)
        } else if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(data)
            uploadMessage = null
        }
    }

    /**
     * A multi-pick delivers every ClipData item in order, and a single pick delivers the data URI.
     * A non-OK result answers null. Each answered branch clears the callback so it is not reused.
     */
    private fun onActivityResultAboveL(resultCode: Int, intent: Intent?) {
        if (uploadMessageAboveL == null) return
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData: ClipData? = intent.clipData
                if (clipData != null) {
                    val results = ArrayList<Uri>()
                    for (i in 0 until clipData.itemCount) {
                        results.add(clipData.getItemAt(i).uri)
                    }
                    uploadMessageAboveL?.onReceiveValue(results.toTypedArray())
                    uploadMessageAboveL = null
                } else if (dataString != null) {
                    val results = arrayOf(Uri.parse(dataString))
                    uploadMessageAboveL?.onReceiveValue(results)
                    uploadMessageAboveL = null
                }
            }
        } else {
            uploadMessageAboveL?.onReceiveValue(null)
            uploadMessageAboveL = null
        }
        uploadMessageAboveL?.onReceiveValue(null)
        uploadMessageAboveL = null
    }

    /**
     * peekDecorView returns null instead of creating the decor view, so nothing is done before the
     * window exists.
     */
    private fun hideInput() {
        val inputManager: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val peekDecorView = this.window.peekDecorView()
        if (peekDecorView != null) {
            inputManager.hideSoftInputFromWindow(peekDecorView.windowToken, 0)
        }
    }

    /**
     * When the app named by pkg is installed and the item has a separate jump link, that link is
     * opened; otherwise the web URL is. Failing to start the VIEW intent, for example when no app
     * handles the link, is caught and only printed.
     */
    private fun openShop(it: ShopItem) {
        var pkgUrl: String = it.url
        if (Utils.isPkgInstalled(this, it.pkg)) {
            if (it.url != it.jump) {
                pkgUrl = it.jump
            }
        }
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(pkgUrl)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showShareDialog(item: com.prilelor.newenergyandroid.model.ShareItem) {
        val dialog = ShareDialog(item.shareTitle, item.shareDesc, item.shareUrl, item.shareThumbImg, false, "", null, false, item.shareThumbImgRaw)
        dialog.show(supportFragmentManager, "ShareDialog")
    }

    /**
     * The chooser accepts any image type, but EXTRA_MIME_TYPES narrows the pick to JPEG and PNG.
     * CATEGORY_OPENABLE limits results to content that can be opened as a stream.
     */
    private fun openImageChooserActivity() {
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        photoRegisterActivity.launch(Intent.createChooser(intent, "选择图片"))
    }

    /**
     * Applies only to content with jumpsType "1": the like/share bar shows unless thumbsAndShare
     * is "0", the web view gets a 64 dp bottom margin, the like icon reflects userParse, and the
     * page scrolls to the top. The layout-params cast needs the web view's parent to be a
     * LinearLayout. A logged-in user also gets a type 1 read record for this content.
     */
    private fun showActivityUI() {
        if (webContent?.jumpsType == "1") {
            if (thumbsAndShare == "0") {
                binding.llAction.gone()
            } else {
                binding.llAction.visible()
            }
            val layoutParam = binding.wbCommonWeb.layoutParams as LinearLayout.LayoutParams
            layoutParam.bottomMargin = 64.dp2px
            binding.wbCommonWeb.layoutParams = layoutParam
            showParse((webContent?.userParse ?: 0) > 0)
            binding.wbCommonWeb.getView().scrollTo(0, 0)
        }
        if (UserManager.isLogin()) {
            val personal = UserManager.getPersonal()
            val readRO = personal?.userId?.let { AddBasicCategoryContentRO(1, webContent?.id ?: "", it) }
            if (readRO != null) {
                commonWebViewModel.addBasicCategoryContentLog(readRO)
            }
        }
    }

    /**
     * Switches the like label colour and icon between the active and inactive looks; the count
     * itself is kept in webContent.userParse.
     */
    private fun showParse(isParse: Boolean) {
        if (isParse) {
            binding.txvParse.setTextColor(ContextCompat.getColor(this, R.color.text_yellow_12))
            binding.imgParse.setImageResource(R.mipmap.icon_web_parse_on)
        } else {
            binding.txvParse.setTextColor(ContextCompat.getColor(this, R.color.text_black_2))
            binding.imgParse.setImageResource(R.mipmap.icon_web_parse)
        }
    }

    /**
     * Opens city choice in mode 3 and returns the city name and code as strings, where a missing
     * value becomes "null"; a non-OK return answers 400.
     */
    override fun onCityPicker(jsPromptResult: JsPromptResult, defaultValue: String?) {
        val bundle = Bundle()
        bundle.putInt("BUNDLE_CITY_CHOICE_TYPE", 3)
        val intent = Intent(this, CityChoiceActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, 70) { resultCode, data ->
            if (resultCode) {
                val cityData = Gson().fromJson(data.getStringExtra("BUNDLE_CITY_CHOICE"), CityGeoData::class.java)
                val js = JsRspCity(cityData?.cityName.toString(), cityData?.cityCode.toString())
                backSuccess(jsPromptResult, js)
            } else {
                backFail(jsPromptResult)
            }
        }
    }

    /**
     * Every instance observing this event finishes, and this one also finishes directly.
     */
    override fun onBackToChargeCardIndex() {
        LiveEventBus.get("EVENT_BACK_RECHARGE_CARD", Boolean::class.java).post(true)
        this.finish()
    }

    /**
     * The chosen model is parsed from JSON and sent back unchanged; a non-OK return answers 400.
     */
    override fun onPickerVehicleModel(jsPromptResult: JsPromptResult, defaultValue: String?) {
        val bundle = Bundle()
        val intent = Intent(this, ModelListActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, 70) { resultCode, data ->
            if (resultCode) {
                val carDto = Gson().fromJson(data.getStringExtra("BUNDLE_MODEL_NAME"), CarDto::class.java)
                backSuccess(jsPromptResult, carDto)
            } else {
                backFail(jsPromptResult)
            }
        }
    }

    /**
     * The coupon screen gets the currently selected coupon and the order context as two JSON
     * extras. An OK return with a coupon answers 200 with it, an OK return without one answers
     * 300, and a non-OK return answers 400.
     */
    override fun onPickerCoupon(jsPromptResult: JsPromptResult, defaultValue: String?) {
        val jsCoupon = Gson().fromJson(defaultValue, JsCoupon::class.java)
        val bundle = Bundle().apply {
            putString(
                "BUNDLE_CHOOSE_COUPON", Gson().toJson(
                    CouponItem(aucId = jsCoupon.selectedCouponId, businessType = jsCoupon.businessType)
                )
            )
            putString(
                "BUNDLE_CHOOSE_COUPON_CHARGE", Gson().toJson(
                    ChooseCouponRO(
                        jsCoupon.orderCode,
                        null,
                        jsCoupon.businessType,
                        jsCoupon.chooseLink,
                        jsCoupon.stationId,
                        jsCoupon.testAmount
                    )
                )
            )
        }
        val intent = Intent(this, AvailableCouponPaymentActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, 119) { resultCode, data ->
            if (resultCode) {
                if (data.hasExtra("BUNDLE_CHOOSE_COUPON")) {
                    val item = Gson().fromJson(data.getStringExtra("BUNDLE_CHOOSE_COUPON"), CouponItem::class.java)
                    backSuccess(jsPromptResult, item)
                } else {
                    backCancel(jsPromptResult)
                }
            } else {
                backFail(jsPromptResult)
            }
        }
    }

    /**
     * The prompt is parked in the field because the upload result arrives later through
     * uploadObsLiveData. defaultValue must be JSON holding the upload source.
     */
    override fun onPickerImage(result: JsPromptResult, defaultValue: String?) {
        jsPromptResult = result
        val jsSource = Gson().fromJson(defaultValue, JsSource::class.java)
        showHeaderDialog(jsPromptResult, jsSource.source)
    }

    /**
     * Picking album or camera leads to the upload; dismissing the sheet answers 300.
     */
    private fun showHeaderDialog(jsPromptResult: JsPromptResult?, jsSource: String) {
        ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem(getString(R.string.label_chioce_from_photo), SheetItemColor.Blue) {
            uploadAvatarFromAlbumRequest(jsSource)
        }.addSheetItem(getString(R.string.label_chioce_from_camera), SheetItemColor.Blue) {
            uploadAvatarFromPhotoRequest(jsSource)
        }.setOnCancelListener {
            if (jsPromptResult != null) {
                backCancel(jsPromptResult)
            }
        }
            .show()
    }

    /**
     * The photo is cropped to 512 by 512 and compressed with a limit of 5120 before
     * UploadAvatarResultCallback receives it. Refusing the camera permission only shows a toast.
     */
    private fun uploadAvatarFromPhotoRequest(jsSource: String) {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, getString(R.string.dialog_message_permission_photograph), getString(R.string.dialog_button_ok), getString(R.string.dialog_button_cancle))
        }.request { allGranted, _, _ ->
            if (allGranted) {
                PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).setCropEngine(ImageFileCropEngine(512, 512)).setCompressEngine(ImageFileCompressEngine(5120))
                    .forResult(UploadAvatarResultCallback(this, jsSource))
            } else {
                showToast(R.string.toast_no_camera_permission)
            }
        }
    }

    /**
     * From API 35 the gallery opens without asking for media permission; below that, refusal only
     * shows a toast.
     */
    private fun uploadAvatarFromAlbumRequest(jsSource: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            upImage(jsSource)
        } else {
            PermissionX.init(this).permissions(MyPermissionUtils.imagesPermission()).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "需要获取相册权限访问图库", getString(R.string.dialog_button_ok), getString(R.string.dialog_button_cancle))
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    upImage(jsSource)
                } else {
                    showToast(R.string.toast_no_photo_permission)
                }
            }
        }
    }

    /**
     * Single selection that returns as soon as one image is chosen, cropped and compressed like
     * the camera path. The cropped file (cutPath) of the first result is uploaded with the source
     * tag; an empty result does nothing, and cancelling answers the parked prompt with 300.
     */
    private fun upImage(jsSource: String) {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).isDisplayCamera(false)
            .setCompressEngine(ImageFileCompressEngine(5120)).setSelectionMode(SelectModeConfig.SINGLE).isDirectReturnSingle(true).setSelectorUIStyle(ImageLoaderUtils.whiteStyle(this))
            .setCropEngine(ImageFileCropEngine(512, 512)).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        showKProgressHUDDialog("上传中")
                        commonWebViewModel.uploadFileObs(File(result[0].cutPath), jsSource)
                    }
                }

                override fun onCancel() {
                    jsPromptResult?.let { backCancel(it) }
                }
            })
    }

    /**
     * Wraps any data in a 200 JsBaseResponse and serialises it with Gson; a String such as "" goes
     * out as JSON text.
     */
    fun <T> backSuccess(result: JsPromptResult, data: T) {
        val js = JsBaseResponse(data, 200, "调用成功")
        result.confirm(Gson().toJson(js))
        result.cancel()
    }

    /**
     * Always sends empty data with code 400, whatever the cause.
     */
    fun backFail(result: JsPromptResult) {
        val js = JsBaseResponse("", 400, "调用失败")
        result.confirm(Gson().toJson(js))
        result.cancel()
    }


    /**
     * Answers only the parked prompt, so it does nothing when none is waiting. 200, 300, 400 and
     * 401 keep their own messages, and any other code becomes 500. Both fields are cleared, so a
     * later onResume cannot answer the same prompt again. handleJsPromptResult(400, "no methods")
     * sends that text as data.
     */
    fun handleJsPromptResult(code: Int, data: Any? = null) {
        var response = when (code) {
            200 -> JsBaseResponse(data, 200, "调用成功")
            300 -> JsBaseResponse(data, 300, "调用取消")
            400 -> JsBaseResponse(data, 400, "调用发生错误")
            401 -> JsBaseResponse(data, 401, "app未登录")
            else -> JsBaseResponse(data, 500, "app未实现该方法")
        }
        this.jsPromptResult?.confirm(Gson().toJson(response))
        this.jsPromptResult?.cancel()
        this.jsPromptResult = null
        jsPromptResultType = null
    }

    /**
     * Code 300 with empty data is what the page sees when the user backs out of a picker or
     * dialog.
     */
    private fun backCancel(result: JsPromptResult) {
        val js = JsBaseResponse("", 300, "调用取消")
        result.confirm(Gson().toJson(js))
        result.cancel()
    }

    /**
     * Code 401 with empty data, used where a call needs a logged-in user.
     */
    private fun backNotLogged(result: JsPromptResult) {
        val js = JsBaseResponse("", 401, "app未登录")
        result.confirm(Gson().toJson(js))
        result.cancel()
    }
}
