/*
 * Runs a code-scanning screen whose input can be a camera frame, a picked photo, typed text or an
 * NFC id passed in the intent, and routes the user according to how the scanned text is checked. A
 * camera result goes through onScanResultCallback, which pauses analysis and hands the first
 * decoded string to parseQRCodeSuccessCharge (scanUse 0) or parseQRCodeSuccess (other modes).
 * Those either return the text to the caller with setResult or start a ChargeScanViewModel
 * request. The LiveData observers registered in dataObserver handle the reply by opening another
 * screen, showing a dialog or launching a WeChat mini program. The methods share qrCodeContent,
 * pileCode, gunCode and the login and request flags. When nfcCode is not empty the camera controls
 * are hidden and checkNfc closes the screen once an outcome has been shown.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.config.AdaptiveCameraConfig
import com.king.wechat.qrcode.WeChatQRCodeDetector
import com.king.wechat.qrcode.scanning.WeChatCameraScanActivity
import com.king.wechat.qrcode.scanning.analyze.WeChatScanningAnalyzer
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.updateMeneColor
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.OrderValidRsp
import com.prilelor.newenergyandroid.model.TestOrderValidRsp
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.car.ConfirmInformationActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargeSelectionActivity
import com.prilelor.newenergyandroid.ui.activity.repair.EquipFailureActivity
import com.prilelor.newenergyandroid.ui.activity.test_device.TestDeviceBindActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.popup.CommonMenuPop
import com.prilelor.newenergyandroid.ui.viewmodel.ChargeScanViewModel
import com.prilelor.newenergyandroid.utils.CropUtils
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateDeviceMainActivityTab
import com.prilelor.newenergyandroid.utils.navigateOccupyDetailActivity
import com.prilelor.newenergyandroid.utils.navigateTestReportActivity
import com.prilelor.newenergyandroid.utils.navigateToActivityByModuleId
import com.prilelor.newenergyandroid.widget.ScanBoxView
import com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD
import com.permissionx.guolindev.PermissionX
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.mvvm.annotation.BindViewModel
import com.zhan.mvvm.mvvm.IMvmActivity
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Scanning screen built on WeChatCameraScanActivity. The camera is started only after permission
 * is granted, because initUI is overridden to do nothing and super.initUI() is called from the
 * permission callback instead.
 */
class ChargeScanActivity : WeChatCameraScanActivity(), IMvmActivity {
    private lateinit var toolbar: Toolbar

    private lateinit var txvToolbarTitle: TextView

    /**
     * 扫描框控件
     */
    private lateinit var scanBox: ScanBoxView

    private lateinit var llLight: LinearLayout
    private lateinit var llAddPhoto: LinearLayout

    private lateinit var llInputDevice: LinearLayout

    /**
     * 闪光灯是否打开的标记
     */
    private var hasOpenFlashlight = false

    /**
     * 使用场景
     */
    private var scanUse: Int = 0
    /**
     * Taken from the scanned URI's query parameters, holding the literal string "null" when a
     * parameter is missing, or copied from a server response. These are lateinit, so every reader
     * (toChargeSelectionForPersonal, the scanUse 1 and 2 branches) relies on an earlier
     * assignment.
     */
    private lateinit var pileCode: String
    private lateinit var gunCode: String

    /**
     * Set to true whenever the login flow is launched from this screen. onResume checks it after
     * returning so that camera analysis can resume.
     */
    private var isLoginPage: Boolean = false
    /**
     * In scanUse 2, blocks a second bind request while one is outstanding. It is set just before
     * personalPileBind and cleared by the pileBindLiveData observer on any reply.
     */
    private var isRequesting: Boolean = false

    /**
     * Read from BUNDLE_ORDER_TYPE. It is forwarded to ChargeSelectionActivity2 only by the
     * OrderValidRsp overload of toChargeSelection.
     */
    private var isDischarge = false

    @BindViewModel
    lateinit var chargeScanViewModel: ChargeScanViewModel
    /**
     * A non-empty value switches the screen into NFC mode: no camera UI, a single validation
     * request built from this id, and checkNfc calls finish after the outcome is shown.
     */
    private lateinit var nfcCode: String

    /**
     * Kept so that dismissKProgressHUDDialog can close the indicator later. It is null when no
     * indicator has been shown or after it has been dismissed.
     */
    private var hud: KProgressHUD? = null

    /**
     * 二维码扫码内容
     */
    private var qrCodeContent = ""

    override fun initData() {
        // The defaults are scanUse 0 (the charging flow), isDischarge false and an empty nfcCode
        // (camera mode). onCreate reads nfcCode, so these fields must be set here first.
        super.initData()
        scanUse = intent.getIntExtra("BUNDLE_PARSE_QRCODE", 0)
        isDischarge = intent.getBooleanExtra("BUNDLE_ORDER_TYPE", false)
        nfcCode = intent.getStringExtra("BUNDLE_NFC_CODE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
        // Camera mode. initChargeUI must run before initMyListener, because the listeners are
        // attached to views that initChargeUI looks up, and llInputDevice and toolbar are assigned
        // only there.
        if (nfcCode.isEmpty()) {
            initChargeUI()
            initMyListener()
            //绑定设备
            if (scanUse == 2) {
                // Replaces the default title that initChargeUI set.
                txvToolbarTitle.text = getString(R.string.title_bind_device)
            }
        } else {
            // NFC mode. The preview and camera controls are looked up only to be hidden, and
            // llInputDevice and toolbar stay unassigned. The view model is then asked to validate
            // a URL built from the NFC id, and qrCodeContent is set to the same URL so that
            // actionType 5 can open it.
            previewView = findViewById(R.id.previewView)
            previewView.gone()

            scanBox = findViewById(R.id.scanBoxView)
            scanBox.gone()

            llLight = findViewById(R.id.llLight)
            llLight.gone()

            llAddPhoto = findViewById(R.id.llAddPhoto)
            llAddPhoto.gone()

            txvToolbarTitle = findViewById(R.id.txvToolbarTitle)
            txvToolbarTitle.text = "NFC识别中"
            showKProgressHUDDialog("")

            val url = "https://nfc.company.example/wxmini?uid=$nfcCode"
            qrCodeContent = url
            chargeScanViewModel.orderValid(url)
        }
        // The button on the permission panel retries the camera permission request.
        findViewById<TextView>(R.id.txv_permission).setOnClickListener {
            initCameraPermission()
        }

        //获取相机权限
        if (MMKVHelper.getScanCameraPermission()) {
            initCameraPermission()
        } else {
            findViewById<View>(R.id.ll_permission).visible()
        }
    }

    /**
     * Asks for the camera permission through PermissionX and explains the reason first. When it is
     * granted, super.initUI() starts the base scanning setup, the grant is stored for the next
     * launch and the panel is hidden. When it is refused, a toast points the user to the app
     * settings.
     */
    private fun initCameraPermission() {
        PermissionX
            .init(this)
            .permissions(Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .request { allGranted, _, _ ->
                if (allGranted) {
                    super.initUI()
                    MMKVHelper.setScanCameraPermission(true)
                    findViewById<View>(R.id.ll_permission).gone()
                } else {
                    showToast("请到应用信息页面打开相机权限")
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Only in camera mode, because the NFC path never uses cameraScan. After a 1 s delay,
        // analysis is re-enabled if the user came back from the login flow. Scan handlers leave
        // analysis paused when they send the user to log in.
        if (nfcCode.isEmpty()) {
            lifecycleScope.launch {
                delay(1000)
                if (isLoginPage) {
                    isLoginPage = false
                    cameraScan.setAnalyzeImage(true)
                }
            }
        }
    }


    /**
     * LiveData 观察者注册
     */
    override fun dataObserver() {
        super.dataObserver()
        // Reply to personalPileBind (scanUse 2). On success it opens the device tab with deviceId,
        // or an empty string if none, and closes the screen. On failure the message dialog's
        // button runs checkNfc.
        chargeScanViewModel.pileBindLiveData.observe(this) {
            isRequesting = false
            if (it.isSuccess()) {
                showToast(getString(R.string.toast_bind_success))
                // 绑定完成后，跳转设备管理页面
                val data = it.data
                navigateDeviceMainActivityTab(this, data?.deviceId ?: "", record = true)
                finish()
            } else {
                it.message?.let { msg ->
                    showKnowDialog(msg)
                }
            }
        }
        // Reply to orderValid. The checks run in order: workStatus 9 shows the reset dialog, then
        // a non-empty occupyOrderCode shows the occupied-order dialog, and only otherwise is
        // actionType examined. For example, a reply with workStatus 9 and an occupied order shows
        // only the reset dialog.
        chargeScanViewModel.orderValidLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val data = it.data
                //重置
                if (data?.workStatus == 9) {
                    showResetDialog()
                } else if (!data?.occupyOrderCode.isNullOrEmpty()) {
                    //当前设备有占用订单
                    showHasOrderDialog(data?.occupyOrderCode)
                } else {
                    data?.apply {
                        // actionType values other than 1, 2, 3, 5, 6, 7, 8 and 10 have no branch
                        // here and do nothing.
                        when (actionType) {
                            1 -> {//绑定设备
                                // Only deviceType 1 is handled. Any other type under actionType 1
                                // leaves the screen as it is.
                                if (deviceType == 1) {
                                    showToast(getString(R.string.toast_bind_success))
                                    navigateDeviceMainActivityTab(
                                        this@ChargeScanActivity,
                                        deviceId.toString(),
                                        record = true
                                    )
                                    finish()
                                }
                            }

                            2 -> {//充电枪页面
                                // deviceType 0 opens nothing. In camera mode, analysis resumes
                                // after 2 s; in NFC mode the screen closes.
                                if (deviceType == 0) {
                                    if (nfcCode.isEmpty()) {
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            delay(2000)
                                            cameraScan.setAnalyzeImage(true)
                                        }
                                    } else {
                                        checkNfc()
                                    }
                                } else {
                                    if (personalPile) {
                                        pileCode = deviceCode
                                        // Inside apply, gunCode refers to the response's property,
                                        // so the activity field has to be named with
                                        // this@ChargeScanActivity. Both fields must be set before
                                        // toChargeSelectionForPersonal reads them.
                                        this@ChargeScanActivity.gunCode = gunCode
                                        toChargeSelectionForPersonal()
                                    } else {
                                        // result 1 opens charge selection, 2 shows the server
                                        // message and 3 offers the opening-hours screen. Any other
                                        // value does nothing.
                                        when (result) {
                                            1 -> toChargeSelection(this)
                                            2 -> {
                                                it.data?.message?.let { msg -> showKnowDialog(msg) }
                                            }

                                            3 -> showOpenTimeDialog(this)
                                        }
                                    }
                                }

                            }

                            3 -> {//小程序页面
                                // Launches the mini program with a fixed id and page and type 0,
                                // appending the response's extra map as query parameters. payMinWX
                                // also calls finish itself.
                                payMinWX("YOUR_MINI_PROGRAM_ID", "pages/business/parkingPayment/index", 0,it.data?.extra)
                                finish()
                            }

                            5 -> {//Web页面
                                // This is the raw text held in qrCodeContent, which is
                                // assigned when a code is read, not a field of the response.
                                val href = qrCodeContent;
                                navigateCommonWebActivity(this@ChargeScanActivity, false, "", href)
                                finish()
                            }

                            6 -> {
                                // Passes the response's module, the "code" entry of extra (null if
                                // absent) and the whole extra map to the module-based navigator.
                                navigateToActivityByModuleId(this@ChargeScanActivity,module,extra?.get("code"),extra)
                                finish()
                            }

                            7 -> {
                                // toString() on a null appId or appPath gives the text "null". A
                                // null appVersion becomes 0.
                                val userName = appId.toString();
                                val path = appPath.toString();
                                payMinWX(userName, path, appVersion?:0,extra)
                                finish()
                            }

                            8 -> {
                                // testOrderStatus 5 requests the report, and the reply arrives at
                                // testReportGetLiveData. Any other status opens TestBuyActivity
                                // with the order details and, in NFC mode, closes this screen.
                                if (testOrderStatus == 5) {
                                    chargeScanViewModel.testReportGet(chargeOrderCode)
                                } else {
                                    val intent = Intent(this@ChargeScanActivity, TestBuyActivity::class.java)
                                    intent.putExtra("BUNDLE_CHARGE_CODE", chargeOrderCode)
                                    intent.putExtra("BUNDLE_CODE", testOrderCode)
                                    intent.putExtra("BUNDLE_PILE_STATUS", testOrderStatus)
                                    intent.putExtra("BUNDLE_STATION_ID", stationId)
                                    startActivity(intent)
                                    checkNfc()
                                }
                            }
                            10 -> {
                                // Only deviceType 5 opens test-device binding. Other types do
                                // nothing.
                                if(deviceType==5){
                                    val intent = Intent(this@ChargeScanActivity, TestDeviceBindActivity::class.java)
                                    intent.putExtra("BUNDLE_TEST_DEVICE_NAME", deviceName)
                                    intent.putExtra("BUNDLE_TEST_DEVICE_NUMBER", equipNumber)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                    }
                }
            } else {
                // Request failure: the message dialog's button runs checkNfc, so in NFC mode
                // acknowledging it closes the screen.
                it.message?.let { msg -> showKnowDialog(msg) }
            }
        }

        // Reply to scanTestCode, for codes containing customScene=1003. It uses the same reset and
        // occupied-order checks as orderValid, then copies the codes, where toString() turns null
        // into "null", and branches on openResult with the same 1, 2, 3 meaning.
        chargeScanViewModel.testOrderValidLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val data = it.data
                //重置
                if (data?.workStatus == 9) {
                    showResetDialog()
                } else if (!data?.occupyOrderCode.isNullOrEmpty()) {
                    //当前设备有占用订单
                    showHasOrderDialog(data?.occupyOrderCode)
                } else {
                    pileCode = data?.deviceCode.toString()
                    gunCode = data?.gunCode.toString()
                    data?.apply {
                        when (openResult) {
                            1 -> toChargeSelection(this)
                            2 -> {
                                this.message?.let { msg -> showKnowDialog(msg) }
                            }
                            3 -> showOpenTimeDialog(this)
                        }
                    }

                }
            } else {
                it.message?.let { msg -> showKnowDialog(msg) }
            }
        }

        // Reply to padScanTestCode, for reservation-payment codes. It opens the returned url, or
        // an empty string, in the web screen and keeps this screen open.
        chargeScanViewModel.padOrderValidLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val data = it.data
                navigateCommonWebActivity(this, "", data?.url ?: "")

            } else {
                it.message?.let { msg -> showKnowDialog(msg) }
            }
        }
        //测试装报告查看
        chargeScanViewModel.testReportGetLiveData.observe(this) { it ->
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val type=it.data?.type
                if(type.isNullOrEmpty()) {
                    val intent = Intent(this, ConfirmInformationActivity::class.java)
                    intent.putExtra("BUNDLE_CAR_DATA", Gson().toJson(it.data))
                    startActivity(intent)
                    finish()
                }else{
                    it.data?.orderCode?.let { orderCode ->
                        navigateTestReportActivity(this, orderCode)
                        finish()
                    }
                }
            } else {
                // On failure the message is shown as a toast. Camera mode resumes analysis after 2
                // s.
                it.message?.let { it1 -> showToast(it1) }
                if (nfcCode.isEmpty()) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(2000)
                        cameraScan.setAnalyzeImage(true)
                    }
                }
                // checkNfc has no effect in camera mode, so this call only closes the screen in
                // NFC mode.
                checkNfc()
            }

        }

        //接收登录成功的通知
        LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java)
            .observe(this) { isLoginSuccess ->
                if (isLoginSuccess) {
                    isLoginPage = false
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(2000)
                        cameraScan.setAnalyzeImage(true)
                    }
                }
            }
    }


    /**
     * Builds the mini program path from extra. Each entry is appended as key=value&, then the
     * trailing & is removed. For example, entries a=1 and b=2 give path?a=1&b=2, in the order the
     * Hashtable iterates, which need not be insertion order. A null or empty map still yields path
     * followed by a bare ?. Values are not URL-encoded.
     */
    private fun payMinWX(userName: String, path: String, miniprogramType: Int,extra:Hashtable<String,String>?) {
        // A new IWXAPI is created on each call and used for this single request.
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")

        val req = WXLaunchMiniProgram.Req()
        var str = ""
        if(!extra.isNullOrEmpty()){
            for (entry in extra.entries) {
                str += entry.key + "=" + entry.value+ "&" // 以&分隔不同的键值对
            }
        }
        if(str.isNotEmpty()){
            str=str.substring(0, str.length - 1)
        }
        req.userName = userName  // 小程序原始ID
        req.path = "$path?$str" // 拉起小程序页面的可带参路径
        req.miniprogramType = miniprogramType // 小程序类型
        api.sendReq(req)
        // The screen always closes after the request is sent, whatever the result of sendReq.
        finish()
    }


    /**
     * 跳转到充电选择 for 个人电桩
     */
    private fun toChargeSelectionForPersonal() {
        // Opens charge selection for a personal pile using the pileCode and gunCode fields, which
        // the caller must assign first. It always passes BUNDLE_OFF_LINE as false, then closes the
        // screen.
        val intent = Intent(this, NicChargeSelectionActivity::class.java)
        intent.putExtra("BUNDLE_DEVICE_CODE", pileCode)
        intent.putExtra("BUNDLE_GUN_CODE", gunCode)
        intent.putExtra("BUNDLE_OFF_LINE", false)
        startActivity(intent)
        finish()
    }

    /**
     * 跳转到充电选择 for 共享/企业电桩
     * result  1 扫桩  2 弹窗提示msg  3 OpenTimeActivity
     */
    private fun toChargeSelection(data: OrderValidRsp) {
        // Both deviceCode and gunCode must be present; if either is null or empty, a dialog is
        // shown and nothing is opened. On success it forwards isDischarge and, when present,
        // extra["customScene"].
        if (data.deviceCode.isNullOrEmpty()) {
            showKnowDialog("桩编号不能为空")
        } else if (data.gunCode.isNullOrEmpty()) {
            showKnowDialog("桩编号不能为空")
        } else {
            val intent = Intent(this, ChargeSelectionActivity2::class.java)
            intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
            intent.putExtra("BUNDLE_PILE_CODE", data.deviceCode)
            intent.putExtra("BUNDLE_GUN_CODE", data.gunCode)
            // The scene is forwarded only when extra is non-empty and contains the customScene
            // key. Otherwise the extra is omitted.
            if (!data.extra.isNullOrEmpty()) {
                if(data.extra?.get("customScene") != null){
                    intent.putExtra("BUNDLE_CUSTOM_SCENE", data?.extra?.get("customScene"))
                }
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * 跳转到测试装
     * result  1 扫桩  2 弹窗提示msg  3 OpenTimeActivity
     */
    private fun toChargeSelection(data: TestOrderValidRsp) {
        // Test-device variant. It uses the same null checks but always sends the scene "1003" and
        // no order type.
        if (data.deviceCode.isNullOrEmpty()) {
            showKnowDialog("桩编号不能为空")
        } else if (data.gunCode.isNullOrEmpty()) {
            showKnowDialog("桩编号不能为空")
        } else {
            val intent = Intent(this, ChargeSelectionActivity2::class.java)
            intent.putExtra("BUNDLE_PILE_CODE", data.deviceCode)
            intent.putExtra("BUNDLE_GUN_CODE", data.gunCode)
            intent.putExtra("BUNDLE_CUSTOM_SCENE", "1003")
            startActivity(intent)
            finish()
        }
    }


    private fun initImmersionBar() {
        // Transparent status bar with light text and a white navigation bar, applied by init().
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarColor(android.R.color.transparent)
        immersionBar.statusBarDarkFont(false)
        immersionBar.navigationBarColor(android.R.color.white)
        immersionBar.init()
    }

    /**
     * Runs only in camera mode. It looks up the views and installs the toolbar as the action bar,
     * which is where onCreateOptionsMenu places the more button.
     */
    private fun initChargeUI() {
        toolbar = findViewById(R.id.toolbar)
        txvToolbarTitle = findViewById(R.id.txvToolbarTitle)

        scanBox = findViewById(R.id.scanBoxView)
        llLight = findViewById(R.id.llLight)
        llAddPhoto = findViewById(R.id.llAddPhoto)
        llInputDevice = findViewById(R.id.llInputDevice)

        //设置导航图标
        toolbar.setNavigationIcon(R.drawable.ic_title_white_back)
        //设置Title为空，不需要标题
        toolbar.title = ""

        setSupportActionBar(toolbar)
        //添加返回按钮
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)


        //修改title文字
        txvToolbarTitle.setText(R.string.title_scan_code)

        //设置扫描框的颜色
        val scanLineColor = listOf(
            ContextCompat.getColor(this, R.color.scan_side),
            ContextCompat.getColor(this, R.color.scan_partial),
            ContextCompat.getColor(this, R.color.scan_middle)
        )

        scanBox.setScanNoticeText(getString(R.string.label_qr_code_tip))
        scanBox.setBorderColor(ContextCompat.getColor(this, android.R.color.white))
        scanBox.setCornerColor(ContextCompat.getColor(this, android.R.color.white))
        scanBox.setScanLineColor(scanLineColor)

    }

    /**
     * Plays a beep when a code is recognised and uses an adaptive camera configuration.
     */
    override fun initCameraScan(cameraScan: CameraScan<List<String?>?>) {
        super.initCameraScan(cameraScan)
        cameraScan.apply {
            //设置分析结果是否播放"哔哔"声
            setPlayBeep(true)
            //自适应相机配置
            setCameraConfig(AdaptiveCameraConfig(this@ChargeScanActivity))
        }
    }

    /**
     * 设置各按钮的点击事件
     */
    private fun initMyListener() {
        llLight.setOnSingleClickListener {
            // The flag tracks the torch state, because every click flips it and sends the new
            // value to cameraScan.
            hasOpenFlashlight = !hasOpenFlashlight
            cameraScan.enableTorch(hasOpenFlashlight)
        }
        llAddPhoto.setOnSingleClickListener {
            menuAddPhoto()
        }
        // Typed text always goes through parseQRCodeSuccessCharge, whatever scanUse is. An empty
        // input becomes an empty string, not null.
        llInputDevice.setOnSingleClickListener {
            val editText = EditText(this)
            AlertDialog.Builder(this)
                .setTitle(R.string.title_scan_code)
                .setView(editText)
                .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                    parseQRCodeSuccessCharge(editText.text.toString())
                }
                .setNegativeButton(R.string.dialog_button_cancle, null)
                .show()
        }
    }

    /**
     * 用于充电界面的二维码解析
     */
    private fun parseQRCodeSuccessCharge(result: String?) {
        if (result == null) {
            lifecycleScope.launch(Dispatchers.Main) {
                showKnowDialog(getString(R.string.toast_qrcode_empty))
                delay(2000)
                cameraScan.setAnalyzeImage(true)
            }
            return
        }

        if (!UserManager.isLogin()) {
            isLoginPage = true
            lifecycleScope.launch(Dispatchers.Main) {
                JVerificationManager.jVerificationLogin(this@ChargeScanActivity)
            }
            return
        }

        if (result.contains("customScene=1003")) {
            //测试装
            chargeScanViewModel.scanTestCode(result)
        } else if (result.contains("pay-check-reserve-order")) {//预约订单
            chargeScanViewModel.padScanTestCode(result)
        } else {
            chargeScanViewModel.orderValid(result)
        }

        // Analysis resumes 2 s after the request is sent, whether or not a reply has arrived.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            cameraScan.setAnalyzeImage(true)
        }
    }

    /**
     * 二维码解析成功，根据 scanUse 分别处理
     *  0: 充电
     *  1: 返回桩编号和枪编号
     *  2: 绑定个人桩
     *  3: 订单校验
     *  4: 返回二维码中的code参数
     *  5: 返回二维码扫码内容
     */
    fun parseQRCodeSuccess(result: String?) {
        if (result == null) {
            lifecycleScope.launch(Dispatchers.Main) {
                showKnowDialog(getString(R.string.toast_qrcode_empty))
                delay(2000)
                cameraScan.setAnalyzeImage(true)
            }
            return
        }

        qrCodeContent = result
        val uri = Uri.parse(result)

        pileCode = (if (uri.isHierarchical) uri.getQueryParameter("pileCode") else null) ?: "null"
        gunCode = (if (uri.isHierarchical) uri.getQueryParameter("gunCode") else null) ?: "null"

        when (scanUse) {
            // Same as the charging handler, except that reservation-payment codes are not
            // separated here and go to orderValid.
            0 -> {
                if (!UserManager.isLogin()) {
                    //用户没有登录，跳转到极验登录界面
                    lifecycleScope.launch(Dispatchers.Main) {
                        isLoginPage = true
                        JVerificationManager.jVerificationLogin(this@ChargeScanActivity)
                    }
                    return
                }
                if (result.contains("customScene=1003")) {
                    //测试装
                    chargeScanViewModel.scanTestCode(result)
                } else {
                    chargeScanViewModel.orderValid(result)
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(2000)
                    cameraScan.setAnalyzeImage(true)
                }
            }

            // Returns the two codes to the caller without a login check. Either code may be the
            // string "null".
            1 -> {
                //返回二维码扫码内容
                val intent = Intent().apply {
                    putExtra("BUNDLE_PILE_CODE", pileCode)
                    putExtra("BUNDLE_GUN_CODE", gunCode)
                }
                setResult(RESULT_OK, intent)
                finish()
            }

            // Binding a personal pile requires login, no request in flight and a pileCode
            // parameter. A missing pileCode shows an unknown-device dialog and resumes analysis
            // after 2 s.
            2 -> {
                if (!UserManager.isLogin()) {
                    //用户没有登录，跳转到极验登录界面
                    isLoginPage = true
                    JVerificationManager.jVerificationLogin(this)
                    return
                }
                if (isRequesting) {
                    return
                }
                if (pileCode == "null") {
                    lifecycleScope.launch(Dispatchers.Main) {
                        showKnowDialog("未知设备")
                        delay(2000)
                        cameraScan.setAnalyzeImage(true)
                    }
                    return
                }
                isRequesting = true
                chargeScanViewModel.personalPileBind(pileCode)
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(2000)
                    cameraScan.setAnalyzeImage(true)
                }
            }

            // Needs login, then validates the raw text with orderValid. The reply is handled by
            // the same orderValidLiveData observer as in the charging flow.
            3 -> {
                if (!UserManager.isLogin()) {
                    //用户没有登录，跳转到极验登录界面
                    isLoginPage = true
                    JVerificationManager.jVerificationLogin(this)
                    return
                }
                chargeScanViewModel.orderValid(result)
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(2000)
                    cameraScan.setAnalyzeImage(true)
                }
            }

            4 -> {
                if (!UserManager.isLogin()) {
                    //用户没有登录，跳转到极验登录界面
                    isLoginPage = true
                    JVerificationManager.jVerificationLogin(this)
                    return
                }
                // Returns only the code query parameter, or "null" when it is missing or the URI
                // is opaque.
                val code = (if (uri.isHierarchical) uri.getQueryParameter("code") else null) ?: "null"

                //返回二维码扫码内容
                val intent = Intent().apply {
                    putExtra("BUNDLE_CODE", code)
                }
                setResult(RESULT_OK, intent)
                finish()
            }

            // Returns the raw scanned text unchanged and without a login check.
            5 -> {
                //返回二维码扫码内容
                val intent = Intent().apply {
                    putExtra("BUNDLE_CODE", result)
                }
                setResult(RESULT_OK, intent)
                finish()
            }

        }


    }

    /**
     * 展示扫码界面的更多按钮
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The binding mode (scanUse 2) has no more menu.
        if (scanUse == 2) {
            return super.onCreateOptionsMenu(menu)
        }
        menuInflater.inflate(R.menu.menu_more_white, menu)
        val menuItem = menu.findItem(R.id.item_more)
        menuItem.updateMeneColor(this, R.color.colorWhite)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home closes the screen and the more item opens a popup. super is always called afterwards,
     * whatever was handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.item_more -> {
                showMenuMore(item.itemId)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 获取相册照片后的回调
     */
    private val photoRegisterActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == RESULT_OK && result.data != null) {
                val imageUri =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        Uri.parse("file:///" + CropUtils.getPath(this, result.data?.data))
                    } else {
                        result.data?.data
                    }
                imageUri?.let {
                    // Decoding the bitmap and running the detector happen on Dispatchers.IO. Only
                    // the first decoded string is used, and a failed decode or an image without
                    // codes passes null, which shows the empty-code dialog. When no URI is
                    // available, a no-photo toast is shown instead.
                    val path = FileUtil.getFilePathByUri(this,imageUri)
                    lifecycleScope.launch(Dispatchers.Main) {
                        //解析相册图片中的二维码
                        val codes = withContext(Dispatchers.IO) {
                            BitmapFactory.decodeFile(path)?.let { bitmap ->
                                WeChatQRCodeDetector.detectAndDecode(bitmap)
                            }
                        }
                        parseQRCodeSuccess(codes?.firstOrNull())
                    }
                }?:showToast(R.string.toast_no_photoes)
            }
        }

    /**
     * 添加相册
     */
    fun menuAddPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.type = "image/*"

            photoRegisterActivity.launch(photoPickerIntent)
        } else {
            PermissionX.init(this)
                .permissions(MyPermissionUtils.imagesPermission())
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    val message = getString(R.string.dialog_message_permission_sdcard)
                    val OK = getString(R.string.dialog_button_ok)
                    val cancel = getString(R.string.dialog_button_cancle)
                    scope.showRequestReasonDialog(deniedList, message, OK, cancel)
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        val photoPickerIntent = Intent(Intent.ACTION_PICK)
                        photoPickerIntent.type = "image/*"

                        photoRegisterActivity.launch(photoPickerIntent)
                    } else {
                        showToast("请到应用信息页面打开存储权限")
                    }
                }
        }
    }

    /**
     * 展示弹窗更多的弹窗，PopupWindow
     */
    private fun showMenuMore(itemId: Int) {
        // The popup is anchored to the view found by the menu item's id. Position 0 opens charge
        // help, 1 opens fault reporting, and any other position does nothing.
        val pop = CommonMenuPop(this)

        val view = findViewById<View>(itemId)
        val menuPop = pop.showPop(view)

        val stringArray=resources.getStringArray(R.array.menu_station_scan)
        menuPop.setData(stringArray).setOnPopItemClick (object : CommonMenuPop.OnPopItemClick {
                override fun itemClick(position: Int) {
                    when (position) {
                        0 -> {
                            //如何充电
                            toChargeHelp()
                        }
                        1 -> {
                            toEquipFailure()
                        }
                    }
                }
            }
            )
    }

    /**
     * 跳转到设备故障
     */
    private fun toEquipFailure() {
        // Fault reporting needs a logged-in user. Otherwise the login flow starts and isLoginPage
        // is set so analysis can resume after the return.
        if (UserManager.isLogin()) {
            startActivity(Intent(this, EquipFailureActivity::class.java))
        } else {
            //用户没有登录，跳转登录界面
            isLoginPage = true
            JVerificationManager.jVerificationLogin(this)
        }
    }

    /**
     * 跳转到充电帮助
     */
    private fun toChargeHelp() {
        startActivity(Intent(this, ChargeHelpActivity::class.java))
    }

    /**
     * 跳转重置指引
     */
    private fun toResetHelp() {
        // Reached only from the reset dialog's callback. It opens the reset-instructions page with
        // a localized title.
        val title = getString(R.string.title_reset_button)
        val url = Environments.getWebUrl(WebType.RESET_INSTRUCTIONS)
        navigateCommonWebActivity(this, title, url)
    }

    /**
     * 使用二维码扫码框架CameraScan之后重写方法和创建解析器
     */
    override fun onScanResultCallback(result: AnalyzeResult<List<String>>) {
        // An empty result list is ignored. Analysis is paused before handling so the same code
        // does not trigger another callback while requests or dialogs are active. Only the first
        // decoded string is used, and it is stored in qrCodeContent before routing by scanUse.
        if (result.result.isNotEmpty()) {
            cameraScan.setAnalyzeImage(false)
            Log.d("数据", result.result.toString())
            //获取到的二维码的数据
            val qrCode = result.result[0]
            qrCodeContent = qrCode
            if (scanUse == 0) {
                parseQRCodeSuccessCharge(qrCode)
            } else {
                parseQRCodeSuccess(qrCode)
            }
        }
    }

    override fun createAnalyzer(): Analyzer<List<String>> {
        // Supplies the analyzer that the base scanning activity applies to camera frames.
        return WeChatScanningAnalyzer(true)
    }

    private fun showHasOrderDialog(orderId: String?) {
        // Does nothing when orderId is null or empty. The confirm button opens the occupied-order
        // detail for that id.
        if (!orderId.isNullOrEmpty()) {
            val title = getString(R.string.dialog_title_warm_tips)
            val message = SpannableString(getString(R.string.label_placeholder_orders_site))
            val positiveButton = getString(R.string.go_deal)
            val callback = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    navigateOccupyDetailActivity(this@ChargeScanActivity, orderId)
                }
            }

            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                title,
                message,
                positiveButton,
                resultListener = callback,
                isCancelable = true
            )
        }
    }

    private fun showResetDialog() {
        val title = getString(R.string.dialog_title_warm_tips)
        val message = SpannableString(getString(R.string.label_stop_button_reset))
        val positiveButton = getString(R.string.label_ignore)
        val negativeButton = getString(R.string.how_to_recover)

        // The confirm callback opens the reset instructions. No other action is wired to this
        // dialog.
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            title,
            message,
            negativeButton,
            positiveButton,
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    toResetHelp()
                }
            },
            isCancelable = true
        )


    }

    /**
     * 异常提示
     */
    fun showKnowDialog(str: String) {
        val title = getString(R.string.dialog_title_warm_tips)
        val message = SpannableString(str)
        val positiveButton = getString(R.string.i_know)
        val callback = object : IDialogResultListener<String> {
            override fun onDataResult(result: String) {
                checkNfc()
            }
        }
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            title,
            message,
            positiveButton,
            resultListener = callback,
            isCancelable = true
        )

    }

    private fun checkNfc() {
        // Only in NFC mode; in camera mode the screen stays open for the next scan.
        if (nfcCode.isNotEmpty()) {
            finish()
        }
    }

    /*
    测试装
    * */
    private fun showOpenTimeDialog(data: TestOrderValidRsp) {
        MaterialDialog(this)
            .title(R.string.dialog_title_tips)
            .message(text = data.message)
            .positiveButton(R.string.see_open_time) {
                val intent = Intent(this, OpenTimeActivity::class.java)
                intent.putExtra("BUNDLE_STATION_NAME", data.stationName + "-" + data.deviceName)
                if (data.personalShare != 1) {
                    intent.putExtra("BUNDLE_OPEN_TIME", data.openTime)
                } else {
                    intent.putExtra("BUNDLE_OPEN_TIME", data.personalOpenTime)
                }
                intent.putExtra("BUNDLE_PILE_IS_SHARE", data.personalShare)
                startActivity(intent)
                checkNfc()
            }.negativeButton(R.string.i_know)
            .show()
    }


    /*
           共享/企业
          * */
    private fun showOpenTimeDialog(data: OrderValidRsp) {
        MaterialDialog(this)
            .title(R.string.dialog_title_tips)
            .message(text = data.message)
            .positiveButton(R.string.see_open_time) {
                val intent = Intent(this, OpenTimeActivity::class.java)
                intent.putExtra("BUNDLE_STATION_NAME", data.stationName + "-" + data.deviceName)
                if (data.personalShare == 1) {
                    intent.putExtra("BUNDLE_OPEN_TIME", data.personalOpenTime)
                } else {
                    intent.putExtra("BUNDLE_OPEN_TIME", data.openTime)
                }
                intent.putExtra("BUNDLE_PILE_IS_SHARE", data.personalShare)
                startActivity(intent)
                checkNfc()
            }.negativeButton(R.string.i_know)
            .show()
    }

    /**
     * 展示Progress dialog
     */
    fun showKProgressHUDDialog(str: String) {
        // Shows an indeterminate indicator with the given label and keeps its reference for
        // dismissal.
        this.hud = KProgressHUD
            .create(this)
            .setStyle(KProgressHUD.Style.CR_INDETERMINATE)
            .setLabel(str)
            .show()
    }

    /**
     * 取消 Progress dialog
     */
    fun dismissKProgressHUDDialog() {
        // Copied to a local so the null check and the dismiss act on the same object. When nothing
        // is showing, the method only clears the field, which lets observers call it on every
        // reply, even in camera mode.
        val hud = this.hud
        if (hud != null && hud.isShowing)
            hud.dismiss()
        this.hud = null
    }

    /**
     * Layout inflated by the base activity.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_charge_scan
    }


    /**
     * Empty override. The base scanning setup is reached only from the permission grant in
     * initCameraPermission.
     */
    override fun initUI() {
        // do nothing
    }
}
