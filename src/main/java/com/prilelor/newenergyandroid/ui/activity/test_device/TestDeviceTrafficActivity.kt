/*
 * Shows traffic details for a SIM card that arrives as a JSON string extra: used and remaining
 * flow in MB, the card number and its status. The card is parsed in initBefore before initView
 * reads it; without the extra it stays null and every field is read through safe calls. One click
 * handler serves two views: copying the card number, which skips the "--" placeholder, and opening
 * the recharge page, which happens only when the card carries a query URL.
 */
package com.prilelor.newenergyandroid.ui.activity.test_device

import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTestDeviceTrafficBinding
import com.prilelor.newenergyandroid.model.SimCardInfo
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.zhan.ktwing.ext.dp2px

class TestDeviceTrafficActivity : BaseThemeActivity<ActivityTestDeviceTrafficBinding>(),
    View.OnClickListener {

    /**
     * Stays null when the extra is absent, so every read below goes through a safe call.
     */
    private var simCardInfo: SimCardInfo? = null

    private lateinit var myAppTheme: ParentTheme
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme = ThemeManager.getInstance().currentTheme

    override fun getLayoutId(): Int = R.layout.activity_nic_traffic

    override fun getToolbarTitleId(): Int = R.string.title_nic_traffic

    override fun initBefore() {
        super.initBefore()
        if (intent.hasExtra("BUNDLE_SIM_INFO")) {
            // Parsed once here, before initView fills the fields from it.
            simCardInfo = Gson().fromJson(
                intent.getStringExtra("BUNDLE_SIM_INFO"),
                SimCardInfo::class.java
            )
        }
    }

    override fun initView() {
        super.initView()
        val sim = simCardInfo
        with(binding.txvUsedFlow) {
            // The figure keeps the view's own text size, and only the "MB" unit is drawn at the
            // smaller 12dp size.
            text = buildSpannedString {
                append(sim?.usedFlow)
                inSpans(AbsoluteSizeSpan(12.dp2px)) { append("MB") }
            }
        }

        with(binding.txvLeftFlow) {
            text = buildSpannedString {
                append(sim?.leftFlow)
                inSpans(AbsoluteSizeSpan(12.dp2px)) { append("MB") }
            }
        }

        with(binding.txvSimNo) {
            // No card number shows the "--" placeholder that the copy button skips.
            text = if (sim?.iccid.isNullOrEmpty()) "--" else sim?.iccid
        }

        with(binding.txvSimStatus) {
            // The status name is shown exactly as it comes from the card data.
            text = sim?.simStatusName
        }
    }

    override fun initListener() {
        super.initListener()
        // Both clickable views go through the single onClick below, which tells them apart by view
        // id.
        binding.imvCopyText.setOnClickListener(this)
        binding.txvSimRecharge.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imvCopyText -> {
                val simNo = binding.txvSimNo.text.toString()
                // The placeholder is not a real card number, so nothing is copied and no dialog is
                // shown.
                if (simNo == "--") return
                Utils.copyText(this, simNo)
                showIKnowDialog(content = "复制成功", confirmText = getString(R.string.know))
            }

            R.id.txvSimRecharge -> {
                val rechargeUrl = simCardInfo?.queryUrl
                // Without a query URL the recharge tap does nothing.
                rechargeUrl?.let {
                    navigateCommonWebActivity(this, "如何充值?", it)
                }
            }
        }
    }

}
