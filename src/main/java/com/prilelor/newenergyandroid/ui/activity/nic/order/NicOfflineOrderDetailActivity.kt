/*
 * Shows one offline charging order, received as JSON in the launching intent, and tints the screen
 * to the current theme. initBefore parses the JSON into nicOfflineOrder, and onCreate then fills
 * one of two info panels depending on NicBleManager.powerType. The PT_3 panel shows only capacity,
 * duration and stop reason, while the other panel also shows start and end date and time.
 * syncTheme and initView apply the theme's backgrounds and text colours to both panels, so either
 * panel looks right whichever one is visible.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityNicOfflineOrderDetailBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.utils.Timestamp

class NicOfflineOrderDetailActivity : BaseThemeActivity<ActivityNicOfflineOrderDetailBinding>() {

    /**
     * Filled only by initBefore. Both load methods read it, so they may run only after the intent
     * extra has been parsed.
     */
    private lateinit var nicOfflineOrder: NicOfflineOrder
    /**
     * Set from the current theme in initView and again in syncTheme. Its id() picks backgrounds
     * and header visibility.
     */
    lateinit var myAppTheme: ParentTheme

    /**
     * Applies the theme to both panels whether or not they are visible. Labels take the sub text
     * colour and their values take the title text colour.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme!!)

        // Theme id 1 uses the skin1 background for the regular panel, and every other theme uses
        // the plain order_info drawable.
        binding.rlOrderInfoBg.background = ContextCompat.getDrawable(this,
            if (myAppTheme!!.id() == 1)
                com.prilelor.newenergyandroid.R.mipmap.skin1_order_info
            else com.prilelor.newenergyandroid.R.drawable.order_info)
        binding.txvStartDate.setTextColor(myAppTheme!!.activitySubTextColor(this))
        binding.txvStartTime.setTextColor(myAppTheme!!.activityTitleTextColor(this))
        binding.txvEndDate.setTextColor(myAppTheme!!.activitySubTextColor(this))
        binding.txvEndTime.setTextColor(myAppTheme!!.activityTitleTextColor(this))
        binding.txvChargeCapacityLab.setTextColor(myAppTheme!!.activitySubTextColor(this))
        binding.txvChargeCapacity.setTextColor(myAppTheme!!.activityTitleTextColor(this))
        binding.txvChargeTimeLab.setTextColor(myAppTheme!!.activitySubTextColor(this))
        binding.txvChargeTime.setTextColor(myAppTheme!!.activityTitleTextColor(this))
        // The PT_3 panel gets the skin1 background regardless of theme id.
        binding.rlOrderInfoBg3.background = ContextCompat.getDrawable(this,
            com.prilelor.newenergyandroid.R.mipmap.skin1_order_info)
        binding.txvChargeCapacityLab3.setTextColor(myAppTheme!!.activitySubTextColor(this))
        binding.txvChargeCapacity3.setTextColor(myAppTheme!!.activityTitleTextColor(this))
        binding.txvChargeTimeLab3.setTextColor(myAppTheme!!.activitySubTextColor(this))
        binding.txvChargeTime3.setTextColor(myAppTheme!!.activityTitleTextColor(this))
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun initBefore() {
        super.initBefore()
        // The order arrives as a JSON string under this extra key, and Gson maps it directly onto
        // NicOfflineOrder.
        val json = intent.getStringExtra("BUNDLE_OFFLINE_ORDER")
        nicOfflineOrder = Gson().fromJson(json, NicOfflineOrder::class.java)
    }

    override fun initView() {
        super.initView()
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme

        // The status bar and toolbar are found by id from the root view and made transparent, so
        // the screen background shows behind them.
        binding.root.findViewById<View>(com.prilelor.newenergyandroid.R.id.viewStatusBar)
            .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        binding.root.findViewById<Toolbar>(com.prilelor.newenergyandroid.R.id.toolbar)
            .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))

        // Theme 1 hides the arc header. Its colour is still set on the next line for all themes,
        // so it is ready if it is shown.
        if (myAppTheme!!.id() == 1)
            binding.arcHeaderView.visibility = View.GONE
        binding.arcHeaderView.setColor(
            ContextCompat.getColor(this, com.prilelor.newenergyandroid.R.color.text_yellow_4),
            ContextCompat.getColor(this, com.prilelor.newenergyandroid.R.color.text_yellow_4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Selects the panel from the BLE manager's current powerType rather than from anything in
        // the order. Each load method shows its own panel and hides the other.
        if (NicBleManager.powerType == PowerType.PT_3.value)
            loadOrderDetailForPowerType3()
        else
            loadOrderDetail()
    }

    private fun loadOrderDetailForPowerType3() {
        binding.rlOrderInfoBg3.visible()
        binding.rlOrderInfoBg.gone()

        //充电容量
        val strChargeCapacity = getString(com.prilelor.newenergyandroid.R.string.label_charge_capacity, nicOfflineOrder.realElectric)
        val ss1 = SpannableString(strChargeCapacity)
        // Enlarges every character except the last by 1.5x, so the number stands out from its
        // one-character trailing unit.
        ss1.setSpan(RelativeSizeSpan(1.5f),0,strChargeCapacity.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txvChargeCapacity3.text = ss1

        //充电时长
        val castTime = nicOfflineOrder.castTime
        // castTime is treated as seconds. For example, 3725 gives 3725/60/60 = 1 whole hour and
        // (3725/60)%60 = 62%60 = 2 minutes, and any leftover seconds are dropped.
        val wholeHour = castTime / 60 / 60
        val minimum = (castTime / 60) % 60
        val ss2 = SpannableString(wholeHour.toString()+"小时")
        val ss3 = SpannableString(minimum.toString()+"分")
        // Each span covers only the digits. For "1小时" it is [0,1), so the number is drawn 1.5x
        // larger than its unit suffix.
        ss2.setSpan(RelativeSizeSpan(1.5f), 0, wholeHour.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss3.setSpan(RelativeSizeSpan(1.5f), 0, minimum.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // TextUtils.concat keeps both spans, so the result reads like "1小时2分" with both numbers
        // enlarged.
        binding.txvChargeTime3.text = TextUtils.concat(ss2, ss3)

        //停止原因
        if (nicOfflineOrder.finishCause <= 2) {
            binding.txvStopReason3.setText("正常结束")
            binding.txvStopReason3.setTextColorEx(com.prilelor.newenergyandroid.R.color.text_gray_2)
        } else {
            binding.txvStopReason3.setText("订单异常结束 （异常编码${nicOfflineOrder.finishCause}）")
            binding.txvStopReason3.setTextColorEx(com.prilelor.newenergyandroid.R.color.text_pile_fast_new)
        }
    }

    private fun loadOrderDetail() {
        binding.rlOrderInfoBg.visible()
        binding.rlOrderInfoBg3.gone()

        val startTime = nicOfflineOrder.startTime
        // The start time is first converted to a timestamp by Timestamp.timeToStamp. It is then
        // formatted twice, as month/day for the date view and as HH:mm for the time view.
        val startTimeStamp = Timestamp.timeToStamp(startTime)
        binding.txvStartDate.text = Timestamp.timeStamp2Date(startTimeStamp, "MM月dd日")
        binding.txvStartTime.text = Timestamp.timeStamp2Date(startTimeStamp, "HH:mm")

        val endTime = nicOfflineOrder.endTime
        // The end time goes through the same conversion and the same two formats as the start
        // time.
        val endTimeStamp = Timestamp.timeToStamp(endTime)
        binding.txvEndDate.text = Timestamp.timeStamp2Date(endTimeStamp, "MM月dd日")
        binding.txvEndTime.text = Timestamp.timeStamp2Date(endTimeStamp, "HH:mm")

        //充电容量
        val strChargeCapacity = getString(com.prilelor.newenergyandroid.R.string.label_charge_capacity, nicOfflineOrder.realElectric)
        val ss1 = SpannableString(strChargeCapacity)
        // Uses the same sizing rule as the PT_3 panel: all but the final character are enlarged
        // 1.5x.
        ss1.setSpan(RelativeSizeSpan(1.5f),0,strChargeCapacity.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txvChargeCapacity.text = ss1

        //充电时长
        val castTime = nicOfflineOrder.castTime
        // Uses the same split into whole hours and leftover minutes as the PT_3 panel, with
        // seconds truncated.
        val wholeHour = castTime / 60 / 60
        val minimum = (castTime / 60) % 60
        val ss2 = SpannableString(wholeHour.toString()+"小时")
        val ss3 = SpannableString(minimum.toString()+"分")
        ss2.setSpan(RelativeSizeSpan(1.5f), 0, wholeHour.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss3.setSpan(RelativeSizeSpan(1.5f), 0, minimum.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txvChargeTime.text = TextUtils.concat(ss2, ss3)

        //停止原因
        if (nicOfflineOrder.finishCause <= 2) {
            binding.txvStopReason.setText("正常结束")
            binding.txvStopReason.setTextColorEx(com.prilelor.newenergyandroid.R.color.text_gray_2)
        } else {
            binding.txvStopReason.setText("订单异常结束 （异常编码${nicOfflineOrder.finishCause}）")
            binding.txvStopReason.setTextColorEx(com.prilelor.newenergyandroid.R.color.text_pile_fast_new)
        }
    }

    override fun getLayoutId(): Int {
        return com.prilelor.newenergyandroid.R.layout.activity_nic_offline_order_detail
    }

    override fun getToolbarTitleId(): Int {
        return com.prilelor.newenergyandroid.R.string.title_my_order_detail
    }

    /**
     * Returning false asks the base activity not to draw a line under the title bar.
     */
    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
