/*
 * A screen built on BaseThemeActivity that overrides its layout-id, theme-sync and start-theme
 * hooks, which take or return AppTheme values.
 */
package com.prilelor.newenergyandroid.theme

import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity

class ChangeThemeActivity : BaseThemeActivity() {
    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun syncTheme(appTheme: AppTheme) {
        TODO("Not yet implemented")
    }

    override fun getStartTheme(): AppTheme {
        TODO("Not yet implemented")
    }
}
