/*
 * A screen marked @Deprecated that supplies the charge-selection layout and toolbar title; it
 * implements View.OnClickListener, but onClick has an empty body and this class registers no
 * listener.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelectionBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

@Deprecated("")
class ChargeSelectionActivity : BaseActivity<ActivityChargeSelectionBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_charge_selection
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_charge_selection
    }

    override fun onClick(v: View?) {
    }
}
