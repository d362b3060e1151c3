/*
 * Form screen for creating or editing an invoice title of company or personal type. When an edit
 * target arrives as JSON under BUNDLE_INVOICE_TITLE, initData parses it into invoiceTitle.
 * onCreate then switches the toolbar title and fills the matching fields and the default switch
 * from it. The radio group toggles which field group is visible and keeps headType in step. Saving
 * dispatches on headType to one of two validators, which build an AddInvoiceTitleRO and call add
 * or update on the view model; either observed result shows a toast and closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.invoice

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAddInvoiceTitleBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.AddInvoiceTitleRO
import com.prilelor.newenergyandroid.model.InvoiceTitle
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.InvoiceViewModel
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 添加／修改抬头
 */
class AddInvoiceTitleActivity: BaseActivity<ActivityAddInvoiceTitleBinding>() {
    /**
     * Null means add mode. A non-null value selects update mode in both save methods and in the
     * prefill.
     */
    private var invoiceTitle: InvoiceTitle? = null //修改状态下的抬头
    /**
     * Only the radio group listener changes this value. The save button reads it to choose between
     * the company and personal paths.
     */
    var headType: String = "1" //抬头类型：1 公司，2 个人

    @BindViewModel
    lateinit var invoiceViewModel: InvoiceViewModel

    override fun initData() {
        super.initData()

        //修改抬头
        if (intent.hasExtra("BUNDLE_INVOICE_TITLE")) {
            invoiceTitle = Gson().fromJson(intent.getStringExtra("BUNDLE_INVOICE_TITLE"), InvoiceTitle::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        invoiceTitle?.let { title ->
            updateToolbarTitle(R.string.title_update_invoice_title) //修改

            if (title.headType == "1") {//公司
                binding.rbInvoiceCompany.isChecked = true
                binding.edtCompanyName.setText(title.invoiceTitle.toEditable())
                binding.edtTaxId.setText(title.taxId.toEditable())
                binding.edtCompanyAddress.setText(title.purchaserAddress.toEditable())
                binding.edtCompanyTel.setText(title.purchaserPhone.toEditable())
                binding.edtBankName.setText(title.purchaserBank.toEditable())
                binding.edtBankNo.setText(title.purchaserBankAccount.toEditable())
            } else {//个人
                binding.rbInvoicePersonal.isChecked = true
                binding.edtPersonnalName.setText(title.invoiceTitle.toEditable())
            }

            // isDefault uses the same "1"/"0" strings that the save methods send.
            binding.swDefaultSetting.isChecked = title.isDefault == "1"
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // Either successful request closes the screen. The emitted value itself is not read.
        invoiceViewModel.invoiceTitleAddLiveData.observe(this) {
            showToast("添加成功")
            finish()
        }

        invoiceViewModel.invoiceTitleUpdateLiveData.observe(this) {
            showToast("修改成功")
            finish()
        }
    }

    override fun initListener() {
        super.initListener()

        //类型设置
        binding.rgInvoiceType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbInvoiceCompany) {//公司发票
                binding.llInvoiceCompany.visibility = View.VISIBLE
                binding.llInvoicePersonal.visibility = View.GONE
                headType = "1"
            } else { //个人发票
                binding.llInvoiceCompany.visibility = View.GONE
                binding.llInvoicePersonal.visibility = View.VISIBLE
                headType = "2"
            }
        }

        binding.btnSaveTitle.setOnSingleClickListener {
            if (headType == "1") { //公司抬头发票
                saveCompanyTitle()
            } else { //个人抬头发票
                savePersonalTitle()
            }
        }
    }

    /**
     * 保存公司抬头
     */
    fun saveCompanyTitle() {
        binding.edtCompanyName.text.toString().let { name ->//发票抬头
            if (name.isEmpty()) { showToast("请输入公司名称"); return }

            binding.edtTaxId.text.toString().let { taxId ->//纳税号
                if (taxId.isEmpty()) { showToast("请输入公司税号"); return }
                // Only lengths under 15 are rejected here. For example, a 14-character id stops
                // with a toast, while 15 or more characters pass.
                if (taxId.length < 15) { showToast("您输入的公司税号需为15-20位数字或字母"); return }

                val defaultSetting = if (binding.swDefaultSetting.isChecked) "1" else "0" //是否设为默认
                // This is a plain let, not ?.let, so the request is always built. In add mode
                // invoiceTitle is null, and the id passed is null.
                invoiceTitle?.id.let {//修改
                    // The optional address, bank and phone fields go in as typed, empty strings
                    // included.
                    AddInvoiceTitleRO(
                        headType, //抬头类型
                        name, //发票抬头
                        defaultSetting, //是否设为默认
                        binding.edtCompanyAddress.text.toString(), //公司地址
                        binding.edtBankName.text.toString(), //公司开户银行
                        binding.edtBankNo.text.toString(), //公司银行账号
                        binding.edtCompanyTel.text.toString(), //公司电话
                        taxId, //纳税人识别号
                        it
                    )
                }.let {
                    // The mode is decided by invoiceTitle, not by the id, so any edit target goes
                    // to update.
                    if (invoiceTitle == null)//添加
                        invoiceViewModel.invoiceTitleAdd(it)
                    else //修改
                        invoiceViewModel.invoiceTitleUpdate(it)
                }
            }
        }
    }

    /**
     * 保存个人抬头
     */
    fun savePersonalTitle() {
        binding.edtPersonnalName.text.toString().let { name ->//发票抬头
            if (name.isEmpty()) { showToast("请输入抬头名称"); return }

            val defaultSetting = if (binding.swDefaultSetting.isChecked) "1" else "0" //是否设为默认
            invoiceTitle?.id.let {//修改
                // Only type, name and default flag are given positionally. The id is passed by
                // name, and the company-only parameters are left out.
                AddInvoiceTitleRO(
                    headType, //抬头类型
                    name, //发票抬头
                    defaultSetting, //是否设为默认
                    id = it
                )
            }.let {
                if (invoiceTitle == null) //添加
                    invoiceViewModel.invoiceTitleAdd(it)
                else //修改
                    invoiceViewModel.invoiceTitleUpdate(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_invoice_title

    override fun getToolbarTitleId(): Int = R.string.title_add_invoice_title
}
