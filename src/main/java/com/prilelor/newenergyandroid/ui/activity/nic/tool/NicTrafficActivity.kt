/*
 * Shows a SIM card's used and remaining data, its iccid and its status, all read from a JSON
 * intent extra, and offers copy and recharge actions. initBefore decodes the extra into
 * simCardInfo, which initView then reads to fill the views, so it must run first. onClick later
 * reuses both the iccid text on screen and the stored queryUrl.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.tool

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityNicTrafficBinding
import com.prilelor.newenergyandroid.model.SimCardInfo
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.zhan.ktwing.ext.dp2px

/**
 * 车卡使用情况页面
 *
 */
class NicTrafficActivity :
    BaseThemeActivity<ActivityNicTrafficBinding>(),
    View.OnClickListener {
    private lateinit var myAppTheme: ParentTheme
    /**
     * Stays null when the extra is absent; every reader uses safe calls, so the page then shows
     * empty figures instead of failing.
     */
    private var simCardInfo: SimCardInfo? = null

    override fun initBefore() {
        super.initBefore()
        if (intent.hasExtra("BUNDLE_SIM_INFO")) {
            simCardInfo = Gson().fromJson(
                intent.getStringExtra("BUNDLE_SIM_INFO"),
                SimCardInfo::class.java
            )
        }
    }

    override fun initView() {
        super.initView()
        val cardInfo = simCardInfo
        // The number is followed by "MB" drawn at 12dp, e.g. "350" then "MB" with the span
        // covering only the last two characters; a missing value leaves just "MB".
        binding.txvUsedFlow.text = SpannableStringBuilder().apply {
            append(cardInfo?.usedFlow ?: "")
            val absoluteSizeSpan = AbsoluteSizeSpan(12.dp2px)
            val start = length
            append("MB")
            setSpan(absoluteSizeSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            SpannedString(it)
        }

        binding.txvLeftFlow.text = SpannableStringBuilder().apply {
            append(cardInfo?.leftFlow ?: "")
            val absoluteSizeSpan = AbsoluteSizeSpan(12.dp2px)
            val start = length
            append("MB")
            setSpan(absoluteSizeSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            SpannedString(it)
        }
        // "--" stands in for a null or empty iccid, and onClick compares against this exact
        // string, so both must change together.
        binding.txvSimNo.text = if (cardInfo?.iccid.isNullOrEmpty()) "--" else cardInfo?.iccid
        binding.txvSimStatus.text = cardInfo?.simStatusName
    }

    override fun initListener() {
        super.initListener()
        binding.imvCopyText.setOnClickListener(this)
        binding.txvSimRecharge.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nic_traffic
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_nic_traffic
    }

    override fun syncTheme(appTheme: AppTheme) {
        // The cast throws ClassCastException if the theme is not a ParentTheme.
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imvCopyText -> {
                val iccid = binding.txvSimNo.text.toString()
                // Skips the placeholder so only a real iccid is copied and confirmed.
                if (iccid != "--") {
                    Utils.copyText(this, iccid)
                    showIKnowDialog(null, "复制成功", null, getString(R.string.know))
                }
            }

            R.id.txvSimRecharge -> {
                // Without a queryUrl the tap does nothing.
                simCardInfo?.queryUrl?.let { url ->
                    navigateCommonWebActivity(this, "如何充值?", url)
                }
            }
        }
    }
}
