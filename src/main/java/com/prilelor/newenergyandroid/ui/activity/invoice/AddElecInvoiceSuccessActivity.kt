/*
 * Confirmation screen shown after an electronic invoice is added. Its one button opens the invoice
 * history and closes this screen.
 */
package com.prilelor.newenergyandroid.ui.activity.invoice

import android.content.Intent
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAddElecInvoiceSuccessBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class AddElecInvoiceSuccessActivity: BaseActivity<ActivityAddElecInvoiceSuccessBinding>() {

    override fun initListener() {
        super.initListener()

        binding.btnInvoiceHistory.setOnSingleClickListener {
            startActivity(Intent(this, InvoiceHistoryActivity::class.java))
            // Finishing right after starting the history screen removes this screen from the back
            // stack, so pressing back from the history does not return here.
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_elec_invoice_success

    override fun getToolbarTitleId(): Int = R.string.title_add_elec_invoice_end
    override fun showTitleBottomLine(): Boolean = false
}
