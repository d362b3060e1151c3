/*
 * Shows the user's bean balances and opens the code, recharge, trade-list and refund screens. Each
 * time the activity resumes, or the user pulls to refresh, it turns on the refresh spinner and
 * calls personal() on the view model. The observer set up in dataObserver then fills four text
 * views from the account info and turns the spinner off. Each navigation button disables itself on
 * click and re-enables after 1500 ms, so taps during that window are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowBalanceBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MeowBalanceViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

class MeowBalanceActivity : BaseActivity<ActivityMeowBalanceBinding>() {
    /**
     * Declared lateinit, so any access before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @BindViewModel lateinit var meowBalanceViewModel: MeowBalanceViewModel

    override fun onResume() {
        super.onResume()
        // The spinner stays on until accountInfoLiveData emits, because only the observer clears
        // it.
        binding.swipeRefreshLayout.isRefreshing = true
        meowBalanceViewModel.personal()
    }

    override fun dataObserver() {
        super.dataObserver()
        meowBalanceViewModel.accountInfoLiveData.observe(this, Observer { meowInfoRsp ->
            meowInfoRsp?.let {
                binding.txvMBlance.text = Utils.formatMoney5(it.totalBean)
                // The frozen amount is passed as the argument of a format string resource rather
                // than set directly.
                binding.txvFrozenAmount.text = getString(R.string.label_frozen_amount, Utils.formatMoney5(it.freezeBean))
                binding.txvGiftedBalance.text = Utils.formatMoney5(it.sendBean)
                // The recharge balance comes from totalBalance, unlike the three fields above,
                // which read bean fields.
                binding.txvRechargeBalance.text = Utils.formatMoney5(it.totalBalance)
            }
            if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
        })
    }

    override fun initListener() {
        super.initListener()
        binding.btnCode.run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The view is made unclickable until the delayed runnable below restores it
                    // after 1500 ms.
                    isClickable = false
                    startActivity(Intent(this@MeowBalanceActivity, MeowCodeActivity::class.java))
                    postDelayed(object : Runnable{
                        override fun run() {
                            isClickable = true
                        }
                    }, 1500)
                }
            })
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // SwipeRefreshLayout has already set refreshing for a pull gesture, so this only
            // repeats that state.
            binding.swipeRefreshLayout.isRefreshing = true
            meowBalanceViewModel.personal()
        }
        binding.btnRecharge.run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Uses the same 1500 ms click guard as the code button.
                    isClickable = false
                    startActivity(Intent(this@MeowBalanceActivity, MeowReChangeActivity::class.java))
                    postDelayed(object : Runnable {
                        override fun run() {
                            isClickable = true
                        }
                    }, 1500)
                }
            })
        }
        binding.btnTransRecord.run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    isClickable = false
                    startActivity(Intent(this@MeowBalanceActivity, MeowTradeListActivity::class.java))
                    postDelayed(object : Runnable {
                        override fun run() {
                            isClickable = true
                        }
                    }, 1500)
                }
            })
        }
        binding.btnRefundRequest.run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    isClickable = false
                    startActivity(Intent(this@MeowBalanceActivity, MeowRequestRefundActivity::class.java))
                    postDelayed(object : Runnable {
                        override fun run() {
                            isClickable = true
                        }
                    }, 1500)
                }
            })
        }
    }

    /**
     * ActivityMeowBalanceBinding is generated from this layout, so it must hold every view the
     * binding references above.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_meow_balance
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_meow_balance
    }
}
