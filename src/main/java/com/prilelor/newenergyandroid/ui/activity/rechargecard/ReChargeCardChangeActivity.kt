/*
 * Shows a charging card's details, lets the user pick a recharge amount from a grid of tasks, and
 * sends the payment to the cashier screen. The flow runs as follows. initBefore reads the intent
 * extras, and onCreate sets up the grid and requests the card detail. dataObserver fills the views
 * from detailReChargeLiveData and rebuilds the task list. After an item tap and agreement
 * acceptance, submit asks the view model to verify the task, and a successful verification builds
 * the payment body and launches CashierActivity through the result launcher.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeCardReChangeBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ChargingCardRechargeDetailRsp
import com.prilelor.newenergyandroid.model.PayRechargeChargeCardRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TaskItem
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.adapter.ChoiceReMoneyRechargeCardAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.ReChangeCouponsDialog
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.CardReChargeViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.gone
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReChargeCardChangeActivity : BaseActivity<ActivityRechargeCardReChangeBinding>() {
    /**
     * Sent both with the detail request and in the payment body; a missing extra leaves it as an
     * empty string.
     */
    private lateinit var carrierId: String
    /**
     * Starts from the intent extra but is overwritten by each loaded detail, so refreshes, the
     * station list and the result screen use the loaded card number.
     */
    lateinit var chargingCardNo: String
    private var invitedUserId: String = ""
    private var activityId: String = ""
    private var fromOther: Boolean = false
    /**
     * Grid positions index into this list; it is replaced on each successful load, and the adapter
     * receives a copy of it.
     */
    private var moneys: MutableList<TaskItem> = mutableListOf()

    private lateinit var choiceReMoneyAdapter: ChoiceReMoneyRechargeCardAdapter
    /**
     * Set only by a grid tap and never cleared here; submit refuses to continue while it is null.
     */
    private var choiceMoney: TaskItem? = null
    /**
     * String form of the selected task's maxValue, e.g. maxValue 100 gives "100"; submit rejects
     * it when empty or not above 0.
     */
    private var amount: String = ""
    /**
     * True only after the user confirms the agreement dialog; submit shows a toast and stops while
     * it is false.
     */
    var choiceInvoice: Boolean = false

    @BindViewModel
    lateinit var cardReChargeViewModel: CardReChargeViewModel

    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    private lateinit var cashierActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds at most one reason dialog; showDialog dismisses the previous one before creating a new
     * one.
     */
    private var dialogKnow: CommonKnowDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_card_re_change
    }

    override fun getToolbarTitleId(): Int {
        return R.string.label_query_recharge
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun initBefore() {
        super.initBefore()
        // Missing string extras become empty strings through orEmpty, so later requests never
        // receive null ids.
        carrierId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID").orEmpty()
        invitedUserId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_USERID").orEmpty()
        activityId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ACTIVITY").orEmpty()
        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_NO").orEmpty()
        fromOther = intent.getBooleanExtra("BUNDLE_RECHARGE_CARD_FROM", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spinner stays visible until the first detail response arrives, and the detail
        // observer clears it on success or failure.
        binding.swipeRefreshLayout.setRefreshing(true)
        ShadowDrawable.setShadowDrawable(binding.bottomLayout, Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"), 1.dp2px, 1.dp2px, 2.dp2px)
        binding.rcList.layoutManager = GridLayoutManager(this, 3)
        binding.rcList.addItemDecoration(SpaceItemDecoration(2.dp2px))
        choiceReMoneyAdapter = ChoiceReMoneyRechargeCardAdapter(-1).apply {
            setOnItemClickListener { _, _, position ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                // amount and choiceMoney are read from moneys by position, which matches the
                // adapter rows because both come from the same load.
                amount = moneys[position].maxValue.toString()
                choiceMoney = moneys[position]
                updateSelectMoney(position)
            }
            addChildClickViewIds(R.id.btnCoupons)
            setOnItemChildClickListener { _, view, position ->
                val item = data[position]
                // The coupon dialog opens only for tasks whose rewardType is "1"; taps on other
                // items' coupon buttons do nothing.
                if (view.id == R.id.btnCoupons && item.rewardType == "1") {
                    showCouponsDialog(item)
                }
            }
        }
        binding.rcList.adapter = choiceReMoneyAdapter
        // Results arrive asynchronously in detailReChargeLiveData, which dataObserver handles.
        cardReChargeViewModel.chargingCardRechargeDetail(carrierId, chargingCardNo, invitedUserId, activityId)
        binding.btnInfo.fromHtml(getString(R.string.label_charge_card))
        binding.btnStation.fromHtml(getString(R.string.label_review_applicable_sites_2))
        // The screen only reacts to RESULT_OK; other results leave it as it is and do not dismiss
        // the progress dialog here.
        cashierActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                dismissKProgressHUDDialog()
                val cashierKey = it.data?.getStringExtra("CashierKey")
                // Only a CashierKey of "success" opens the result screen and finishes this one;
                // any other key keeps the user on this screen.
                if (cashierKey == "success") {
                    startActivity(Intent(this@ReChargeCardChangeActivity, RechargeCardResultActivity::class.java).apply {
                        putExtra("BUNDLE_RECHARGE_CARD_NO", chargingCardNo)
                        putExtra("BUNDLE_RECHARGE_CARD_FROM", fromOther)
                    })
                    finish()
                }
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        cardReChargeViewModel.detailReChargeLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                Glide.with(this)
                    .load(it.data?.logo)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.mipmap.img_recharge_card_list_img_default)
                    .into(binding.imgType)
                binding.txvCardName.text = it.data?.chargingCardName
                binding.txvCompany.text = it.data?.carrierName
                binding.txvNumber.text = "NO." + it.data?.chargingCardNo
                // Keeps the card number in step with the server, because later requests and
                // navigation read this field.
                chargingCardNo = it.data?.chargingCardNo.toString()
                // State "2" shows the closed label; the master label is only updated when the card
                // is not closed, so a closed card keeps its previous master-label visibility.
                if (it.data?.chargingCardState == "2") {
                    binding.txvClosed.visible()
                } else {
                    binding.txvClosed.gone()
                    if (it.data?.ifMasterCard == true) {
                        binding.txvMaster.visible()
                    } else {
                        binding.txvMaster.gone()
                    }
                }
                binding.labMoney.visible()
                binding.txvMoney.text = Utils.formatMoney5(it.data?.balance)
                // A fresh list means tasks from an earlier load never linger after a refresh.
                moneys = mutableListOf()
                if (!it.data?.rechargeActivityDetail?.tasks.isNullOrEmpty()) {
                    for (int in it.data?.rechargeActivityDetail?.tasks!!) {
                        moneys.add(int)
                    }
                }
                choiceReMoneyAdapter.setNewInstance(moneys.toMutableList())
                // When recharge is not allowed, the reason dialog appears, the checkbox shows its
                // unselectable icon and the agreement link is grayed; the btnInfo and checkbox
                // listeners also ignore taps in this state.
                if (it.data?.ifRecharge != "1") {
                    it.data?.notRechargeReason?.let { notRechargeReason ->
                        DialogFragmentHelper.showCommonDialog(
                            supportFragmentManager,
                            getString(R.string.dialog_title_warm_tips),
                            SpannableString(notRechargeReason),
                            getString(R.string.know),
                            cancelable = true
                        )
                    }
                    binding.imvChoiceInvoice.setImageResource(R.drawable.ic_cb_yellow_normal_un)
                    binding.btnInfo.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_2))
                }
            } else {
                it.message?.let { message ->
                    showToast(message)
                }
            }
            // Runs on both success and failure, so pull-to-refresh always stops spinning once a
            // response arrives.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.setRefreshing(false)
            }
        }
        // The progress dialog is dismissed whatever the outcome; the cashier launches only on
        // success while the activity is not finishing.
        cardReChargeViewModel.verificationLiveData.observe(this) {
            if (it.isSuccess() && !isFinishing) {
                // Card number comes from the latest loaded detail, while amount, gift amount and
                // task id come from the selected task; the body is passed to the cashier as JSON.
                val detailInfo = cardReChargeViewModel.detailReChargeLiveData.value?.data
                val ro = PayRechargeChargeCardRO(
                    detailInfo?.chargingCardNo,
                    platform = "4",
                    appId = "NE1001",
                    carrierId = carrierId,
                    amount = choiceMoney?.maxValue,
                    giftAmount = choiceMoney?.couponAmount,
                    taskId = choiceMoney?.taskId,
                    referralOfficerId = invitedUserId
                )
                val intent = Intent(this@ReChargeCardChangeActivity, CashierActivity::class.java).apply {
                    putExtra("BUNDLE_ACTION_TYPE", "1")
                    putExtra("BUNDLE_PAY_CHARGE_CARD", Gson().toJson(ro))
                }
                cashierActivityLauncher.launch(intent)
            }
            dismissKProgressHUDDialog()
        }
        // A cashier bus event hides the progress dialog after a 100 ms delay, run in
        // lifecycleScope so it is cancelled if this activity is destroyed.
        LiveEventBus.get("EVENT_CASHIER_HAND", String::class.java).observe(this) {
            lifecycleScope.launch {
                delay(100)
                dismissKProgressHUDDialog()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.setRefreshing(true)
            // Re-requests with the current chargingCardNo, which may already hold the server value
            // from a previous load.
            cardReChargeViewModel.chargingCardRechargeDetail(carrierId, chargingCardNo, invitedUserId, activityId)
        }

        binding.btnSubmit.setOnClickListener {
            val view = it
            // Disabling the view for 1500 ms blocks repeated submits; postDelayed re-enables it
            // even when submit returns early.
            view.isClickable = false
            submit()
            view.postDelayed({ view.isClickable = true }, 1500)
        }

        binding.btnStation.setOnClickListener {
            val view = it
            view.isClickable = false
            Intent(this@ReChargeCardChangeActivity, RechargeCardStationListActivity::class.java).also { intent ->
                intent.putExtra("BUNDLE_RECHARGE_CARD_ID", chargingCardNo)
                startActivity(intent)
            }
            view.postDelayed({ view.isClickable = true }, 1500)
        }

        binding.btnInfo.setOnClickListener {
            val view = it
            view.isClickable = false
            val resource: Resource<ChargingCardRechargeDetailRsp>? = cardReChargeViewModel.detailReChargeLiveData.value
            // The protocol page opens when no detail is loaded yet or when recharge is allowed, so
            // it stays blocked for cards that cannot be recharged.
            if (resource?.data == null || resource.data?.ifRecharge == "1") {
                navigateCommonWebActivity(this@ReChargeCardChangeActivity, "", Environments.getWebUrl(WebType.RECHARGE_PROTOCOL))
            }
            view.postDelayed({ view.isClickable = true }, 1500)
        }

        binding.imvChoiceInvoice.setOnClickListener {
            val view = it
            view.isClickable = false
            val resource: Resource<ChargingCardRechargeDetailRsp>? = cardReChargeViewModel.detailReChargeLiveData.value
            // Ticking the box needs confirmation: when unticked, a dialog appears and only its
            // confirm result sets choiceInvoice; when ticked, a tap clears it directly.
            if (resource?.data == null || resource.data?.ifRecharge == "1") {
                if (!choiceInvoice) {
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString(setColoredText(getString(R.string.label_recharge_card_choice))),
                        getString(R.string.has_know),
                        getString(R.string.cancel),
                        resultListener = object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                choiceInvoice = true
                                binding.imvChoiceInvoice.setImageResource(R.drawable.ic_cb_yellow_checked)
                            }
                        },
                        cancelable = true
                    )
                } else {
                    choiceInvoice = false
                    binding.imvChoiceInvoice.setImageResource(R.drawable.ic_cb_yellow_normal)
                }
            }
            view.postDelayed({ view.isClickable = true }, 1500)
        }
    }

    /**
     * Colors the first occurrence of a fixed five-character phrase; endIndex adds 5, the phrase
     * length, e.g. a match at index 10 colors characters 10 to 14. Text without the phrase comes
     * back unstyled.
     */
    fun setColoredText(text: String): SpannableString {
        val spannableString = SpannableString(text)
        val startIndex = text.indexOf("不支持退款")
        if (startIndex >= 0) {
            val endIndex = startIndex + 5
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_yellow_12))
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    private fun showCouponsDialog(type: TaskItem) {
        ReChangeCouponsDialog(type).show(supportFragmentManager, "ReChangeCouponsDialog")
    }

    /**
     * Checks run in a fixed order: agreement, then card state, selected task, amount, and recharge
     * permission. The request is sent only when all of them pass.
     */
    fun submit() {
        if (!choiceInvoice) {
            showToast("请先阅读并同意协议")
            return
        }
        val resource: Resource<ChargingCardRechargeDetailRsp>? = cardReChargeViewModel.detailReChargeLiveData.value
        // Only card state "1" continues; any other state, or a detail that has not loaded, ends
        // the submit without a message.
        if (resource?.data?.chargingCardState == "1") {
            if (choiceMoney == null) {
                showToast("请选择充值金额")
                return
            }
            if (amount.isEmpty() || amount.toDouble() <= 0) {
                showToast("充值金额要大于0")
                return
            }
            // A blocked recharge shows the server's reason in the icon dialog rather than a toast,
            // and stops before the progress dialog appears.
            if (resource?.data?.ifRecharge != "1") {
                resource.data?.notRechargeReason?.let { notRechargeReason ->
                    showDialog(notRechargeReason)
                }
                return
            }
            // The verification result is handled by the verificationLiveData observer in
            // dataObserver, which dismisses this progress dialog.
            showKProgressHUDDialog("")
            choiceMoney?.taskId?.let { taskId ->
                cardReChargeViewModel.verificationActivityByTaskId(taskId)
            }
        }
    }

    /**
     * Replacing the previous dialog keeps at most one reason dialog on screen.
     */
    private fun showDialog(message: String) {
        if (dialogKnow != null) {
            dialogKnow?.dismiss()
            dialogKnow = null
        }
        // The reason text may contain a literal backslash followed by n; it is turned into a real
        // line break before display.
        dialogKnow = CommonKnowDialog(R.mipmap.ic_recharge_card, message.replace("\\n", "\n"))
        dialogKnow?.setOnDialogListener(object : CommonKnowDialog.OnDialogListener {
            override fun onDialogOK() {
            }
        })
        dialogKnow?.show(supportFragmentManager, "Know")
    }
}
