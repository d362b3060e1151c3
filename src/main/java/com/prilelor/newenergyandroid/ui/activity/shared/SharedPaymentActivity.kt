/*
 * Runs the payment page for a shared space booking: it asks the server to check the booking, shows
 * the site, time slots, amounts and points deduction, then creates an order and opens the cashier.
 * Every check goes through requestStationDetail, and its result arrives in the
 * sitReserveCheckLiveData observer. That observer fills the page and, when a pay tap set isAction,
 * asks for the order. The order observer opens CashierActivity through cashierActivityLauncher,
 * and a "success" result opens the success page with a price built from the last check. The
 * deduction flag and hasScore are shared state: each check sends them and each check result
 * overwrites them.
 */
package com.prilelor.newenergyandroid.ui.activity.shared

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivitySharedPaymentBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.SharedCheckRsp
import com.prilelor.newenergyandroid.model.SharedCreateRsp
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.ShareDeductionDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ShareSpaceViewModel
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen state comes from intent extras in initData and is then refreshed from each check
 * response.
 */
class SharedPaymentActivity : BaseActivity<ActivitySharedPaymentBinding>() {
    @BindViewModel
    lateinit var shareSpaceViewModel: ShareSpaceViewModel
    /**
     * True while the full time list is expanded; each tap on btnTime flips it.
     */
    private var isShowTime: Boolean = false
    private lateinit var id: String
    private lateinit var siteId: String
    private lateinit var currentDate: String
    /**
     * Selected time entries, passed unchanged to both the check request and the order request.
     */
    private var list: ArrayList<String> = arrayListOf()

    // 是否使用积分抵扣 1:是 0:否
    private var deduction: Int = 0

    // 已有积分
    private var hasScore: Double = 0.0
    /**
     * Not used on this page; it is passed on to CashierActivity with the order.
     */
    private lateinit var carrierId: String
    private lateinit var cashierActivityLauncher: ActivityResultLauncher<Intent>

    override fun initLoadSirView(): NestedScrollView {
        return binding.scrollViewRoot
    }

    /**
     * The launcher must be registered here in onCreate, before the activity starts; it is first
     * used only when an order response arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPress)
        showLoadSirLoading()
        requestStationDetail()
        // 初始化 ActivityResultLauncher
        cashierActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // 处理返回结果
                if (result.resultCode == RESULT_OK) {
                    // Only RESULT_OK is handled; any other result code leaves the HUD and the page
                    // as they are.
                    dismissKProgressHUDDialog()
                    val data: Intent? = result.data
                    val cashierKey = data?.getStringExtra("CashierKey")
                    when (cashierKey) {
                        "success" -> {
                            // 支付成功
                            val checkRsp =
                                shareSpaceViewModel.sitReserveCheckLiveData.value?.data
                            // When canDeduction and hasDeduction are both 1, the text is the money
                            // label, then "+", the deducted points and 积分. Otherwise it is the
                            // money label alone, and it is an empty string when there is no check
                            // response.
                            val price = if (checkRsp != null) {
                                if (checkRsp.canDeduction == 1 && checkRsp.hasDeduction == 1) {
                                    // 可，已抵扣 显示实付金额+抵扣积分
                                    getString(
                                        R.string.label_money,
                                        Utils.replaceDoubleZero(checkRsp.actualAmount ?: 0.0)
                                    ) + "+" + Utils.replaceDoubleZero(
                                        checkRsp.deductionAmount ?: 0.0
                                    ) + "积分"
                                } else {
                                    getString(
                                        R.string.label_money,
                                        Utils.replaceDoubleZero(checkRsp.actualAmount ?: 0.0)
                                    )
                                }
                            } else {
                                ""
                            }
                            val intent = Intent(this, SharePaySuccessfulActivity::class.java)
                            intent.putExtra("BUNDLE_ORDER_PRICE", price)
                            startActivity(intent)
                            // Closing this page after starting the success page means back
                            // navigation does not land on a paid order.
                            finish()
                        }

                        "fail" -> {
                            // 支付失败
                        }

                        "cancel" -> {
                            // 支付取消
                        }

                        else -> {

                        }
                    }
                }
            }

    }


    override fun initData() {
        super.initData()
        // A missing string extra becomes an empty string, so these lateinit fields are set before
        // requestStationDetail reads them.
        id = intent.getStringExtra("BUNDLE_SHARED_SPACE_ID") ?: ""
        siteId = intent.getStringExtra("BUNDLE_SHARED_SPACE_S_ID") ?: ""
        carrierId = intent.getStringExtra("BUNDLE_CARRIER_ID") ?: ""
        list = intent.getStringArrayListExtra("BUNDLE_SHARED_SPACE_LIST") as ArrayList<String>
        hasScore = intent.getDoubleExtra("BUNDLE_SHARED_SPACE_SCORE", 0.0)
        needScore = intent.getDoubleExtra("BUNDLE_SHARED_SPACE_SCORE_NEED", 0.0)
        currentDate = intent.getStringExtra("BUNDLE_SHARED_SPACE_DATE") ?: ""
        // Deduction starts as wanted whenever the caller reports points needed; the first check
        // result then says whether the server applied it.
        deduction = if (needScore > 0) 1 else 0

    }

    override fun initListener() {
        super.initListener()
        // Expands or collapses the full time list; the text colour and the arrow change to match
        // the new state.
        binding.btnTime.setOnClickListener {
            if (isShowTime) {
                binding.txvTimeAll.gone()
                binding.txvTime.setTextColor(ContextCompat.getColor(this, R.color.text_gray_1))
                binding.txvTime.toDrawableRight(R.drawable.arrow_down)
            } else {
                binding.txvTimeAll.visible()
                binding.txvTime.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.txvTime.toDrawableRight(R.drawable.arrow_up)
            }
            isShowTime = !isShowTime
        }
        binding.btnDeductions.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val button = v
                    // The button ignores taps for 1500 ms so rapid taps cannot open several
                    // dialogs. showDeductionDialog also returns early when a dialog is already
                    // showing.
                    button.isClickable = false

                    showDeductionDialog()

                    button.postDelayed({
                        button.isClickable = true
                    }, 1500)
                }
            }
        )
        binding.imvPayment.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val button = v
                    button.isClickable = false

                    // Pay does not create the order directly. It reruns the check with isAction
                    // set, so the order uses amounts the server has just confirmed.
                    isAction = true
                    showKProgressHUDDialog("")
                    requestStationDetail()

                    button.postDelayed({
                        button.isClickable = true
                    }, 1500)
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    override fun dataObserver() {
        super.dataObserver()
        // Fires for every check result: the first load, a confirmed deduction choice, and a pay
        // tap.
        shareSpaceViewModel.sitReserveCheckLiveData.observe(this) { reserveCheckRsp ->
            // 关闭选择积分最大抵扣弹窗
            deductionDialog?.let {
                if (it.dialog?.isShowing == true) {
                    deductionDialog?.dialog?.dismiss()
                    deductionDialog?.dismiss()

                }
            }
            if (reserveCheckRsp.isFailure) {
                dismissKProgressHUDDialog()
                showLoadSirError()
                reserveCheckRsp.message?.let {
                    showToast(it)
                }
            } else {
                showLoadSirSuccess()

                val dataCheck: SharedCheckRsp? = reserveCheckRsp.data
                // A payment tap sets isAction, so a successful check goes on to create the order
                // from the amounts the server just returned. Otherwise the check only refreshes
                // the page. isAction is cleared once the order is requested, so later checks only
                // refresh the page.
                if (isAction) {
                    isAction = false
                    val price = dataCheck?.actualAmount ?: 0.0
                    val score = dataCheck?.deductionAmount ?: 0.0
                    shareSpaceViewModel.sitOrderCreate(price, score, currentDate, list, siteId)
                } else {
                    dismissKProgressHUDDialog()
                }
                binding.txvName.text = dataCheck?.siteName
                binding.txvPerson.text = "${dataCheck?.suggestMin}-${dataCheck?.suggestMax}人"
                binding.txvDay.text =
                    currentDate + " (" + Timestamp.getWeekOfDate(currentDate) + ")"
                var timeText = ""
                // 每三个时间段换一行
                var lineBreakIndex = 2
                dataCheck?.timeList?.forEachIndexed { index, timeBean ->
                    if (index == lineBreakIndex) {
                        timeText += timeBean.startTime + "-" + timeBean.endTime + "\n"
                        lineBreakIndex += 3
                    } else {
                        timeText += timeBean.startTime + "-" + timeBean.endTime + " | "
                    }
                }
                // With exactly three slots the text ends in a newline rather than " | ", so it is
                // kept as it is.
                timeText = if (timeText.endsWith(" | ")) {
                    // 去除最后一个 " | "
                    Utils.removeLastSubstring(timeText, " | ")
                } else {
                    timeText
                }
                binding.txvTime.text = timeText
                binding.txvTimeAll.text = timeText
                binding.txvOrderAccount.text = getString(
                    R.string.label_money,
                    Utils.replaceDoubleZero(dataCheck?.amount)
                )
                // The server's score replaces the caller's value; later checks send it, and the
                // deduction dialog opens with it.
                hasScore = dataCheck?.score ?: 0.0

                binding.txvActualAmount.text =
                    Utils.replaceDoubleZero(dataCheck?.actualAmount)


                // The deduction row is shown only when the server allows deduction, and its text
                // depends on whether the deduction was applied.
                if (dataCheck?.canDeduction == 1) {
                    // 显示积分抵扣
                    binding.rlDeductions.visible()
                    if (dataCheck.hasDeduction == 1) {
                        // 已抵扣
                        binding.txvDeductions.text =
                            "- " + Utils.replaceDoubleZero(dataCheck.deductionAmount) + " 积分"
                    } else {
                        // 未抵扣
                        binding.txvDeductions.text = "不抵扣积分"
                    }
                } else {
                    // 不显示积分抵扣
                    binding.rlDeductions.gone()
                }
                // When the user wanted a deduction and the server did not apply it, the shortage
                // notice is shown.
                if (deduction == 1) {
                    // 想要抵扣
                    if (dataCheck?.hasDeduction == 1) {
                        // 已抵扣，不处理

                    } else {
                        // 未抵扣，弹出提示框
                        showPointsShortageDialog()
                    }
                }
                // Syncing the flag to the server's answer means the next check does not show the
                // notice again unless the user asks for a deduction again.
                deduction = dataCheck?.hasDeduction ?: 0
                binding.llBottomPayment.visible()
            }
        }
        shareSpaceViewModel.sitOrderCreateLiveData.observe(this) { sitOrderCreate ->
            if (sitOrderCreate.isFailure) {
                dismissKProgressHUDDialog()
                sitOrderCreate.message?.let {
                    showToast(it)
                }
            } else {
                val orderCreateRsp: SharedCreateRsp? =
                    shareSpaceViewModel.sitOrderCreateLiveData.value?.data
                // The cashier amount is actualAmount from the last check, which is the amount left
                // after any points deduction.
                val totalAmount =
                    shareSpaceViewModel.sitReserveCheckLiveData.value?.data?.actualAmount
                        ?: 0.0

                val intent = Intent(this, CashierActivity::class.java)
                intent.putExtra("BUNDLE_CHARGING_AMOUNT", totalAmount)
                intent.putExtra("BUNDLE_ORDER_CODE", orderCreateRsp?.orderCode)
                intent.putExtra("BUNDLE_ACTION_TYPE", "3")
                intent.putExtra("BUNDLE_CARRIER_ID", carrierId)
                cashierActivityLauncher.launch(intent)

                // The HUD closes as soon as the cashier is launched, whatever the cashier later
                // returns.
                dismissKProgressHUDDialog()
            }

        }
        // Each cashier event closes the HUD after 100 ms. The coroutine runs in lifecycleScope, so
        // it is cancelled if this activity is destroyed first.
        LiveEventBus.get("EVENT_CASHIER_HAND", String::class.java).observe(this) {
            lifecycleScope.launch {
                delay(100) // 延迟 0.1 秒
                dismissKProgressHUDDialog()
            }
        }
    }


    /**
     * Shows an information-only notice; its single button has a listener that does nothing.
     */
    private fun showPointsShortageDialog() {
        val fragmentManager = supportFragmentManager
        val title = getString(R.string.dialog_title_warm_tips)
        val content = SpannableString("您的积分不足，无法使用积分抵扣与对应价格。")
        val cancelText = getString(R.string.i_know)
        DialogFragmentHelper.showCommonDialog(
            fragmentManager, title, content, cancelText, null, null, null, object :
                IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                }

            }, null, isCancelable = true, null, null, null, null
        )
    }

    private fun showDeductionDialog() {
        // Returns without doing anything while an earlier deduction dialog is still on screen.
        val isShowing = deductionDialog?.dialog?.isShowing
        if (isShowing == true) {
            return
        }
        // A new dialog is built on each open, so it starts from the current deduction flag and the
        // latest points balance.
        deductionDialog = ShareDeductionDialog(deduction, hasScore)
        deductionDialog?.setOnDialogListener(object : ShareDeductionDialog.OnDialogListener {
            override fun onDialogOk(isUseDeduction: Int) {
                // Stores the choice and runs a new check; the check observer applies the server's
                // answer and closes this dialog.
                deduction = isUseDeduction
                showKProgressHUDDialog("")
                requestStationDetail()
            }

            override fun onDialogCancel() {

            }

        })
        deductionDialog?.show(supportFragmentManager, "DeductionDialog")
    }

    /**
     * Set by a pay tap and cleared by the check observer once the order has been requested.
     */
    var isAction = false
    private var deductionDialog: ShareDeductionDialog? = null
    /**
     * Read only in initData, where it sets the starting deduction flag.
     */
    private var needScore: Double = 0.0
    /**
     * Sends the current id, siteId, list, hasScore and deduction; the answer comes back only
     * through the sitReserveCheckLiveData observer.
     */
    fun requestStationDetail() {
        shareSpaceViewModel.sitReserveCheck(id, siteId, list, hasScore, deduction)
    }

    override fun getLayoutId(): Int = R.layout.activity_shared_payment

    override fun getToolbarTitleId(): Int = R.string.title_space_select

    /**
     * The callback is enabled from the start, so every back press goes to checkTask instead of the
     * default back handling.
     */
    private val onBackPress: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkTask()
            }
        }
}
