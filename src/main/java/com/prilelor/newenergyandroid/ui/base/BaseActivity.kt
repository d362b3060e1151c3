/*
 * Base screen for the app's activities: it inflates the view binding, sets up the status bar, an
 * optional toolbar and an optional LoadSir state view, and shares helpers for progress huds,
 * dialogs, the keyboard and location checks. In dataObserver it listens on LiveEventBus for token
 * expiry, login success and a wake-up event, and only the activity currently in front (isFront,
 * kept by onResume/onPause) reacts. A pending payload in MMKVHelper.FROMWX or FROMWXLOGIN travels
 * onResume → EVENT_WXTOAPPP → checkWXtoApp → actionAPP/actionLoginHas →
 * jgViewModel.orderValid/orderValidNew. The two order-validation LiveData observers then open
 * dialogs, charging screens, web pages or mini programs.
 */
package com.prilelor.newenergyandroid.ui.base

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.clj.fastble.BleManager
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.prilelor.newenergyandroid.AppStatusManager
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.ActionData
import com.prilelor.newenergyandroid.model.OrderValidRsp
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeSelectionActivity2
import com.prilelor.newenergyandroid.ui.activity.charge.OpenTimeActivity
import com.prilelor.newenergyandroid.ui.activity.charge.TestBuyActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargeSelectionActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.JGViewModel
import com.prilelor.newenergyandroid.utils.BuglyHelper
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateDeviceMainActivityTab
import com.prilelor.newenergyandroid.utils.navigateLoginActivity
import com.prilelor.newenergyandroid.utils.navigateOccupyDetailActivity
import com.prilelor.newenergyandroid.utils.navigateToActivityByModuleId
import com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD
import com.prilelor.newenergyandroid.widget.loadsir.EmptyCallback
import com.prilelor.newenergyandroid.widget.loadsir.ErrorCallback
import com.prilelor.newenergyandroid.widget.loadsir.LoadingCallback
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.mvvm.annotation.BindViewModel
import com.zhan.mvvm.mvvm.IMvmActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URLDecoder
import java.util.Hashtable

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), IMvmActivity,
    ActivityBinding<VB> by ActivityBindingDelegate() {
    /**
     * The single progress hud for this activity; showKProgressHUDDialog replaces it and
     * dismissKProgressHUDDialog clears it to null.
     */
    private var hud: KProgressHUD? = null
    @BindViewModel
    lateinit var jgViewModel: JGViewModel
    /**
     * True while the login-expired dialog is on screen; showLoginDialog sets it and every close
     * path of that dialog resets it.
     */
    private var isShowLoginDialog: Boolean = false
    /**
     * Stays null unless initLoadSirView returns a view, so the showLoadSir* helpers do nothing on
     * screens that don't opt in.
     */
    var loadService: LoadService<Any>? = null

    /**
     * Last location-failure dialog shown; it is checked so a second one is not stacked while the
     * first is still showing.
     */
    private var locationFailDialog: CommonDialogFragment? = null
    /**
     * Set once the user confirms the location-failure dialog, which then suppresses it until
     * setLocationFailDialogHas clears it.
     */
    private var locationFailDialogHas: Boolean = false

    /**
     * True between onResume and onPause; the bus observers test it so only the visible activity
     * handles an event, even when several activities in the back stack observe it.
     */
    var isFront = false

    override fun initBefore() {
        super.initBefore()
        // Attaches the layout through the binding delegate; the `binding.root` lookups in onCreate
        // and initToolbar rely on this having run.
        setContentViewWithBinding(this@BaseActivity)
    }

    /**
     * Subclass hook; returning false skips initToolbar entirely and makes updateToolbarTitle a
     * no-op.
     */
    open fun showToolbar(): Boolean {
        return true
    }

    open fun getToolbarTitleId(): Int {
        return R.string.app_name
    }

    open fun getToolbarBackId(): Int {
        return R.drawable.ic_title_back
    }

    open fun showToolbarBack(): Boolean {
        return true
    }

    open fun showTitleBottomLine(): Boolean {
        return true
    }

    /**
     * Subclass hook: the view returned here is wrapped by LoadSir so it can be swapped for
     * loading, error and empty pages.
     */
    open fun initLoadSirView(): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Layouts without rlSplashLayout are checked against AppStatusManager; when it reports
        // status 0 the app is restarted from MainActivity and the rest of setup is skipped, so
        // toolbar and LoadSir are never initialised for this instance.
        if (binding.root.findViewById<View>(R.id.rlSplashLayout) == null) {
            if (AppStatusManager.getInstance().appStatus == 0) {
                restartApp()//重新启动主界面
                return
            }
        }



        initImmersionBar()
        initToolbar()
        initLoadSirView()?.let { initLoadSir(it) }

    }

    override fun onResume() {
        super.onResume()
        // Set before the event is posted, because the EVENT_WXTOAPPP observer only acts while
        // isFront is true.
        isFront = true
        // Either pending payload triggers the wake-up event; login and splash screens are excluded
        // by a substring test on the class name, so any activity whose class name contains "Login"
        // never posts it.
        if (MMKVHelper.FROMWX.length > 0 || MMKVHelper.FROMWXLOGIN.length > 0) {
            if (!componentName.className.contains("Login") && !componentName.className.contains("SplashActivity")) {
                LiveEventBus.get<String>("EVENT_WXTOAPPP").post("")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isFront = false
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // Always passes true, so the whole task moves to the back even when this activity is not
        // the task root.
        return super.moveTaskToBack(true)
    }

    open fun initImmersionBar() {
        // Transparent status bar with dark icons and a white navigation bar; subclasses may
        // override for a different look.
        ImmersionBar.with(this, false)
            .statusBarColor(android.R.color.transparent)
            .statusBarDarkFont(true)
            .navigationBarColor(android.R.color.white)
            .init()
    }

    private fun initLoadSir(view: View) {
        // The reload callback fires when the user taps a LoadSir state page and is forwarded to
        // onReload.
        loadService = LoadSir.getDefault().register(view) {
            onReload()
        }
    }

    open fun onReload() {}

    fun showLoadSirLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    fun showLoadSirError() {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    fun showLoadSirEmpty() {
        loadService?.showCallback(EmptyCallback::class.java)
    }

    fun showLoadSirSuccess() {
        loadService?.showSuccess()
    }

    override fun dataObserver() {
        super.dataObserver()
        //token 过期
        LiveEventBus.get("EVENT_TOKEN_OVERDUE", Boolean::class.java)
            .observe(this) {
                // On expiry the visible screen resets the push-binding flag, signs out through the
                // login dialog, stops the no-feel charging flow, clears its list and disconnects
                // every BLE device.
                if (it && isFront) {
                    MMKVHelper.JGFlag = false
                    showLoginDialog()
                    NoFeelChargeManager.stopNoFeelingCharge()
                    NoFeelChargeManager.clearNoFeelingList()
                    BleManager.getInstance().disconnectAllDevice()
                }
            }
        //登录成功
        LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java)
            .observe(this) {
                if (it && isFront) {
                    // The push registration id is bound to the signed-in user only when JGFlag is
                    // false, and only if UserManager has a personal record.
                    if (!MMKVHelper.JGFlag) {
                        UserManager.getPersonal()?.run {
                            jgViewModel.bindJPush(
                                this,
                                JPushInterface.getRegistrationID(
                                    CustomApplication.inst
                                )
                            )
                        }
                    }
                    // A payload stored by actionAPP before login is replayed here once login
                    // succeeds; it is cleared afterwards whether or not it parsed, so it runs at
                    // most once.
                    if (MMKVHelper.FROMWXLOGIN.length > 0) {
                        if (!componentName.className.contains("Login")) {
                            // Malformed JSON yields null and the payload is simply dropped.
                            val actionData: ActionData? = try {
                                Gson().fromJson(MMKVHelper.FROMWXLOGIN, ActionData::class.java)
                            } catch (e: JsonParseException) {
                                null
                            }
                            if (actionData != null && actionData.action == "openPage") {
                                if (!actionData.data.isNullOrEmpty()) {
                                    // The target URL is everything after the marker, URL-decoded:
                                    // data "x/chargeStart?url=a%3D1" splits into ["x/", "a%3D1"]
                                    // and becomes "a=1"; if the marker appears twice only the text
                                    // up to the second occurrence is used.
                                    if (actionData.data.contains("chargeStart?url=")) {
                                        jgViewModel.orderValid(
                                            URLDecoder.decode(
                                                actionData.data.split("chargeStart?url=")[1].substring(
                                                    0,
                                                    actionData.data.split(
                                                        "chargeStart?url="
                                                    )[1].length
                                                ), "utf-8"
                                            )
                                        )
                                    } else if(actionData.data.contains("qrCodeContentAnalysis?url=")) {
                                        jgViewModel.orderValidNew(
                                            URLDecoder.decode(
                                                actionData.data.split("qrCodeContentAnalysis?url=")[1].substring(
                                                    0,
                                                    actionData.data.split(
                                                        "qrCodeContentAnalysis?url="
                                                    )[1].length
                                                ), "utf-8"
                                            )
                                        )
                                    }
                                }
                            }
                            MMKVHelper.FROMWXLOGIN = ""

                        }
                    }

                }
            }


        LiveEventBus.get("EVENT_WXTOAPPP", String::class.java)
            .observe(this) {
                // Posted from onResume; reads FROMWX at delivery time rather than the posted
                // value, which is always empty.
                if (isFront) {
                    if (!componentName.className.contains("Login") && !componentName.className.contains("SplashActivity")) {
                        checkWXtoApp(MMKVHelper.FROMWX)
                    }
                }
            }


        //校验订单，有无桩id和枪id
        jgViewModel.orderValidLiveData.observe(this) {
            // Both validation observers dismiss the hud and clear FROMWXLOGIN first, so a pending
            // payload is consumed whatever the outcome.
            dismissKProgressHUDDialog()
            MMKVHelper.FROMWXLOGIN = ""
            if (it.isSuccess) {
                val data: OrderValidRsp = it.data!!
                // deviceType 0 is reported as a pile error; otherwise only actionType 2 continues,
                // into valid().
                if (data.deviceType == 0) {
                    showIknowDialog("充电桩信息错误，请联系客服。")
                } else {
                    if (data.actionType == 2) {
                        valid(data)
                    }
                }
            } else {
                // On failure the message is shown as-is in a single-button dialog.
                showIknowDialog(it.message!!)
            }
        }

        //校验订单，有无桩id和枪id new
        jgViewModel.orderValidLiveDataNew.observe(this) {
            dismissKProgressHUDDialog()
            MMKVHelper.FROMWXLOGIN = ""

            if (it.isSuccess) {
                val data: OrderValidRsp? = it.data
                // A successful response without data is ignored.
                if (data == null) {
                    return@observe
                }
                //9重置
                if (data.workStatus == 9) {
                    showResetDialog()
                    return@observe
                }
                //有占用订单
                if (!data.occupyOrderCode.isNullOrEmpty()) {
                    showHasOrderDialog(data.occupyOrderCode)
                    return@observe
                }

                when (data.actionType) {
                    // actionType 1 only acts for deviceType 1: a toast, then the device tab opened
                    // with clear-top.
                    1 -> {
                        //枪桩绑定
                        if (data.deviceType == 1) {
                            showToast(this.getString(R.string.toast_bind_success))
                            //去枪桩界面
                            navigateDeviceMainActivityTab(this, data.deviceId.toString(),isClearTop = true)
                        }
                    }
                    2 -> {
                        //充电
                        if (data.deviceType == 0) {
                            showIknowDialog("未知设备")
                        } else {
                            // Personal piles go through valid(), which opens
                            // NicChargeSelectionActivity without finishing this screen.
                            if (data.personalPile){//跳转私桩
                                valid(data)
                                return@observe
                            }
                            // For public piles result 3 shows opening hours, 1 goes to gun
                            // selection through toChargeSelection (which also finishes this
                            // screen) and 2 shows the server message; other values do nothing.
                            when (data.result) {
                                3 -> //特殊时段
                                {
                                    showOpenTimeDialog(data)
                                }
                                1 -> //枪桩流程
                                {
                                    toChargeSelection(data)
                                }
                                2 -> //对话框
                                {
                                    showIknowDialog(data.message)
                                }
                            }
                        }
                    }
                    //支付
                    3 -> {
                        // Payment opens a fixed mini program page with type 0, passing data.extra
                        // as query parameters; payMinWX finishes this activity afterwards.
                        payMinWX("YOUR_MINI_PROGRAM_ID", "pages/business/parkingPayment/index", 0,data.extra)
                    }
                    //处理二维码内容
                    5 -> {
                        // Opens the raw QR content kept on the view model in the common web
                        // screen.
                        navigateCommonWebActivity(this, false, "", jgViewModel.qrCode)
                    }
                    //通用跳转接口
                    6 -> {
                        //根据module字段跳转到对应的页面
                        navigateToActivityByModuleId(this, data.module, data.extra?.get("code"),data.extra)
                    }
                    //跳转小程序
                    7 -> {
                        // The response supplies the mini program id and path; a null appVersion
                        // falls back to type 0.
                        payMinWX(data.appId.toString(), data.appPath.toString(), data.appVersion ?: 0,data.extra)
                    }
                    //测试订单
                    8 -> {
                        // A test order whose testOrderStatus is 5 is ignored; any other status
                        // opens TestBuyActivity with the four order fields.
                        if (data.testOrderStatus != 5) {
                            val intent = Intent(this, TestBuyActivity::class.java)
                            intent.putExtra("BUNDLE_CHARGE_CODE", data.chargeOrderCode)
                            intent.putExtra("BUNDLE_CODE", data.testOrderCode)
                            intent.putExtra("BUNDLE_PILE_STATUS", data.testOrderStatus)
                            intent.putExtra("BUNDLE_STATION_ID", data.stationId)
                            startActivity(intent)
                        }
                    }

                }

            } else {
                val message = it.message
                // A failure without a message is swallowed silently.
                if (message != null) {
                    showIknowDialog(message)
                    return@observe
                }

            }
        }

    }

    /**
     * 拉起微信小程序
     * @param  userName 小程序原始id
     * @param  path 小程序页面路径
     * @param  extra 拼接到路径后的参数
     */
    private fun payMinWX(userName: String,path: String,mminiprogramType: Int,extra: Hashtable<String, String>?) {

        // The API is created per call from the activity context and is not kept.
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")

        val req =
            WXLaunchMiniProgram.Req()
        // Each map entry is appended as "key=value&" and the last '&' is trimmed: {a=1, b=2} gives
        // "a=1&b=2", in whatever order the Hashtable iterates; a null or empty map leaves extra1
        // empty.
        val extraStr = StringBuffer()
        extra?.run {
            this.forEach {
                extraStr.append("${it.key}=${it.value}&")
            }
        }
        var extra1:String = extraStr.toString()
        if (!extra1.isNullOrEmpty()){
            extra1 = extra1.substring(0, extraStr.length - 1)
        }

        //小程序原始id
        req.userName = userName

        // With no parameters the path ends in a bare '?', e.g. "pages/x?".
        req.path = "$path?$extra1"

        req.miniprogramType = mminiprogramType  // 可选打开 开发版，体验版和正式版
        api.sendReq(req)
        // The activity always finishes once the request is sent, whether or not the mini program
        // actually opened.
        this.finish()

    }




    /**
     * 跳入到枪桩
     */
    private fun toChargeSelection(data: OrderValidRsp) {
        // Rejects both null and empty codes, unlike the result-1 branch of valid(), which only
        // rejects null.
        if (data.deviceCode.isNullOrEmpty()) {
            showIknowDialog("桩编号不能为空")
        } else if (data.gunCode.isNullOrEmpty()) {
            showIknowDialog("枪编号不能为空")
        } else {
            //3.跳转
            val intent = Intent(this, ChargeSelectionActivity2::class.java)
            intent.putExtra("BUNDLE_PILE_CODE", data.deviceCode)
            intent.putExtra("BUNDLE_GUN_CODE", data.gunCode)
            startActivity(intent)
            // Finishes this screen after starting selection, so back returns to whatever was below
            // it.
            finish()

        }
    }

    /**
     * 有占用订单时弹框
     */
    private fun showHasOrderDialog(orderCode: String?) {
        // An empty or null order code shows nothing; confirming opens the occupied-order detail
        // for that code.
        if (!orderCode.isNullOrEmpty()) {
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString(getString(R.string.label_placeholder_orders_site)),
                getString(R.string.go_deal),
                resultListener = object :
                    IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        navigateOccupyDetailActivity(this@BaseActivity, orderCode)
                    }
                },
                cancelable = true
            )
        }

    }

   /**
    * Shown when a pile reports workStatus 9; confirming opens the reset-instructions web page,
    * cancelling just closes.
    */
   private fun showResetDialog() {

        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString(getString(R.string.label_stop_button_reset)),
            getString(R.string.how_to_recover),
            cancelText = getString(R.string.label_ignore),
            resultListener = object :
                IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    toResetHelp()
                }
            },
            cancelable = true
        )
    }

    private fun toResetHelp() {

       val url:String = "${Environments.getWebUrl(WebType.RESET_INSTRUCTIONS)}"
        navigateCommonWebActivity(this, getString(R.string.title_reset_button),url)

    }




    /**
     * The toolbar's back arrow arrives as android.R.id.home and is routed to onMenuHomeId, which
     * subclasses may override.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onMenuHomeId()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    open fun onMenuHomeId() {
        finish()
    }


    /**
     * 登录过期提示框
     */
    private fun showLoginDialog() {

        // Guards against stacking dialogs in this activity when several expiry events arrive. Any
        // dismissal of the dialog resets the guard.
        if (isShowLoginDialog) {
            return
        }
        //弹出登录框前先退出登录
        UserManager.signOut()
        isShowLoginDialog = true
        MaterialDialog(this@BaseActivity).show {
            title(text = "提示")
            message(text = "你的登录信息已过期，请重新登录")
            onDismiss {
                isShowLoginDialog = false
            }
            negativeButton(R.string.cancle) {
                isShowLoginDialog = false
            }
            positiveButton(text = "登录") {
                isShowLoginDialog = false

                // Login goes through JVerificationManager rather than opening a login screen
                // directly.
                JVerificationManager.jVerificationLogin(this@BaseActivity)
            }
        }
    }

    private fun initToolbar() {
        if (!showToolbar()) {
            return
        }

        // When showToolbar is true the layout must contain toolbar, txvToolbarTitle and, if the
        // bottom line is hidden, titleBottomLine; a missing view fails at the property access.
        val titlebar = findViewById<Toolbar>(R.id.toolbar)
        // The built-in title is blanked so only the custom centred TextView shows text.
        titlebar.title = ""


        binding.root.findViewById<TextView>(R.id.txvToolbarTitle).setText(getToolbarTitleId())

        if (showToolbarBack()) {
            titlebar.setNavigationIcon(getToolbarBackId())



            // The toolbar becomes the action bar only when a back icon is wanted; this enables the
            // home-as-up click that onOptionsItemSelected handles.
            setSupportActionBar(titlebar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)

            }



        }

        if (!showTitleBottomLine()) {
            binding.root.findViewById<View>(R.id.titleBottomLine).visibility = View.GONE
        }
    }

    fun updateToolbarTitle(title: String) {
        if (showToolbar()) {
            binding.root.findViewById<TextView>(R.id.txvToolbarTitle).text = title
        }
    }

    fun updateToolbarTitle(res: Int) {
        // Resolves the string resource and defers to the String overload, so it is also skipped
        // when showToolbar is false.
        updateToolbarTitle(resources.getString(res))
    }

    open fun setupUI(view: View) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            // Every non-EditText view, including containers, gets a listener that hides the
            // keyboard; returning false leaves the touch unconsumed, and any touch listener
            // already set on these views is replaced.
            view.setOnTouchListener { v, event ->
                hideSoftKeyboard(this)
                false
            }
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            // Recursion covers the whole subtree, so calling it once on the root is enough.
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    open fun hideSoftKeyboard(activity: Activity) {
        // Without a focused view there is no window token to hide from, so it returns early.
        if (activity.currentFocus == null) return

        val inputMethodManager =
            activity.getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }

    open fun showSoftKeyboard(activity: Activity, view: View) {
        // Does nothing unless some view in the activity already holds focus.
        if (activity.currentFocus == null) return
        val inputMethodManager =
            activity.getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun isLocationEnabled(): Boolean {
        // Without fine location permission it reports false even when location services are on.
        if (ContextCompat.checkSelfPermission(
                this@BaseActivity,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        val locationService = getSystemService(
            Service.LOCATION_SERVICE
        ) as LocationManager

        val gpsService = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkService = locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True if either the GPS or the network provider is enabled.
        return gpsService || networkService
    }

    fun setLocationFailDialogHas() {
        // Clears the confirmation flag so showLocationFailDialog may show the dialog again.
        locationFailDialogHas = false
    }

    fun showLocationFailDialog() {
        // Suppressed after the user has confirmed once, and also while a previous instance is
        // still showing.
        if (locationFailDialogHas) {
            return
        } else {
            if (locationFailDialog?.dialog?.isShowing == true) {
                return
            }
        }
        locationFailDialog = DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString(getString(R.string.dialog_message_location_fail)),
            getString(R.string.i_know),
            resultListener = object :
                IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    locationFailDialogHas = true
                }
            },
            tag = "location_fail"
        )
    }

    fun showIknowDialog(msg: String?) {
        MaterialDialog(this@BaseActivity).show {
            title(R.string.dialog_title_tips)
            message(null, msg)
            positiveButton(R.string.i_know)
        }
    }

    private fun showOpenTimeDialog(resp: OrderValidRsp) {
        MaterialDialog(this).show {
            title(R.string.dialog_title_tips)
            message(text = resp.message)
            positiveButton(R.string.see_open_time) {
                val intent = Intent(this@BaseActivity, OpenTimeActivity::class.java)
                intent.putExtra("BUNDLE_STATION_NAME", resp.stationName + "-" + resp.deviceName)
                if (resp.personalShare == 1) {
                    intent.putExtra("BUNDLE_OPEN_TIME", resp.personalOpenTime)
                } else {
                    intent.putExtra("BUNDLE_OPEN_TIME", resp.openTime)
                }
                intent.putExtra("BUNDLE_PILE_IS_SHARE", resp.personalShare)
                this@BaseActivity.startActivity(intent)
            }
            negativeButton(R.string.i_know)
        }
    }


    fun showKProgressHUDDialog(message: String?) {
        // Any existing hud is dismissed first so only one is kept in the field.
        dismissKProgressHUDDialog()
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.CR_INDETERMINATE)
            .setLabel(message)
            .show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the hud on destroy so it is not left attached to a finished activity.
        dismissKProgressHUDDialog()
    }

    fun dismissKProgressHUDDialog() {
        // Runs on the UI thread, so it may be called from background callbacks.
        runOnUiThread {
            hud?.dismiss()
            hud = null
        }
    }

    fun checkTask() {
        // When this screen is the only one in its task, the SDK is initialised and MainActivity
        // opened so the app is not left empty; the activity finishes in both cases.
        if (isTaskRoot) {
            BuglyHelper.initBuglySDK()
            //当前是任务栈最底层页面，跳转到首页
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }




    private fun checkWXtoApp(FromStr: String) {


        // A payload in FROMWX is handled and cleared at once; otherwise a payload left in
        // FROMWXLOGIN is retried.
        if (FromStr.length > 0) {

            //APP已经启动
            actionAPP(FromStr)
            // Cleared right after actionAPP returns; when not logged in, actionAPP has already
            // scheduled copying the payload into FROMWXLOGIN, so it survives there.
            MMKVHelper.FROMWX = ""
        } else {
            if (MMKVHelper.FROMWXLOGIN.length > 0) {
                actionLoginHas(MMKVHelper.FROMWXLOGIN)
            }



        }

    }

    private fun actionAPP(FromStr: String) {
        if (UserManager.isLogin()) {
            //登录状态
            actionLoginHas(FromStr)

        } else {
            //未登录，等待一键登录可用后跳转登录页，最后一次无论是否可用都跳转
            lifecycleScope.launch {
                // Polls one-click login availability every 500 ms: checks at 500, 1000, ... 5000
                // ms for i = 0..9 and stops at the first success, and at 5500 ms (i = 10) the
                // login screen is opened regardless; the payload is saved in FROMWXLOGIN for
                // replay after login.
                delay(500)
                var flag: Boolean = true
                for (i in 0..10) {
                    if (!flag) {
                        break
                    }
                    if (i >= 10) {
                        MMKVHelper.FROMWXLOGIN = FromStr
                        navigateLoginActivity(this@BaseActivity)
                    } else {
                        if (JVerificationInterface.checkVerifyEnable(CustomApplication.inst)) {
                            flag = false
                            MMKVHelper.FROMWXLOGIN = FromStr
                            navigateLoginActivity(this@BaseActivity)
                        }
                    }
                    if (i < 11) {
                        delay(500)
                    } else {
                        break
                    }

                }
            }
        }
    }

    private fun actionLoginHas(FromStr: String) {
        if (UserManager.isLogin()) {
            //已登录
            val actionData: ActionData = (try {
                Gson().fromJson<ActionData>(FromStr, ActionData::class.java)
            } catch (e: JsonParseException) {
                null
            }) ?: return
            if (actionData.action == "openPage") {
                if (!actionData.data.isNullOrEmpty()) {
                    if (actionData.data.contains("chargeStart?url=")) {
                        // Only the chargeStart path shows a hud; the validation observer dismisses
                        // it when the response arrives.
                        showKProgressHUDDialog("")
                        jgViewModel.orderValid(
                            URLDecoder.decode(
                                actionData.data.split("chargeStart?url=")[1].substring(
                                    0, actionData.data.split("chargeStart?url=")[1].length
                                ), "utf-8"
                            )
                        )
                    } else if (actionData.data.contains("qrCodeContentAnalysis?url=")) {
                        jgViewModel.orderValidNew(
                            URLDecoder.decode(
                                actionData.data.split("qrCodeContentAnalysis?url=")[1].substring(
                                    0, actionData.data.split("qrCodeContentAnalysis?url=")[1].length
                                ), "utf-8"
                            )
                        )
                    }
                }
            }
        } else {
            //未登录
            MMKVHelper.FROMWXLOGIN = ""
        }
    }


    private fun valid(data: OrderValidRsp) {
        // Personal piles always open NicChargeSelectionActivity in online mode; other piles are
        // routed by data.result as in the new-flow observer, but without finishing this screen.
        if (data.personalPile) {
            val intent = Intent(this, NicChargeSelectionActivity::class.java)
            intent.putExtra("BUNDLE_DEVICE_CODE", data.deviceCode)
            intent.putExtra("BUNDLE_GUN_CODE", data.gunCode)
            intent.putExtra("BUNDLE_OFF_LINE", false)
            startActivity(intent)
        } else {
            when (data.result) {
                3 -> //特殊时段
                {
                    showOpenTimeDialog(data)
                }
                1 -> //枪桩流程
                {
                    if (data.deviceCode == null) {
                        showIknowDialog("桩编号不能为空")
                        return
                    } else if (data.gunCode == null) {
                        showIknowDialog("枪编号不能为空")
                        return
                    }
                    //3.跳转
                    val intent = Intent(this, ChargeSelectionActivity2::class.java)
                    intent.putExtra("BUNDLE_PILE_CODE", data.deviceCode)
                    intent.putExtra("BUNDLE_GUN_CODE", data.gunCode)
                    startActivity(intent)
                }
                2 -> //对话框
                {
                    showIknowDialog(data.message)

                }
            }
        }

    }

    /**
     * 重新启动到主界面
     */
    private fun restartApp() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with NEW_TASK brings MainActivity up, clearing any activities above it in its
        // task, and this instance finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
        this.finish()
    }
}
