/*
 * Shows a grid account passed in the launching intent as a parcelable, with the account number in
 * full and the account name masked, and lets the user open an edit screen for it. initData reads
 * the extra and fills the text views, and syncTheme recolours the labels and values from the
 * current theme. The edit menu item hands the same object to GridAccountModifyActivity and closes
 * this screen.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityGridAccountInfoBinding
import com.prilelor.newenergyandroid.extensions.updateMeneColor
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity

class GridAccountInfoActivity: BaseThemeActivity<ActivityGridAccountInfoBinding>() {

    /**
     * Null until initData finds the extra. If the intent lacks it, this stays null and null is
     * what the edit screen receives.
     */
    private var personalRsp: PersonalPileBasicSettingRO? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_grid_account_info
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_grid_account
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        intent.run {
            if (hasExtra("BUNDLE_GRID_ACCOUNT")) {
                // API 33 and later use the typed lookup; older versions fall back to the untyped
                // form.
                personalRsp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra("BUNDLE_GRID_ACCOUNT", PersonalPileBasicSettingRO::class.java)
                } else {
                    getParcelableExtra("BUNDLE_GRID_ACCOUNT")
                }
                binding.txvAccountNo.text = personalRsp?.account
                // Mask the first character of the account name
                if ((personalRsp?.accountName?.length ?: 0) > 1) {
                    binding.txvAccountName.text = "*${personalRsp?.accountName?.substring(1)}"
                } else {
                    binding.txvAccountName.text = "*"
                }
            }
        }

    }
    /**
     * Assigned only in syncTheme, so reading it before the first theme sync throws.
     */
    lateinit var myAppTheme: ParentTheme
    override fun syncTheme(appTheme: AppTheme) {
        this.myAppTheme = appTheme as ParentTheme

        commonSync(myAppTheme)
        binding.run {
            txvAccountNameLab.setTextColor(myAppTheme.activityTextColor(this@GridAccountInfoActivity))
            txvAccountName.setTextColor(myAppTheme.activityTextColor(this@GridAccountInfoActivity))

            txvAccountNoLab.setTextColor(myAppTheme.activityTextColor(this@GridAccountInfoActivity))
            txvAccountNo.setTextColor(myAppTheme.activityTextColor(this@GridAccountInfoActivity))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit, menu)
        menu.findItem(R.id.edit).updateMeneColor(this, R.color.text_yellow_4)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit) {
            val intent = Intent(this, GridAccountModifyActivity::class.java)
            intent.putExtra("BUNDLE_GRID_ACCOUNT_EDIT", personalRsp)
            startActivity(intent)
            // Finishing here means that going back from the edit screen skips this screen instead
            // of showing stale values.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
