/*
 * Shows and saves the charging message-reminder settings. onCreate sets up a horizontal list of
 * reminder-time options and requests the "RemindParam" user parameters. dataObserver sends each
 * returned item to one of three init methods by its aupCode. Each init method stores the item and
 * sets a switch, the option list or the tip text. Switch changes and option clicks then send the
 * new value through remindparam under the stored item's aupId, so those items must arrive before
 * the user acts.
 */
package com.prilelor.newenergyandroid.ui.activity.setting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivitySettingMsgAlertBinding
import com.prilelor.newenergyandroid.model.AupOptions
import com.prilelor.newenergyandroid.model.UserParamItem
import com.prilelor.newenergyandroid.ui.adapter.CouponSettingAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.SettingViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class SettingMsgAlertActivity : BaseActivity<ActivitySettingMsgAlertBinding>() {

    @BindViewModel
    lateinit var settingViewModel: SettingViewModel

    override fun getLayoutId() = R.layout.activity_setting_msg_alert
    override fun getToolbarTitleId() = R.string.title_msg_alert


    private lateinit var couponSettingAdapter: CouponSettingAdapter
    /**
     * Each of these is set only by the matching init method, and its aupId is the key the
     * listeners save values under.
     */
    private lateinit var chargeEndItem: UserParamItem
    private lateinit var chargeBeforeItem: UserParamItem
    private lateinit var chargeTimeItem: UserParamItem


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.rvChargeEndTime.apply {

            addItemDecoration(
                LinearMarginDecoration(
                    5.dp2px,
                    5.dp2px,
                    5.dp2px,
                    5.dp2px,
                    LinearLayoutManager.HORIZONTAL
                )
            )

            layoutManager =
                LinearLayoutManager(this@SettingMsgAlertActivity, LinearLayoutManager.HORIZONTAL, false)

            couponSettingAdapter = CouponSettingAdapter()
            // A click that FastClickUtils.isFastClick reports is dropped before any text change or
            // save.
            couponSettingAdapter.setOnItemClickListener { adapter, view, position ->
                if (FastClickUtils.isFastClick()) {
                    return@setOnItemClickListener
                }
                // The tip shows the option's bddKeyName, while its bddKeyValue is both saved under
                // chargeTimeItem's aupId and used to mark the selection.
                val item: AupOptions = couponSettingAdapter.data[position]
                binding.txvChargeEndTipsTime.text = "剩余充满时间为${item.bddKeyName}时会收到消息提醒"

                settingViewModel.remindparam(chargeTimeItem.aupId, item.bddKeyValue.toString())

                couponSettingAdapter.updateSelect(item.bddKeyValue.toString())
            }

            adapter = couponSettingAdapter
        }

        // The result comes back through userParamLiveData and is handled in dataObserver.
        settingViewModel.userParam("RemindParam")
    }

    override fun dataObserver() {
        super.dataObserver()

        settingViewModel.userParamLiveData.observe(this) { result ->
            result.forEach {
                // Items with any other code are ignored; a code missing from the result leaves its
                // item field unset.
                when (it.aupCode) {
                    "ChargeCompleting" -> {
                        initChargingBeforeTips(it)
                    }
                    "ChargeComplete" -> {
                        initChargeEndTips(it)
                    }
                    "ChargeCompletingTime" -> {
                        initChargingTime(it)
                    }
                    else -> {

                    }

                }
            }

        }
    }

    override fun initListener() {
        super.initListener()

        // The checked state is saved as "1" or "0", for example on gives "1".
        binding.swChargeEndSetting.setOnCheckedChangeListener { _, checkedId ->

            settingViewModel.remindparam(chargeEndItem.aupId, (if (checkedId) 1 else 0).toString())

        }

        // Besides saving the value, this shows or hides the reminder-time tip and option list
        // together with the switch.
        binding.swChargeEndTipsSetting.setOnCheckedChangeListener { _, checkedId ->

            var isCheck = 0
            if (checkedId) {
                isCheck = 1
                binding.txvChargeEndTipsTime.visibility = View.VISIBLE
                binding.rvChargeEndTime.visibility = View.VISIBLE
            } else {
                binding.txvChargeEndTipsTime.visibility = View.GONE
                binding.rvChargeEndTime.visibility = View.GONE
            }

            settingViewModel.remindparam(chargeBeforeItem.aupId, isCheck.toString())


        }
    }


    private fun initChargeEndTips(item: UserParamItem) {
        chargeEndItem = item

        // A saved value takes precedence, and aupDefault is used only when none is saved. Any
        // value other than "0" counts as on. Setting isChecked fires the change listener when the
        // state changes.
        if (item.aupsrVal == null) {
            binding.swChargeEndSetting.isChecked = item.aupDefault != "0"
        } else {
            binding.swChargeEndSetting.isChecked = item.aupsrVal != "0"
        }
    }

    private fun initChargingBeforeTips(item: UserParamItem) {
        chargeBeforeItem = item

        if (item.aupsrVal == null) {
            // Through that listener, a restored state also sets the visibility of the time tip and
            // option list.
            binding.swChargeEndTipsSetting.isChecked = item.aupDefault != "0"
        } else {
            binding.swChargeEndTipsSetting.isChecked = item.aupsrVal != "0"
        }
    }

    private fun initChargingTime(item: UserParamItem) {
        chargeTimeItem = item

        // The option list is replaced first so that updateSelect can match the saved value against
        // the new options.
        couponSettingAdapter.setNewInstance(item.aupOptions.toMutableList())

        val aupsrVal = item.aupsrVal
        if (aupsrVal != null) {
            couponSettingAdapter.updateSelect(aupsrVal)
        }

        // With nothing saved the tip shows 0, otherwise the saved value followed by minutes.
        if (item.aupsrVal == null) {
            binding.txvChargeEndTipsTime.text = "剩余充满时间为0时会收到消息提醒"
        } else {
            binding.txvChargeEndTipsTime.text = "剩余充满时间为${item.aupsrVal}分钟时会收到消息提醒"
        }


    }

}
