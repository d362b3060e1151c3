/*
 * Hosts a web page in a NativeHtml5Webview and answers the page's native requests. The page's
 * settings come from either a push-notification JSON payload or plain intent extras. The page
 * itself is loaded in one of three ways: straight from a URL, through a signed URL that the view
 * model returns, or from a content record fetched by id. As the webview's OnWebViewListener, the
 * activity opens native screens, dialogs and permission prompts for the page. It answers each
 * JsPromptResult with a JSON envelope that carries a status code. The flags, webContent, the held
 * login prompt and the file-chooser callback are shared between these callbacks.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JsPromptResult
import android.webkit.ValueCallback
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCommonWebNativeBinding
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO
import com.prilelor.newenergyandroid.model.JsBaseResponse
import com.prilelor.newenergyandroid.model.JsOpenMiniProgram
import com.prilelor.newenergyandroid.model.JsOpenStationDetail
import com.prilelor.newenergyandroid.model.JsRspAddress
import com.prilelor.newenergyandroid.model.JsRspLocation
import com.prilelor.newenergyandroid.model.JsRspTimeInterval
import com.prilelor.newenergyandroid.model.JsRspToken
import com.prilelor.newenergyandroid.model.JsThirdPlatformShare
import com.prilelor.newenergyandroid.model.JsTimeInterval
import com.prilelor.newenergyandroid.model.JsTimePeriod
import com.prilelor.newenergyandroid.model.OpenWebView
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ShareItem
import com.prilelor.newenergyandroid.model.ShopItem
import com.prilelor.newenergyandroid.model.TimeInterval
import com.prilelor.newenergyandroid.model.WebContents
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.activity.nic.NicListActivity
import com.prilelor.newenergyandroid.ui.activity.nic.address.DeviceAddressActivity
import com.prilelor.newenergyandroid.ui.activity.nic.order.NicOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.nic.setting.DeviceTimeIntervalActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.ReChargeCardChangeActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ActionSheetDialog
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.dialog.TimeSlotDialog
import com.prilelor.newenergyandroid.ui.viewmodel.CommonWebViewModel
import com.prilelor.newenergyandroid.utils.AndroidBug5497Workaround
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateIDCardActivity
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateWXMiniProgram
import com.prilelor.newenergyandroid.widget.NativeHtml5Webview
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.invisible
import com.zhan.ktwing.ext.setOnSingleClickListener
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import java.net.URLDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class NativeCommonWebActivity : BaseActivity<ActivityCommonWebNativeBinding>(), NativeHtml5Webview.OnWebViewListener{

    @BindViewModel
    lateinit var commonWebViewModel: CommonWebViewModel

    /**
     * Set only when a content record loads. Once set, its headTitle takes priority over page
     * titles in canBack. It also drives the action bar, the share thumbnail and the log records.
     */
    var webContent: WebContents? = null
    /**
     * When non-empty, onCreate fetches the content record instead of loading url directly.
     */
    private var webContentId: String? = null

    private var title: String = ""
    private var url: String = ""

    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Single-use callback from the page's file input. It is nulled after a value is delivered, so
     * each chooser session is answered at most once.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * Holds a login prompt from the page while native login runs. onResume answers it and then
     * clears it.
     */
    private var resultLogin: JsPromptResult? = null
    private var needHideTitleBar = false
    private var needHideNavBar = false
    private var needWebVerify = false
    private var isDarkTheme = false

    /**
     * When true, getMyIntent also forces isDarkTheme to true.
     */
    private var isDarkStyle = false

    lateinit var myAppTheme: ParentTheme

    /**
     * Relies on the flags, url, title and webContentId that getMyIntent fills from the intent, so
     * they must be set by the time super.onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDarkTheme()

        binding.errorWeb.rlError.gone()

        // A content id takes precedence. Its title and URL arrive later through detailLiveData,
        // which applies the same verify-or-load choice.
        if (!webContentId.isNullOrEmpty()) {
            commonWebViewModel.categoryContentDetailById(webContentId!!)
        } else {
            binding.txvToolbarTitle.text = title
            if (needWebVerify) {
                commonWebViewModel.advertisingSignUrl(url)
            } else {
                binding.wbCommonWeb.loadUrl(url)
            }

            // Applied here for the direct-URL path. The content-id path applies it after the
            // record arrives.
            AndroidBug5497Workaround.assistActivity(this)
        }
    }

    /**
     * Recolours the title bar, divider, icons, title text and status-bar view for the dark skin.
     * It does nothing unless isDarkTheme was set before this runs.
     */
    private fun initDarkTheme() {
        if (!isDarkTheme) {
            return
        }

        binding.rlTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.skin1_endColor))
        binding.titleBottomLine.setBackgroundColor(ContextCompat.getColor(this, R.color.skin1_endColor))

        binding.imvBack.setImageResource(R.drawable.ic_title_white_back)
        binding.imvCloseWeb.setImageResource(R.drawable.ic_title_close_white)
        binding.txvToolbarTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        binding.imvShareWeb.setImageResource(R.drawable.ic_title_share_white)

        binding.root.findViewById<View>(R.id.viewStatusBar).setBackgroundColor(ContextCompat.getColor(this, R.color.skin1_endColor))
    }

    /**
     * Reads the page configuration from one of two sources. A non-empty push payload takes
     * priority over intent extras. Either way, isDarkStyle true forces isDarkTheme true at the
     * end.
     */
    private fun getMyIntent(intent: Intent) {
        val jPushExtra = JPushExtras.handleOpenClick(intent)
        if (!jPushExtra.isNullOrEmpty()) {
            val jPushJson = JSONObject(jPushExtra)
            if (jPushJson.has("title")) {
                title = jPushJson.getString("title")
            }

            if (jPushJson.has("h5Url")) {
                // The decoded h5Url is appended to the base web URL. For example, an encoded
                // "a%2Fb" becomes BASE_WEB_URL + "a/b".
                url = Environments.BASE_WEB_URL + URLDecoder.decode(jPushJson.getString("h5Url"), "utf-8")
            }

            // In the push path, hiding the title bar, dark style and dark theme all default to
            // true, and hiding the nav bar defaults to false. Each default holds unless the JSON
            // carries that key.
            needHideTitleBar = true
            if (jPushJson.has("needHideTitleBar")) {
                needHideTitleBar = jPushJson.getBoolean("needHideTitleBar")
            }

            isDarkStyle = true
            if (jPushJson.has("isDarkStyle")) {
                isDarkStyle = jPushJson.getBoolean("isDarkStyle")
            }

            isDarkTheme = true
            if (jPushJson.has("isDarkTheme")) {
                isDarkTheme = jPushJson.getBoolean("isDarkTheme")
            }

            needHideNavBar = false
            if (jPushJson.has("needHideNavBar")) {
                needHideNavBar = jPushJson.getBoolean("needHideNavBar")
            }

            binding.txvToolbarTitle.text = title
            binding.wbCommonWeb.loadUrl(url)
        } else {
            // In the extras path, each flag defaults to false when its extra is absent. Title, url
            // and webContentId keep their previous values unless their extra is present.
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

            needHideNavBar = intent.getBooleanExtra("BUNDLE_WEB_HIDE_NAV_BAR", false)
            isDarkTheme = intent.getBooleanExtra("BUNDLE_WEB_TITLE_DARK", false)
            needHideTitleBar = intent.getBooleanExtra("BUNDLE_WEB_HIDE_TITLE_BAR", false)
            isDarkStyle = intent.getBooleanExtra("BUNDLE_WEB_IS_DARK_STYLE", false)
        }

        // Dark style implies dark theme, but dark theme alone does not imply dark style.
        if (isDarkStyle) {
            isDarkTheme = isDarkStyle
        }
    }

    /**
     * A new intent replaces the stored one and is parsed again. Only the push path reloads the
     * webview here, because the extras path just updates fields.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        this.intent = intent
        intent?.let {
            getMyIntent(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                checkTask()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Parses the launch intent before views are configured, so initView and initImmersionBar see
     * the final flags.
     */
    override fun initBefore() {
        super.initBefore()

        intent = this.intent
        intent?.let {
            getMyIntent(it)
        }
    }

    /**
     * Back presses go through checkTask via the dispatcher callback. When needHideTitleBar is set,
     * both the title layout and the status-bar spacer are removed.
     */
    override fun initView() {
        super.initView()

        onBackPressedDispatcher.addCallback(this, onBackPress)

        if (needHideTitleBar) {
            binding.llTitleLayout.gone()
            binding.root.findViewById<View>(R.id.viewStatusBar).gone()
        }
    }

    override fun initImmersionBar() {
        // The hide-nav-bar case wins over dark theme, and both hide the navigation bar. They
        // differ only in status-bar font colour: dark font here, light font for the dark theme.
        if (needHideNavBar) {
            ImmersionBar.with(this, false).run {
                statusBarColor(android.R.color.transparent)
                statusBarDarkFont(true)
                navigationBarColor(android.R.color.white)
                hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                init()
            }
        } else if (isDarkTheme) {
            ImmersionBar.with(this, false).run {
                statusBarColor(android.R.color.transparent)
                statusBarDarkFont(false)
                navigationBarColor(android.R.color.white)
                hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                init()
            }
        } else {
            // Neither flag is set, so the base styling applies.
            super.initImmersionBar()
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // Receives the signed URL requested when needWebVerify is set. On success the URL replaces
        // url and is loaded; on failure only a toast with the message appears, if there is one.
        commonWebViewModel.urlLiveData.observe(this) { result: Resource<String> ->
            if (result.isSuccess) {
                // Assumes a successful Resource always carries data.
                url = result.data!!

                binding.wbCommonWeb.loadUrl(url)
            } else {
                result.message?.let {
                    showToast(it)
                }
            }
        }

        // On success, the content record supplies the toolbar title and the page URL from
        // remarkOne. A null remarkOne becomes the text "null" through toString.
        commonWebViewModel.detailLiveData.observe(this) { result: Resource<WebContents> ->
            if (result.isSuccess) {
                webContent = result.data
                binding.txvToolbarTitle.text = webContent?.headTitle
                url = webContent?.remarkOne.toString()

                if (needWebVerify) {
                    commonWebViewModel.advertisingSignUrl(url)
                } else {
                    binding.wbCommonWeb.loadUrl(url)
                }

                // Applied once the content page is about to load, matching the direct-URL branch
                // in onCreate.
                AndroidBug5497Workaround.assistActivity(this)

                showActivityUI()
            } else {
                result.message?.let {
                    showToast(it)
                }
            }
        }

        // Result of a content log request. Content type 2 lights up the parse button and 4 turns
        // it off; any other type leaves it unchanged.
        commonWebViewModel.addBasicLiveData.observe(this) { result: Resource<AddBasicCategoryContentRO> ->
            dismissKProgressHUDDialog()
            if (result.isSuccess) {
                // 2: parse added, 4: parse removed
                when (result.data?.contentType) {
                    2 -> {
                        webContent?.userParse
                        showParse(true)
                    }
                    4 -> {
                        webContent?.userParse
                        showParse(false)
                    }
                }
            }
        }

        // onBackApp posts this event, so every open instance that observes it, this one included,
        // finishes.
        LiveEventBus.get("EVENT_CLOSE_ALL_WEB", Boolean::class.java).observe(this) {
            finish()
        }

        // After a login completes, records a type-1 entry for the current content. An empty id is
        // used when no content record is loaded.
        LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java).observe(this) {
            if (it) {
                UserManager.getPersonal()?.let { personal ->
                    val id = webContent?.id ?: ""
                    val ro = AddBasicCategoryContentRO(1, id, personal.userId)
                    commonWebViewModel.addBasicCategoryContentLog(ro)
                }
            }
        }
    }

    /**
     * Enabled from creation, so every system back press routes to checkTask instead of the default
     * finish.
     */
    private val onBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    /**
     * Shows the close icon only while the webview can go back. For the title, a loaded content
     * record's headTitle wins. Otherwise the page title is used unless it is empty or looks like
     * an https URL. If the title is still empty, a default label is used.
     */
    override fun canBack(isCanBack: Boolean, title: String?) {
        if (isCanBack) {
            binding.imvCloseWeb.visible()
        } else {
            binding.imvCloseWeb.invisible()
        }

        if (webContent != null) {
            binding.txvToolbarTitle.text = webContent?.headTitle
            return
        }

        if (!(title.isNullOrEmpty() || title.startsWith("https://"))) {
            binding.txvToolbarTitle.text = title
        }
        if (binding.txvToolbarTitle.text.isNullOrEmpty()) {
            binding.txvToolbarTitle.text = "详情"
        }
    }

    /**
     * Keeps the page's file callback and opens the image chooser. The reply arrives in
     * photoRegisterActivity.
     */
    override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        uploadMessageAboveL = filePathCallback
        openImageChooserActivity()
    }

    /**
     * A null item hides the share icon and a non-null item shows it. The view change is posted to
     * the UI thread because this callback can come from outside it.
     */
    override fun onShareItem(item: ShareItem?) {
        shareItem = item

        runOnUiThread {
            if (item == null) {
                binding.imvShareWeb.invisible()
            } else {
                binding.imvShareWeb.visible()
            }
        }
    }

    override fun onGoShare(item: ShareItem?) {
        item?.let {
            showShareDialog(it)
        }
    }

    override fun onOpenShop(item: ShopItem?) {
        item?.let {
            openShop(it)
        }
    }

    /**
     * defaultValue is JSON with the disabled slots and an optional slot being edited, whose begin
     * and end times preselect the dialog. The layout follows isDarkTheme.
     */
    override fun onTimePeriodPicker(jsPromptResult: JsPromptResult, defaultValue: String?) {
        var timePeriod = Gson().fromJson(defaultValue, JsTimePeriod::class.java)

        val timeSlotDialog = TimeSlotDialog(1, timePeriod.disableItems,
                timePeriod.editItem?.beginTime, timePeriod.editItem?.endTime,
                if (isDarkTheme) R.layout.skin1_dialog_time_slot else R.layout.dialog_time_slot)
        // Not cancelable, so the prompt is answered only through a time selection or the dialog's
        // own cancel, which replies with status 300.
        timeSlotDialog.isCancelable = false
        timeSlotDialog.setOnDialogListener(object : TimeSlotDialog.OnDialogListener {
            override fun onDialogClick(startTime: String?, endTime: String?) {
                val timeInterval = TimeInterval(startTime, endTime)

                backSuccess(jsPromptResult, timeInterval)

                // Re-applies the bar styling after the dialog closes.
                initImmersionBar()
            }

            override fun onDialogClick(time: String?) {
            }

            override fun onDialogCancel() {
                backCancel(jsPromptResult)

                initImmersionBar()
            }
        })
        timeSlotDialog.show(supportFragmentManager, "TimeSlotDialog")
    }

    /**
     * Opens the address picker with the page's JSON. Request code 70 is shared with
     * onPenChargePeriodSet.
     */
    override fun onSiteSelection(jsPromptResult: JsPromptResult, defaultValue: String?) {
        val bundle = Bundle()
        bundle.putInt("BUNDLE_ADDRESS_TYPE", 1)
        bundle.putString("BUNDLE_ADDRESS_WEB_JSON", defaultValue)
        val intent = Intent(this, DeviceAddressActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, 70) { r, i ->
            if (r) {
                // The picker returns the address as JSON in BUNDLE_DEVICE_ADDRESS, and it is
                // parsed back into the settings object.
                val bean = Gson().fromJson<PersonalPileBasicSettingRO>(i?.getStringExtra("BUNDLE_DEVICE_ADDRESS"), PersonalPileBasicSettingRO::class.java)
                // Every field goes through a string template, so a null field or null bean is sent
                // to the page as the text "null", not as JSON null.
                val address = JsRspAddress(
                        "${bean?.deviceSelectAddress}", "${bean?.deviceAddress}", "${bean?.deviceAddressLat}",
                        "${bean?.deviceAddressLng}", "${bean?.deviceSelectAddressName}", "${bean?.province}",
                        "${bean?.pcode}", "${bean?.city}", "${bean?.citycode}", "${bean?.district}",
                        "${bean?.adcode}", "${bean?.realLat}", "${bean?.realLng}"
                )
                backSuccess(jsPromptResult, address)
            } else {
                backFail(jsPromptResult)
            }
        }
    }

    /**
     * Only deviceId is taken from the page's JSON and passed to the interval screen.
     */
    override fun onPenChargePeriodSet(jsPromptResult: JsPromptResult, defaultValue: String?) {
        val interval = Gson().fromJson(defaultValue, JsTimeInterval::class.java)
        val bundle = Bundle()
        bundle.putString("BUNDLE_DEVICE_ID", interval.deviceId)
        val intent = Intent(this, DeviceTimeIntervalActivity::class.java).putExtras(bundle)
        // On success, the page receives whether the interval is open. On any other result the
        // prompt is cancelled without a JSON reply, unlike the 400 reply in onSiteSelection.
        startActivityForResult(intent, 70) { r, i ->
            if (r) {
                val isOpen = i?.getBooleanExtra("BUNDLE_BLE_TIME_INTERVAL_IS_OPEN", false)

                val intervalRsp = JsRspTimeInterval(isOpen!!)
                backSuccess(jsPromptResult, intervalRsp)
            }else{
                jsPromptResult.cancel()
            }
        }
    }

    /**
     * Closes the keyboard first, then runs the work in a new main-thread coroutine scope, which
     * passes along the prompt so the work can answer it.
     */
    override fun onImageRecognitionAndUpload(jsPromptResult: JsPromptResult, defaultValue: String?) {
        hideInput()

        MainScope().launch {
            runImageRecognitionAndUpload(this@NativeCommonWebActivity, defaultValue, jsPromptResult)
        }
    }

    override fun onThirdPlatformShare(result: JsPromptResult, jsThirdPlatformShare: JsThirdPlatformShare) {
        // Platform type 3 first needs storage-write permission, and the reason dialog is shown
        // before the request. Denial shows a toast and answers 400. Every other type skips the
        // permission step.
        if (jsThirdPlatformShare.platformType == 3) {
            PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    val message = getString(R.string.dialog_message_permission_sdcard)
                    val ok = getString(R.string.dialog_button_ok)
                    scope.showRequestReasonDialog(deniedList, message, ok, getString(R.string.dialog_button_cancle))
                }
                .request { g, grantedList, deniedList ->
                    if (g) {
                        commonWebViewModel.thirdPlatformShare(jsThirdPlatformShare, resultNative = result)
                    } else {
                        showToast("写入相册目录权限拒绝")

                        backFail(result)
                    }
                }
        } else {
            commonWebViewModel.thirdPlatformShare(jsThirdPlatformShare, resultNative = result)
        }
    }

    override fun onOpenMiniProgram(jsOpenMiniProgram: JsOpenMiniProgram) {
        navigateWXMiniProgram(this, jsOpenMiniProgram.userName, jsOpenMiniProgram.path, 0)
    }

    /**
     * Station type "2" opens the personal-pile station detail screen. Any other value, null
     * included, opens the regular station detail screen.
     */
    override fun onOpenStationDetail(jsOpenStationDetail: JsOpenStationDetail?) {
        jsOpenStationDetail?.let {
            if (it.stationType == "2"){
                navigateNicStationDetailActivity(this,it.stationId)
            }else{
                navigateStationDetailActivity(this,it.stationId)
            }
        }
    }

    /**
     * Offers two hotlines whose numbers come from stored system settings at the moment of tapping.
     */
    override fun onAppCustomerServiceHotline() {
        val builder = ActionSheetDialog(this).builder()
        builder.setCancelable(true)
        builder.setCanceledOnTouchOutside(true)

        builder.addSheetItem(getString(R.string.label_customer_phone_station),
                ActionSheetDialog.SheetItemColor.Blue) { which -> navigatePhone(this, MMKVHelper.getSystemSettingItem("CustomerPhone")) }
        builder.addSheetItem(getString(R.string.label_customer_phone_nic),
                ActionSheetDialog.SheetItemColor.Blue) { which -> navigatePhone(this, MMKVHelper.getSystemSettingItem("PersonalPilePhone")) }

        builder.show()
    }

    override fun setNavigationBar(title: String?) {
        title?.let {
            binding.txvToolbarTitle.text = it
        }
    }

    /**
     * Picks a location in three tiers, reported as type. Type 3 is a city the user chose, when
     * both its code and name are set. Type 2 comes from the stored location when it has an adCode.
     * Type 1 is a fixed fallback code with the default city name. Latitude and longitude are sent
     * only for type 2.
     */
    override fun getAppLocation(result: JsPromptResult) {
        val tokenLocationVO = MMKVHelper.getLocationInfo()
        val myCityCode = MyLocationManager.getMyChoiceCityCode()
        val myCity = MyLocationManager.getMyChoiceCity()


        var cityCode: String? = null
        var city: String? = null
        var lat: String? = null
        var lng: String? = null
        var type: String = "1"

        if (myCityCode != null && !myCity.isNullOrEmpty()) {
            cityCode = myCityCode
            city = myCity

            type = "3"
        } else {
            cityCode = "350100"

            val adCode = tokenLocationVO?.adCode
            if (tokenLocationVO != null && !adCode.isNullOrEmpty()) {
                city = if (!tokenLocationVO.city.isNullOrEmpty()) tokenLocationVO.city else MyLocationManager.defaultCitySmall
                // Keeps the first four digits of adCode and pads with "00", for example "440305"
                // becomes "440300". An adCode shorter than four characters would throw here.
                cityCode = adCode.substring(0, 4) + "00"
                lat = tokenLocationVO.latitude.toString()
                lng = tokenLocationVO.longitude.toString()

                type = "2"
            } else {
                city = MyLocationManager.defaultCitySmall
            }
        }

        backSuccess(result, JsRspLocation(city, cityCode, lat, lng, type))
    }

    /**
     * Answers 401 when logged out. Otherwise the page gets a 200 reply with an empty string before
     * the list screen opens.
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
     * Opens the content in CommonWebActivity by id, and only when the id is non-empty and the view
     * model has been injected.
     */
    override fun openInformationDetail(id: String?) {
        if (this::commonWebViewModel.isInitialized) {
            if (!id.isNullOrEmpty()) {
                val intent = Intent(this, CommonWebActivity::class.java)
                intent.putExtra("BUNDLE_WEB_URL_CONTENT", id)
                startActivity(intent)
            }
        }
    }

    override fun openRechargeCardTopup(id: String?) {
        val intent = Intent(this, ReChargeCardChangeActivity::class.java)
        intent.putExtra("BUNDLE_RECHARGE_CARD_ID", id)
        intent.putExtra("BUNDLE_RECHARGE_CARD_FROM", true)
        startActivity(intent)
    }

    /**
     * When logged out, the prompt, which may be null, is held and native login starts, and
     * onResume replies later. When logged in, the token is answered at once. A null prompt while
     * logged in is ignored.
     */
    override fun onLogin(result: JsPromptResult?) {
        if (!UserManager.isLogin()) {
            resultLogin = result
            JVerificationManager.jVerificationLogin(this)
        } else if (result != null) {
            // The token is sent as token_type and access_token joined by a single space.
            val tokenInfo = MMKVHelper.getTokenInfo()
            backSuccess(result, JsRspToken("${tokenInfo?.token_type} ${tokenInfo?.access_token}"))
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs when the activity returns from the login flow. The held prompt gets the token if
        // login succeeded, or a 401 reply otherwise.
        if (resultLogin != null) {
            val rsp = JsRspToken("")
            if (UserManager.isLogin()) {
                val tokenInfo = MMKVHelper.getTokenInfo()
                rsp.token = "${tokenInfo?.token_type} ${tokenInfo?.access_token}"
            }
            if (!rsp.token.isNullOrEmpty()) {
                backSuccess(resultLogin!!, rsp)
            } else {
                backNotLogged(resultLogin!!)
            }

            // Cleared so that a later resume does not answer the same prompt again.
            resultLogin = null
        }
    }

    override fun onBackApp() {
        LiveEventBus.get<Boolean>("EVENT_CLOSE_ALL_WEB").post(true)
    }

    override fun onFinish(ignoreWebBack: Boolean?) {
        onFinish(ignoreWebBack!!)
    }

    /**
     * With ignoreWebBack true the activity closes at once. Otherwise the web history is walked
     * back one page, and the activity finishes only when no history is left.
     */
    fun onFinish(ignoreWebBack: Boolean) {
        if (ignoreWebBack) {
            finish()
            return
        }

        if (binding.wbCommonWeb.canGoBack()) {
            binding.wbCommonWeb.goBack()
        } else {
            finish()
        }
    }

    /**
     * Hides the webview and shows the error layout. Nothing here switches them back.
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

    override fun onRealNameAuthentication() {
        navigateIDCardActivity(this)
    }

    /**
     * Opens another web page with an empty title, hiding its title bar and choosing its style from
     * the page's ui options. Both default to false when absent. The current activity closes only
     * when closeSelf is true.
     */
    override fun onOpenWebView(openWebView: OpenWebView) {
        this.navigateCommonWebActivity("", openWebView.url, openWebView.ui?.navigationBarHidden ?: false, openWebView.ui?.isDarkStyle() ?: false)

        if (openWebView.closeSelf == true) {
            finish()
        }
    }

    /**
     * The webview reports to this activity as its listener. Close always finishes, while back may
     * walk the web history first.
     */
    override fun initListener() {
        super.initListener()

        binding.wbCommonWeb.setOnWebViewListener(this)

        binding.imvCloseWeb.setOnSingleClickListener {
            finish()
        }

        binding.imvBack.setOnSingleClickListener {
            // A current URL containing "#nonav" makes back close the activity instead of walking
            // the web history.
            onFinish(binding.wbCommonWeb.url?.contains("#nonav") == true)
        }

        binding.imvShareWeb.setOnSingleClickListener {
            shareItem?.let {
                showShareDialog(it)
            }
        }

        // When logged in, a parse tap sends a type-2 log record, and the reply arrives through
        // addBasicLiveData. When logged out, it starts login instead.
        binding.btnParse.setOnSingleClickListener {
            if (UserManager.isLogin()) {
                UserManager.getPersonal()?.let { personal ->
                    val ro = AddBasicCategoryContentRO(2, webContent?.id ?: "", personal.userId)

                    commonWebViewModel.addBasicCategoryContentLog(ro)
                }
            } else {
                JVerificationManager.jVerificationLogin(this@NativeCommonWebActivity)
            }
        }

        // The share button's behaviour lives in NativeWebLoginShareClickListener, which receives
        // this activity.
        binding.btnShare.setOnClickListener(NativeWebLoginShareClickListener(binding.btnShare, this))
    }

    /**
     * Uses the first small attachment unless that list is empty or its first URL is empty. In that
     * case it uses the first full-size attachment, or "" if that list is empty. With no content
     * record, or a null small list, it returns null.
     */
    fun getShareThumbImg(): String? {
        // Use the small attachment unless it is missing, then fall back to the full-size one
        if (webContent?.attachmentSmallVOs?.isEmpty() == true || webContent?.attachmentSmallVOs?.get(0)?.attachmentUrl?.isEmpty() == true) {
            if (webContent?.attachmentVOs?.isEmpty() == true) {
                return ""
            }

            return webContent?.attachmentVOs?.get(0)?.attachmentUrl
        }

        return webContent?.attachmentSmallVOs?.get(0)?.attachmentUrl
    }

    /**
     * Closes the keyboard whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()

        hideInput()
    }

    /**
     * Handles the chooser result. It does nothing if no file callback is waiting. The array
     * callback takes priority over the single-Uri callback.
     */
    private val photoRegisterActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (uploadMessage == null && uploadMessageAboveL == null)
            return@registerForActivityResult

        val data = it.data
        // A single Uri is produced only for RESULT_OK with returned data. Otherwise null is sent
        // to the single-Uri callback.
        val result = if (it.data == null || it.resultCode != RESULT_OK || data == null)
            null
        else
            data.data

        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(it.resultCode, it.data)
        } else if (uploadMessage != null) {
            uploadMessage!!.onReceiveValue(result)
            uploadMessage = null
        }
    }

    /**
     * Multi-select results arrive in clipData and are all forwarded. A single pick arrives in
     * dataString. A result other than OK sends null, which tells the page that nothing was chosen.
     */
    private fun onActivityResultAboveL(resultCode: Int, intent: Intent?) {
        if (uploadMessageAboveL == null)
            return

        if (resultCode == RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    // Filled with Uri.EMPTY only so the array can be allocated; the loop
                    // overwrites every slot.
                    val uris = Array<Uri>(clipData.itemCount) { Uri.EMPTY }
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        uris[i] = item.uri
                    }

                    uploadMessageAboveL!!.onReceiveValue(uris)
                    uploadMessageAboveL = null
                } else dataString?.let {
                    val uris = arrayOf(Uri.parse(it))
                    uploadMessageAboveL!!.onReceiveValue(uris)
                    uploadMessageAboveL = null
                }
            }
        } else {
            uploadMessageAboveL!!.onReceiveValue(null)
            uploadMessageAboveL = null
        }
    }

    private fun hideInput() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // hidden.
        val view = window.peekDecorView()
        view?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Opens the item's jump link when its package is installed and its web URL otherwise. Any
     * failure to start the view intent, such as no matching handler, is caught and only printed.
     */
    private fun openShop(shopItem: ShopItem) {
        val hasInstall = Utils.isPkgInstalled(this, shopItem.pkg)

        val url = if (hasInstall)
            shopItem.jump
        else
            shopItem.url

        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Latest share data sent by the page. A null value hides the share icon and makes the share
     * tap do nothing.
     */
    var shareItem: ShareItem? = null
    fun showShareDialog(shareItem: ShareItem) {
        val shareDialog = ShareDialog(shareItem.shareTitle, shareItem.shareDesc, shareItem.shareUrl, shareItem.shareThumbImg)
        shareDialog.show(supportFragmentManager, "ShareDialog")
    }

    /**
     * The wildcard type lets the picker accept images, while EXTRA_MIME_TYPES narrows the choice
     * to JPEG and PNG.
     */
    private fun openImageChooserActivity() {
        val mimeTypes = arrayOf("image/jpeg", "image/png")

        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        i.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        photoRegisterActivity.launch(Intent.createChooser(i, "选择图片"))
    }

    /**
     * For content with jumpsType "1", shows the bottom action bar, sets the parse state and
     * scrolls to the top. For every logged-in user with a profile, a type-1 view record is then
     * sent.
     */
    private fun showActivityUI() {
        if (webContent?.jumpsType == "1") {
            binding.llAction.visible()

            val layoutParams = binding.wbCommonWeb.layoutParams as LinearLayout.LayoutParams
            // Adds a 64dp bottom margin so the action bar does not cover the end of the page.
            layoutParams.bottomMargin = 64.dp2px
            binding.wbCommonWeb.layoutParams = layoutParams

            // Any positive userParse counts as parsed, and a null value counts as zero.
            showParse((webContent?.userParse ?: 0) > 0)

            binding.wbCommonWeb.scrollTo(0, 0)
        }

        var ro: AddBasicCategoryContentRO? = null
        if (UserManager.isLogin()) {
            UserManager.getPersonal()?.userId?.let {
                ro = AddBasicCategoryContentRO(1, webContent?.id ?: "", it)
            }
            ro?.let {
                commonWebViewModel.addBasicCategoryContentLog(it)
            }
        }
    }

    /**
     * Only recolours the parse label and swaps its icon. The parse state itself is not stored
     * here.
     */
    private fun showParse(hasParse: Boolean) {
        if (hasParse) {
            binding.txvParse.setTextColor(ContextCompat.getColor(this, R.color.text_yellow_12))
            binding.imgParse.setImageResource(R.mipmap.icon_web_parse_on)
        } else {
            binding.txvParse.setTextColor(ContextCompat.getColor(this, R.color.text_black_2))
            binding.imgParse.setImageResource(R.mipmap.icon_web_parse)
        }
    }

    /**
     * Wraps data in the 200 envelope and returns it as the string result of the page's prompt
     * call. backFail uses 400, backCancel 300 and backNotLogged 401.
     */
    fun <T> backSuccess(result: JsPromptResult, data: T?) {
        val json = JsBaseResponse(data, 200, "调用成功")

        result.confirm(Gson().toJson(json))
        result.cancel()
    }

    /**
     * Sends an empty data field with code 400, so the page can tell a failure apart from a cancel
     * (300).
     */
    fun backFail(result: JsPromptResult) {
        val json = JsBaseResponse("", 400, "调用失败")

        result.confirm(Gson().toJson(json))
        result.cancel()
    }

    private fun backCancel(result: JsPromptResult) {
        val json = JsBaseResponse("", 300, "调用取消")

        result.confirm(Gson().toJson(json))
        result.cancel()
    }

    /**
     * Sent when the page requests something that needs login while no user is signed in.
     */
    private fun backNotLogged(result: JsPromptResult) {
        val json = JsBaseResponse("", 401, "app未登录")

        result.confirm(Gson().toJson(json))
        result.cancel()
    }

    /**
     * Returns false so the activity's own title layout in activity_common_web_native is used.
     */
    override fun showToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_web_native
    }
}
