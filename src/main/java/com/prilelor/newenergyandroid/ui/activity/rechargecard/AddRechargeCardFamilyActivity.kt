/*
 * Lets the user add a family member, identified by phone number and nickname, to a recharge card,
 * with an optional spending limit. The card number and id come from the intent. Each resume
 * requests the card detail and the share info. The OK button validates the form and asks the
 * ViewModel to check the phone number. The observer for that check branches on the returned code,
 * and only a confirmed code "0" leads to the family-number request. A success result from that
 * request shows a dialog, posts an app-wide event and closes the screen. The fields `ifLimit`,
 * `shareFriends` and `chargingCardId` carry state between the click handlers and the LiveData
 * observers.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAddRechargeCardFamilyBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.FamilyNumberSetUp
import com.prilelor.newenergyandroid.model.ShareFriends
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.EmojiFilter
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

class AddRechargeCardFamilyActivity : BaseActivity<ActivityAddRechargeCardFamilyBinding>() {


    /**
     * Not assigned in this class; `onResume`, the listeners and `dataObserver` all assume it is
     * set before they run.
     */
    @field:BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel

    /**
     * Falls back to an empty string when the extra is missing, so requests still go out, just with
     * an empty card number.
     */
    private lateinit var chargingCardNo: String
    /**
     * Used as the key for the share-info, phone-check and family-setup requests; it is also empty
     * if the extra is missing.
     */
    lateinit var chargingCardId: String
    /**
     * Stays null until a successful share-info response arrives; the share button in the code "1"
     * dialog depends on its `shareId`.
     */
    private var shareFriends: ShareFriends? = null
    /**
     * True means limited mode, which is also the initial state; the two option views toggle it,
     * and its value is sent in `FamilyNumberSetUp`.
     */
    private var ifLimit = true


    override fun initBefore() {
        super.initBefore()

        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_NO") ?: ""
        chargingCardId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
    }

    override fun initView() {
        super.initView()

        setupUI(binding.llRootView)
    }

    override fun getLayoutId(): Int = R.layout.activity_add_recharge_card_family


    override fun getToolbarTitleId(): Int = R.string.title_set_family_number

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so card data and share info are refreshed
        // whenever the screen comes back into view.
        myRechargeCardViewModel.chargingCardDetail(chargingCardNo)
        myRechargeCardViewModel.shareFriends(chargingCardId)
    }

    override fun initListener() {
        super.initListener()

        // Each button here is made unclickable for 1500 ms after a tap, so a quick double tap
        // cannot open two dialogs or send two requests.
        binding.btnInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.btnInfo.isClickable = false
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    title = "限额说明",
                    confirmStr = "确定",
                    view = LayoutInflater.from(CustomApplication.inst).inflate(R.layout.block_share_text1, null)
                )
                binding.btnInfo.postDelayed({
                    binding.btnInfo.isClickable = true
                }, 1500)
            }

        })
        // Limited mode shows the amount row and its divider, and swaps the checkbox icons to mark
        // this option.
        binding.txvChecked.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.txvChecked.isClickable = false
                ifLimit = true
                binding.llAccount.visible()
                binding.line.visible()
                binding.txvChecked.toDrawableLeft(R.drawable.ic_cb_yellow_checked)
                binding.txvNormal.toDrawableLeft(R.drawable.ic_cb_yellow_normal)
                binding.txvChecked.postDelayed({
                    binding.txvChecked.isClickable = true
                }, 1500)
            }

        })
        // Unlimited mode hides the amount row, but any text left in it is still read and sent when
        // the family number is submitted.
        binding.txvNormal.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.txvNormal.isClickable = false
                ifLimit = false
                binding.llAccount.gone()
                binding.line.gone()
                binding.txvChecked.toDrawableLeft(R.drawable.ic_cb_yellow_normal)
                binding.txvNormal.toDrawableLeft(R.drawable.ic_cb_yellow_checked)
                binding.txvNormal.postDelayed({
                    binding.txvNormal.isClickable = true
                }, 1500)
            }
        })
        binding.editAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Normalises the limit amount as it is typed. Calling `setText` here fires this
            // watcher again on the new text, and that pass ends once the text stops changing.
            override fun afterTextChanged(s: Editable?) {
                var account = s.toString().trim()
                // Empty input is skipped, and so is anything `Utils.isAllZeros` accepts; values
                // such as "00" are left in place for the OK check to reject.
                if (!TextUtils.isEmpty(account) && !Utils.isAllZeros(account)) {
                    // Strips one leading zero per pass unless the text is a decimal like "0.5".
                    // Because of re-entry, "007" becomes "07" and then "7".
                    if (account.length > 1 && account.startsWith("0") && !account.startsWith("0.")) {
                        account = account.replaceRange(0, 1, "")
                        binding.editAccount.setText(account.toEditable())
                        binding.editAccount.setSelection(account.length)
                    }
                    // Non-numeric text parses to 0.0, which lands in the below-1 branch. For
                    // example, "12000" is capped to "9999", while "0.5" is cleared with a toast.
                    val value = account.toDoubleOrNull() ?: 0.0
                    if (value > 9999) {
                        binding.editAccount.setText("9999".toEditable())
                        binding.editAccount.setSelection(binding.editAccount.text.length)
                    } else if (value < 1) {
                        binding.editAccount.setText("".toEditable())
                        showToast("限额需大于0！")
                    }
                }
            }
        })

        binding.btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The button is re-enabled after the delay at the end of this handler, whatever
                // the outcome of validation.
                binding.btnOK.isClickable = false
                val phone = binding.editPhone.text.toString().trim()
                when {
                    phone.isEmpty() -> {
                        showToast("请输入手机号")
                    }

                    // Only the first digit and a minimum length of 11 are checked, so an input of
                    // 12 or more characters that starts with "1" passes.
                    !phone.startsWith("1") || phone.length < 11 -> {
                        showToast(R.string.toast_input_phone_wrongful)
                    }

                    else -> {
                        val nickName = binding.editNickName.text.toString().trim()
                        when {
                            nickName.isEmpty() -> {
                                showToast("请输入昵称！")
                            }

                            // A nickname is rejected if `Utils.isSpecialChar` or `EmojiFilter`
                            // flags it.
                            Utils.isSpecialChar(nickName) || EmojiFilter.containsEmoji(nickName) -> {
                                showToast("昵称不能输入特殊字符")
                            }

                            else -> {
                                val memberLimit = binding.editAccount.text.toString().trim()
                                when {
                                    // The amount is validated only in limited mode; unlimited mode
                                    // goes straight to the phone check.
                                    ifLimit-> when {
                                        memberLimit.isEmpty() -> {
                                            showToast("请输入限额！")
                                        }



                                        // Catches amounts that start with zero, such as "00",
                                        // which the text watcher leaves untouched.
                                        ifLimit && memberLimit.startsWith("0") -> {
                                            showToast("限额需大于0！")
                                        }

                                        else -> {
                                            // The progress HUD shown here is dismissed by the
                                            // phone-check observer. For code "0" it stays up until
                                            // the dialog's first listener runs or the family-setup
                                            // result arrives.
                                            showKProgressHUDDialog("")
                                            myRechargeCardViewModel.checkUserPhone(chargingCardId, phone)
                                        }
                                    }




                                    else -> {
                                        showKProgressHUDDialog("")
                                        myRechargeCardViewModel.checkUserPhone(chargingCardId, phone)
                                    }
                                }
                            }
                        }

                    }
                }
                binding.btnOK.postDelayed({
                    binding.btnOK.isClickable = true
                }, 1500)

            }

        })
        // A pull-to-refresh reloads only the card detail. The spinner is stopped by the
        // card-detail observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            myRechargeCardViewModel.chargingCardDetail(chargingCardNo)

        }

    }


    override fun initData() {
        super.initData()

        // The loading state stays until the first card-detail response calls `showLoadSirSuccess`.
        showLoadSirLoading()
    }

    override fun dataObserver() {
        super.dataObserver()

        // This observer also dismisses the HUD, whatever the result. A failed response leaves
        // `shareFriends` as it was.
        myRechargeCardViewModel.shareFriendsLiveData.observe(this, Observer {
            dismissKProgressHUDDialog()

            if (it.isSuccess()) {
                shareFriends = it.data
            }
        })

        myRechargeCardViewModel.chargingCardDetailRspLiveData.observe(this, Observer {
            showLoadSirSuccess()

            Glide.with(this)
                .load(it.logo)
                .placeholder(R.mipmap.img_recharge_card_list_img_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.imgType)
            binding.txvCardName.text = it.chargingCardName
            binding.txvCompany.text = it.carrierName
            binding.txvNumber.text = "NO." + it.chargingCardNo
            // When the balance is null, the text is set to null and the view shows nothing.
            binding.txvMoney.text = it.balance?.let { balance -> Utils.formatMoney5(balance) }
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })
        myRechargeCardViewModel.checkUserPhoneLiveData.observe(this, Observer {
            if (it.isSuccess()) {
                // Code "0" asks for confirmation. The message and the user phone go on two lines,
                // and text from a fixed offset of 12 characters to the end is recoloured, so how
                // much of the message is tinted depends on the length of `msg`.
                if (it.data?.code == "0") {
                    val content = SpannableString("${it.data?.msg}\n${it.data?.userPhone}").apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(this@AddRechargeCardFamilyActivity, R.color.text_black_2)),
                            12,
                            this.length,
                            0
                        )
                    }

                    // The first listener only dismisses the HUD. `listener2` submits the family
                    // number and leaves the HUD up until the setup result arrives.
                    DialogFragmentHelper.showCommonDialog(supportFragmentManager,
                        title = "温馨提示",
                        content = content,
                        confirmStr = "确定",
                        cancelStr = "取消",
                        listener = object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                dismissKProgressHUDDialog()
                            }
                        },
                        listener2 = object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                val phone = binding.editPhone.text.toString().trim()
                                val nickName = binding.editNickName.text.toString().trim()
                                val memberLimit = binding.editAccount.text.toString().trim()
                                // The fields are read again when the dialog callback runs, so
                                // anything edited while the dialog was open is what gets sent.
                                val familyNumberSetUp = FamilyNumberSetUp(chargingCardId, phone, memberLimit, ifLimit, 1, nickName)
                                myRechargeCardViewModel.familyNumberSetUp(familyNumberSetUp)
                            }

                        },
                        isCancel = true)
                } else if (it.data?.code == "1") {
                    dismissKProgressHUDDialog()
                    val content = SpannableString(it.data?.msg)

                    DialogFragmentHelper.showCommonDialog(supportFragmentManager,
                        title = "温馨提示",
                        content = content,
                        confirmStr = "分享亲友",
                        cancelStr = "知道了",
                        listener2 = object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                val shareId = shareFriends?.shareId
                                // If the share info has not arrived yet, it is requested again and
                                // the user is asked to retry rather than being given a broken
                                // link.
                                if (shareId == null) {
                                    myRechargeCardViewModel.shareFriends(chargingCardId)
                                    showToast("请稍后重试")
                                    return
                                }
                                // The share link is the web URL for `FAMILY_CARD_SHARE` with
                                // `shareId` appended directly.
                                val shareDialog =
                                    ShareDialog(
                                        "充电喵-邀您一起充电",
                                        "共享充电卡，一人储值，亲友共用",
                                        Environments.getWebUrl(WebType.FAMILY_CARD_SHARE) + shareId,
                                        "",
                                        shareThumbImgInt = R.mipmap.icon_family_card_share
                                    )

                                shareDialog.show(supportFragmentManager, "shareDialog")
                            }

                        },
                        autoDismiss = false,
                        isCancel = true)
                } else {
                    // Any other code just shows the server message in a single-button dialog.
                    dismissKProgressHUDDialog()
                    val content = SpannableString(it.data?.msg)

                    DialogFragmentHelper.showCommonDialog(supportFragmentManager,
                        title = "温馨提示",
                        content = content,
                        confirmStr = "知道了",
                        isCancel = true
                    )
                }
            } else {
                // A failed request ends the HUD and shows a toast only if a message is present.
                dismissKProgressHUDDialog()
                it.message?.let { message -> showToast(message) }
            }

        })

        myRechargeCardViewModel.familyNumberSetUpLiveData.observe(this, Observer {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                // The prefix before the phone is 5 characters long, so the span from 5 to 16
                // covers exactly an 11-digit phone number. With a longer number, only its first 11
                // characters are tinted.
                val memberHasExist = "亲情号 (${binding.editPhone.text.toString().trim()})\n" +
                    "已添加成功！"
                val content = SpannableString(memberHasExist).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@AddRechargeCardFamilyActivity, R.color.text_black_2)),
                        5,
                        16,
                        0
                    )
                }

                DialogFragmentHelper.showCommonDialog(supportFragmentManager,
                    title = "温馨提示",
                    content = content,
                    confirmStr = "确定",
                    listener2 = object : IDialogResultListener<String> {
                        override fun onDataResult(result: String) {
                            // Broadcasts a Boolean event under "EVENT_FAMILY_ADD_SUCCESS" for any
                            // observers of that key, then closes this screen.
                            LiveEventBus.get<Boolean>("EVENT_FAMILY_ADD_SUCCESS")
                                .post(true)
                            finish()
                        }
                    },
                    autoDismiss = false,
                    isCancel = true
                )
            } else {
                // On failure the screen stays open with its inputs intact, so the user can correct
                // them and submit again.
                it.message?.let { message -> showToast(message) }
            }
        })

    }


}
