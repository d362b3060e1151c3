/*
 * A charging screen marked @Deprecated that supplies its layout and a toolbar with the white back
 * icon and the charging title. It declares a countdown timer, a bound charging view model and an
 * order code, but none of them is read in this class. Its click handler has an empty body.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.os.CountDownTimer
import android.view.View

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargingBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.zhan.mvvm.annotation.BindViewModel

@Deprecated("")
class ChargingActivity : BaseActivity<ActivityChargingBinding>(), View.OnClickListener {

    private var countDownTimer: CountDownTimer? = null

    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel
    lateinit var orderCode: String

    override fun getLayoutId(): Int {
        return R.layout.activity_charging
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun getToolbarBackId(): Int {
        return R.drawable.ic_title_white_back
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_charging
    }

    override fun onClick(v: View?) {
    }

}
