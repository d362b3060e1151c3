/*
 * Lets the user pick a recharge amount from a grid of six presets or by typing one, then submits
 * it to create a main order. The chosen value lives in the shared `amount` field and is mirrored
 * in txvNeedPrice. Preset taps and typed text reset each other: typing clears the grid highlight,
 * and a preset tap empties the text box. submit sends the amount to the view model. The observer
 * in dataObserver then either opens CashierActivity with the amount and the returned order code,
 * or shows the server's error text.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowReChangeBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.CreateMainOrderRO
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.adapter.MeowMoneyAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.MeowReChargeViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MoneyTextWatcher
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class MeowReChangeActivity : BaseActivity<ActivityMeowReChangeBinding>() {


    @BindViewModel
    lateinit var meowReChargeViewModel: MeowReChargeViewModel


    /**
     * Set from a successful order response and reset to empty on failure; it is only read to pass
     * on to CashierActivity.
     */
    private var mainOrderCode = ""
    private lateinit var meowMoneyAdapter: MeowMoneyAdapter
    /**
     * Indexed by the adapter position i in the item click listener, so the order here matches the
     * grid cells.
     */
    private val moneys = arrayOf(30.0, 50.0, 100.0, 200.0, 300.0, 500.0)
    /**
     * The single value that submit sends; 0.0 means nothing is chosen, and submit refuses it.
     */
    private var amount = 0.0
    override fun getLayoutId(): Int {
        return R.layout.activity_meow_re_change
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_m_recharge
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        binding.rcList.apply {
            // Three columns lay the six presets out as two rows.
            layoutManager = GridLayoutManager(activity, 3)
            addItemDecoration(SpaceItemDecoration(2.dp2px))
            meowMoneyAdapter = MeowMoneyAdapter()
            meowMoneyAdapter.setOnItemClickListener { adapter, view, i ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                binding.btnClear.gone()
                // Emptying the field fires the text watcher below, which deselects the grid at
                // once and, 100 ms later, sets amount to 0.0.
                binding.editNumber.setText("".toEditable())
                hideSoftKeyboard(activity)
                lifecycleScope.launch {
                    // Waiting 200 ms lets that 100 ms posted check finish first; without the wait
                    // it would run after this block and reset the preset amount to 0.0.
                    delay(200L)
                    // For example, tapping the third cell (i = 2) gives amount 100.0.
                    amount = moneys[i]
                    meowMoneyAdapter.updateSelectMoney(i)
                    binding.txvNeedPrice.text = Utils.replaceDoubleZero(amount)
                    binding.editNumber.clearFocus()
                    binding.editNumber.setSelection(binding.editNumber.text.length)
                }
            }
            meowMoneyAdapter.setNewInstance(moneys.toMutableList())
            adapter = meowMoneyAdapter
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // Every result dismisses the progress dialog that submit shows before calling
        // createMainOrder.
        meowReChargeViewModel.createMainOrderLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                if (it != null) {
                    mainOrderCode = it.data?.mainOrderCode.toString()
                    val intent = Intent(this, CashierActivity::class.java)
                    intent.putExtra("BUNDLE_CHARGING_AMOUNT", amount)
                    intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
                    intent.putExtra("BUNDLE_ACTION_TYPE","7")
                    startActivity(intent)
                }
            } else {
                mainOrderCode=""

                val msg = it.message

                // Only error messages that look like JSON objects with both a code and a message
                // key give visible feedback; plain-text messages show nothing.
                if (msg?.startsWith("{") == true) {
                    val jsonObject = JSONObject(msg)
                    if (jsonObject.has("code")&&jsonObject.has("message")) {
                        val code = jsonObject.optString("code")
                        val msgText = jsonObject.optString("message")
                        // These codes are shown in a dialog, others as a toast
                        if (code == "10006"||code =="10017") {
                            DialogFragmentHelper.showCommonDialog(
                                supportFragmentManager,
                                getString(R.string.dialog_title_warm_tips),
                                SpannableString(msgText),
                                getString(R.string.i_know),
                                cancelOnTouchOutside = true
                            )
                        }else{
                            showToast(msgText)
                        }
                    }
                }

            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.txvMenuScreen.setOnClickListener {
            // The view ignores taps for 1500 ms; btnClear and btnSubmit use the same pattern.
            it.isClickable = false
            //meow recharge record
            val intent = Intent(this, MeowRechargeRecordActivity::class.java)
            startActivity(intent)
            it.postDelayed({ it.isClickable = true }, 1500)
        }
        // This watcher is added before the anonymous one, so it handles each change first.
        binding.editNumber.addTextChangedListener(MoneyTextWatcher(binding.editNumber))
        binding.editNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit, including the programmatic clears elsewhere, drops the preset
                // highlight immediately.
                meowMoneyAdapter.updateSelectMoney(-1)
                binding.editNumber.postDelayed({
                    // The Editable is read when the post runs, 100 ms later, so it sees the text
                    // as it is by then.
                    s.toString().trim().let { money ->
                        if (!TextUtils.isEmpty(money)) {
                            val mMoney = money.toDouble()
                            // For example, "0.5" empties the field and sets amount to 0.0; that
                            // setText fires this watcher again, which finds the field empty and
                            // keeps btnClear hidden.
                            if (mMoney < 1) {
                                binding.btnClear.gone()
                                binding.editNumber.setText("".toEditable())
                                amount = 0.0
                                binding.editNumber.setSelection(binding.editNumber.text?.length ?: 0)
                                binding.txvNeedPrice.text = Utils.replaceDoubleZero(amount)
                                return@postDelayed
                            } else if (mMoney > 9999) {
                                // For example, "12000" becomes "9999"; the rewrite re-enters the
                                // watcher, where 9999 passes both checks, sets amount to 9999.0
                                // and shows btnClear.
                                binding.editNumber.setText("9999".toEditable())
                                amount = 9999.0
                                binding.editNumber.setSelection(binding.editNumber.text?.length ?: 0)
                                binding.txvNeedPrice.text = Utils.replaceDoubleZero(amount)
                                return@postDelayed
                            }
                            amount = mMoney
                            binding.btnClear.visible()
                        } else {
                            amount = 0.0
                            binding.btnClear.gone()
                        }
                        // This runs for both the valid-number and empty cases; the two clamping
                        // branches set the label themselves before returning.
                        binding.txvNeedPrice.text = Utils.replaceDoubleZero(amount)
                    }
                }, 100L)

            }

        })

        binding.btnClear.setOnClickListener {
            it.isClickable = false
            defaultUI()
            it.postDelayed({ it.isClickable = true }, 1500)
        }
        binding.btnSubmit.setOnClickListener {
            it.isClickable = false
            submit()
            it.postDelayed({ it.isClickable = true }, 1500)
        }
    }

    /**
     * Returns both inputs to the no-amount state. The emptied text box also re-triggers the
     * watcher, which confirms amount as 0.0 after 100 ms.
     */
    private fun defaultUI() {
        hideSoftKeyboard(this)
        meowMoneyAdapter.updateSelectMoney(-1)
        amount = 0.0
        binding.btnClear.gone()
        binding.editNumber.setText("".toEditable())
        binding.txvNeedPrice.text = Utils.replaceDoubleZero(amount)
    }

    private fun submit() {
        // Blocks submitting with nothing chosen; amount is 0.0 after a clear or after input under
        // 1.
        if (amount <= 0.0) {
            showToast("充值金额要大于0")
            return
        }
        showKProgressHUDDialog(getString(R.string.label_loading_request))
        // The amount is sent as chosen, with a fixed orderBigSource value.
        val ro = CreateMainOrderRO(
            amount = amount,
            orderBigSource = "11"
        )
        meowReChargeViewModel.createMainOrder(ro)
    }
}
