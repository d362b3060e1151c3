/*
 * Confirms a submitted refund. It parses a MeowBeanRefundApplyDTO from the "BUNDLE_FROM" extra,
 * and a tap on the submit button opens the refund record list and finishes this screen.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowRefundSuccessBinding
import com.prilelor.newenergyandroid.model.MeowBeanRefundApplyDTO
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class MeowRefundSuccessActivity : BaseActivity<ActivityMeowRefundSuccessBinding>() {

    private var refundData: MeowBeanRefundApplyDTO? = null

    override fun initBefore() {
        super.initBefore()
        // There is no hasExtra check here; when the extra is missing, Gson returns null for the
        // null string and refundData stays null.
        refundData = Gson().fromJson(
                intent.getStringExtra("BUNDLE_FROM"),
                MeowBeanRefundApplyDTO::class.java
        )
    }

    override fun initListener() {
        super.initListener()
        binding.btnSubmit.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // Clicks are disabled for 1500 ms so repeated taps are ignored while the record
                // screen opens. finish() closes this screen, so going back from the record list
                // skips it.
                binding.btnSubmit.isClickable = false
                val intent = Intent(this@MeowRefundSuccessActivity, MeowRefundRecordActivity::class.java)
                startActivity(intent)
                finish()
                binding.btnSubmit.postDelayed({
                    binding.btnSubmit.isClickable = true
                }, 1500)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meow_refund_success
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_recharge_details
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
