/*
 * Lets a user pay a store channel by typing an amount on an on-screen keypad. initData takes the
 * channel id from the intent, and onCreate uses it to ask the view model for store channel
 * details; dataObserver then fills the merchant header and storeId, or sends the user to
 * PayToErrorActivity. Submitting builds a main order from amount, channelId and storeId, and a
 * successful reply opens CashierActivity. Every keypad press goes through updateText or
 * handleBackspace, which rewrite the amount field and then call showBtn to set the submit button's
 * state. A "EVENT_PAY_TO_SUCCESS" bus event closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPayToMerchantBinding
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.CreateMainOrderRO
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.MeowReChargeViewModel
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.zhan.mvvm.annotation.BindViewModel

import org.json.JSONObject

/**
 * 付款给商家
 */
class PayToMerchantActivity : BaseActivity<ActivityPayToMerchantBinding>() {

    /**
     * 付款金额
     */
    var amount=0.0

    /**
     * 订单号
     */
    private var mainOrderCode = ""

    private var from=""

    /**
     * 门店id
     */
    var storeId=""

    /**
     * 渠道id
     */
    var channelId=""

    @BindViewModel
    lateinit var meowReChargeViewModel: MeowReChargeViewModel

    /**
     * The loading, error and success states are drawn over rootView.
     */
    override fun initLoadSirView(): RelativeLayout {
        return binding.rootView
    }

    override fun initData() {
        super.initData()
        if(intent.hasExtra("BUNDLE_ID")){
            // A present but null extra still leaves channelId empty, which onCreate then shows as
            // the error state.
            channelId = intent.extras?.getString("BUNDLE_ID")?:""
        }
        if(intent.hasExtra("BUNDLE_FROM")){
            from = intent.extras?.getString("BUNDLE_FROM")?:"scan"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置消费金额的字体大小
        val hintText = SpannableString("消费金额")
        // The size is 12 and, with the flag true, counts in dip; the span covers the whole hint so
        // only the placeholder text is sized.
        val ab = AbsoluteSizeSpan(12, true)//第二个参数boolean dip
        hintText.setSpan(ab, 0, hintText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.edtCustomContent.hint = SpannedString(hintText)
        showLoadSirLoading()
        // Depends on channelId already being set from the intent; without it no store request is
        // made and the error state stays.
        if(channelId.isNotEmpty()){
            meowReChargeViewModel.storeChannel(channelId)
        }else{
            showLoadSirError()
        }

    }

    override fun initListener() {
        super.initListener()
        binding.btnOne.setOnClickListener { updateText(1) }
        binding.btnTwo.setOnClickListener { updateText(2) }
        binding.btnThree.setOnClickListener { updateText(3) }
        binding.btnFour.setOnClickListener { updateText(4) }
        binding.btnFive.setOnClickListener { updateText(5) }
        binding.btnSix.setOnClickListener { updateText(6) }
        binding.btnSeven.setOnClickListener { updateText(7) }
        binding.btnEight.setOnClickListener { updateText(8) }
        binding.btnNine.setOnClickListener { updateText(9) }
        binding.btnZero.setOnClickListener { updateText(0) }
        binding.btnPoint.setOnClickListener {
            // The point key is locked for 1500 ms so repeated taps in that window are ignored.
            binding.btnPoint.isClickable = false
            updateText(".")
            binding.btnPoint.postDelayed({
                binding.btnPoint.isClickable = true
            },1500)
        }

        binding.txvSubmit.setOnClickListener {
            binding.txvSubmit.isClickable = false
            // showBtn enables this button only when the field parses to a number above zero.
            amount = binding.edtCustomContent.text.toString().toDouble()
            //输入金额为0
            if (amount == 0.0) {
                SnackBarUtils()
                    .apply {
                        confirm(
                            binding.txvSubmit,
                            "付款金额要大于0",
                            ContextCompat.getDrawable(
                                this@PayToMerchantActivity,
                                R.drawable.bg_charging_tips
                            )
                        )
                    }
                    .apply {
                        show()
                    }
            } else {
                showKProgressHUDDialog(getString(R.string.label_loading_request))
                // Uses whatever storeId holds at tap time, filled in by the store channel
                // observer.
                val reqData= CreateMainOrderRO(amount, channelId, "12", null, storeId)
                meowReChargeViewModel.createMainOrder(reqData)
            }
            binding.txvSubmit.postDelayed({
                binding.txvSubmit.isClickable = true
            },1500)
        }

        binding.btnClear.setOnClickListener { handleBackspace() }

    }

    override fun dataObserver() {
        super.dataObserver()
        //获取门店渠道信息
        meowReChargeViewModel.storeChannelLiveData.observe(this){
            if(it.isSuccess()){
                // The merchant is shown only when both storeStatus and status are "1"; any other
                // value opens PayToErrorActivity and closes this screen.
                if(it.data?.storeStatus == "1" && it.data?.status == "1" ){
                    showLoadSirSuccess()
                    Glide.with(this)
                        .load(it.data?.storeLogo)
                        .into(binding.imgMerchant)
                    binding.txvMerchant.text = it.data?.storeName
                    binding.txvDevice.text = it.data?.channelName
                    storeId = it.data?.storeId.toString()
                }else{
                    startActivity(Intent(this, PayToErrorActivity::class.java))
                    finish()
                }
            }else{
                showLoadSirError()
            }
        }
        //生成订单
        meowReChargeViewModel.createMainOrderLiveData.observe(this) {
            // The loading dialog opened on submit is closed first, whatever the result.
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                mainOrderCode = it.data?.mainOrderCode.toString()
                val intent = Intent(this, CashierActivity::class.java)
                // CashierActivity gets the amount, the new order code, action type "15" and the
                // store id.
                intent.putExtra("BUNDLE_CHARGING_AMOUNT", amount)
                intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
                intent.putExtra("BUNDLE_ACTION_TYPE", "15")
                intent.putExtra("BUNDLE_SHOP_ID", storeId)
                startActivity(intent)
            } else {
                mainOrderCode = ""
                var code: String
                var message: String
                val errorMessage = it.message
                // The error text is read as JSON only when it starts with "{". Codes 10006 and
                // 10017 open a dialog, and any other code shows a toast. If the JSON lacks "code"
                // or "message", nothing is shown.
                if (errorMessage != null && errorMessage.startsWith("{")) {
                    val jsonObject = JSONObject(errorMessage)
                    if (jsonObject.has("code")) {
                        code = jsonObject.optString("code")
                        if (jsonObject.has("message")) {
                            message = jsonObject.optString("message")
                            when (code) {
                                "10006", "10017" -> {
                                    DialogFragmentHelper.showCommonDialog(supportFragmentManager,
                                        getString(R.string.dialog_title_warm_tips),
                                        SpannableString(message),
                                        getString(R.string.i_know))

                                }
                                else -> {
                                    showToast(message)
                                }
                            }
                        }
                    }
                }
                dismissKProgressHUDDialog()
            }
        }

        //接收支付结果
        LiveEventBus.get("EVENT_PAY_TO_SUCCESS",Boolean::class.java).observe(this){
            // Any value posted under this key finishes the screen, so going back does not return
            // to an already paid amount.
            finish()
        }

    }

    /**
     * 数字键盘
     * @param input Any
     */
    fun updateText(input: Any) {
        // Runs 100 ms later and works from the field's current text. For example, "12" with input
        // 3 becomes "123", and "12" with "." becomes "12.". A "." on "1.5" is dropped, and a "."
        // on an empty field leaves it empty.
        binding.edtCustomContent.postDelayed({
            var mQrValue = binding.edtCustomContent.text.toString()
            //累加字符
            mQrValue = if (input is Int)
                mQrValue + input.toString()
            else {
                //重复“.”号过滤
                if (mQrValue.contains(".")) {
                    mQrValue
                } else {
                    //首位‘.’号过滤
                    if (mQrValue.isEmpty()) "" else "$mQrValue."
                }
            }

            //0开头拦截
            if (mQrValue.startsWith("0") && mQrValue.trim().length > 1 && mQrValue.substring(1, 2) != ".") {
                // The new string is rejected and the old text kept. For example, "0" plus 5 gives
                // "05": it starts with "0", is longer than one character, and its second character
                // is not ".". "0.5" passes this check.
                showBtn(binding.edtCustomContent.text.toString().toDoubleOrNull() ?: 0.0)

                return@postDelayed
            }

            //金额超出拦截
            if (!mQrValue.endsWith(".") && mQrValue.isNotEmpty() && mQrValue.toDouble() > 9999.0) {
                //最大为9999
                binding.edtCustomContent.text = "9999".toEditable()
                // For example, "9999" plus 9 gives 99999, which is above 9999, so the field is set
                // to "9999". A string ending in "." skips this check until a digit follows.
                showBtn(binding.edtCustomContent.text.toString().toDoubleOrNull() ?: 0.0)
                return@postDelayed
            }

            //标点符号后只能两位小数
            if (mQrValue.contains(".")) {
                // 判断输入框内容是否为有效数字
                if (mQrValue.toDoubleOrNull() != null) {
                    val pointIndex = mQrValue.indexOf('.')
                    //小数点是否只有两位
                    if (pointIndex != -1) {
                        // True when more than two digits follow the point. For "1.234" the index
                        // is 1 and 1+3 < 5, so the last digit is cut to give "1.23". Input grows
                        // one character at a time, so cutting one character is enough.
                        if (pointIndex + 3 < mQrValue.length) {
                            val resultString = mQrValue.substring(0, mQrValue.length - 1) //修剪一位数值
                            binding.edtCustomContent.setText(resultString)
                        } else {
                            binding.edtCustomContent.setText(mQrValue)
                        }
                    } else {
                        binding.edtCustomContent.setText(mQrValue)
                    }
                } else {
                    binding.edtCustomContent.setText(mQrValue)
                }
            } else {
                binding.edtCustomContent.setText(mQrValue)
            }
            // The button state follows whatever text was finally written, with text that does not
            // parse counted as 0.
            showBtn(binding.edtCustomContent.text.toString().toDoubleOrNull() ?: 0.0)

        }, 100)
    }

    /**
     * 监听删除回调
     */
    private fun handleBackspace() {
        // Removes the last character after the same 100 ms delay as the keypad. "1." becomes "1",
        // and an empty field stays empty, which leaves the button disabled.
        binding.edtCustomContent.postDelayed({
            val mQrValue = binding.edtCustomContent.text.toString()
            if (mQrValue.isNotEmpty())
                binding.edtCustomContent.setText(mQrValue.dropLast(1))
            showBtn(binding.edtCustomContent.text.toString().toDoubleOrNull() ?: 0.0)
        }, 100)

    }

    /**
     * 按钮显示
     * @param electronicCanWithdrawalAmount Double
     */
    private fun showBtn(electronicCanWithdrawalAmount: Double) {
        // Only an amount strictly above zero enables submit with the active colors; zero or less
        // disables it and uses the muted colors.
        if (electronicCanWithdrawalAmount > 0) {
            binding.txvSubmit.isEnabled = true
            binding.txvSubmit.delegate.setBackgroundColor(
                ContextCompat.getColor(this, R.color.text_yellow_11)
            )
            binding.txvSubmit.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
        } else {
            binding.txvSubmit.isEnabled = false
            binding.txvSubmit.delegate.setBackgroundColor(
                ContextCompat.getColor(this, R.color.text_yellow_8)
            )
            binding.txvSubmit.setTextColor(ContextCompat.getColor(this, R.color.text_login_unable))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_to_merchant
    }

    /**
     * Supplies the toolbar title resource to the base activity.
     */
    override fun getToolbarTitleId(): Int {
        return R.string.title_pay_to_merchant
    }
}
