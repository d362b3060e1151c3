/*
 * Shows the outcome of a payment that returns to the app through an intent data URI. showMsg reads
 * the errCode and errStr query parameters, looks errCode up in a fixed code-to-message table and
 * writes the raw URI plus these values into txvContent. initBefore fills the table and initData
 * calls showMsg, so lookups depend on the table already being filled; on an empty table every code
 * falls back to the not-found text. The back label finishes the activity.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.os.Bundle
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPayCompleteBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class PayCompleteActivity : BaseActivity<ActivityPayCompleteBinding>() {

    /**
     * Filled once by initPayResultCode with nine entries keyed by four-digit result code.
     */
    private val payResultCode = HashMap<String, String>(10)

    override fun initBefore() {
        super.initBefore()
        initPayResultCode()
    }

    private fun initPayResultCode() {
        payResultCode["0000"] = "支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果。"
        payResultCode["1000"] = "用户取消支付"
        payResultCode["1001"] = "参数错误"
        payResultCode["1002"] = "网络连接错误"
        payResultCode["1003"] = "支付客户端未安装"
        payResultCode["2001"] = "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态"
        payResultCode["2002"] = "订单号重复"
        payResultCode["2003"] = "订单支付失败"
        payResultCode["9999"] = "其他支付错误"
    }

    private fun getResultMsg(code: String): String {
        // The trim predicate drops leading and trailing spaces and control characters, so "
        // 1000\n" still finds the "1000" entry.
        val resultMsg = payResultCode[code.trim { it <= ' ' }]
        // Codes not in the table, such as "3000", return the fixed not-found text instead of null.
        return if (resultMsg.isNullOrEmpty()) {
            "状态不存在"
        } else {
            resultMsg
        }
    }

    private fun showMsg() {
        if (intent != null) {
            try {
                val uri = intent.data
                // With no intent data, uri is null and toString yields the text "null", while the
                // safe calls below leave errCode and errStr null and skip the lookup.
                val schemeUrl: String = uri.toString()
                val errCode = uri?.getQueryParameter("errCode")
                val errStr = uri?.getQueryParameter("errStr")
                val msg = "支付结果 ===》 errCode = $errCode ------ errStr = $errStr 支付状态 ---> ${errCode?.let { getResultMsg(it) }}"
                binding.txvContent.text = "Scheme url=$schemeUrl\n ------------ \n" + msg
            } catch (e: Exception) {
                e.stackTrace
                // Only exceptions that carry a message produce a toast.
                e.message?.let { showToast(it) }
            }
        } else {
            binding.txvContent.text = "内容为空的"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        showMsg()
        updateToolbarTitle("支付失败")
        // Blocks repeated taps for 1.5 s after closing
        binding.txvBack.setOnClickListener {
            binding.txvBack.isClickable = false
            finish()
            binding.txvBack.postDelayed({ binding.txvBack.isClickable = true }, 1500)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_complete
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_pay_complete
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

}
