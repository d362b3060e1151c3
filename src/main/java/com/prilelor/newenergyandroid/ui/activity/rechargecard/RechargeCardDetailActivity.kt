/*
 * Shows the details of one recharge card, which is picked by the card ID passed in the intent. The
 * view model is asked for the detail once in initData and again on each pull-to-refresh. An
 * observer on its LiveData fills the text views, labels the card state, and ends both the LoadSir
 * loading view and the refresh spinner. The phone button uses the loaded detail, and the station
 * button passes the card ID on.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyRechargeCardDetailBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

class RechargeCardDetailActivity : BaseActivity<ActivityMyRechargeCardDetailBinding>() {

    override fun getToolbarTitleId(): Int =
        R.string.title_my_recharge_detail
    override fun getLayoutId(): Int =
         R.layout.activity_my_recharge_card_detail

    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel
    /**
     * Empty string when the intent lacks the extra; that value is still sent to the view model and
     * to the station list.
     */
    private lateinit var chargingCardNo: String

    override fun initBefore() {
        super.initBefore()
        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
    }

    override fun initView() {
        super.initView()
        setupUI(binding.llRootView)

        // Gives rootMain a white background with a translucent grey shadow; all sizes are given in
        // dp and converted to pixels.
        ShadowDrawable.setShadowDrawable(
            binding.rootMain, Color.parseColor("#FFFFFF"), 15.dp2px, Color.parseColor("#0A666666"),
            1.dp2px, 1.dp2px, 2.dp2px
        )
    }

    override fun initListener() {
        super.initListener()

        binding.txvPhone.setOnClickListener {
            // Disables the button during the tap and re-enables it 1500 ms later, so rapid repeat
            // taps do not start a second action.
            it.isClickable = false
            // Uses the last loaded detail; if nothing has loaded yet or telephone is null, no call
            // is started.
            myRechargeCardViewModel.chargingCardDetailRspLiveData.value?.telephone?.let {
                navigatePhone(this, it)
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }

        binding.btnStation.setOnClickListener {
            it.isClickable = false
            val intent = Intent(this, RechargeCardStationListActivity::class.java)
            // Passes the card ID on under the same extra key it arrived with.
            intent.putExtra("BUNDLE_RECHARGE_CARD_ID", chargingCardNo)
            startActivity(intent)
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            myRechargeCardViewModel.chargingCardDetail(
                chargingCardNo
            )
        }
    }

    override fun initData() {
        super.initData()
        // The loading view stays until the observer receives a detail and calls
        // showLoadSirSuccess.
        showLoadSirLoading()
        myRechargeCardViewModel.chargingCardDetail(
            chargingCardNo
        )
    }

    override fun dataObserver() {
        super.dataObserver()
        myRechargeCardViewModel.chargingCardDetailRspLiveData.observe(this) {
            showLoadSirSuccess()
            binding.txvTime.text = it.validityTypeMsg
            binding.txvPhone.text = it.telephone
            binding.txvCompany.text = it.carrierName
            binding.txvStation.text = it.chargingCardStation

            // Codes 1 and 2 set a label and a colour; code 3 sets only the label, so the text
            // keeps its previous colour; any other code leaves the status view unchanged.
            it.chargingCardState?.let {cardState ->
                when (cardState) {
                    "1" -> {
                        binding.txvStatus.text = "在用"
                        binding.txvStatus.setTextColor(ContextCompat.getColor(this, R.color.text_black_2))
                    }
                    "2" -> {
                        binding.txvStatus.text = "冻结"
                        binding.txvStatus.setTextColor(ContextCompat.getColor(this, R.color.text_red_7))
                    }
                    "3" -> {
                        binding.txvStatus.text = "注销"
                    }
                }
            }

            binding.txvMessage.text = it.instructions
            // Stops the spinner that the refresh listener turned on, once new data arrives.
            if (binding.swipeRefreshLayout.isRefreshing)
                binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
