/*
 * Applies the current app theme's colours to a static help screen. getStartTheme supplies the
 * theme from the ThemeManager singleton, and syncTheme paints the twelve text views in alternating
 * main and secondary text colours and fills the content background. syncTheme requires a
 * ParentTheme, since the cast fails for any other AppTheme.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeHelpBinding
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity

class ChargeHelpActivity : BaseThemeActivity<ActivityChargeHelpBinding>() {

    /**
     * Holds the last theme passed to syncTheme; reading it before the first sync throws, because
     * it is lateinit.
     */
    lateinit var myAppTheme: ParentTheme

    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
        // Odd-numbered texts take the main text colour and even-numbered ones take the secondary
        // text colour.
        binding.txvText1.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvText2.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvText3.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvText4.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvText5.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvText6.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvText7.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvText8.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvText9.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvText10.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvText11.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvText12.setTextColor(myAppTheme.activitySubTextColor(this))

        // The content background reuses the theme's status bar colour rather than a separate
        // background colour.
        binding.llContentBg.setBackgroundColor(myAppTheme.viewStatusBarColor(this))
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charge_help
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_help
    }

}
