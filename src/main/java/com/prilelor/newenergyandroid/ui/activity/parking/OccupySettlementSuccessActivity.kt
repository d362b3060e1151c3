/*
 * Shows the screen confirming that an occupancy settlement finished, with a fixed toolbar title,
 * no line under the title, and a link that leads back to the main screen.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.content.Intent
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityOccupySettlementSuccessBinding
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity

/**
 * 占位结算完成
 */
class OccupySettlementSuccessActivity :
    BaseActivity<ActivityOccupySettlementSuccessBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_occupy_settlement_success
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_occupy_payment
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        // The activity is captured here so the click lambda can use it both as the Intent context
        // and to finish itself.
        val activity = this

        //点击返回首页
        binding.txvOccupyBack.setOnClickListener {
            val intent = Intent(activity, MainActivity::class.java)
            // With CLEAR_TOP, an existing MainActivity in the task has the screens above it
            // removed instead of a second copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            // Finishing this screen stops Back from returning to the settlement result.
            activity.finish()
        }


    }


}
