/*
 * Lets the user pick a preset charging amount or type one, then returns it to the calling screen.
 * initData reads the incoming amount, minimum and preset index from the Intent extras. onCreate
 * builds a three-column preset grid and pre-fills the input. The text watcher normalises typed
 * input into amount. Submit checks amount against zero and the minimum, then returns it with its
 * matching preset index via setResult.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.ui.adapter.NewChoiceMoneyAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.databinding.ActivityAdvanceAmountBinding
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import java.math.BigDecimal

class AdvanceAmountActivity : BaseActivity<ActivityAdvanceAmountBinding>() {
    /**
     * The array order is both the adapter position and the index returned to the caller;
     * substring(1) strips the leading currency sign, so "￥50" becomes "50".
     */
    private val moneys = arrayOf("￥80", "￥50", "￥40", "￥30", "￥20", "￥10")
    private lateinit var subModeAdapter: NewChoiceMoneyAdapter
    private var amount = "0"
    private var positionSelected: Int = 0
    private var minPayment: String = "5"

    override fun getLayoutId(): Int = R.layout.activity_advance_amount

    override fun getToolbarTitleId(): Int = R.string.title_advance_amount

    override fun initData() {
        super.initData()
        // The three extras are read only when BUNDLE_ADVANCE_AMOUNT is present; the minimum comes
        // from its own key and defaults to "5".
        if (intent.hasExtra("BUNDLE_ADVANCE_AMOUNT")) {
            minPayment = intent.getExtras()?.getString("BUNDLE_ADVANCE_AMOUNT_MIN") ?: "5"
            // A non-numeric minimum such as "abc" falls back to "5".
            minPayment = try{
                minPayment.toDouble().toString()
            }catch (e:Exception){
                "5"
            }
            amount = intent.getExtras()?.getString("BUNDLE_ADVANCE_AMOUNT") ?: "0"
            // Bundle.getInt returns 0 for a missing key, so -1 is used only when the extras bundle
            // itself is null.
            positionSelected =
                intent.getExtras()?.getInt("BUNDLE_ADVANCE_AMOUNT_POSITION") ?: -1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding.rvChargingModeSublist) {
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(
                this@AdvanceAmountActivity,
                3
            )
            addItemDecoration(SpaceItemDecoration(1.dp2px))
        }
        // Starts with no selection; the incoming position is applied once the list has been set.
        subModeAdapter = NewChoiceMoneyAdapter("", -1)
        subModeAdapter.setOnItemClickListener { _, _, position ->
            val money = moneys[position].substring(1, moneys[position].length)
            // Writing the text can fire the watcher, which calls updateUnit. updateSelectMoney
            // runs after it, so the preset highlight is applied last.
            binding.edtCustomContent.text = money.toEditable()
            hideSoftKeyboard(this)
            amount = money
            positionSelected = position
            subModeAdapter.updateSelectMoney(position)
        }
        subModeAdapter.setNewInstance(moneys.toMutableList())
        binding.rvChargingModeSublist.adapter = subModeAdapter

        // The hint is drawn at 20dp, since AbsoluteSizeSpan's second argument makes the size
        // device-independent.
        val ss = SpannableString("请输入充电金额")
        ss.setSpan(AbsoluteSizeSpan(20, true),0,ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.edtCustomContent.hint = SpannedString(ss)
        binding.edtCustomContent.text = amount.toEditable()
        subModeAdapter.updateSelectMoney(positionSelected)
    }

    override fun initListener() {
        super.initListener()
        binding.edtCustomContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val amountSting = s.toString().trim()
                // Empty or all-zero input resets amount to "0" and hides the clear button.
                if ((amountSting.isNullOrEmpty() || Utils.isAllZeros(amountSting))){
                    amount = "0"
                    binding.btnClear.gone()
                }else{
                    var amountStr = amountSting
                    // Drop a leading zero
                    if (amountStr.length>1 && amountStr.startsWith("0")){
                        amountStr = amountSting.replaceRange(0,1,"").toString()
                        binding.edtCustomContent.text = amountStr.toEditable()
                        binding.edtCustomContent.setSelection(amountStr.length)
                    }
                    subModeAdapter.updateUnit("",-1)
                    // Non-numeric text counts as 0.0, so it is cleared by the below-1 branch.
                    val amountValue = amountStr.toDoubleOrNull() ?: 0.0
                    // Cap the amount at 9999
                    if (amountValue>9999){
                        binding.edtCustomContent.text = "9999".toEditable()
                        binding.edtCustomContent.setSelection(binding.edtCustomContent.text.length)
                        amount = "9999"
                    }else{
                        // Values such as "0.5" empty the field. The re-entered watcher then sets
                        // amount to "0".
                        if (amountValue < 1.0){
                            binding.edtCustomContent.text = "".toEditable()
                        }else{
                            amount = amountStr
                        }
                        binding.btnClear.visible()
                    }
                }
            }
        })
        binding.txvSubmit.setOnClickListener {
            // The button stays unclickable for 1500 ms to ignore repeated taps; the delayed
            // re-enable runs even after finish.
            it.isClickable = false
            if (amount.isNotEmpty()) {
                if (amount.toDouble() == 0.0){
                    val utils = SnackBarUtils()
                    utils.confirm(binding.txvSubmit, "请输入充电金额",
                        ContextCompat.getDrawable(this,R.drawable.bg_charging_tips))
                    utils.show()
                } else if (amount.toDouble() < BigDecimal(minPayment).toDouble()) {
                    val utils = SnackBarUtils()
                    utils.confirm(binding.txvSubmit, "充电金额不得低于${minPayment}元",
                        ContextCompat.getDrawable(this,R.drawable.bg_charging_tips))
                    utils.show()
                } else {
                    // Maps the amount back to a preset by exact string match: "50" gives 1, while
                    // "50.0" or "25" gives -1.
                    positionSelected = -1
                    for (i in moneys.indices) {
                        val money = moneys[i].substring(1, moneys[i].length)
                        if (money == amount) {
                            positionSelected = i
                            break
                        }
                    }
                    val resultIntent = Intent()
                    resultIntent.putExtra("BUNDLE_ADVANCE_AMOUNT", amount)
                    resultIntent.putExtra("BUNDLE_ADVANCE_AMOUNT_POSITION", positionSelected)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            } else {
                showToast("请选择充电金额")
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }
        // Hides itself, resets the preset unit and empties the field; through the watcher, that
        // sets amount back to "0".
        binding.btnClear.setOnClickListener {
            it.isClickable = false
            it.gone()
            subModeAdapter.updateUnit("",-1)
            binding.edtCustomContent.text ="".toEditable()
            hideSoftKeyboard(this)
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

    }
}
