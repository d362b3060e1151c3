/*
 * Shows the detail of a parking-fee order looked up by the order code passed in the launching
 * intent. initBefore stores that code, and onCreate then shows a loading page and asks the view
 * model for the detail. Since orderCode is lateinit, reading it before initBefore has set it
 * throws. The parkOrderLiveData observer either shows an error page or fills in the station, car,
 * time and fee views. The copy button reads the same LiveData, so it only copies once a detail has
 * loaded.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.os.Bundle
import android.widget.ScrollView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityParkingOrderDetailBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 停车费详情
 */
class ParkingOrderDetailActivity : BaseActivity<ActivityParkingOrderDetailBinding>() {

    /**
     * 我的订单viewModel
     */
    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel

    lateinit var orderCode: String

    override fun getLayoutId(): Int = R.layout.activity_parking_order_detail

    override fun getToolbarTitleId(): Int = R.string.title_my_order_detail

    override fun initLoadSirView(): ScrollView {
        return binding.svOrderContent
    }

    override fun initBefore() {
        super.initBefore()
        // A missing extra still initializes orderCode, so later reads do not throw.
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The loading page stays until the observer switches it to the error or the success page.
        showLoadSirLoading()
        myOrderDetailViewModel.parkOrderDetail(orderCode)
    }

    override fun dataObserver() {
        super.dataObserver()
        myOrderDetailViewModel.parkOrderLiveData.observe(this) { resource ->
            if (resource.isFailure()) {
                // On failure, the error page and any message are shown, and the return leaves
                // every field unfilled.
                showLoadSirError()

                resource.message?.let { showToast(it) }
                return@observe
            }
            val data = resource.data
            showLoadSirSuccess()

            binding.txvStationName.text = data?.stationName
            binding.txvOrderNo.text = orderCode
            // The parking section is made visible here, and the else branch below hides it again,
            // so it stays visible only when resultStatus is "1".
            binding.llCarInfo.visible()
            binding.txvParkingLine.visible()
            binding.txvParkingTitle.visible()
            binding.txvParkingContent.visible()

            val parkLotFeeInfoResDto = data?.parkLotFeeInfoResDto
            // A null DTO or a null status also falls into the else branch.
            when (parkLotFeeInfoResDto?.resultStatus) {
                "1" -> {
                    binding.txvBreaksResult.text = "减免成功"
                    binding.txvBreaksResult.setTextColorEx(R.color.text_green_8)
                    binding.txvFailReasonRight.visible()
                    binding.txvFailReasonRight.text = parkLotFeeInfoResDto?.resultMsg
                }

                else -> {
                    binding.txvParkingLine.gone()
                    binding.txvParkingTitle.gone()
                    binding.txvParkingContent.gone()
                }
            }

            binding.txvPlateNumber.text = parkLotFeeInfoResDto?.plateNo
            binding.txvCarMode.text = parkLotFeeInfoResDto?.carModel
            binding.txvRealAmount.text =
                Utils.formatMoney2Zero(this, parkLotFeeInfoResDto?.realAmount ?: 0.0).replace("¥", "")

            binding.txvEntryTime.text = parkLotFeeInfoResDto?.entryTime
            binding.txvParkTime.text = parkLotFeeInfoResDto?.parkTime.toString() + "分钟"
            binding.txvTotalAmount.text = Utils.formatMoney2(this, parkLotFeeInfoResDto?.totalAmount)
            binding.txvDiscountTime.text = parkLotFeeInfoResDto?.discountTime.toString() + "分钟"
            binding.txvDiscountAmount.text =
                "-" + Utils.formatMoney2(this, parkLotFeeInfoResDto?.discountAmount)
            binding.txvActivityAmount.text =
                "-" + Utils.formatMoney2(this, parkLotFeeInfoResDto?.activityAmount)
        }
    }


    override fun initListener() {
        super.initListener()

        binding.txvOrderCopy.setOnClickListener {
            // The button is disabled for 1500 ms, so repeated taps in that time do nothing.
            it.isClickable = false
            // Copying happens only after a detail has been loaded, even though it copies orderCode
            // rather than a field of that data.
            myOrderDetailViewModel.parkOrderLiveData.value?.data?.let {
                Utils.copyText(this, orderCode)
                showToast("订单编号复制成功")
            }

            it.postDelayed({ it.isClickable = true }, 1500)
        }
    }
}
