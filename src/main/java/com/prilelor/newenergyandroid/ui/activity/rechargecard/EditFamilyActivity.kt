/*
 * Shows one family number's details and lets the user edit its nickname and spending limit, or
 * delete it. Details are fetched through the view model on every resume and on pull-to-refresh,
 * and dataObserver renders each result. The button labels act as the mode flag: btnOk reads "修改"
 * in view mode and btnDel reads "取消" in edit mode. The ifLimit field holds the limit choice that
 * the click handlers read. Update and unbind requests show a progress dialog that the matching
 * observer dismisses, and the screen finishes only on success.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityEditRechargeCardFamilyBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.FamilyNumberUpdate
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.EmojiFilter
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel

class EditFamilyActivity : BaseActivity<ActivityEditRechargeCardFamilyBinding>() {
    /**
     * Filled in initBefore before any request uses it, and becomes an empty string when the extra
     * is missing; the same id is sent for the details, unbinding and update calls.
     */
    private lateinit var familyId: String

    /**
     * The swipe layout is the area whose loading and success states showLoadSirLoading and
     * showLoadSirSuccess switch.
     */
    override fun initLoadSirView(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel

    /**
     * 是否有限额
     */
    private var ifLimit = true

    override fun initBefore() {
        super.initBefore()
        familyId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_recharge_card_family
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_family_number
    }

    override fun initView() {
        super.initView()
        //状态加载
        showLoadSirLoading()
        setupUI(binding.llRootView)
    }

    override fun onResume() {
        super.onResume()
        // Refetching here means the details are fresh again after returning from another screen.
        myRechargeCardViewModel.familyNumberDetails(familyId)
    }

    override fun initListener() {
        super.initListener()
        //查看订单
        binding.btnOrder.setOnSingleClickListener {
            // Uses the last loaded details; before the first result arrives the click does
            // nothing.
            val familyNumberDetails = myRechargeCardViewModel.familyNumberDetailsLiveData.value?.data
            familyNumberDetails?.let {
                val intent = Intent(this@EditFamilyActivity, MyOrderActivity::class.java)
                intent.putExtra("BUNDLE_RECHARGE_CARD_NO", familyNumberDetails.chargingCardNo)
                intent.putExtra("BUNDLE_RECHARGE_CARD_ID", familyNumberDetails.userId)
                startActivity(intent)
            }
        }
        //是否限额
        binding.txvChecked.setOnSingleClickListener {
            // Choosing "limited" shows the limit input row and swaps the checkbox icons; the
            // "unlimited" option below does the reverse.
            binding.llLimit.visible()
            ifLimit = true
            binding.txvChecked.toDrawableLeft(R.drawable.ic_cb_yellow_checked)
            binding.txvNormal.toDrawableLeft(R.drawable.ic_cb_yellow_normal)
        }
        binding.txvNormal.setOnSingleClickListener {
            binding.llLimit.gone()
            ifLimit = false
            binding.txvChecked.toDrawableLeft(R.drawable.ic_cb_yellow_normal)
            binding.txvNormal.toDrawableLeft(R.drawable.ic_cb_yellow_checked)
        }
        //监听限额
        binding.editAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Assigning text inside afterTextChanged fires this watcher again, so each rewrite
                // runs through these checks once more until the text settles. Text that is empty
                // or accepted by Utils.isAllZeros is left as typed.
                var text = s.toString().trim()
                if (!TextUtils.isEmpty(text) && !Utils.isAllZeros(text)) {
                    // A single leading character is dropped per pass: "05" becomes "5" and the
                    // cursor moves to the end. "0.5" becomes ".5", which parses to 0.5 and is then
                    // cleared by the check below.
                    if (text.length > 1 && text.startsWith("0"))
                        text = text.replaceRange(0, 1, "")
                            .also {
                                binding.editAccount.text = toEditable(it)
                                binding.editAccount.setSelection(it.length)
                            }
                    // Values are clamped to the range 1 through 9999: "12000" is replaced by
                    // "9999", while anything under 1 empties the field and shows a toast.
                    if (text.toDouble() > 9999)
                        binding.editAccount.text.let {
                            binding.editAccount.text = toEditable("9999")
                            binding.editAccount.setSelection(binding.editAccount.text.length)
                        }
                    else if (text.toDouble() < 1)
                        binding.editAccount.text.let {
                            binding.editAccount.text = toEditable("")
                            showToast("限额需大于0！")
                        }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // When the label is "取消" the screen is in edit mode and this undoes the visibility changes
        // made by btnOk's edit branch; otherwise it asks to delete.
        binding.btnDel.setOnSingleClickListener {
            //修改(取消)
            if (binding.btnDel.text.equals("取消")) {
                binding.btnDel.text = "删除"
                binding.btnOrder.visible()
                binding.btnOk.text = "修改"
                binding.editNickName.gone()
                binding.txvNickName.visible()
                binding.txvChecked.gone()
                binding.txvNormal.gone()
                binding.txvLimit.visible()
                binding.editAccount.gone()
                binding.labAccount.gone()
                binding.txvAccount.visible()
            } else {//删除
                val familyNumberDetails = myRechargeCardViewModel.familyNumberDetailsLiveData.value?.data
                // The prefix "确认删除此亲情号 (" is ten characters long, so the span from 10 to 21
                // colours exactly an 11-character phone number inside the parentheses.
                val msg: String = "确认删除此亲情号 (${familyNumberDetails?.userPhone}) 删除后将不共享本充电卡额度"
                val span = SpannableString(msg)
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@EditFamilyActivity, R.color.text_black_2)),
                    10,
                    21,
                    0
                )
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    "温馨提示",
                    span,
                    "确认",
                    "取消",
                    null,
                    null,
                    object : IDialogResultListener<String> {
                        // Only the confirm result reaches here; the unbinding observer dismisses
                        // the progress dialog and closes the screen on success.
                        override fun onDataResult(result: String) {
                            showKProgressHUDDialog("")
                            myRechargeCardViewModel.familyNumberUnbinding(familyId)
                        }
                    }
                )
            }
        }
        binding.btnOk.setOnSingleClickListener {
            //修改
            if (binding.btnOk.text.equals("修改")) {
                binding.btnOk.text = "确定"
                binding.btnDel.text = "取消"
                binding.editNickName.visible()
                binding.editNickName.text =
                    toEditable(myRechargeCardViewModel.familyNumberDetailsLiveData.value?.data?.userNickname?.toString() ?: "")
                binding.txvChecked.visible()
                binding.txvNormal.visible()
                binding.txvNickName.gone()
                binding.txvLimit.gone()
                binding.editAccount.visible()
                binding.labAccount.visible()
                // The limit is prefilled from the displayed amount: a label like "200元" loses the
                // "元" suffix, is parsed to 200.0, and passes through Utils.replaceDoubleZero
                // before being shown.
                if (ifLimit) binding.editAccount.text = toEditable(
                    Utils.replaceDoubleZero(
                        binding.txvAccount.text.toString().removeSuffix("元").toDouble()
                    )
                )
                binding.txvAccount.gone()
                binding.btnOrder.gone()
            } else {//确认
                // Validation runs in this order: the nickname must not be empty, must contain no
                // special characters or emoji, and, when limited, the amount must be non-empty and
                // not start with "0".
                val nickName: String = binding.editNickName.text.toString().trim()
                if (nickName.isNotEmpty()) {
                    if (Utils.isSpecialChar(nickName) || EmojiFilter.containsEmoji(nickName)) {
                        showToast("昵称不能输入特殊字符")
                    } else {
                        val account: String = binding.editAccount.text.toString().trim()
                        // Returning here skips the update request, so the screen stays in edit
                        // mode for correction.
                        if (ifLimit) if (account.isEmpty()) {
                            showToast("请输入限额！")
                            return@setOnSingleClickListener
                        }
                        if (ifLimit && account.startsWith("0")) {
                            showToast("限额需大于0！")
                        } else {
                            val familyNumberDetails = myRechargeCardViewModel.familyNumberDetailsLiveData.value?.data
                            // When details have not loaded, the card id and phone fall back to
                            // empty strings. The account text is sent whatever the ifLimit value.
                            val familyNumberUpdate = FamilyNumberUpdate(
                                familyId,
                                familyNumberDetails?.carrierUserChargingCardId ?: "",
                                familyNumberDetails?.userPhone ?: "",
                                account,
                                ifLimit,
                                1,
                                nickName
                            )
                            showKProgressHUDDialog("")
                            myRechargeCardViewModel.familyNumberUpdate(familyNumberUpdate)
                        }
                    }
                } else showToast("请输入昵称！")
            }
        }
        // Turning the spinner on also covers refreshes not started by a swipe; dataObserver turns
        // it off when the details arrive.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            myRechargeCardViewModel.familyNumberDetails(familyId)
        }
    }

    override fun initData() {
        super.initData()
        showLoadSirLoading()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Each load resets ifLimit and the checkbox icons from the server value, so a refresh
        // during editing discards an unsaved limit choice.
        myRechargeCardViewModel.familyNumberDetailsLiveData.observe(this, { loadSirResource ->
            showLoadSirSuccess()
            binding.txvPhone.text = loadSirResource.data?.userPhone
            if (loadSirResource.data?.ifLimit == true) {
                binding.txvLimit.text = "是"
                binding.tagLimit.visible()
                binding.llLimit.visible()
                ifLimit = true
                binding.txvChecked.toDrawableLeft(R.drawable.ic_cb_yellow_checked)
                binding.txvNormal.toDrawableLeft(R.drawable.ic_cb_yellow_normal)
            } else {
                binding.txvLimit.text = "否"
                binding.tagLimit.gone()
                binding.llLimit.gone()
                ifLimit = false
                binding.txvChecked.toDrawableLeft(R.drawable.ic_cb_yellow_normal)
                binding.txvNormal.toDrawableLeft(R.drawable.ic_cb_yellow_checked)
            }
            val nickName = loadSirResource.data?.userNickname
            // An empty or missing nickname is shown as "未命名", and that label is never prefilled
            // into the edit field because prefill reads the loaded details.
            if (!nickName.isNullOrEmpty()) {
                binding.txvNickName.text = nickName
            } else {
                binding.txvNickName.text = "未命名"
            }
            // All three amounts go through label_money_format_2, and btnOk later parses the
            // txvAccount text back by removing the "元" suffix.
            binding.txvAccount.text =
                getString(R.string.label_money_format_2, loadSirResource.data?.creditLineTotalAmount)
            binding.txvHasAccount.text = getString(R.string.label_money_format_2, loadSirResource.data?.consumptionAmount)
            binding.txvTotalConsumptionAmount.text =
                getString(R.string.label_money_format_2, loadSirResource.data?.totalConsumptionAmount)

            if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
        })
        // The progress dialog is dismissed whatever the outcome, but the screen finishes only on
        // success, so a failed delete leaves the user on this page.
        myRechargeCardViewModel.familyNumberUnbindingLiveData.observe(this, { loadSirResource ->
            dismissKProgressHUDDialog()
            if (loadSirResource.isSuccess()) {
                showToast("删除成功")
                finish()
            }
        })
        // A failed update likewise keeps the screen in edit mode with the entered values intact.
        myRechargeCardViewModel.familyNumberUpdateLiveData.observe(this, { loadSirResource ->
            dismissKProgressHUDDialog()
            if (loadSirResource.isSuccess()) {
                showToast("修改成功")
                finish()
            }
        })
    }
}
