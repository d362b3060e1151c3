/*
 * Drives a countdown screen for a safety test tied to a charging order. Order codes come from a
 * push payload or launch extras, and polling starts with loopGetSafeDetail. A seconds countdown
 * runs while an image orbits a ring. Results from ChargingViewModel LiveData pick the next step:
 * open the order detail, open the failure screen, or show the error, timeout or stop dialogs.
 * Those dialogs can restart the test through sendSafetyInstrumentTesting or end it through
 * testFinish. clearPage tears down polling, dialogs and animation before the screen finishes.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.view.MenuItem
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.databinding.ActivityZTestIngBinding
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialog
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.zhan.mvvm.annotation.BindViewModel

import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.launch

import org.json.JSONObject

class ZTestingActivity : BaseActivity<ActivityZTestIngBinding>() {
    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    internal lateinit var mainOrderCode: String
    /**
     * Counted in seconds: startDownTimer multiplies it by 1000, and onCreate compares it against
     * the 90 default to choose between the countdown and an immediate timeout.
     */
    private var needTime: Int = 90
    private lateinit var testOrderCode: String
    private var countDownTimer: CountDownTimer? = null
    private var animator: ValueAnimator? = null
    private var outTimeDialog: CommonDialogFragment? = null
    private var errorDialog: CommonDialogFragment? = null
    private var stopChargeDialog: StopChargeDialog? = null

    /**
     * False when the fragment was never created, is not attached, or its dialog is hidden, so a
     * null field never blocks a new dialog.
     */
    private fun isOutTimeDialogShowing(): Boolean {
        return outTimeDialog?.isAdded == true && outTimeDialog?.dialog?.isShowing == true
    }

    private fun isErrorDialogShowing(): Boolean {
        return errorDialog?.isAdded == true && errorDialog?.dialog?.isShowing == true
    }

    /**
     * Reads the new intent's push payload or extras before the base class handles it, so a push
     * delivered to the open screen can switch the tracked test order.
     */
    override fun onNewIntent(intent: Intent?) {
        getMyIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                checkTask()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData() {
        super.initData()
        getMyIntent(intent)
    }

    /**
     * A push payload takes precedence over plain extras. Without one, codes and time are
     * overwritten only when BUNDLE_ORDER_CODE is present. With one, its orderCode replaces
     * testOrderCode and the old detail polling is cancelled before the new order's detail is
     * requested.
     */
    private fun getMyIntent(intentNew: Intent?) {
        if (intentNew == null) return
        val it = intentNew

        val extras = JPushExtras.handleOpenClick(it)
        if (extras.isNullOrEmpty()) {
            val code = it.getStringExtra("BUNDLE_ORDER_CODE")
            if (code != null) {
                mainOrderCode = it.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
                testOrderCode = it.getStringExtra("BUNDLE_TEST_CODE") ?: ""
                needTime = it.getIntExtra("BUNDLE_ORDER_TIME", 90)
            }
        } else {
            val extrasObj = JSONObject(extras)
            if (extrasObj.has("orderCode")) {
                testOrderCode = extrasObj.getString("orderCode")
                if (chargingViewModel != null && !testOrderCode.isNullOrEmpty()) {
                    chargingViewModel.cancelGetChargeDetail()
                    chargingViewModel.orderDetail(testOrderCode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPress)

        // 初始化动画参数
        binding.circleImage.doOnPreDraw {
            val originalWidth = binding.circleImage.width
            val originalHeight = binding.circleImage.height
            val params = binding.movingImage.layoutParams as (RelativeLayout.LayoutParams)
            params.width = originalWidth * 78 / 177 * 2
            params.height = originalHeight * 78 / 177 * 2
            binding.movingImage.layoutParams = params

            val params2 = binding.rlCurrent.layoutParams as (RelativeLayout.LayoutParams)
            params2.topMargin = originalWidth * 68 / 177
            binding.rlCurrent.layoutParams = params2
        }
        chargingViewModel.loopGetSafeDetail(testOrderCode)

        // Above 90 skips straight to the timeout dialog. Below 90 the value is turned into the
        // remaining count, so 30 becomes 60. Exactly 90 counts down the full 90 seconds.
        if (needTime > 90) {
            binding.txvCurrentSoc.text = "0"
            testOutTime(0)
        } else {
            if (needTime < 90) {
                needTime = 90 - needTime
            }
            startDownTimer()
            // Deferred to pre-draw because startCircularAnimation reads left, top and width, which
            // are 0 until layout.
            binding.circleImage.doOnPreDraw { startCircularAnimation() }
        }
    }

    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    /**
     * Cancels any previous timer first so restarts never leave two timers writing the label. With
     * needTime 60, ticks show 59 or 60 down to 1, because integer division truncates the remaining
     * milliseconds.
     */
    private fun startDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer((needTime * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.txvCurrentSoc.text = (millisUntilFinished / 1000).toString()
            }

            // Reaching zero is treated as a timeout (type 0), not as a user stop.
            override fun onFinish() {
                binding.txvCurrentSoc.text = "0"
                testOutTime(0)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancelling the old animator first keeps a restart from running two update listeners on the
     * same view.
     */
    private fun startCircularAnimation() {
        val centerX =
            binding.circleImage.left + binding.circleImage.width / 2f // 圆圈中心X坐标（相对于父布局）
        val centerY =
            binding.circleImage.top + binding.circleImage.height / 2f // 圆圈中心Y坐标（相对于父布局）
        // The integer term is truncated, so a 354 px circle gives 177 - 36 = 141 px.
        val radius = binding.circleImage.width / 2f - (binding.circleImage.width * 18 / 177)  // 运动半径（调整圆周位置）
        animator?.cancel()
        // Sweeps the angle from 0 to 2π every 3000 ms with a linear interpolator, so the orbit
        // speed stays constant and the repeat is seamless.
        animator = ValueAnimator.ofFloat(0f, (2 * Math.PI).toFloat()).apply {
            duration = 3000 // 3秒一圈
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()

            addUpdateListener { valueAnimator ->
                val angle = valueAnimator.animatedValue as Float
                val x = centerX + radius * cos(angle.toDouble()).toFloat()
                val y = centerY + radius * sin(angle.toDouble()).toFloat()

                // The movingImage width is halved with integer division, so odd sizes shift the
                // image by up to half a pixel.
                binding.movingImage.x = x - (binding.movingImage.width / 2) // 运动物体中心对齐
                binding.movingImage.y = y - (binding.movingImage.height / 2)
            }
            start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause so the infinite animation does no work while the screen is hidden.
        // Both are no-ops before the animator exists.
        animator?.resume()
    }

    override fun onPause() {
        super.onPause()
        animator?.pause()
    }

    /**
     * Stops the timer so onFinish cannot open a dialog on a destroyed screen, and stops detail
     * polling.
     */
    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        countDownTimer?.cancel()
        chargingViewModel.cancelGetChargeDetail()
    }

    override fun dataObserver() {
        super.dataObserver()
        // A push names only the order; mainOrderCode comes with the detail it loads.
        chargingViewModel.orderStatusLiveData.observe(this) { mainOrderCode = it.mainOrderCode }
        // Each safety result refreshes testOrderCode. Gauge results 1 and 5 open the detail page.
        // Result 2 branches on testStatus: 2 shows the error dialog, 3 opens the detail page.
        // Every other combination is ignored and polling continues.
        chargingViewModel.getSctTestingDataLiveData.observe(this) {
            if (it.isSuccess) {
                testOrderCode = it.data?.testOrderCode ?: ""
                when (it.data?.safetyGaugeResult) {
                    1, 5 -> {
                        //进入100体检详情页面
                        toTestDetail()
                    }

                    2 -> {
                        when (it.data?.testStatus) {
                            2 -> {
                                testError()
                            }

                            3 -> {
                                //进入100体检详情页面
                                toTestDetail()
                            }
                        }
                    }
                }
            }
        }
        //主动结束检测
        chargingViewModel.testFinishLiveData.observe(this) {
            // Both progress dialogs are closed whichever way the stop ends, since toStopTest
            // opened one.
            dismissKProgressHUDDialog()
            StopChargeDialogHelper.dismissKProgressHUDDialog()
            val detail = chargingViewModel.orderDetailLiveData.value
            // Only an order with chargeStatus "3", testStatus "2" and both capacities present goes
            // to the failure screen. Anything else, including a missing detail, shows
            // StopChargeDialog instead.
            if (detail != null && !detail.chargeStatus.isNullOrEmpty() && detail.chargeStatus == "3" && detail.testStatus == "2" && !detail.testPlanRatedCapacity.isNullOrEmpty() && !detail.ratedCapacity.isNullOrEmpty()) {
                testFail()
            } else {
                stopChargeDialog = StopChargeDialog(2)
                stopChargeDialog?.show(supportFragmentManager, "StopChargeDialog")
            }
        }

        chargingViewModel.testStartLiveData.observe(this) {
            dismissKProgressHUDDialog()
            // On success polling restarts for the current testOrderCode and the countdown resets
            // to a full 90 seconds. This path ignores how much time remained before.
            if (it.isSuccess) {
                chargingViewModel.cancelGetChargeDetail()
                chargingViewModel.loopGetSafeDetail(testOrderCode)
                //开始倒计时
                needTime = 90
                startDownTimer()
                startCircularAnimation()
            } else {
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    getString(R.string.dialog_title_warm_tips),
                    SpannableString(it.message),
                    getString(R.string.know),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    null
                )
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Reuses the timeout dialog with type 1, which changes only its title.
        binding.txvStop.setOnClickListener {
            //结束检测
            testOutTime(1)
        }
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(
            this, false
        )
        immersionBar.statusBarColor(android.R.color.transparent)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarColor(R.color.bg_charging_1)
        immersionBar.init()
    }

    /**
     * Polling stops before leaving so no late result can start another navigation. The current
     * order detail is handed over as JSON, or as a JSON null when none has loaded.
     */
    private fun testFail() {
        chargingViewModel.cancelGetChargeDetail()
        val bean = chargingViewModel.orderDetailLiveData.value
        val intent = Intent(this@ZTestingActivity, BTestFailActivity::class.java)
        intent.putExtra("BUNDLE_CHARGE_DATA", Gson().toJson(bean))
        intent.putExtra("BUNDLE_ORDER_TYPE", false)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", "1003")
        startActivity(intent)
        finish()
    }

    /**
     * The progress dialog stays up until testFinishLiveData fires and its observer closes it.
     */
    internal fun toStopTest() {
        showKProgressHUDDialog("")
        chargingViewModel.testFinish(testOrderCode)
    }

    /**
     * Runs through lifecycleScope on the main thread and gives up when the activity is finishing.
     * An error always replaces an open timeout dialog, and a second error while one is shown is
     * dropped.
     */
    private fun testError() {
        lifecycleScope.launch {
            if (!isActive()) return@launch
            if (isErrorDialogShowing()) return@launch
            if (isOutTimeDialogShowing()) {
                outTimeDialog?.dismiss()
            }
            val spanStr = SpannableString(getString(R.string.dialog_message_error_test))
            errorDialog = DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                "检测异常",
                spanStr,
                "再次检测",
                "结束检测",
                null,
                object: IDialogResultListener<String> {
                    // This callback ends the test, and the next one restarts it for mainOrderCode.
                    // Each re-checks the activity state, since a dialog result can arrive while
                    // the screen is going away.
                    override fun onDataResult(result: String) {
                        if (!isActive()) return
                        toStopTest()
                    }
                },
                object: IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        if (!isActive()) return
                        showKProgressHUDDialog("")
                        chargingViewModel.sendSafetyInstrumentTesting(mainOrderCode)
                    }
                },
                "testError",
                null,
                null,
                true,
                null
            )
        }
    }

    /**
     * Whether this context is an activity that is neither finishing nor destroyed.
     */
    fun Context.isActive(): Boolean {
        return this is Activity && !isFinishing && !isDestroyed
    }

    /**
     * Either dialog already showing blocks this one, so a timeout never covers the error dialog
     * and repeated ticks or taps open only one.
     */
    private fun testOutTime(type: Int) {
        lifecycleScope.launch {
            if (!isActive()) return@launch
            if (isErrorDialogShowing()) return@launch
            if (isOutTimeDialogShowing()) return@launch
            // Type 0 comes from the countdown finishing or from an over-limit needTime, and type 1
            // from the stop button.
            val title = if (type == 0) "检测超时" else "温馨提示"
            val spanStr = SpannableString(getString(R.string.dialog_message_out_time_test))
            outTimeDialog = DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                title,
                spanStr,
                "再次检测",
                "结束检测",
                null,
                object: IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        if (!isActive()) return
                        toStopTest()
                    }
                },
                object: IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        if (!isActive()) return
                        showKProgressHUDDialog("")
                        chargingViewModel.sendSafetyInstrumentTesting(mainOrderCode)
                    }
                },
                "testOutTime",
                null,
                null,
                true,
                null
            )
        }
    }

    /**
     * Stops polling first so a result arriving mid-teardown cannot trigger a second navigation,
     * then closes every dialog this screen may have opened and the orbit animation.
     */
    private fun clearPage() {
        chargingViewModel.cancelGetChargeDetail()
        StopChargeDialogHelper.dismissKProgressHUDDialog()
        (supportFragmentManager.findFragmentByTag("testError") as? CommonDialogFragment)?.dismiss()
        (supportFragmentManager.findFragmentByTag("testOutTime") as? CommonDialogFragment)?.dismiss()
        stopChargeDialog?.dismissDialog()
        animator?.cancel()
    }

    /**
     * The detail page gets both codes with charge-over set and result 1, then this screen finishes
     * so back does not return to the countdown.
     */
    private fun toTestDetail() {
        clearPage()
        val intent = Intent(this@ZTestingActivity, MyOrderDetailActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra("BUNDLE_TEST_CODE", testOrderCode)
        intent.putExtra("BUNDLE_CHARGE_OVER", true)
        intent.putExtra("BUNDLE_TEST_RESULT", 1)
        startActivity(intent)
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_z_test_ing

    override fun getToolbarBackId(): Int = R.drawable.ic_title_back

    override fun getToolbarTitleId(): Int = R.string.title_device_test
}
