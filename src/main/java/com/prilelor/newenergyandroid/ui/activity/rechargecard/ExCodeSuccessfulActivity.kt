/*
 * Shows the screen displayed after a code is redeemed. The carrier id, card number and result text
 * come from the launching intent. Both the system back action and the go-back button run
 * backMyCard, which returns to MyRechargeCardActivity with the card details and closes this
 * screen.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCardExCodeSuccessfulBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.ui.base.BaseActivity

/**
 *
 * @description 兑换成功
 *
 */
class ExCodeSuccessfulActivity : BaseActivity<ActivityCardExCodeSuccessfulBinding>() {
    /**
     * Enabled from creation, so a back press never does the default pop; it reopens the card list
     * through backMyCard instead.
     */
    private val onBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backMyCard()
        }
    }
    private lateinit var carrierId: String
    private lateinit var chargingCardNo: String
    override fun initData() {
        super.initData()
        // Missing extras fall back to empty strings, so both lateinit fields are set even when the
        // launcher omits them.
        carrierId = intent.getStringExtra("BUNDLE_FLAG") ?: ""
        chargingCardNo = intent.getStringExtra("BUNDLE_CODE") ?: ""
        binding.txvResult.text = intent.getStringExtra("BUNDLE_PRICE_NAME") ?: ""
        binding.txvTip.fromHtml(getString(R.string.label_card_app_info))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this@ExCodeSuccessfulActivity, onBackPress)
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        binding.btnGoBack.setOnClickListener {
            backMyCard()
        }
    }

    private fun backMyCard() {
        val intent = Intent(this, MyRechargeCardActivity::class.java)
        // REORDER_TO_FRONT moves an existing MyRechargeCardActivity in the task to the top instead
        // of stacking a new one. In that case the extras arrive through onNewIntent. finish() then
        // removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("BUNDLE_RECHARGE_CARD_SINGLE", true)
        intent.putExtra("BUNDLE_RECHARGE_CARD_ID", chargingCardNo)
        intent.putExtra("BUNDLE_RECHARGE_CARR_ID", carrierId)
        startActivity(intent)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_card_ex_code_successful
    }

    override fun getToolbarTitleId(): Int {
        return R.string.toast_charge_success
    }
}
