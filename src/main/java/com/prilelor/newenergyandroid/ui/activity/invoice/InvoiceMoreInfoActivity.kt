/*
 * Lets the user edit the optional purchaser details of one invoice title and hands the edited
 * title back to the caller. The title arrives as JSON in the BUNDLE_INVOICE_TITLE extra. initData
 * parses it into currentInvoiceTitle, and onCreate copies it into the form. On submit the title is
 * rewritten from the form and returned as JSON under the same key with RESULT_OK. The address,
 * bank and remarks fields show a live length counter, while phone and bank account do not.
 */
package com.prilelor.newenergyandroid.ui.activity.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityInvoiceMoreInfoBinding
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.InvoiceTitle
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class InvoiceMoreInfoActivity : BaseActivity<ActivityInvoiceMoreInfoBinding>() {

    /**
     * Null when no title extra was supplied. In that case nothing is prefilled and submit returns
     * no result.
     */
    var currentInvoiceTitle: InvoiceTitle? = null

    override fun initData() {
        super.initData()

        if (intent.hasExtra("BUNDLE_INVOICE_TITLE")) {
            val invoiceTitleStr = intent.getStringExtra("BUNDLE_INVOICE_TITLE")

            // Parsed once here. Submit then changes this same instance in place and serializes it
            // again, so any fields of the title that this screen does not show are passed back
            // unchanged.
            currentInvoiceTitle = Gson().fromJson(invoiceTitleStr, InvoiceTitle::class.java)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_invoice_more_info

    override fun getToolbarTitleId(): Int {
        return R.string.title_invoice_more_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prefills only if currentInvoiceTitle is already set when super.onCreate returns. Empty
        // values are skipped, so a blank field keeps whatever state the layout gives it.
        currentInvoiceTitle?.apply {
            if (purchaserAddress.isNotEmpty()) {
                binding.edtPurchaserAddress.setText(purchaserAddress.toEditable())
            }

            if (purchaserPhone.isNotEmpty()) {
                binding.edtPurchaserPhone.setText(purchaserPhone.toEditable())
            }

            if (purchaserBank.isNotEmpty()) {
                binding.edtPurchaserBank.setText(purchaserBank.toEditable())
            }

            if (purchaserBankAccount.isNotEmpty()) {
                binding.edtPurchaserBankAccount.setText(purchaserBankAccount.toEditable())
            }

            if (remarks.isNotEmpty()) {
                binding.edtRemarks.setText(remarks.toEditable())
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.edtPurchaserAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over a fixed 50, so typing 12 characters shows 12/50.
                // This code does not itself stop input past 50.
                binding.txPurchaserAddressWord.text = "${s.toString().length}/50"
            }

        })

        // Same counter pattern as the address field, used here for the bank name and below for the
        // remarks.
        binding.edtPurchaserBank.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.txvPurchaserBankWord.text = "${s.toString().length}/50"
            }

        })

        binding.edtRemarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.txvRemarksWord.text = "${s.toString().length}/50"
            }

        })

        // Single-click guard: the button is disabled until 1.5 s after each click
        binding.btnSubmit.setOnClickListener {
            binding.btnSubmit.isClickable = false

            // All five fields are written back, empty ones included, so clearing a field clears it
            // in the returned title. If no title was passed in, this block is skipped: no result
            // is set and the activity stays open.
            currentInvoiceTitle?.apply {
                purchaserAddress = binding.edtPurchaserAddress.text.toString()
                purchaserPhone = binding.edtPurchaserPhone.text.toString()
                purchaserBank = binding.edtPurchaserBank.text.toString()
                purchaserBankAccount = binding.edtPurchaserBankAccount.text.toString()
                remarks = binding.edtRemarks.text.toString()

                val intent = Intent()
                // Uses the same key as the incoming extra, so the caller reads the result under
                // the key it used for the request.
                intent.putExtra("BUNDLE_INVOICE_TITLE", Gson().toJson(this))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // Posted even after finish() and re-enables the button if the activity is still
            // showing, for example when no title was passed in.
            binding.btnSubmit.postDelayed({
                binding.btnSubmit.isClickable = true
            }, 1500)
        }
    }
}
