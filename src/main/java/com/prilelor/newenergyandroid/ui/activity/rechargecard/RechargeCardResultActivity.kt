/*
 * Shows the outcome of a recharge-card top-up and lets the user leave it. Opening the page posts
 * an empty string on the "EVENT_OPEN_RESULT" bus channel. initBefore reads the card number and a
 * from-other flag from the intent. The submit button closes the page. When the page finishes and
 * the flag is set, onDestroy opens MyRechargeCardActivity for that card.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeCardResultBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

/**
 *@description: 充值结果页
 */
class RechargeCardResultActivity : BaseActivity<ActivityRechargeCardResultBinding>() {

    private lateinit var chargingCardNo: String
    private var fromOther = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payload is always an empty string, so listeners can only learn that this page was
        // created.
        LiveEventBus.get<String>("EVENT_OPEN_RESULT").post("")
    }

    override fun getLayoutId(): Int = R.layout.activity_recharge_card_result

    override fun getToolbarTitleId(): Int = R.string.title_recharge_result

    override fun showTitleBottomLine(): Boolean = false

    override fun initBefore() {
        super.initBefore()
        // A missing extra becomes an empty string, and onDestroy forwards that value unchanged as
        // the card id.
        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_NO") ?: ""
        fromOther =
            intent.getBooleanExtra("BUNDLE_RECHARGE_CARD_FROM", false)
    }

    override fun initListener() {
        super.initListener()
        binding.btnSubmit.setOnClickListener { view ->
            // Block repeated taps for a short while
            view.isClickable = false
            finish()
            view.postDelayed({ view.isClickable = true }, 1500L)
        }
    }

    override fun onDestroy() {
        // isFinishing is false when the system destroys the page without it finishing, for example
        // on a configuration change. In that case no card page is opened, so leaving the page
        // opens it at most once.
        if (fromOther && isFinishing) {
            val intent = Intent(this, MyRechargeCardActivity::class.java)
            intent.putExtra("BUNDLE_RECHARGE_CARD_ID", chargingCardNo)
            startActivity(intent)
        }
        super.onDestroy()
    }
}
