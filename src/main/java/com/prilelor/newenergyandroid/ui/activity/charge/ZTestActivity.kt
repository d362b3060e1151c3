/*
 * Screen shown before a charging safety test that starts the test or cancels to the order detail.
 * It takes its test and main order codes either from a push payload or from intent extras, at
 * creation and again in onNewIntent. mainOrderCode can also be replaced by any order status update
 * from ChargingViewModel. The start button sends the safety test command only once mainOrderCode
 * is set, and the testStartLiveData result then routes to the testing screen, to the order detail
 * or to an error dialog.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import com.gyf.immersionbar.ImmersionBar
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityZTestBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.zhan.mvvm.annotation.BindViewModel
import org.json.JSONObject

class ZTestActivity : BaseActivity<ActivityZTestBinding>() {
    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    private lateinit var testOrderCode: String
    private lateinit var mainOrderCode: String

    /**
     * Registered as enabled in onCreate, so the system back action goes to checkTask, as the
     * toolbar home button does.
     */
    private val onBackPress: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkTask()
            }
        }

    /**
     * An already running instance re-reads its codes from a new intent, such as a push click,
     * before super is called.
     */
    override fun onNewIntent(intentNew: Intent?) {
        intentNew?.let {
            getMyIntent(it)
        }
        super.onNewIntent(intentNew)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 控制后退按钮事件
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
        intent?.let { getMyIntent(it) }
    }

    private fun getMyIntent(intentNew: Intent) {
        // A push payload only replaces testOrderCode and reloads its detail; mainOrderCode is
        // taken from that detail when it arrives.
        JPushExtras.handleOpenClick(intentNew)?.takeIf { it.isNotEmpty() }?.run {
            // 接收的JPUSH指令以及参数
            val extraJson = JSONObject(this)
            // A payload without orderCode changes nothing, and an empty orderCode is stored but
            // requests no detail.
            if (extraJson.has("orderCode")) {
                testOrderCode = extraJson.getString("orderCode")
                if (chargingViewModel != null && testOrderCode.isNotEmpty()) {
                    chargingViewModel.cancelGetChargeDetail()
                    chargingViewModel!!.orderDetail(testOrderCode)
                }
            }
        } ?: let {
            // Both codes are replaced only when the order code extra exists, and a missing test
            // code extra becomes an empty string.
            if (intentNew.getStringExtra("BUNDLE_ORDER_CODE") != null) {
                testOrderCode = intentNew.getStringExtra("BUNDLE_TEST_CODE") ?: ""
                mainOrderCode = intentNew.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, onBackPress)

        binding.txvText.fromHtml(getString(R.string.label_device_test_text1))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun dataObserver() {
        super.dataObserver()

        // Every order status update replaces mainOrderCode, which the start, cancel and result
        // paths all read.
        chargingViewModel.orderStatusLiveData.observe(this) { mainOrderCode = it.mainOrderCode }

        // 安全检测启动结果
        chargingViewModel.testStartLiveData.observe(this) { t ->
            dismissKProgressHUDDialog()
            // On success both codes go to the testing screen, and finishing here keeps back
            // navigation from returning to this screen.
            if (t.isSuccess()) {
                Intent(this@ZTestActivity, ZTestingActivity::class.java).apply {
                    putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
                    putExtra("BUNDLE_TEST_CODE", testOrderCode)
                    startActivity(this)
                }
                finish()
            } else {
                // A failure message starting with "{" is read as JSON. For example,
                // {"code":"20043"} opens the order detail and returns before the dialog, while any
                // other code, or plain text, falls through to the dialog showing the raw message.
                if (t.message != null && t.message.toString().startsWith("{")) {
                    val dataStr = t.message
                    val jsonObject = JSONObject(dataStr.toString())
                    if (jsonObject.has("code")) {
                        val code = jsonObject.optString("code")
                        if (code == "20043") {
                            // 跳转订单详情
                            Intent(this@ZTestActivity, MyOrderDetailActivity::class.java).apply {
                                putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
                                putExtra("BUNDLE_TEST_CODE", testOrderCode)
                                startActivity(this)
                            }
                            finish()
                            return@observe
                        }
                    }
                }
                //错误提示
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    title = getString(R.string.dialog_title_warm_tips),
                    content = SpannableString(t.message),
                    btnOkStr = getString(R.string.know))
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.txvCancel.apply {
            // 点击取消，跳转订单详情
            setOnClickListener {
                // 防抖
                this.isClickable = false
                Intent(
                    this@ZTestActivity,
                    MyOrderDetailActivity::class.java
                ).apply {
                    putExtra("BUNDLE_TEST_CODE", testOrderCode)
                    putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
                    startActivity(this)
                }
                finish()
                postDelayed({ this.isClickable = true }, 1500)
            }
        }

        binding.txvStart.apply {
            // 点击开始检测
            setOnClickListener {
                // Taps do nothing until mainOrderCode has been set from the intent extras or an
                // order status update.
                if (!::mainOrderCode.isInitialized) return@setOnClickListener
                // 防抖
                this.isClickable = false
                // The progress dialog is dismissed when a start result arrives in the
                // testStartLiveData observer, whether it succeeds or fails.
                showKProgressHUDDialog("")
                // 发送安全检测指令
                chargingViewModel.sendSafetyInstrumentTesting(mainOrderCode)
                postDelayed({ this.isClickable = true }, 1500)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The status bar is made transparent with dark icons, and the navigation bar takes the
     * charging background color.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            // 此处设置状态栏颜色
            statusBarColor(android.R.color.transparent)
            statusBarDarkFont(true)
            navigationBarColor(R.color.bg_charging_1)
            init()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_z_test
    }

    override fun getToolbarBackId(): Int {
        return R.drawable.ic_title_back
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_charging
    }
}
