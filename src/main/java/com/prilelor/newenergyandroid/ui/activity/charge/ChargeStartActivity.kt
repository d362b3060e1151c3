/*
 * Shows the start-up screen of a charge or discharge order and picks the next screen from the
 * order's status. The Intent extras read in initData set the fields that onCreate uses to choose
 * the artwork and to start polling. The countdown runs in three chained stages of 30, 90 and 60
 * seconds, which all share needTime, countDownTimer and canNavigate. The observers in dataObserver
 * react to each polled result by shortening the countdown or by navigating away. Every navigation
 * helper first stops the polling, and most then wait until canNavigate is true. An ad banner is
 * set up in initView and filled from adListLiveData.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeStartBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.CompleteBillingActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSettlementActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSuccessfulActivity
import com.prilelor.newenergyandroid.ui.adapter.BannerTestAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateToActivityByAd
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChargeStartActivity : BaseActivity<ActivityChargeStartBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_charge_start

    override fun showToolbar(): Boolean = false

    /**
     * Nothing here assigns this field, so it must be set before initView, dataObserver and
     * onCreate's poll call use it; onDestroy checks isInitialized before touching it.
     */
    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel
    private lateinit var mainOrderCode: String
    /**
     * Total seconds left in the start-up sequence. The default of 180 equals the three stage
     * lengths, 30 + 90 + 60. updateTime maps this value onto the current stage.
     */
    private var needTime = 180
    private var countDownTimer: CountDownTimer? = null
    /**
     * Makes sure the countdown is corrected from the server's start time only once, even though
     * the poll keeps delivering "1" statuses.
     */
    private var hasSetTime = false
    /**
     * Gate read by the retrying navigation helpers. Only the first stage's timer or its branch
     * choice sets it to false; stepTwoTime and stepThdTime set it back to true.
     */
    private var canNavigate = true
    private var isDischarge = false
    private var testFlag = false
    private var testChildType: String? = null
    private var isMeowTest = false
    private var gunSupportType = 0
    private var customScene: String? = null
    /**
     * Counts how many polled results have arrived with outAccountStatus "0". Billing navigation
     * starts only when it reaches exactly 2, so a single early result does not trigger it.
     */
    private var outAccountStatusNum = 0

    /**
     * Every field below is read only when a BUNDLE_ORDER_CODE extra is present, so without one
     * they all keep their defaults.
     */
    override fun initData() {
        super.initData()
        intent?.let {
            it.getStringExtra("BUNDLE_ORDER_CODE")?.let { orderCode ->
                needTime = it.getIntExtra("BUNDLE_ORDER_TIME", 180)
                mainOrderCode = orderCode
                testFlag = it.getBooleanExtra("BUNDLE_CHARGE_TEST_ING", false)
                isDischarge = it.getBooleanExtra("BUNDLE_ORDER_TYPE", false)
                isMeowTest = it.getBooleanExtra("BUNDLE_CHARGE_MEOW", false)
                gunSupportType = it.getIntExtra("BUNDLE_GUN_SUPPORT_TYPE", 0)
                // A gun support type of 1 or 2 marks the order as testChildType "0" before any
                // server data arrives. This lets onCreate show the top layout at once.
                if (gunSupportType == 1 || gunSupportType == 2) {
                    testChildType = "0"
                }
                // A missing scene becomes an empty string rather than null before it is passed to
                // Utils.isZTest and to later Intents.
                customScene = it.getStringExtra("BUNDLE_CUSTOM_SCENE") ?: ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate relies on initData having already set isDischarge and mainOrderCode; otherwise
        // the label and the poll use the defaults.
        binding.txvTag.text = getString(if (isDischarge) R.string.label_start_ready_tag_discharge else R.string.label_start_ready_tag)
        // The animation and sizing work waits 300 ms inside lifecycleScope. If the activity is
        // destroyed first, the work is dropped.
        lifecycleScope.launch {
            delay(300)
            if (isDischarge) {
                binding.startCarImg.setBackgroundResource(R.mipmap.icon_dis_start_car)
                binding.lottieAnimation.setAnimation("dischargeStart.json")
            } else {
                binding.lottieAnimation.setAnimation("start.json")
            }
            if (!binding.lottieAnimation.isAnimating) {
                binding.lottieAnimation.playAnimation()
            }
            val width: Int = resources.displayMetrics.widthPixels
            // Sizes are scaled from a 375-wide design. The multiplication comes first so integer
            // division keeps precision. For example, at widthPixels 1080 this is 270 * 1080 / 375
            // = 777.
            val lottieMeowWidth = 270 * width / 375
            val layoutParams: ViewGroup.LayoutParams = binding.lottieMeow.layoutParams
            layoutParams.width = lottieMeowWidth
            layoutParams.height = lottieMeowWidth
            binding.lottieMeow.layoutParams = layoutParams

            val layoutParamsLottie: ViewGroup.LayoutParams = binding.lottieText.layoutParams
            // At width 1080 the text animation becomes 320 * 1080 / 375 = 921 wide and 161 * 1080
            // / 375 = 463 high.
            layoutParamsLottie.width = 320 * width / 375
            layoutParamsLottie.height = 161 * width / 375
            binding.lottieText.layoutParams = layoutParamsLottie
            // An observer may already have started a corrected timer during the 300 ms delay. That
            // timer is cancelled, and updateTime restarts from needTime, which already holds the
            // corrected value, so only one timer drives the views.
            countDownTimer?.cancel()
            updateTime()
        }
        // Polling starts only when an order code exists. Its results arrive through the LiveData
        // observers registered in dataObserver.
        if (mainOrderCode.isNotEmpty()) {
            chargingViewModel.loopGetChargeDetail(orderCode = mainOrderCode, isDischarge = isDischarge, customScene)
        }
        // The text animation starts 3 s after creation, independently of the stage timers.
        lifecycleScope.launch {
            delay(3000)
            binding.lottieText.playAnimation()
        }
        if (testChildType == "0") {
            binding.llTopLayout.visible()
        }
    }

    override fun onDestroy() {
        // The view model may not be bound if creation failed early, so polling is cancelled only
        // when it is initialized. The timer and the progress dialog are then cleared so no
        // callback touches the destroyed views.
        if (this::chargingViewModel.isInitialized) {
            chargingViewModel.cancelGetChargeDetail()
        }
        countDownTimer?.cancel()
        StopChargeDialogHelper.dismissKProgressHUDDialog()
        super.onDestroy()
    }

    /**
     * Picks the stage from the seconds remaining and passes only that stage's share. With 180 left
     * it calls stepOneTime(30), with 100 left it calls stepTwoTime(40), and with 45 left it calls
     * stepThdTime(45).
     */
    private fun updateTime() {
        val time = needTime
        when {
            time <= 60 -> {
                stepThdTime(time)
            }

            time <= 150 -> {
                stepTwoTime(time - 60)
            }

            else -> {
                stepOneTime(time - 150)
            }
        }
    }

    /**
     * First stage. In the meow or Utils.isZTest case it shows the meow layout and blocks
     * navigation; otherwise it shows the normal layout. When its timer finishes, it chains to
     * stepTwoTime with the full 90 s.
     */
    private fun stepOneTime(oneStep: Int = 30) {
        if (isMeowTest || Utils.isZTest(customScene)) {
            canNavigate = false
            binding.llMeow.visible()
            binding.llNormal.gone()
            changeTitle(getString(R.string.label_meow_checking))
        } else {
            canNavigate = true
            binding.llMeow.gone()
            binding.llNormal.visible()
            changeTitle(getString(R.string.label_ble_connecting))
        }
        binding.txvContent.text = getString(R.string.label_start_one)
        Glide.with(CustomApplication.inst)
            .load(if (isDischarge) R.mipmap.icon_dis_start_connection else R.mipmap.icon_start_connection)
            .into(binding.imvStatus)
        binding.imvStatus.visible()
        binding.txvStatus.gone()
        // The timer reassigns countDownTimer, so onDestroy and any later restart cancel this
        // instance.
        countDownTimer = object : CountDownTimer(oneStep * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // CountDownTimer calls onTick right after start(), so canNavigate goes false at
                // once whenever the step is longer than 22s. For a 30s step it stays false for
                // about the first 8 seconds, in both branches, and the navigation helpers keep
                // retrying until it turns true.
                canNavigate = millisUntilFinished <= 22 * 1000
            }

            override fun onFinish() {
                stepTwoTime()
            }
        }.start()
    }

    /**
     * Second stage. It always allows navigation and shows a per-second number in txvStatus instead
     * of the status image. When it finishes, it chains to stepThdTime with the full 60 s.
     */
    private fun stepTwoTime(twoStep: Int = 90) {
        canNavigate = true
        val changeTitle = if (isDischarge) R.string.label_start_ready_discharge else R.string.label_start_ready
        changeTitle(getString(changeTitle))
        binding.txvContent.text = getString(R.string.label_start_two)
        binding.imvStatus.gone()
        binding.txvStatus.visible()
        countDownTimer = object : CountDownTimer(twoStep * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated. For example, 45 500 ms remaining shows "45".
                val second = (millisUntilFinished / 1000).toString()
                binding.txvStatus.text = second
            }

            override fun onFinish() {
                stepThdTime()
            }
        }.start()
        binding.llMeow.gone()
        binding.llNormal.visible()
    }

    /**
     * Final stage. It swaps the title and image, and its timer has empty callbacks, so the screen
     * stays here until a polled status navigates away.
     */
    private fun stepThdTime(thdStep: Int = 60) {
        canNavigate = true
        val changeTitle = if (isDischarge) R.string.label_start_ready_out else R.string.label_start_ready_go
        changeTitle(getString(changeTitle))
        binding.txvContent.text = getString(R.string.label_start_two)
        Glide.with(CustomApplication.inst)
            .load(if (isDischarge) R.mipmap.icon_dis_start_about else R.mipmap.icon_start_about)
            .into(binding.imvStatus)
        binding.imvStatus.visible()
        binding.txvStatus.gone()
        countDownTimer = object : CountDownTimer(thdStep * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {}
        }.start()
        binding.llMeow.gone()
        binding.llNormal.visible()
    }

    override fun initView() {
        super.initView()
        initAdBanner()
        // initAdBanner must run first, because loadAdBannerData uses the lateinit bannerAdapter
        // when the ad list arrives.
        chargingViewModel.advertisingList("AD3002")
    }

    private fun changeTitle(title: String) {
        // When Utils.isZTest matches the scene, the fixed title overrides every stage title.
        if (Utils.isZTest(customScene)) {
            binding.txvTitle.text = "电池检测"
        } else {
            binding.txvTitle.text = title
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        //订单信息
        chargingViewModel.orderDetailLiveData.observe(this) { rsp ->
            showLoadSirSuccess()
            // A null result only clears the loading state; no status handling happens.
            rsp ?: return@observe
            // A non-empty server value replaces testChildType, but an empty one never clears a
            // value set earlier from gunSupportType.
            if (rsp.testChildType.isNullOrEmpty().not()) {
                this@ChargeStartActivity.testChildType = rsp.testChildType
            }
            if (this@ChargeStartActivity.testChildType == "0") {
                binding.llTopLayout.visible()
            }
            // These two testStatus "4" checks run before anything else. Either one ends on
            // BTestFailActivity, whatever chargeStatus holds.
            if (rsp.testStatus == "4" && rsp.testPlanRatedCapacity.isNullOrEmpty().not() && rsp.ratedCapacity.isNullOrEmpty().not()) {
                testFail()
                return@observe
            }
            if (rsp.testStatus == "4" && rsp.startSocTip.isNullOrEmpty().not() && rsp.startSocOperateTip.isNullOrEmpty().not()) {
                testFail()
                return@observe
            }
            // In the Utils.isZTest scene, a testResult of "3" or "4" goes to TestLoadingActivity
            // before chargeStatus is looked at.
            if (Utils.isZTest(customScene) && (rsp.testResult == "3" || rsp.testResult == "4")) {
                val intent = Intent(this@ChargeStartActivity, TestLoadingActivity::class.java)
                intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
                startActivity(intent)
                finish()
                return@observe
            }
            // An empty status is handled the same as "4". The isZTest scene goes to toTestDetail,
            // and every other scene goes to cancelChargeToDetail.
            when (rsp.chargeStatus) {
                "", "4" -> {
                    if (Utils.isZTest(customScene)){
                        toTestDetail()
                    } else {
                        cancelChargeToDetail(rsp.mobilePay, rsp.paymentType)
                    }
                }
                "1" -> {
                    // Status "1" only adjusts the countdown. For example, if the helper returns
                    // 40, needTime becomes 140 and updateTime runs stepTwoTime(80).
                    if (rsp.createTime.isNullOrEmpty().not() && hasSetTime.not()) {
                        // Whatever Timestamp.secondsSinceIfUnder180 returns for createTime is taken off
                        // the 180 total. This is done once (hasSetTime), and only while the result
                        // is positive, so an old order keeps the local countdown. The running
                        // timer is cancelled before restarting so two timers never drive the
                        // views.
                        val needTime = 180 - Timestamp.secondsSinceIfUnder180(rsp.createTime)
                        if (needTime > 0) {
                            this@ChargeStartActivity.needTime = needTime
                            hasSetTime = true
                            countDownTimer?.cancel()
                            updateTime()
                        }
                    }
                }

                "2" -> {
                    goChargingActivity(mainOrderCode)
                }

                "3" -> {
                    if (Utils.isZTest(customScene)) {
                        if (rsp.testResult == "2" || rsp.testResult == "5") {
                            val intent = Intent(this@ChargeStartActivity, MyOrderDetailActivity::class.java)
                            intent.putExtra("BUNDLE_ORDER_CODE", rsp.orderCode)
                            intent.putExtra("BUNDLE_CHARGE_OVER", true)
                            intent.putExtra("BUNDLE_TEST_STATUS", rsp.testStatus)
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(this@ChargeStartActivity, TestLoadingActivity::class.java)
                            intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
                            startActivity(intent)
                            finish()
                        }

                        return@observe
                    }
                    when(rsp.outAccountStatus){"0" -> {
                        // Every "0" result returns early. Only the second one navigates, and from
                        // the third on nothing happens.
                        outAccountStatusNum++
                        if (outAccountStatusNum == 2) {
                            goCompleteBilling(rsp.plateNumber ?: "")
                        }
                        return@observe
                    }}
                    // settleType 0 waits for settleStatus 3 before opening the success screen, and
                    // until then only updates the progress dialog label. settleType 1 decides by
                    // amount. Any other type does nothing.
                    when (rsp.settleType) {
                        0 -> {
                            if (rsp.settleStatus == 3) {
                                stopChargeToPaymentSuccessful()
                            } else {
                                StopChargeDialogHelper.setLabel("结算中")
                            }
                        }

                        1 -> {
                            // A null actual amount counts as 0.0, so it leads to the success
                            // screen rather than to payment.
                            if ((rsp.chargeActualAmount ?: 0.0) > 0){
                                stopChargeToPayment(rsp.plateNumber ?: "")
                            }else{
                                stopChargeToPaymentSuccessful()
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
        //放电进度获取
        chargingViewModel.dischargeProcessLiveData.observe(this) { info ->
            showLoadSirSuccess()
            // Each discharge result clears both the loading state and the progress dialog before
            // its status is examined.
            dismissKProgressHUDDialog()
            info?.let {
                // This mirrors the charge mapping: empty or "4" cancels, "1" corrects the
                // countdown from startTime, "2" opens the charging screen, and "3" opens the
                // discharge success screen.
                when (it.dischargeStatus) {
                    "", "4" -> {//取消
                        cancelChargeToDetail(false, 0)
                    }

                    "1" -> {
                        // This shares hasSetTime with the charge observer, so whichever observer
                        // first gets a usable time makes the only correction.
                        if (it.startTime.isNullOrEmpty().not() && hasSetTime.not()) {
                            val needTime = 180 - Timestamp.secondsSinceIfUnder180(it.startTime)
                            if (needTime > 0) {
                                this@ChargeStartActivity.needTime = needTime
                                hasSetTime = true
                                countDownTimer?.cancel()
                                updateTime()
                            }
                        }
                    }

                    "2" -> {
                        goChargingActivity(mainOrderCode)
                    }

                    "3" -> {//放电完毕
                        dischargeSuccessful(mainOrderCode)
                    }

                    else -> {}
                }
            }
        }
        // A null or empty list hides the banner and its indicator instead of showing an empty
        // carousel.
        chargingViewModel.adListLiveData.observe(this) {
            loadAdBannerData(it)
        }
    }

    override fun initListener() {
        val imvCloseLogin = binding.imvCloseLogin
        // If this screen is the only one in the task, MainActivity is started first so closing
        // does not leave the app.
        imvCloseLogin.setOnClickListener {
            // 防止重复点击，1.5秒后恢复
            imvCloseLogin.isClickable = false
            if (isTaskRoot) {
                startActivity(Intent(this@ChargeStartActivity, MainActivity::class.java))
            }
            finish()
            imvCloseLogin.postDelayed({ imvCloseLogin.isClickable = true }, 1500)
        }
        super.initListener()
    }

    private lateinit var banner: Banner<AdItem, BannerTestAdapter>
    private lateinit var bannerAdapter: BannerTestAdapter
    /**
     * The same adapter instance is reused; its data is replaced and the whole banner is redrawn.
     */
    private fun loadAdBannerData(dataList: List<AdItem>?) {
        if (dataList.isNullOrEmpty()) {
            binding.bannerAd.gone()
            binding.indexIndicator.gone()
        } else {
            binding.bannerAd.visible()
            binding.indexIndicator.visible()
            bannerAdapter.setDatas(dataList)
            bannerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Polling is stopped before the check, so when the test order code is empty the screen stays
     * put and shows the dialog with no further updates.
     */
    private fun toTestDetail() {
        chargingViewModel.cancelGetChargeDetail()
        if (chargingViewModel.orderDetailLiveData.value?.testOrderCode.isNullOrEmpty().not()) {
            //检测单，跳检测详情页
            val intent = Intent(this, MyOrderDetailActivity::class.java)
            intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
            intent.putExtra("BUNDLE_TEST_CODE", chargingViewModel.orderDetailLiveData.value?.testOrderCode)
            intent.putExtra("BUNDLE_CHARGE_OVER", true)
            intent.putExtra("BUNDLE_TEST_STATUS", chargingViewModel.orderDetailLiveData.value?.testStatus)
            // testResult "1" is passed as 1, and every other value, including null, is passed as
            // 2.
            intent.putExtra("BUNDLE_TEST_RESULT", if (chargingViewModel.orderDetailLiveData.value?.testResult == "1") 1 else 2)
            startActivity(intent)
            finish()
        } else {
            DialogFragmentHelper.showCommonDialog(supportFragmentManager, getString(R.string.dialog_title_warm_tips), SpannableString("检测订单号为空"), getString(R.string.i_know), null, null, null, null, null, null, null, true)
        }
    }

    /**
     * It builds an empty adapter so the banner exists before any data arrives; loadAdBannerData
     * fills it later.
     */
    private fun initAdBanner() {
        banner = binding.bannerAd as Banner<AdItem, BannerTestAdapter>
        banner.addBannerLifecycleObserver(this)
        banner.setLoopTime(3000)
        // 自动轮播
        banner.isAutoLoop(true)
        bannerAdapter = BannerTestAdapter(this, arrayListOf(), 50)
        banner.setAdapter(bannerAdapter)
        with(resources.displayMetrics) {
            // The banner is 20 dp narrower than the screen, with an 80:318 height ratio. For
            // example, if widthPixels is 1080 and 20.dp2px is 60, it is 1020 wide and 1020 * 80 /
            // 318 = 256 high.
            val bannerWidth = widthPixels - 20.dp2px
            val bannerHeight = bannerWidth * 80 / 318
            val params = banner.layoutParams
            params.width = bannerWidth
            params.height = bannerHeight
            banner.setIndicator(binding.indexIndicator, false)
            banner.setIndicatorSelectedColorRes(R.color.line_4)
            banner.setIndicatorNormalColorRes(R.color.line_4)
            banner.setIndicatorHeight(BannerUtils.dp2px(6f))
            banner.setIndicatorNormalWidth(BannerUtils.dp2px(6f))
            banner.setIndicatorSelectedWidth(BannerUtils.dp2px(16f))
            banner.setIndicatorSpace(BannerUtils.dp2px(8f))
            banner.setIndicatorRadius(BannerUtils.dp2px(6f))
            banner.layoutParams = params
        }
        // Clicking a video ad does nothing here, since its playback is handled by the adapter's
        // own listener.
        banner.setOnBannerListener { _, position ->
            bannerAdapter.getData(position).let {
                if (!bannerAdapter.isVideoAd(it)) {
                    navigateToActivityByAd(this, it)
                }
            }
        }
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 页面滚动时的回调
            }

            override fun onPageSelected(position: Int) {
                resetVideoAd()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 滚动状态改变时的回调
            }
        })
        // Auto-loop stops while a video plays so the carousel does not slide away mid-playback.
        // resetVideoAd turns it back on.
        bannerAdapter.setOnVideoPlayListener {
            banner.isAutoLoop(false)
        }
    }

    /**
     * Runs whenever a new page is selected. It stops the tracked video, shows its cover and play
     * button again, forgets the holder and restarts auto-looping. It does nothing when no video
     * holder is set or the adapter is not built yet.
     */
    fun resetVideoAd() {
        if (!this::bannerAdapter.isInitialized) return
        bannerAdapter.currentVideoHolder?.let {
            it.videoView.stopPlayback()
            it.imvStartPlay.visibility = View.VISIBLE
            it.imvVideoCover.visibility = View.VISIBLE
            bannerAdapter.currentVideoHolder = null
            banner.isAutoLoop(true)
            banner.start()
        }
    }

    /**
     * Opens the charging screen and forwards the order, type, gun type and scene. The test flag is
     * always false for discharge orders.
     */
    private fun goChargingActivity(orderCode: String) {
        chargingViewModel.cancelGetChargeDetail()
        // While canNavigate is false, this retries every 1000 ms instead of navigating. The retry
        // coroutine is tied to lifecycleScope, so it stops if the activity is destroyed. The poll
        // is cancelled first, so retrying does not trigger further detail requests.
        if (canNavigate) {
            val intent = Intent(this@ChargeStartActivity, ChargingActivity2::class.java)
            intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
            intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
            intent.putExtra("BUNDLE_CHARGE_TEST_ING", if (isDischarge) false else testFlag)
            intent.putExtra("BUNDLE_GUN_SUPPORT_TYPE", gunSupportType)
            intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
            startActivity(intent)
            finish()
        } else {
            lifecycleScope.launch {
                delay(1000)
                goChargingActivity(orderCode)
            }
        }
    }

    /**
     * Unlike the other helpers, this one navigates at once without waiting for canNavigate.
     */
    private fun dischargeSuccessful(orderCode: String) {
        chargingViewModel.cancelGetChargeDetail()
        val intent = Intent(this, DischargeSuccessfulActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        startActivity(intent)
        finish()
    }

    /**
     * Opens the cancel screen with the payment details of the last result. While canNavigate is
     * false it retries every 1000 ms; each retry repeats the poll cancellation, which is harmless.
     */
    private fun cancelChargeToDetail(mobilePay: Boolean?, paymentType: Int?) {
        chargingViewModel.cancelGetChargeDetail()
        if (canNavigate) {
            val intent = Intent(this@ChargeStartActivity, ChargingCancelActivity::class.java)
            intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
            intent.putExtra("BUNDLE_ORDER_PAY_FAIL", mobilePay)
            intent.putExtra("BUNDLE_ORDER_PAY_TYPE", paymentType)
            intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
            intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
            startActivity(intent)
            finish()
        } else {
            lifecycleScope.launch {
                delay(1000)
                cancelChargeToDetail(mobilePay, paymentType)
            }
        }
    }

    /**
     * Opens the billing screen with the plate number, which is an empty string when the order has
     * none. It retries every 1000 ms until canNavigate is true.
     */
    private fun goCompleteBilling(plateNumber: String) {
        chargingViewModel.cancelGetChargeDetail()
        if (canNavigate) {
            val intent = Intent(this, CompleteBillingActivity::class.java)
            intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
            intent.putExtra("BUNDLE_ORDER_PLATE_NUMBER", plateNumber)
            startActivity(intent)
            finish()
        } else {
            lifecycleScope.launch {
                delay(1000)
                goCompleteBilling(plateNumber)
            }
        }
    }

    private fun stopChargeToPaymentSuccessful() {
        // Each retry cancels polling again before checking canNavigate. So once this path starts,
        // no new result can redirect the screen.
        chargingViewModel.cancelGetChargeDetail()
        if (canNavigate) {
            val intent = Intent(this, PaymentSuccessfulActivity::class.java)
            intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
            intent.putExtra("BUNDLE_CHARGE_OVER", true)
            startActivity(intent)
            finish()
        } else {
            lifecycleScope.launch {
                delay(1000)
                stopChargeToPaymentSuccessful()
            }
        }
    }

    /**
     * Opens the payment settlement screen. It follows the same wait-and-retry rule as the other
     * helpers.
     */
    private fun stopChargeToPayment(plateNumber: String) {
        chargingViewModel.cancelGetChargeDetail()
        if (canNavigate) {
            val intent = Intent(this, PaymentSettlementActivity::class.java)
            intent.putExtra("BUNDLE_CHARGE_OVER", true)
            intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
            intent.putExtra("BUNDLE_ORDER_PLATE_NUMBER", plateNumber)
            startActivity(intent)
            finish()
        } else {
            lifecycleScope.launch {
                delay(1000)
                stopChargeToPayment(plateNumber)
            }
        }
    }

    /**
     * This also skips the canNavigate wait, so a test failure leaves the screen even during the
     * first stage's blocked period.
     */
    private fun testFail() {
        chargingViewModel.cancelGetChargeDetail()
        val data = chargingViewModel.orderDetailLiveData.value
        val intent = Intent(this@ChargeStartActivity, BTestFailActivity::class.java)
        // The latest order detail is sent whole as JSON. If no detail value is held, Gson
        // serialises it as "null".
        intent.putExtra("BUNDLE_CHARGE_DATA", Gson().toJson(data))
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        finish()
    }
}
