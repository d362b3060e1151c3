/*
 * Shows a refundable recharge balance, a frozen amount and a list of charge orders, and opens
 * MeowOptionsRefundActivity for a tapped order. Each onResume and each pull-to-refresh calls
 * meowBeanRefundInfo, and the result arrives through infoLiveData, observed in dataObserver. The
 * observer fills both amounts and the list. The swipe layout's refreshing flag is shared state:
 * both request paths turn it on and the observer turns it off.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowCustomizeRefundBinding
import com.prilelor.newenergyandroid.model.MeowBeanRefundRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.ui.adapter.MeowCanRefundAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MeowRefundViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.mvvm.annotation.BindViewModel

/**
 * @ProjectName: NewEnergyAndroid
 * @Package: com.prilelor.newenergyandroid.ui.activity.meow
 * @ClassName: MeowCustomizeRefundActivity
 * @Description: 自定退款
 */
class MeowCustomizeRefundActivity : BaseActivity<ActivityMeowCustomizeRefundBinding>() {

    @BindViewModel
    lateinit var meowRefundViewModel: MeowRefundViewModel

    private lateinit var meowCanRefundAdapter: MeowCanRefundAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rcList = binding.rcList
        rcList.layoutManager = LinearLayoutManager(this)
        meowCanRefundAdapter = MeowCanRefundAdapter(true)
        meowCanRefundAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val meowBeanChargeOrderRefundDTO = meowCanRefundAdapter.getItem(position)
            val intent = Intent(rcList.context, MeowOptionsRefundActivity::class.java)
            // Only the order code is passed to the next screen, under the key BUNDLE_CODE.
            intent.putExtra("BUNDLE_CODE", meowBeanChargeOrderRefundDTO.orderCode)
            startActivity(intent)
        }
        rcList.adapter = meowCanRefundAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading in onResume rather than in onCreate refreshes the amounts and list every time
        // the screen becomes visible again, such as when coming back from
        // MeowOptionsRefundActivity.
        binding.swipeRefreshLayout.setRefreshing(true)
        meowRefundViewModel.meowBeanRefundInfo()
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_custom_refund;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meow_customize_refund;
    }

    override fun dataObserver() {
        super.dataObserver()

        meowRefundViewModel.infoLiveData.observe(this) { infoRsp: Resource<MeowBeanRefundRsp> ->
            if (infoRsp.isSuccess() && infoRsp.data != null) {
                // 充值可退余额
                binding.txvMeowRechargeBalance.text = com.prilelor.newenergyandroid.utils.Utils.formatMoney5(infoRsp.data?.balanceAmount)
                // 冻结金额
                binding.txvMeowRefundUn.text = com.prilelor.newenergyandroid.utils.Utils.formatMoney5(infoRsp.data?.frozenAmount)
                // setNewInstance replaces the whole list instead of appending, so repeated
                // refreshes do not duplicate orders.
                meowCanRefundAdapter.setNewInstance(infoRsp.data?.meowChargeOrders?.toMutableList())
            } else {
                // On failure or null data only the two amounts are reset to 0.00, and the list
                // keeps the orders from the last successful load.
                binding.txvMeowRechargeBalance.text = "0.00" // 充值可退余额
                binding.txvMeowRefundUn.text = "0.00" // 冻结金额
            }

            // The spinner is cleared after both branches, so a failed request does not leave it
            // spinning.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The flag is set here just as onResume sets it, and the observer clears it when the
            // result arrives.
            binding.swipeRefreshLayout.isRefreshing = true
            meowRefundViewModel.meowBeanRefundInfo()
        }
    }
}
