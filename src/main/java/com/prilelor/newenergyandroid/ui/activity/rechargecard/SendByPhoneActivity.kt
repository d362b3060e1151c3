/*
 * Lets the user give a gift card to another account by phone number. initData reads the card from
 * the launching intent, and onCreate loads its picture. A button tap checks the typed number and
 * asks the view model whether that phone has an account. The existence observer then shows either
 * a confirmation dialog or a notice. Confirming calls sendGiftCardToPhone, and its success
 * observer opens CardPaySuccessfulActivity with the phone and closes this screen.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCardSendByPhoneBinding
import com.prilelor.newenergyandroid.model.GiftCardListRsp
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.GiftOrderListViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

class SendByPhoneActivity: BaseActivity<ActivityCardSendByPhoneBinding>() {

    /**
     * Stays null when the extra is missing; then no picture is loaded and confirming sends
     * nothing.
     */
    private var currentItem: GiftCardListRsp? = null

    @BindViewModel
    lateinit var giftOrderListViewModel: GiftOrderListViewModel

    override fun initData() {
        super.initData()
        // API 33 and later use the typed overload; older versions fall back to the untyped call.
        currentItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "BUNDLE_RECHARGE_CARD_ID",
                GiftCardListRsp::class.java
            )
        } else {
            intent.getParcelableExtra("BUNDLE_RECHARGE_CARD_ID")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null card skips the load, so the image view keeps whatever the layout gave it.
        currentItem?.let {
            Glide.with(this)
                .load(it.giftCardPic)
                .error(R.drawable.station_big)
                .placeholder(R.drawable.station_big)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15.dp2px)))
                .into(binding.imgType)
        }
    }

    override fun initListener() {
        super.initListener()
        val view = binding.btnCard
        view.setOnClickListener {
            // The button is disabled before validation and re-enabled 1.5 s later whatever the
            // outcome, so quick repeat taps cannot fire duplicate lookups.
            view.isClickable = false
            val phone = binding.editPhone.text.toString()
            if (phone.isNotEmpty()) {
                // Both checks must pass. A 10-digit entry fails the length test and only shows a
                // toast, without any request.
                if (phone.length == 11 && Utils.isPhone(phone)) {
                    // The progress dialog is dismissed by the userPhoneExistLiveData observer when
                    // the lookup answers.
                    showKProgressHUDDialog("")
                    giftOrderListViewModel.userPhoneExist(phone)
                } else {
                    showToast("请输入正确的手机号")
                }
            } else {
                showToast("请输入手机号")
            }
            view.postDelayed({ view.isClickable = true }, 1500L)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Only a successful send navigates; on failure the observer just hides the progress
        // dialog.
        giftOrderListViewModel.sendGiftCardToPhoneLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                val intent = Intent(
                    this, CardPaySuccessfulActivity::class.java
                )
                // The phone is read from the field when the response arrives, so it is whatever
                // text the field holds at that moment.
                intent.putExtra("BUNDLE_PHONE", binding.editPhone.text.toString())
                startActivity(intent)
                finish()
            }
        }

        giftOrderListViewModel.userPhoneExistLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                // The comparison is case-sensitive (ignoreCase false), so any value other than
                // exactly "true", such as "True", falls to the not-registered dialog.
                if (it.data.equals("true", false)) {
                    //、弹出确认电话号码弹窗
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString("请再次确认好友的手机号码\n${binding.editPhone.text}"),
                        getString(R.string.confirm),
                        getString(R.string.cancle),
                        null,
                        null,
                        object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                showKProgressHUDDialog("")
                                // The send request is made only when both the card and its
                                // giftDetailId are non-null.
                                currentItem?.giftDetailId?.let {
                                    giftOrderListViewModel.sendGiftCardToPhone(
                                        it,
                                        binding.editPhone.text.toString()
                                    )
                                }
                            }
                        }, autoCanceled = true,
                    )
                } else {
                    //提示此亲友未注册
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString("此亲友(${binding.editPhone.text})未注册\n充电喵账户！"),
                        getString(R.string.i_know),
                        autoCanceled = true
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_card_send_by_phone

    override fun getToolbarTitleId(): Int = R.string.toast_send_friend
}
