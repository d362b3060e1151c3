/*
 * Recharges the user's electronic wallet. On create and on pull-to-refresh it asks three view
 * models for the bound bank card, the wallet balance and the preset recharge amounts, and
 * dataObserver renders each reply. The presets fill a three-column grid whose last entry is an
 * added "自定义" item that switches the display to a free-entry field. Tapping a preset or typing
 * sets the shared fields amount and choiceMoney, which checkItem and defaultUI keep in step with
 * the adapter's highlight. submit builds an ICBCReChargeRO from those fields, and the reply either
 * opens OpenResultActivity or shows a toast.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityReChangeBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ICBCReChargeRO
import com.prilelor.newenergyandroid.model.TaskItem
import com.prilelor.newenergyandroid.ui.adapter.ChoiceReMoneyAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ReChangeCouponsDialog
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.MyWalletViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.WalletBindBankModel
import com.prilelor.newenergyandroid.ui.viewmodel.WalletReChargeViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MoneyTextWatcher
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.KeyboardLayout
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

class ReChangeActivity : BaseActivity<ActivityReChangeBinding>() {
    @BindViewModel
    lateinit var walletBindBankModel: WalletBindBankModel

    @BindViewModel
    lateinit var myWalletViewModel: MyWalletViewModel

    @BindViewModel
    lateinit var walletReChargeViewModel: WalletReChargeViewModel
    private lateinit var choiceReMoneyAdapter: ChoiceReMoneyAdapter
    /**
     * Rebuilt on every activity-detail reply. After the first reply its last element is the "自定义"
     * item, which defaultUI, checkItem and the empty-input branch reach through moneys.last().
     */
    var moneys = mutableListOf<TaskItem>()
    /**
     * Amount string put into the request, where empty means nothing is entered. It is set from a
     * preset's maxValue or from typed text, and is capped at "100000".
     */
    var amount = ""
    /**
     * Item whose activityId goes into the request. It stays null until a preset is tapped or the
     * input path selects the custom item, and submit refuses to send while it is null.
     */
    var choiceMoney: TaskItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spinner is turned off only by the activity-detail observer, so it stays on until the
        // preset list arrives.
        binding.swipeRefreshLayout.isRefreshing = true
        walletBindBankModel.findWalletBindBankInfo()
        myWalletViewModel.walletInfo()
        binding.rcList.apply {
            layoutManager = GridLayoutManager(this@ReChangeActivity, 3)// 网格布局
            addItemDecoration(
                SpaceItemDecoration(
                    2.dp2px
                )
            )// item边距
            choiceReMoneyAdapter =
                ChoiceReMoneyAdapter(-1).apply {

                    this.setOnItemClickListener { _, _, position ->
                        if (FastClickUtils.isFastClick()) {
                            return@setOnItemClickListener
                        }
                        // The custom item clears amount and highlights itself through defaultUI,
                        // then opens the keyboard on the entry field.
                        if (moneys[position].maxValue == "自定义") {
                            binding.txvNumber.gone()
                            binding.editNumber.visible()
                            binding.editNumber.requestFocus()
                            defaultUI()
                            showSoftKeyboard(this@ReChangeActivity, binding.editNumber)
                        } else {
                            binding.txvNumber.visible()
                            binding.editNumber.gone()
                            // maxValue must parse as a double here, because it is shown through
                            // label_money_format.
                            binding.txvNumber.text = getString(
                                R.string.label_money_format,
                                moneys[position].maxValue?.toDouble()
                            )

                            hideSoftKeyboard(this@ReChangeActivity)
                            // amount keeps the raw maxValue text rather than the formatted text
                            // shown in txvNumber.
                            amount = moneys[position].maxValue.toString()
                            choiceMoney = moneys[position]
                            choiceReMoneyAdapter.updateSelectMoney(position)
                        }
                    }
                    addChildClickViewIds(R.id.btnCoupons)
                    // The coupon button inside a cell opens a dialog for that cell's item, read
                    // from the adapter's own copy of moneys.
                    setOnItemChildClickListener { _, view, position ->
                        val type = this.data[position]
                        when (view.id) {
                            R.id.btnCoupons -> {
                                showCouponsDialog(type)
                            }
                        }
                    }
                }
            adapter = choiceReMoneyAdapter
        }
        val str1 = "请输入充值金额"
        val span1 = SpannableString(str1)
        val str2 = "请选择充值金额"
        val span2 = SpannableString(str2)
        // With the dip flag set to true, the size 16 is applied in dp to both hints, whatever text
        // size the views use.
        val ass1 = AbsoluteSizeSpan(16, true)
        val ass2 = AbsoluteSizeSpan(16, true)
        span1.setSpan(ass1, 0, span1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span2.setSpan(ass2, 0, span2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.editNumber.hint = SpannedString(span1)
        binding.txvNumber.hint = SpannedString(span2)
        walletReChargeViewModel.activityDetailGlobal()
    }

    override fun dataObserver() {
        super.dataObserver()
        walletBindBankModel.findWalletBindBankInfoLiveData.observe(this) {
            Glide.with(CustomApplication.inst).load(it.bankPic)
                .into(binding.imvBank)
            // Keeps only the last four characters of the card number, so "6222001234" becomes
            // "1234".
            val bankNo = it.bankNo?.substring(it.bankNo!!.length - 4, it.bankNo!!.length)
            binding.txvBankInfo.text = it.bankName + "（" + bankNo + "）"
        }
        myWalletViewModel.walletInfoRspLiveData.observe(
            this
        ) {
            binding.txvAccount.text = "您的电子钱包余额："+getString(
                R.string.label_money_format,
                it.electronicBalanceAmount
            )+"元"
        }

        walletReChargeViewModel.activityDetailGlobalLiveData.observe(this) {
            // A fresh list replaces the old one so that a refresh does not duplicate items. A null
            // reply or empty tasks leave only the custom item.
            moneys = mutableListOf()
            if (it != null) {
                if (!it.tasks.isNullOrEmpty()) {
                    it.tasks?.let {
                        it.forEach {
                            moneys.add(it)
                        }
                    }
                }
            }

            moneys.add(TaskItem(maxValue = "自定义"))
            // The adapter gets a copy made by toMutableList, not the moneys list itself.
            choiceReMoneyAdapter.setNewInstance(moneys.toMutableList())
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        walletReChargeViewModel.iCBCReChargeLiveData.observe(this) {
            dismissKProgressHUDDialog()
            // isSuccess reports whether the request itself worked, and data.code "200" reports the
            // server's result. Any other code shows data.msg, and a failed request shows message.
            if (it.isSuccess) {
                if (it.data?.code == "200") {
                    startActivity(
                        Intent(
                            this,
                            OpenResultActivity::class.java
                        ).apply {
                            putExtra("BUNDLE_RESULT_TYPE", "3")
                        }
                    )
                    // Finishing means Back from the result screen does not return to this form.
                    finish()
                } else {
                    it.data?.msg?.let {
                        showToast(it)
                    }
                }
            } else {
                it.message?.let {
                    showToast(it)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            walletBindBankModel.findWalletBindBankInfo()
            myWalletViewModel.walletInfo()
            walletReChargeViewModel.activityDetailGlobal()
        }

        // This watcher is registered before the one below, so TextView calls it first on each
        // change.
        binding.editNumber.addTextChangedListener(
            MoneyTextWatcher(
                binding.editNumber
            )
        )

        binding.mykeyboardLayout.setOnKeyboardLayoutListener(object :
            KeyboardLayout.KeyboardLayoutListener {
            override fun onKeyboardStateChanged(isActive: Boolean, keyboardHeight: Int) {
                // When the keyboard closes, typed text is rewritten into label_money_format form
                // only if it differs. Text already in that form causes no extra setText and no
                // further watcher pass.
                if (!isActive) {//键盘关闭
                    if (binding.editNumber.text.toString().isNotEmpty()) {
                        if (binding.editNumber.text.toString() != getString(
                                R.string.label_money_format,
                                binding.editNumber.text.toString().toDouble()
                            )) {
                            binding.editNumber.setText(
                                getString(
                                    R.string.label_money_format,
                                    binding.editNumber.text.toString().toDouble()
                                ).toEditable()
                            )

                            // setText moves the cursor back to the start, so it is placed at the
                            // end again.
                            binding.editNumber.setSelection(binding.editNumber.text.toString().length)
                        }


                    }
                }
            }
        })
        binding.editNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each change is handled 100 ms later, on the view's handler.
                binding.editNumber.postDelayed({
                    val temp = s.toString().trim()
                    // Empty input or all zeros, such as "0.00", counts as no amount and selects
                    // the custom item.
                    if (TextUtils.isEmpty(temp) || Utils.isAllZeros(temp)) {
                        amount = ""
                        binding.btnClear.gone()
                        choiceMoney = moneys.last()
                    } else {
                        //以0开头时，0后面只能是小数点
                        if (temp.startsWith("0") && temp.trim().length > 1) {
                            val zero = temp.substring(1, 2)
                            if (zero != ".") {
                                return@postDelayed
                            }
                        }

                        // A value ending in "." skips preset matching until another digit is
                        // typed, but it is still stored in amount.
                        if (temp.toDoubleOrNull() != null) {
                            // A value above the cap, such as "150000", is replaced by "100000.00"
                            // and amount becomes "100000". That setText fires this watcher again
                            // with a value that is not above the cap.
                            if (temp.toDouble() > 100000.0) {
                                binding.editNumber.setText("100000.00".toEditable())
                                binding.editNumber.setSelection(binding.editNumber.text.length)
                                amount = "100000"
                                return@postDelayed
                            }
                        }
                        amount = temp
                        binding.btnClear.visible()
                        if(!temp.endsWith(".")){
                            checkItem()
                        }

                    }
                }, 100)
            }
        })

        // Clearing resets to the custom-entry state and hides the keyboard. The button stays
        // unclickable for 1.5 s to absorb repeated taps.
        binding.btnClear.setOnClickListener {
            it.isClickable = false
            defaultUI()
            hideSoftKeyboard(this)
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        binding.btnSubmit.setOnClickListener {
            // Clickability is restored after 1.5 s, so repeated taps cannot send several requests
            // in that window.
            it.isClickable = false
            submit()
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }


    }

    /**
     * Resets to the custom-entry state. setText("") also fires afterTextChanged, which lands in
     * the empty branch and gives the same selection.
     */
    fun defaultUI() {
        amount = ""
        binding.btnClear.gone()
        binding.editNumber.setText("".toEditable())
        choiceMoney = moneys.last()
        choiceReMoneyAdapter.updateSelectMoneyByItem(choiceMoney)
    }

    /**
     * Highlights the preset whose numeric value equals amount. For example, typed "50.00" matches
     * maxValue "50" because both parse to 50.0. The loop does not stop at a match, so if several
     * presets match, the last one wins. With no match it falls back to the custom item.
     */
    fun checkItem() {
        var flag = false
        moneys.forEach {
            if (it.maxValue != "自定义" && it.maxValue?.toDouble() == amount.toDouble()) {
                choiceMoney = it
                flag = true
                choiceReMoneyAdapter.updateSelectMoneyByItem(choiceMoney)
            }
        }
        if (!flag) {
            choiceMoney = moneys.last()
            choiceReMoneyAdapter.updateSelectMoneyByItem(choiceMoney)
        }
    }

    /**
     * 显示选择充值优惠券弹框
     */
    private fun showCouponsDialog(type: TaskItem) {
        // Each call creates a new dialog for the tapped item and shows it under the
        // "ReChangeCouponsDialog" tag.
        val dialog = ReChangeCouponsDialog(type)
        dialog.show(supportFragmentManager, "ReChangeCouponsDialog")
    }


    fun submit() {
        if (choiceMoney == null) {
            showToast("请选择充值金额")
        } else {
            // An empty amount or a value at or below zero is rejected before any request is made.
            if (amount.isEmpty() || amount.toDouble() <= 0) {
                showToast("充值金额要大于0")
            } else {
                val rsp = ICBCReChargeRO(choiceMoney?.activityId, amount, "NE1001")
                // The iCBCReChargeLiveData observer dismisses this progress dialog when the reply
                // arrives.
                showKProgressHUDDialog(
                    getString(
                        R.string.label_loading_request
                    )
                )
                walletReChargeViewModel.iCBCReCharge(rsp)
            }

        }
    }

    /**
     * BaseActivity takes this layout, the title below and the bottom-line flag through these
     * overrides.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_re_change
    }

    override fun getToolbarTitleId(): Int {
        return R.string.label_query_recharge
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
