/*
 * Shows the result screen after a card purchase or gift and lets the user share, recharge or
 * leave. The screen mode comes from the launching intent: with no order code it shows the gift
 * result, and with an order code it loads that order's detail through the view model. The loaded
 * detail is cached in item, and the share and recharge buttons read it. If it has not arrived yet,
 * they request it again instead of acting. Each request's reply arrives on a LiveData observed in
 * dataObserver, which hides the progress dialog and goes on to the next step.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.GiftCardChargeDetailRsp
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.GiftOrderListViewModel
import com.prilelor.newenergyandroid.utils.navigateMyGiftCardsActivity
import com.prilelor.newenergyandroid.databinding.ActivityCardPaySuccessfulBinding
import com.zhan.mvvm.annotation.BindViewModel

/**
 * Uses two intent extras: BUNDLE_CODE picks the mode and BUNDLE_PHONE fills the phone text.
 */
class CardPaySuccessfulActivity : BaseActivity<ActivityCardPaySuccessfulBinding>() {
    @BindViewModel
    lateinit var giftOrderListViewModel: GiftOrderListViewModel

    private lateinit var orderCode: String
    /**
     * Stays null until detailByOrderCodeLiveData delivers a successful reply; a failed reply
     * leaves the previous value.
     */
    private var item: GiftCardChargeDetailRsp? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_card_pay_successful
    }

    override fun getToolbarTitleId(): Int = R.string.label_payment_result_lab

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, so the emptiness checks below also cover the
        // absent case.
        orderCode = intent.getStringExtra("BUNDLE_CODE").orEmpty()
        binding.txvPhone.text = intent.getStringExtra("BUNDLE_PHONE").orEmpty()
        // An empty code means no order to load: only llLayout1 is shown, and the detail request is
        // skipped in onCreate.
        if (orderCode.isEmpty()) {
            binding.txvResult.text = "赠送成功"
            binding.llLayout1.visible()
        } else {
            binding.llLayout2.visible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.txvInfo.fromHtml(getString(R.string.label_card_pay_success_tips))
        // The lateinit orderCode must already be set by initData at this point, otherwise reading
        // it throws.
        if (orderCode.isNotEmpty()) {
            showKProgressHUDDialog("")
            giftOrderListViewModel.detailByOrderCode(orderCode)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnSendFriend.setOnClickListener {
            val detail = item
            if (detail != null) {
                detail.run {
                    // A quantity above one sends the user to their gift card list. A null or
                    // single quantity shares the first detail entry's card directly.
                    if (goodsQuantity != null && goodsQuantity > 1) {
                        //多张先选前往我的
                        navigateMyGiftCardsActivity()
                    } else {
                        // The run block is skipped when the detail list or its first id is null,
                        // so no dialog or request follows.
                        giftCardOrderDetails?.get(0)?.id?.run {
                            showKProgressHUDDialog("")
                            giftOrderListViewModel.wechatSendGiftCard(this)
                        }
                    }
                }
            } else {
                giftOrderListViewModel.detailByOrderCode(orderCode)
            }
        }
        binding.btnRecharge.setOnClickListener {
            val detail = item
            if (detail != null) {
                // The first entry's carrierId starts the recharge chain: recharge detail, then the
                // card list, then MyRechargeCardActivity.
                detail.giftCardOrderDetails?.get(0)?.carrierId?.run {
                    showKProgressHUDDialog("")
                    giftOrderListViewModel.chargingCardRechargeDetail(this)
                }
            } else {
                giftOrderListViewModel.detailByOrderCode(orderCode)
            }
        }

        binding.btnGoBack.apply {
            setOnClickListener {
                // Disabling the button for 1500 ms blocks repeat taps from starting several
                // activities.
                isClickable = false
                val intent = Intent(this@CardPaySuccessfulActivity, MainActivity::class.java)
                // CLEAR_TOP removes the activities above an existing MainActivity instead of
                // stacking a new one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                postDelayed({
                    isClickable = true
                }, 1500)
            }
        }

        binding.btnMyCard.apply {
            setOnClickListener {
                isClickable = false
                finish()
                postDelayed({
                    isClickable = true
                }, 1500)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        giftOrderListViewModel.detailReChargeLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                // The second step of the recharge chain. The progress dialog was just dismissed
                // and is not shown again while the list loads.
                giftOrderListViewModel.chargingCardList()
            } else {
                it.message?.run { showToast(this) }
            }
        }
        //账户余额列表数据
        giftOrderListViewModel.chargingCardListLiveData.observe(this) { rsp ->
            dismissKProgressHUDDialog()
            // A null reply or a failed reply shows its message, if there is one, and stops before
            // navigating.
            if (rsp?.isSuccess() != true) {
                rsp?.message?.run { showToast(this) }
                return@observe
            }
            val list = rsp?.data?.toMutableList();
            val jsonStr = Gson().toJson(list);
            val intent = Intent(this@CardPaySuccessfulActivity, MyRechargeCardActivity::class.java)
            intent.putExtra("BUNDLE_RECHARGE_CARD_LIST", jsonStr)
            // Reads the card number from the last recharge detail reply, which is the step that
            // triggered this list request.
            intent.putExtra("BUNDLE_RECHARGE_CARD_ID", giftOrderListViewModel.detailReChargeLiveData.value?.data?.chargingCardNo)
            intent.putExtra("BUNDLE_RECHARGE_CARD_ACTION", true)
            intent.putExtra("BUNDLE_RECHARGE_CARD_SINGLE", true)
            startActivity(intent)
        }
        giftOrderListViewModel.wechatSendGiftCardLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            // A failed share request only hides the dialog, with no message shown.
            if (resource.isSuccess() && resource.data != null) {
                // The share path and shareId are built from the same sendRecordId and hold
                // identical strings.
                val path = "subPackages/electronic-card/receive-card/index?shareId=${resource.data?.sendRecordId}"
                val imageUrl = resource.data?.giftCardSharePic ?: ""
                val shareId = "subPackages/electronic-card/receive-card/index?shareId=${resource.data?.sendRecordId}"
                val dialog = ShareDialog(
                    "送您一份心意，快打开看看！", "送您一份心意，快打开看看！",
                    path,
                    imageUrl, true, shareId, null, false
                )
                dialog.show(supportFragmentManager, "ShareDialog")
            }
        }

        giftOrderListViewModel.detailByOrderCodeLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                // Only stored here. A button tap that found item null must be tapped again after
                // this arrives.
                item = it.data
            }
        }
    }

    override fun showToolbar(): Boolean {
        return false
    }
}
