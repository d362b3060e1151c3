/*
 * Shows one live charging session for an order and moves on to a finish or detail screen once the
 * session ends. getMyIntent fills the order, pile and SN codes from a push payload or from intent
 * extras. onCreate then starts polling and the curve request on PersonalPileViewModel. The
 * LiveData observers in dataObserver redraw the labels, chronometer, faceplate image, animation
 * and charts on each emission. Status values "3" and "4" start another activity and finish this
 * one. jpushFrom, hasStartChargingAnim and deviceImageUrlStatus are shared flags that stop
 * observers from acting twice or too early.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Chronometer
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityPersonalPileChargingBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.manager.NicChartManager
import com.prilelor.newenergyandroid.model.PileStyle
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.ui.activity.nic.order.NicOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentFailActivity
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceImageUrlViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalPileViewModel
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.zhan.ktwing.ext.getDp2px
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File
import org.json.JSONObject

/**
 * Screen themed by BlackTheme whose content is driven entirely by the two bound view models. It
 * has no local polling timer, and only the chronometer ticks on its own.
 */
class NicChargingActivity : BaseThemeActivity<ActivityPersonalPileChargingBinding>() {

    @BindViewModel
    lateinit var personalPileViewModel: PersonalPileViewModel

    /**
     * Assigned only in getMyIntent and read in onCreate, so it must be set before onCreate runs.
     * Reading an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var orderCode : String
    /**
     * Replaced by the pileCode of each order detail update, and it is the code sent by
     * nicStopCharge in toStopCharge.
     */
    private lateinit var pileCode : String
    /**
     * Used only for the Bluetooth stop path in toStopCharge, when no network is available.
     */
    private lateinit var snCode : String
    /**
     * Starts at 2 and is overwritten from the push payload, the BUNDLE_DEVICE_TO_TYPE extra or
     * each order detail update.
     */
    private var toType = 2

    /**
     * Loads the avatar and user name only on the first order detail that passes the
     * deviceBelong/isPay check. Later polls leave them untouched.
     */
    private var hasLoadHeader = false
    /**
     * Guards the chronometer start in the status "2" branch so that repeated polls do not reset
     * startChargeTime. nicOrderLiveData clears it for statuses "1" and "2".
     */
    private var hasStartChargingAnim = false
    /**
     * Epoch milliseconds parsed from the order startTime, and the tick listener subtracts it from
     * Timestamp.chinaTimestamp.
     */
    private var startChargeTime: Long = 0

    /**
     * Fed series type 3 from chargingCurveLiveData, while chart 2 gets type 4 from the same list.
     */
    private lateinit var chargeChartManager1 : NicChartManager

    private lateinit var chargeChartManager2 : NicChartManager

    @BindViewModel
    lateinit var deviceImageUrlViewModel : DeviceImageUrlViewModel
    /**
     * 0 means no faceplate download is running and 1 means one is running. It blocks getStyle from
     * starting a second download before descDirLiveData reports back.
     */
    private var deviceImageUrlStatus = 0
    private var deviceAttach = ""

    /**
     * While true, order detail emissions are ignored so stale detail is not drawn. It is set when
     * a push carries an order code and cleared when nicOrderLiveData reports status "1" or "2".
     */
    private var jpushFrom = false

    /**
     * Sends the system back gesture to checkTask, the same path as the toolbar home button in
     * onOptionsItemSelected.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    lateinit var myAppTheme : ParentTheme

    override fun getStartTheme(): AppTheme = BlackTheme(false)

    /**
     * Builds its own BlackTheme and recolours the text and panels from it.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = BlackTheme()

        commonSync(myAppTheme)

        binding.txvChargeTime.setTextColor(myAppTheme.activityTitleTextColor(this))
        binding.txvChargingCapacity.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvChargingAmount.setTextColor(myAppTheme.activitySubTextColor(this))


        // Theme id 1 uses the skin1 mipmap backgrounds for the two info panels, and every other id
        // gets plain white.
        if (myAppTheme.id() == 1){
            binding.llChargeUserInfo.background = ContextCompat.getDrawable(this, R.mipmap.skin1_ll_pilechargeinfo_bg)
            binding.llChargeInfo.background = ContextCompat.getDrawable(this, R.mipmap.skin1_charge_info_bg)
        } else {
            binding.llChargeUserInfo.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
            binding.llChargeInfo.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        }

        binding.txvUsername.setTextColor(myAppTheme.activityTitleTextColor(this))
        binding.txvUsernameLab.setTextColor(myAppTheme.activitySubTextColor(this))

        binding.txvOrderCodeLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvOrderCode.setTextColor(myAppTheme.activityTextColor(this))

        binding.txvChargeWayDetailLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvChargeWayDetail.setTextColor(myAppTheme.activityTextColor(this))

        binding.txvStartTimeLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvStartTime.setTextColor(myAppTheme.activityTextColor(this))

        binding.txvChargingVoltage.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargingCurrent.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargingPower.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargingTemp.setTextColor(myAppTheme.activityTextColor(this))
    }

    /**
     * Parses the new intent before calling super, so a push that opens the existing instance
     * updates the codes and can restart the detail request.
     */
    override fun onNewIntent(intent: Intent?) {
        if (intent != null){
            getMyIntent(intent)
        }
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            checkTask()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initBefore() {
        super.initBefore()
        if (intent != null){
            getMyIntent(intent)
        }
    }

    /**
     * A non-empty push payload takes precedence, and the intent extras are read only when there is
     * none. Missing JSON keys give "" from optString and 0 from optInt. For example, a payload
     * without toType leaves toType at 0, not 2.
     */
    private fun getMyIntent(intent: Intent){

        val jpushData = JPushExtras.handleOpenClick(intent)
        if (!jpushData.isNullOrEmpty()){
            val jsonObj = JSONObject(jpushData)
            pileCode = jsonObj.optString("pileCode")
            snCode = jsonObj.optString("snCode")
            toType = jsonObj.optInt("toType")
            deviceAttach = jsonObj.optString("deviceAttach") ?: ""
            orderCode = jsonObj.optString("orderCode")
            if (personalPileViewModel != null){
                // An empty orderCode triggers no request. Otherwise the polling loop is cancelled,
                // and nicOrderDetail is asked for a one-shot status that nicOrderLiveData then
                // uses to restart or leave the loop.
                if (orderCode.isNotEmpty()){
                    jpushFrom = true
                    personalPileViewModel.cancleGetChargeDetail()
                    personalPileViewModel.nicOrderDetail(orderCode)
                }
            }
        } else {
            // Each field is overwritten only when its extra is present, so a missing extra keeps
            // the previous value or leaves the lateinit field unassigned.
            if (intent.getStringExtra("BUNDLE_ORDER_CODE") != null){
                orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
            }
            if (intent.hasExtra("BUNDLE_PILE_CODE")){
                pileCode = intent.getStringExtra("BUNDLE_PILE_CODE") ?: ""
            }
            if (intent.hasExtra("BUNDLE_SN_CODE")){
                snCode = intent.getStringExtra("BUNDLE_SN_CODE") ?: ""
            }
            if (intent.hasExtra("BUNDLE_DEVICE_TO_TYPE")){
                toType = intent.getIntExtra("BUNDLE_DEVICE_TO_TYPE", 2)
            }
            if (intent.hasExtra("BUNDLE_DEVICE_DEVICE_ATTACH")){
                deviceAttach = intent.getStringExtra("BUNDLE_DEVICE_DEVICE_ATTACH") ?: ""
            }
        }
    }

    /**
     * Registers the back callback, draws the panel shadows, puts placeholder values in every
     * reading and creates the chart managers before any data arrives.
     */
    override fun initView() {
        super.initView()

        onBackPressedDispatcher.addCallback(this, onBackPress)

        myAppTheme = BlackTheme()

        // Theme id 0 gets drawn shadows on five panels, and the other themes only recolour the
        // bottom bar.
        if (myAppTheme.id() == 0){
            ShadowDrawable.setShadowDrawable(
                binding.llBottomLayout, Color.parseColor("#FFFFFF"),
                0, Color.parseColor("#0A0C1D42"), getDp2px(5), 0, getDp2px(-6)
            )
            ShadowDrawable.setShadowDrawable(
                binding.rlChart, Color.parseColor("#FFFFFF"),
                0, Color.parseColor("#0A0C1D42"), getDp2px(5), getDp2px(2), getDp2px(4)
            )
            ShadowDrawable.setShadowDrawable(
                binding.llChargeInfo, Color.parseColor("#FFFFFF"),
                getDp2px(1), Color.parseColor("#0A0C1D42"), getDp2px(5), getDp2px(2), getDp2px(4)
            )
            ShadowDrawable.setShadowDrawable(
                binding.rlChart2, Color.parseColor("#FFFFFF"),
                0, Color.parseColor("#0A0C1D42"), getDp2px(5), getDp2px(2), getDp2px(4)
            )
            ShadowDrawable.setShadowDrawable(
                binding.llChargeUserInfo, Color.parseColor("#FFFFFF"),
                getDp2px(1), Color.parseColor("#0A0C1D42"), getDp2px(5), getDp2px(2), getDp2px(4)
            )
        } else {
            binding.llBottomLayout.setBackgroundColor(myAppTheme.activityBackgroundColor(this))
        }

        // The readings start as "-" and the capacity and amount start as zero, until the first
        // order detail replaces them through fillChargingData and the observer.
        fromHtml(
            binding.txvChargingVoltage,
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_voltage else R.string.label_charging_nic_voltage,
                "-"
            )
        )
        fromHtml(
            binding.txvChargingCurrent,
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_current else R.string.label_charging_nic_current,
                "-"
            )
        )
        fromHtml(
            binding.txvChargingPower,
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_power else R.string.label_charging_nic_power,
                "-"
            )
        )
        fromHtml(
            binding.txvChargingTemp,
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_temp else R.string.label_charging_nic_temp,
                "-"
            )
        )
        fromHtml(
            binding.txvChargingCapacity,
            getString(
                if (myAppTheme.id() == 1) R.string.label_charging_capacity_h5_skin1 else R.string.label_charging_capacity_h5,
                "0.000"
            )
        )
        fromHtml(
            binding.txvChargingAmount,
            getString(
                if (myAppTheme.id() == 1) R.string.label_charging_amount_h5_skin1 else R.string.label_charging_amount_h5,
                "0.00"
            )
        )

        binding.txvChargeTime.text = "--:--:--"

        // Stays up until the status "2" branch of the order detail observer calls
        // dismissKProgressHUDDialog.
        showKProgressHUDDialog("准备中")

        // Must exist before chargingCurveLiveData emits, because its observer calls setData on
        // both managers.
        chargeChartManager1 = NicChartManager(binding.mpLineChart1)
        chargeChartManager2 = NicChartManager(binding.mpLineChart2)
        chargeChartManager1.initOrderUI(myAppTheme)
        chargeChartManager2.initOrderUI(myAppTheme)
    }

    /**
     * Starts the detail polling and the one curve request for orderCode after super has run the
     * setup steps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        personalPileViewModel.loopGetChargeDetail(orderCode)
        personalPileViewModel.chargingCurve(orderCode)
    }

    /**
     * Stopping the chronometer ends the tick listener updates, and the helper dismiss closes a HUD
     * opened by the stop observers.
     */
    override fun onDestroy() {
        StopChargeDialogHelper.dismissKProgressHUDDialog()
        binding.txvChargeTime.stop()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_pile_charging
    }

    override fun initListener() {
        super.initListener()

        // Ignore repeated taps for 1.5 seconds
        binding.txvStopCharge.setOnClickListener { view ->
            view.isClickable = false
            toStopCharge()
            view.postDelayed({ view.isClickable = true }, 1500L)
        }

        // Replaces the chronometer's own text on each tick with the time since startChargeTime.
        // For example, a start at 10:00:00 and a clock of 10:01:05 give 65000 ms, and 65 seconds
        // is passed to formatDateTimeToHMS.
        binding.txvChargeTime.setOnChronometerTickListener(Chronometer.OnChronometerTickListener {
            val ts : Long = Timestamp.chinaTimestamp - startChargeTime
            binding.txvChargeTime.text = Timestamp.formatDateTimeToHMS(ts / 1000)
        })

        // Needs both shareUserPhone and orderCode from the latest detail. The bound number comes
        // back through privacyPhoneLiveData, which closes the HUD and dials it.
        binding.imvUserPhone.setOnClickListener { view ->
            view.isClickable = false
            val orderDetailRsp = personalPileViewModel.orderDetailLiveData.value
            if (orderDetailRsp != null) {
                if (orderDetailRsp.shareUserPhone != null && orderDetailRsp.orderCode != null){
                    val bindShareUserPhone = orderDetailRsp.shareUserPhone
                    val orderCode = orderDetailRsp.orderCode
                    showKProgressHUDDialog("加载中")
                    personalPileViewModel.bindPrivacyPhone(bindShareUserPhone,orderCode)
                }

            }
            view.postDelayed({ view.isClickable = true }, 1500L)
        }

    }

    private fun fromHtml(textView: TextView, source: String) = textView.fromHtml(source)

    /**
     * The cached faceplate lives at the cache path / styleType / styleColor /
     * replaceLast(styleUrl) / faceplate.png. If the file exists it is shown at once. Otherwise a
     * single download starts, and its descDirLiveData result calls getStyle again to show the
     * file.
     */
    private fun getStyle( style : PileStyle?){
        if (style != null){
            if (!TextUtils.isEmpty(style.styleUrl)){
                val url = StyleUtils.replaceLast(style.styleUrl!!)
                val descDir = FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator +
                        style.styleType + File.separator + style.styleColor
                val fileName = "faceplate.png"
                val file = File(
                    descDir + File.separator + url, fileName
                )
                if (file.exists()){
                    binding.loading.llLoading.gone()
                    Glide.with(this)
                        .load(file)
                        .into(binding.imvDevice)
                    deviceImageUrlStatus = 0
                } else {
                    if (deviceImageUrlStatus == 0){
                        deviceImageUrlStatus = 1
                        binding.loading.llLoading.visible()
                        // Clears that style folder before downloading, so the download writes into
                        // an empty directory.
                        FileUtil.recursionDeleteChildFile(File("$descDir${File.separator}$url"))
                        deviceImageUrlViewModel.downloadFile(style)
                    }
                }
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // Clears the download flag first so a later getStyle may download again. A result with any
        // style field missing falls back to the bundled default faceplate.
        deviceImageUrlViewModel.descDirLiveData.observe(this){
            deviceImageUrlStatus  = 0
            if (it != null){
                if (TextUtils.isEmpty(it.styleUrl) || TextUtils.isEmpty(it.styleType) ||
                    TextUtils.isEmpty(it.styleColor) || it.styleSize == null){
                    binding.loading.llLoading.gone()
                    Glide.with(this)
                        .load(R.mipmap.img_pile_default_style_faceplate)
                        .into(binding.imvDevice)
                    return@observe
                }
                getStyle(it)
            }

        }

        // Compares chargeStatus as a string. Statuses "1" and "2" restart polling, and only "1"
        // also resets the chronometer text. Statuses "3" and "4" both open NicOrderDetailActivity
        // for orderCode and close this screen.
        personalPileViewModel.nicOrderLiveData.observe(this){
            when(it.chargeStatus.toString()){
                "1" -> {
                    jpushFrom =false
                    hasStartChargingAnim = false
                    binding.txvChargeTime.stop()
                    binding.txvChargeTime.text = "--:--:--"
                    personalPileViewModel.loopGetChargeDetail(orderCode)
                }
                "2" -> {
                    jpushFrom =false
                    hasStartChargingAnim = false
                    personalPileViewModel.loopGetChargeDetail(orderCode)
                }
                "3" -> {
                    val intent = Intent(this, NicOrderDetailActivity::class.java)
                    intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
                    startActivity(intent)
                    finish()
                }
                "4" -> {
                    val intent = Intent(this, NicOrderDetailActivity::class.java)
                    intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
                    startActivity(intent)
                    finish()
                }
            }
        }

        // Each poll result redraws the whole screen.
        personalPileViewModel.orderDetailLiveData.observe(this){

            if (jpushFrom){
                return@observe
            }

            if (it != null){
                // Without a complete style (URL, type, colour and size), the default faceplate is
                // shown. Otherwise a PileStyle is built for getStyle.
                if (TextUtils.isEmpty(it.styleUrl) || TextUtils.isEmpty(it.styleType) ||
                    TextUtils.isEmpty(it.styleColor) || it.styleSize == null){
                    binding.loading.llLoading.gone()
                    Glide.with(this)
                        .load(R.mipmap.img_pile_default_style_faceplate)
                        .into(binding.imvDevice)
                } else {
                    val pileStyle = PileStyle(it.pileCode,it.stationId,
                        it.styleUrl,it.styleType,it.styleColor,
                        it.styleSize
                    )

                    getStyle(pileStyle)
                }

            }

            pileCode =  it.pileCode

            binding.txvOrderCode.text = orderCode

            binding.txvStartTime.text = it.startTime

            // For example, a chargeQuantity of 12.3456 is shown as "12.346".
            val chargingCapacity = String.format("%.3f", it.chargeQuantity)

            fromHtml(
                binding.txvChargingCapacity,
                getString(
                    if (myAppTheme.id() == 1) R.string.label_charging_capacity_h5_skin1 else R.string.label_charging_capacity_h5,
                    chargingCapacity
                )
            )


            // Keeps toType in step with the server value after the initial intent or push value.
            toType =  it.toType

            if(!it.plateNumber.isNullOrEmpty()){
                updateToolbarTitle(it.plateNumber)
            } else {
                updateToolbarTitle("充电中")
            }


            // Shows the three-phase current marker only when isThreePhase equals 1.
            if (it.isThreePhase == 1){
                binding.txvChargingCurrentMul3.visible()
            } else {
                binding.txvChargingCurrentMul3.gone()
            }

            val Voltage = String.format("%.2f",it.chargingVoltage)
            val Current =  String.format("%.2f",it.chargingCurrent)
            val Power = String.format("%.2f",it.chargingPower)
            val Temperature =  String.format("%.2f",it.chargingTemperature)

            fillChargingData(Voltage,Current,Power,Temperature)


            binding.txvChargeWayDetail.text = it.chargeWayDetail

            // An SOC of 100 plays animation status 7 before the status switch below, which may
            // play another one.
            if (it.soc == 100){
                updateLottie(7)
            }



            // The amount and the sharing user's panel are shown only when deviceBelong and isPay
            // both equal 1, and otherwise they keep their initial state.
            if (it.deviceBelong == 1 && it.isPay == 1){

                binding.txvChargingAmount.visible()

                fromHtml(
                    binding.txvChargingAmount,
                    getString(
                        if (myAppTheme.id() == 1) R.string.label_charging_amount_h5_skin1 else R.string.label_charging_amount_h5,
                        it.chargingAmount.toString()
                    )
                )

                binding.llChargeUserInfo.visible()
                binding.txvChargeStatusLab.visible()

                if (!hasLoadHeader){

                    // Prefers the attached head image id through Environments.getHeaderUrl, then
                    // shareUserHeadImage, then an empty string. ic_avatar_default is set as the
                    // error image.
                    val avatarUrl = if (it.headImgAttach != null){
                        Environments.getHeaderUrl(it.headImgAttach!!.id)
                    } else {
                        it.shareUserHeadImage ?: ""
                    }
                    Glide.with(this)
                        .load(avatarUrl)
                        .error(R.drawable.ic_avatar_default)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.imvUserAvatar)


                    binding.txvUsername.text = it.shareUserName
                    hasLoadHeader = true
                }
            }

            // Drives the status label, the chronometer and the animation.
            when(it.chargeStatus){
                "1" -> {
                    binding.txvChargeStatus.text =
                        getString(R.string.label_charge_ready) as CharSequence
                    binding.txvChargeStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.charge_chart_line_yellow
                        )
                    )
                    updateLottie(0)
                }

                "2" -> {
                    dismissKProgressHUDDialog()
                    binding.txvChargeStatus.text =
                        getString(R.string.label_charge_doing) as CharSequence
                    binding.txvChargeStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.text_green_6
                        )
                    )
                    // Only the first status "2" detail after a reset sets the start time and
                    // starts the chronometer.
                    if (!hasStartChargingAnim) {
                        hasStartChargingAnim = true
                        startChargeTime = Timestamp.timeToStamp(it.startTime)
                        binding.txvChargeTime.start()
                    }
                    updateLottie(1)
                }

                "3" -> {
                    binding.txvChargeStatus.text = getString(R.string.finish) as CharSequence
                    binding.txvChargeStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.text_blue_4
                        )
                    )
                    // Finish causes "1" to "3" go to the finish screen with the same number. Any
                    // other cause keeps the screen open, showing the finished label.
                    when (it.finishCause) {
                        "1" -> {
                            toChargeFinish(1)
                        }

                        "2" -> {
                            toChargeFinish(2)
                        }

                        "3" -> {
                            toChargeFinish(3)
                        }
                    }
                    updateLottie(7)
                }

                "4" -> {
                    binding.txvChargeStatus.text =
                        getString(R.string.label_status_cancled) as CharSequence
                    // A status "4" detail always leaves through finish state 2.
                    toChargeFinish(2)
                    updateLottie(0)
                }
            }
        }

        // Ignores an empty curve list, so the charts keep their previous data.
        personalPileViewModel.chargingCurveLiveData.observe(this){
            if (it.isNotEmpty()){
                chargeChartManager1.setData(it,3)
                chargeChartManager2.setData(it,4)
            }
        }

        // Only shows the stop progress HUD. Leaving the screen depends on a later status change
        // from polling.
        personalPileViewModel.stopChargeLiveData.observe(this){
            StopChargeDialogHelper.showKProgressHUDDialog(this)
        }

        // A stop sent over Bluetooth goes straight to the finish screen with state 0.
        personalPileViewModel.chargeBleStopLiveData.observe(this){
            toChargeFinish(0)
        }

        personalPileViewModel.privacyPhoneLiveData.observe(this){
            dismissKProgressHUDDialog()

            if (it.isSuccess){
                navigatePhone(this, it.data ?: "")
            }
        }

    }

    /**
     * Passes the last order detail's amount, quantity, time and SOC to PaymentFailActivity. The
     * screen closes even when no detail has arrived.
     */
    private fun paymentFail(){
        val orderRsp = personalPileViewModel.orderDetailLiveData.value
        if (orderRsp != null){
            val intent = Intent(this, PaymentFailActivity::class.java)
            intent.putExtra("BUNDLE_CHARGING_AMOUNT", orderRsp.chargingAmount)
            intent.putExtra("BUNDLE_CHARGING_QUANTITY", orderRsp.chargeQuantity)
            intent.putExtra("BUNDLE_CHARGING_TIME", orderRsp.chargeTime)
            intent.putExtra("BUNDLE_CHARGING_SOC", orderRsp.soc)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Fills the four reading labels with already formatted strings, and each label's template is
     * picked by theme id.
     */
    private fun fillChargingData(voltage : String, current : String, power : String, temperature : String){
        fromHtml(
            binding.txvChargingVoltage,
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_voltage else R.string.label_charging_nic_voltage,
                voltage
            )
        )
        fromHtml(
            binding.txvChargingCurrent,
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_current else R.string.label_charging_nic_current,
                current
            )
        )
        fromHtml(
            binding.txvChargingPower,
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_power else R.string.label_charging_nic_power,
                power
            )
        )
        fromHtml(
            binding.txvChargingTemp,
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_temp else R.string.label_charging_nic_temp,
                temperature
            )
        )
    }

    /**
     * Takes the pile code from the latest order detail, or "" if none has arrived. It opens
     * NicChargingFinishActivity with the given state and closes this screen.
     */
    private fun toChargeFinish(state : Int){
        val orderRsp = personalPileViewModel.orderDetailLiveData.value
        var pileCode : String? = null

        if (orderRsp != null){
            pileCode = orderRsp.pileCode
        }
        val intent = Intent(this, NicChargingFinishActivity::class.java)
        intent.putExtra("BUNDLE_CHARGE_FINISH_STATE", state)
        intent.putExtra("BUNDLE_DEVICE_CODE", pileCode ?: "")
        startActivity(intent)
        finish()
    }

    /**
     * Asks for confirmation first. With a network, the stop is sent for pileCode. Without one, it
     * goes over Bluetooth by snCode only when NicBleManager has a current device, and otherwise it
     * shows a connect-to-BLE toast.
     */
    private fun toStopCharge() {
        MaterialDialog(this).show {
            title(R.string.dialog_title_tips)
            message(R.string.dialog_message_stop_charge)
            positiveButton(R.string.dialog_button_ok) {
                val isNetOK = NetworkUtils.isAvailable()
                if (isNetOK) {
                    personalPileViewModel.nicStopCharge(pileCode)
                } else {
                    val bleDevice = NicBleManager.currentBleDevice
                    if (bleDevice != null) {
                        StopChargeDialogHelper.showKProgressHUDDialog(this@NicChargingActivity,10)
                        personalPileViewModel.stopChargeBle(snCode)
                    } else {
                        showToast(R.string.toast_connect_to_ble)
                    }
                }
            }
            negativeButton(R.string.dialog_button_cancle)
        }
    }

    /**
     * Plays the status animation from the downloaded style folder, built as in getStyle, when the
     * latest detail has a styleUrl. It uses the default animation when there is no detail or no
     * styleUrl. Nothing plays if replaceLast returns null.
     */
    private fun updateLottie(status: Int) {
        val statusAssetName = StyleUtils.initAssetName(status)
        val orderDetailRsp = personalPileViewModel.orderDetailLiveData.value
        if (orderDetailRsp != null && !TextUtils.isEmpty(orderDetailRsp.styleUrl)){
            val url = StyleUtils.replaceLast(orderDetailRsp.styleUrl)
            val descDir = FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator +
                    orderDetailRsp.styleType + File.separator + orderDetailRsp.styleColor
            if (url != null){
                StyleUtils.playAnimation(descDir,url,statusAssetName,binding.lavGunInserted)
            }
        } else {
            StyleUtils.defaultAnimation(statusAssetName, binding.lavGunInserted)
        }
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_charging
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

}
