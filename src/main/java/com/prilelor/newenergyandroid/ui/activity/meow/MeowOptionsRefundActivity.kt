/*
 * Shows the refund details for one order and lets the user enter and confirm a refund amount. The
 * order code comes from the launching intent and is used to load the detail through
 * MeowRefundViewModel, both on create and on pull-to-refresh. The detail observer fills the
 * screen, and the text watcher keeps the amount field within the loaded balanceAmount. Submitting
 * asks for confirmation in a dialog, then sends the refund request; the refund observer opens
 * MeowRefundSuccessActivity and finishes this screen on success.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowOptionsRefundBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.MeowRefundViewModel
import com.prilelor.newenergyandroid.utils.MoneyTextWatcher
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

class MeowOptionsRefundActivity : BaseActivity<ActivityMeowOptionsRefundBinding>() {

    @BindViewModel
    lateinit var meowRefundViewModel: MeowRefundViewModel

    /**
     * Set in initBefore from the "BUNDLE_CODE" extra and reused by every detail reload and by the
     * refund request's order.
     */
    private lateinit var orderCode: String
    /**
     * Refund amount as text, "0" when nothing valid is entered; written by the text watcher,
     * allRefund and defaultUI, and read by submit and every showBtn call.
     */
    var amount = "0"

    override fun getLayoutId(): Int {
        return R.layout.activity_meow_options_refund
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_custom_refund_detail
    }

    override fun initLoadSirView(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    /**
     * Shows the loading state before the first detail request and reads the order code, falling
     * back to an empty string when the extra is missing.
     */
    override fun initBefore() {
        super.initBefore()
        showLoadSirLoading()
        orderCode = intent.getStringExtra("BUNDLE_CODE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on orderCode having been assigned by initBefore before this point; reading the
        // lateinit property earlier would throw.
        meowRefundViewModel.meowBeanRefundDetail(orderCode)
    }

    override fun dataObserver() {
        super.dataObserver()
        meowRefundViewModel.detailLiveData.observe(this) {
            // Ends a pull-to-refresh spinner whether the reload succeeded or failed.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // A null response or a failed one switches the page to its error state instead of
            // filling the fields.
            if (it != null && it.isSuccess) {
                showLoadSirSuccess()
                // The tips line uses formatMoney5 on the refundable balance, while the paid and
                // already-refunded amounts below use formatMoney2.
                binding.txvTips.text = getString(
                    R.string.label_refund_can_text,
                    Utils.formatMoney5(it.data?.balanceAmount)
                )
                binding.txvTransNo.text = it.data?.paymentSerialCode
                binding.txvOrderNo.text = it.data?.orderCode
                binding.txvCreateTime.text = it.data?.createTime
                binding.txvPayMethod.text = it.data?.paymentMethodName
                binding.txvPayAccount.text = it.data?.userPhone
                binding.txvRechargeAmount.text = Utils.formatMoney2(
                    CustomApplication.inst,
                    it.data?.actualTotalAmount
                )
                binding.txvHasRefund.text = Utils.formatMoney2(
                    CustomApplication.inst,
                    it.data?.refundAmount
                )
                // Bank details come from the stored personal profile, not from the refund detail;
                // "-" is shown when the profile or field is null.
                binding.txvBankName.text = UserManager.getPersonal()?.bankName ?: "-"
                binding.txvBankNo.text = UserManager.getPersonal()?.bankNumber ?: "-"
            } else {
                showLoadSirError()
            }
        }
        // The progress HUD shown on confirm is dismissed here for every result; only a success
        // moves on, and finish() removes this screen from the back stack.
        meowRefundViewModel.userRefundLiveData.observe(this) { electronicWithdrawalResourceAbs ->
            dismissKProgressHUDDialog()
            if (electronicWithdrawalResourceAbs.isSuccess) {
                startActivity(Intent(this, MeowRefundSuccessActivity::class.java))
                finish()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // A manual refresh reloads the same order, and the detail observer turns the spinner off
        // again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            meowRefundViewModel.meowBeanRefundDetail(orderCode)
        }
        binding.btnAllRefund.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Making the button unclickable for 1500 ms keeps rapid repeat taps from firing
                // the action more than once; the same pattern guards the clear, submit and copy
                // buttons.
                binding.btnAllRefund.isClickable = false
                allRefund()
                binding.btnAllRefund.postDelayed({ binding.btnAllRefund.isClickable = true }, 1500)
            }
        })
        // Registered before the validating watcher below, so the listeners see each change in that
        // order.
        binding.editNumber.addTextChangedListener(MoneyTextWatcher(binding.editNumber))
        binding.editNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val activity: MeowOptionsRefundActivity = this@MeowOptionsRefundActivity
                // The check runs 100 ms later and reads the live editable at that time, so it sees
                // the field's content after the other watcher's edits.
                binding.editNumber.postDelayed(object : Runnable {
                    override fun run() {
                        val s = editable.toString().trim()
                        // An empty field or one Utils.isAllZeros accepts resets amount to "0" and
                        // hides the clear button.
                        if (!TextUtils.isEmpty(s) && !Utils.isAllZeros(s)) {
                            // A leading zero followed by another digit keeps the previous amount
                            if (s.startsWith("0") && s.trim().length > 1 && s.substring(1, 2) != ".") {
                                activity.showBtn(activity.amount.toDoubleOrNull() ?: 0.0)
                                return
                            }
                            // A value ending with "." is still being typed and is not compared
                            // yet. Example: balance 100.0, text "120" gives 120 > 100, so the
                            // field is replaced with "100.0" and amount becomes "100.0". A null
                            // balance counts as 0.0.
                            if (!s.endsWith(".") && s.toDouble() > (meowRefundViewModel.detailLiveData.value?.data?.balanceAmount
                                    ?: 0.0)
                            ) {
                                // setText fires this watcher again; on that pass "100.0" is not
                                // above the balance, so it takes the else branch and shows the
                                // clear button.
                                binding.editNumber.setText(meowRefundViewModel.detailLiveData.value?.data?.balanceAmount.toString().toEditable())
                                binding.editNumber.setSelection(
                                    binding.editNumber.text?.let { it.length }
                                        ?: 0
                                )
                                activity.amount =
                                    meowRefundViewModel.detailLiveData.value?.data?.balanceAmount.toString()
                            } else {
                                activity.amount = s
                                binding.btnClear.visible()
                            }
                        } else {
                            activity.amount = "0"
                            binding.btnClear.gone()
                        }
                        // Reached after every branch except the leading-zero return, so the submit
                        // button always reflects the latest amount.
                        activity.showBtn(activity.amount.toDoubleOrNull() ?: 0.0)
                    }
                }, 100)
            }
        })
        binding.btnClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.btnClear.isClickable = false
                defaultUI()
                binding.btnClear.postDelayed({ binding.btnClear.isClickable = true }, 1500)
            }
        })
        binding.btnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.btnSubmit.isClickable = false
                submit()
                binding.btnSubmit.postDelayed({ binding.btnSubmit.isClickable = true }, 1500)
            }
        })
        binding.btnCopyS.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.btnCopyS.isClickable = false
                // Copies only once the detail has loaded and holds a serial code; otherwise the
                // tap does nothing except the click lock.
                meowRefundViewModel.detailLiveData.value?.data?.paymentSerialCode?.let {
                    Utils.copyText(
                        this@MeowOptionsRefundActivity,
                        it
                    )
                    showToast("交易流水号复制成功")
                }
                binding.btnCopyS.postDelayed({ binding.btnCopyS.isClickable = true }, 1500)
            }
        })
        binding.btnCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.btnCopy.isClickable = false
                meowRefundViewModel.detailLiveData.value?.data?.orderCode?.let {
                    Utils.copyText(
                        this@MeowOptionsRefundActivity,
                        it
                    )
                    showToast("订单编号复制成功")
                }
                binding.btnCopy.postDelayed({ binding.btnCopy.isClickable = true }, 1500)
            }
        })
    }

    /**
     * Fills the field with the whole refundable balance. amount first gets the raw balance text,
     * then the watcher fired by setText derives it again from the displayed,
     * formatMoney5-formatted text 100 ms later.
     */
    private fun allRefund() {
        hideSoftKeyboard(this)
        amount = meowRefundViewModel.detailLiveData.value?.data?.balanceAmount.toString()
        binding.btnClear.visible()
        binding.editNumber.setText(
            Utils.formatMoney5(meowRefundViewModel.detailLiveData.value?.data?.balanceAmount)
                .toEditable()
        )
        showBtn(amount.toDoubleOrNull() ?: 0.0)
    }

    /**
     * Clears the entry and disables submit; the setText here also fires the watcher, which takes
     * its empty-text branch and leaves amount at "0".
     */
    private fun defaultUI() {
        hideSoftKeyboard(this)
        amount = "0"
        binding.btnClear.gone()
        binding.editNumber.setText("".toEditable())
        showBtn(amount.toDoubleOrNull() ?: 0.0)
    }

    private fun submit() {
        // Rejects amounts that are empty or not above zero before any comparison with the balance.
        if (amount.isEmpty() || amount.toDouble() <= 0) {
            showToast("退款金额要大于0")
            return
        } else {
            // Example: amount "50" with a balance of 30.0 shows the "must be less than 30.0" toast
            // and stops; a missing balance is treated as 0.0.
            if (amount.isNotEmpty() && amount.toDouble() > (meowRefundViewModel.detailLiveData.value?.data?.balanceAmount
                    ?: 0.0)
            ) {
                showToast("退款金额要小于${meowRefundViewModel.detailLiveData.value?.data?.balanceAmount}")
                return
            } else {
                // Builds the dialog's custom body showing the formatted amount the user is about
                // to refund.
                val view = layoutInflater.inflate(R.layout.block_refund_text, null)
                view.findViewById<TextView>(R.id.txvCanRefundAmount).text = getString(
                    R.string.label_refund_money_text,
                    Utils.formatMoney5(amount.toDouble())
                )
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    getString(R.string.dialog_title_refund),
                    null,
                    getString(R.string.ok),
                    getString(R.string.cancle),
                    null,
                    null,
                    object : IDialogResultListener<String> {
                        override fun onDataResult(result: String) {
                            // The progress HUD is dismissed by the userRefundLiveData
                            // observer when the result arrives.
                            showKProgressHUDDialog(getString(R.string.label_loading_request))
                            // The request is sent only when the detail is loaded, using its
                            // orderCode and the current amount text; if it is not loaded, the HUD
                            // stays until a refund result arrives.
                            meowRefundViewModel.detailLiveData.value?.data?.let {
                                meowRefundViewModel.userRefundBatch(
                                    0,
                                    it.orderCode,
                                    amount
                                )
                            }
                        }
                    },
                    null,
                    null,
                    view
                )
            }
        }
    }

    /**
     * Drives the submit button's look and enabled state from the amount: any value above zero
     * enables it with the left-to-right three-colour gradient, zero or less disables it.
     */
    private fun showBtn(electronicCanWithdrawalAmount: Double) {
        if (electronicCanWithdrawalAmount > 0.00) {
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.delegate.setGradientDrawable(
                ContextCompat.getColor(
                    this@MeowOptionsRefundActivity,
                    R.color.btnStartColor
                ),
                ContextCompat.getColor(
                    this@MeowOptionsRefundActivity,
                    R.color.btnMiddleColor
                ),
                ContextCompat.getColor(this@MeowOptionsRefundActivity, R.color.btnEndColor),
                "LEFT_RIGHT"
            )
            binding.btnSubmit.setTextColor(
                ContextCompat.getColor(
                    this@MeowOptionsRefundActivity,
                    R.color.text_black_4
                )
            )
        } else {
            // The disabled state uses one colour for all three gradient stops, giving a flat
            // background.
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.delegate.setGradientDrawable(
                ContextCompat.getColor(
                    this@MeowOptionsRefundActivity,
                    R.color.btn_enable_color
                ),
                ContextCompat.getColor(
                    this@MeowOptionsRefundActivity,
                    R.color.btn_enable_color
                ),
                ContextCompat.getColor(
                    this@MeowOptionsRefundActivity,
                    R.color.btn_enable_color
                ),
                "LEFT_RIGHT"
            )
            binding.btnSubmit.setTextColor(
                ContextCompat.getColor(
                    this@MeowOptionsRefundActivity,
                    R.color.txt_enable_color
                )
            )
        }
    }
}
