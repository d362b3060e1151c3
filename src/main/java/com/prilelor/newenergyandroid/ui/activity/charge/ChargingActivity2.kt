package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCharging2Binding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.DualChargeDeviceDTO
import com.prilelor.newenergyandroid.ui.adapter.BannerTestAdapter
import com.prilelor.newenergyandroid.ui.adapter.CarChoiceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialog
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.youth.banner.Banner
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChargingActivity2 : BaseActivity<ActivityCharging2Binding>() {

    private lateinit var stopChargeDialog: StopChargeDialog

    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    private var testFlag = false

    private var customScene: String? = null

    private var bannerAdapter: BannerTestAdapter? = null
    private var banner: Banner<AdItem, BannerTestAdapter>? = null

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var carChoiceAdapter: CarChoiceAdapter? = null
    private var dialogOrderCar: CommonDialogFragment? = null
    private var dialogPlateConfirm: CommonDialogFragment? = null
    private var dialogPlateEdit: CommonDialogFragment? = null
    private var gunSelected: DualChargeDeviceDTO? = null
    private var gunSupportType = 0
    private lateinit var mainOrderCode: String
    private var outAccountStatusNum = 0
    private var testChildType: String? = null
    private var plateNumber = ""
    private var bindCarId = ""
    private var stationId = ""
    private var isFirst = true
    private var isFirstDialog = true
    private var gunList = ArrayList<String>()

    private var jpushFrom = false

    private var isDischarge = false

    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    override fun initLoadSirView(): NestedScrollView {
        return binding.svOrderContent
    }

    override fun onNewIntent(intent: Intent?) {
        intent?.let {
            getMyIntent(it)
        }
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                checkTask()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun initData() {
        super.initData()
        intent?.apply {
            getMyIntent(this)
        }

        initAdBanner()
    }

    /**
     * 接受Intent的信息
     * */
    private fun getMyIntent(intentNew: Intent) {
        // Extras from a push-notification open take priority. When present, the order is loaded
        // from them and the intent extras below are not read.
        val configStr = JPushExtras.handleOpenClick(intentNew)
        if (!configStr.isNullOrEmpty()){
            val extra = JSONObject(configStr)
            if (extra.has("orderCode")){
                mainOrderCode = extra.getString("orderCode")
                if (chargingViewModel != null){
                    if (mainOrderCode.isNotEmpty()){
                        jpushFrom = true
                        // Any polling already running is cancelled before the pushed order's
                        // details are requested.
                        chargingViewModel.cancelGetChargeDetail()
                        chargingViewModel.orderDetail(mainOrderCode)
                    }
                }
            }

            // The push path returns here, so it does not start polling or set the stop-button text
            // and title.
            return
        } else {
            // A missing order code becomes an empty string, so mainOrderCode is always initialised
            // on this path.
            mainOrderCode = intentNew.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
            testFlag = intentNew.getBooleanExtra("BUNDLE_CHARGE_TEST_ING", false)
            isDischarge = intentNew.getBooleanExtra("BUNDLE_ORDER_TYPE", false)

            gunSupportType = intent.getIntExtra("BUNDLE_GUN_SUPPORT_TYPE", 0)
            // Gun support types 1 and 2 both set the test child type to "0". Other values leave it
            // unchanged.
            if (gunSupportType == 1 || gunSupportType == 2) {
                testChildType = "0"
            }
            customScene = intent.getStringExtra("BUNDLE_CUSTOM_SCENE") ?: ""

            // 延时3秒后再开始轮询充电详情
            lifecycleScope.launch(Dispatchers.Main) {
                delay(3000)
                // Launched in lifecycleScope, so the pending poll is cancelled if the activity is
                // destroyed during the wait.
                chargingViewModel.loopGetChargeDetail(mainOrderCode, isDischarge, customScene)
            }

            binding.txvStopCharge.text = getString(if (isDischarge) R.string.label_stop_discharge else R.string.label_stop_charge)

            if (Utils.isZTest(customScene)) {
                zTestUI()
            } else {
                updateToolbarTitle(getString(if (isDischarge) R.string.title_discharging else R.string.title_charging))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back gesture goes through checkTask, the same as the toolbar home button, instead of
        // finishing directly.
        onBackPressedDispatcher.addCallback(this@ChargingActivity2, onBackPress)

        // This reads testFlag and customScene, so it only sees values getMyIntent has already
        // stored by this point.
        if (testFlag || Utils.isZTest(customScene)) {
            //检测标签
            binding.txvTestTips.visible()
            val testTipsText = getString(R.string.label_charging_test)
            binding.txvTestTips.toDrawableLeft(R.mipmap.icon_charge_detection_black)
            binding.txvTestTips.fromHtml(testTipsText)
        }

        /**
         * 按屏幕宽度调整仪表盘等控件的尺寸
         * */
        lifecycleScope.launch (Dispatchers.Main){
            // Runs on the main thread 300 ms after onCreate. The scope cancels it if the activity
            // is destroyed first.
            delay(300)
            val dm = this@ChargingActivity2.resources.displayMetrics
            // Sizes scale from a 375-unit design width. Multiplying before dividing keeps integer
            // precision, e.g. 1080 px wide gives 1080*248/375 = 714 px.
            val prg_dashboard = (dm.widthPixels*248/375)
            val layoutParams = binding.prgPileSoc.layoutParams
            layoutParams.width = prg_dashboard
            layoutParams.height = prg_dashboard
            binding.prgPileSoc.layoutParams = layoutParams
            binding.prgPileSoc.visible()

            val layoutParams2 = binding.imgPileSoc.layoutParams as RelativeLayout.LayoutParams
            // The inner image uses 217/375 of the width, e.g. 1080 px gives 624 px, smaller than
            // the 714 px dashboard ring.
            layoutParams2.width = dm.widthPixels * 217 / 375
            layoutParams2.height = dm.widthPixels * 217 / 375
            layoutParams2.topMargin = (dm.widthPixels * 0.02).toInt()
            binding.imgPileSoc.layoutParams = layoutParams2

            //充放电中字体
            val layoutParams5 = binding.rlCurrent.layoutParams as RelativeLayout.LayoutParams
            layoutParams5.topMargin = (dm.widthPixels * 0.09).toInt()
            binding.rlCurrent.layoutParams = layoutParams5

            //已充时长/剩余时长
            binding.rlTimeRemaining.gone()

            val layoutParamsTestAnimation = binding.lottieAnimation.layoutParams as RelativeLayout.LayoutParams
            layoutParamsTestAnimation.width = (dm.widthPixels * 0.533).toInt()
            layoutParamsTestAnimation.height = (dm.widthPixels * 0.2).toInt()
            layoutParamsTestAnimation.marginStart = (dm.widthPixels * 0.258).toInt()
            layoutParamsTestAnimation.topMargin = (dm.widthPixels * 0.027).toInt()
            // The negative bottom margin lets the next view overlap the animation, e.g. 1080 px
            // gives -43 px.
            layoutParamsTestAnimation.bottomMargin = -(dm.widthPixels * 0.04).toInt()
            binding.lottieAnimation.layoutParams = layoutParamsTestAnimation

            val layoutParamSMetAlShiedMArk =
                binding.imvMeowShieldMark.layoutParams
            layoutParamSMetAlShiedMArk.width = (dm.widthPixels * 0.386).toInt()
            layoutParamSMetAlShiedMArk.height = (dm.widthPixels * 0.11).toInt()
            binding.imvMeowShieldMark.layoutParams = layoutParamSMetAlShiedMArk

            val layOutParamsBGAnimation =
                binding.bgLottieAnimationTest.layoutParams
            layOutParamsBGAnimation.width = (dm.widthPixels * 0.512).toInt()
            layOutParamsBGAnimation.height = (dm.widthPixels * 0.275).toInt()
            binding.bgLottieAnimationTest.layoutParams = layOutParamsBGAnimation

            //充放电中字体
            val layoutParams6 = binding.rlCurrentSocTest.layoutParams as RelativeLayout.LayoutParams
            layoutParams6.topMargin = (dm.widthPixels * 0.09).toInt()
            binding.rlCurrentSocTest.layoutParams = layoutParams6


            //放电动画与标题
            if (isDischarge) {
                // Only discharge swaps the animation file. Charging keeps the one set in the
                // layout.
                binding.lottieAnimation.setAnimation("discharging.json")
            }

            // This repeats the title choice from getMyIntent, so the toolbar is set on every path,
            // including the early push-notification return.
            if (Utils.isZTest(customScene)) {
                zTestUI()
            } else {
                updateToolbarTitle(getString(if (isDischarge) R.string.title_discharging else R.string.title_charging))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }




    override fun onDestroy() {
        // Polling is stopped and dialogs are dismissed before super.onDestroy, while the view
        // model and window are still usable.
        clearPage()
        super.onDestroy()
    }

    private fun clearPage() {
        chargingViewModel.cancelGetChargeDetail()
        StopChargeDialogHelper.dismissKProgressHUDDialog()
        // stopChargeDialog is lateinit and may never have been assigned, so it is only dismissed
        // once initialised.
        if (::stopChargeDialog.isInitialized) {
            stopChargeDialog.dismissDialog()
        }
    }

    private fun finishPage() {
        // Cleanup runs before finish so polling stops immediately. onDestroy calls clearPage again
        // later.
        clearPage()
        finish()
    }


}
