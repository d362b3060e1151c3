/*
 * Lets the user request an electronic invoice for one or more orders and submit it through
 * InvoiceViewModel. The order info arrives as JSON in the intent and is parsed in initData;
 * currentInvoiceTitle is the shared state that the onCreate prefill, the bottom-sheet picker and
 * the more-info screen all replace, and each replacement is followed by updateMoreContent to
 * redraw the form. onResume refetches the title list that the picker reads, and
 * addOneInvoiceSubmit validates the inputs and calls invoiceOpen. The success screen opens when
 * invoiceOpenLiveData emits.
 */
package com.prilelor.newenergyandroid.ui.activity.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAddElecInvoiceBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.InvoiceCheckInfoRsp
import com.prilelor.newenergyandroid.model.InvoiceTitle
import com.prilelor.newenergyandroid.ui.adapter.InvoiceTitleChoiceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.InvoiceViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

class AddElecInvoiceActivity : BaseActivity<ActivityAddElecInvoiceBinding>() {

    @BindViewModel
    lateinit var invoiceViewModel: InvoiceViewModel

    /**
     * Order data parsed from the intent: onCreate shows its total amount, and submit sends its
     * orderCodes.
     */
    private var invoiceCheckInfoRsp: InvoiceCheckInfoRsp? = null
    /**
     * Kept in a field so the picker's item-click handler can read the adapter's data list by
     * position.
     */
    private var invoiceTitleChoiceAdapter: InvoiceTitleChoiceAdapter? = null
    /**
     * The selected invoice title: it is null until one is prefilled, picked or edited, and submit
     * refuses to proceed while it is null.
     */
    private var currentInvoiceTitle: InvoiceTitle? = null
    override fun getLayoutId(): Int = R.layout.activity_add_elec_invoice

    override fun getToolbarTitleId(): Int = R.string.title_add_elec_invoice

    override fun initData() {
        super.initData()
        val invoiceCheckInfoStr = intent.getStringExtra("BUNDLE_INVOICE_ORDER_INFO")
        // Gson returns null when the extra is missing, so every later read of invoiceCheckInfoRsp
        // goes through safe calls.
        invoiceCheckInfoRsp = Gson().fromJson(invoiceCheckInfoStr, InvoiceCheckInfoRsp::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads invoiceCheckInfoRsp after super.onCreate, so initData must already have parsed the
        // extra by this point.
        binding.txvOrderAmount.text = "${invoiceCheckInfoRsp?.orderTotalAmount}元"
        // A title saved with the order info becomes the starting selection, so the form opens
        // already filled in.
        invoiceCheckInfoRsp?.invoiceUser?.let {
            currentInvoiceTitle = it
            updateMoreContent()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so a title created in AddInvoiceTitleActivity is in the list
        // when the user comes back.
        invoiceViewModel.invoiceTitleList()
    }

    override fun dataObserver() {
        super.dataObserver()
        invoiceViewModel.invoiceTitleLiveData.observe(this) {
            if (currentInvoiceTitle == null && it.isNotEmpty()) {

            }
            currentInvoiceTitle?.apply {
            }
        }
        invoiceViewModel.invoiceOpenLiveData.observe(this) {
            // A completed open request moves to the success screen, and finish removes this form
            // from the back stack.
            startActivity(
                Intent(this, AddElecInvoiceSuccessActivity::class.java)
            )
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            // Only the company type shows the tax-ID row and its divider; the personal type hides
            // both.
            rgInvoiceType.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rbInvoicePersonal -> {
                        this@AddElecInvoiceActivity.binding.llTaxId.visibility = View.GONE
                        this@AddElecInvoiceActivity.binding.lineTaxId.visibility = View.GONE
                    }
                    R.id.rbInvoiceCompany -> {
                        this@AddElecInvoiceActivity.binding.llTaxId.visibility = View.VISIBLE
                        this@AddElecInvoiceActivity.binding.lineTaxId.visibility = View.VISIBLE
                    }
                }
            }
            imvChoiceInvoiceTitle.setOnSingleClickListener {
                showChoiceInvoiceTitleDialog()
            }
            txvMoreContent.setOnSingleClickListener {
                toInputMoreContent()
            }
            btnSubmit.setOnSingleClickListener {
                addOneInvoiceSubmit()
            }
        }
    }

    /**
     * 开发票
     */
    fun addOneInvoiceSubmit() {
        val invoiceTitle = currentInvoiceTitle
        val userPhone = binding.edtUserPhone.text.toString()
        val userEmail = binding.edtUserEmail.text.toString()
        // Checks run in a fixed order and stop at the first failure: phone, then email, then
        // title. For example, an empty email is reported even when no title is picked.
        if (userPhone.isEmpty()) {
            showToast(R.string.toast_input_phone_no)
            return
        }
        // Requires a leading 1 and at least 11 characters: "13800000000" passes, while
        // "2380000000" and "1380000" are rejected.
        if (!userPhone.startsWith("1") || userPhone.length < 11) {
            showToast(R.string.toast_input_phone_wrongful)
            return
        }
        if (userEmail.isEmpty()) {
            showToast("请输入电子邮箱")
            return
        }
        if (!Utils.isEmailValid(userEmail)) {
            showToast("请输入正确的电子邮箱")
            return
        }
        if (invoiceTitle == null) {
            showToast("请选择发票抬头")
            return
        }
        // These assignments write into the object held by currentInvoiceTitle, so the entered
        // phone and email travel with the title sent to invoiceOpen.
        invoiceTitle.userPhone = userPhone
        invoiceTitle.userEmail = userEmail
        val orderCodes = invoiceCheckInfoRsp?.orderCodes
        if (orderCodes != null && invoiceTitle != null) {
            invoiceViewModel.invoiceOpen(invoiceTitle, orderCodes)
        }
    }
    /**
     * 弹出填写更多信息界面
     */
    fun toInputMoreContent() {
        if (currentInvoiceTitle == null) {
            showToast("请先选择发票抬头")
            return
        }
        // The title goes to the more-info screen as JSON under the same key that the result is
        // read back from.
        val bundle = Bundle()
        bundle.putString(
            "BUNDLE_INVOICE_TITLE",
            Gson().toJson(currentInvoiceTitle)
        )
        startActivityForResult(
            Intent(this, InvoiceMoreInfoActivity::class.java)
                .putExtras(bundle),
            70
        ) { resultCode, data ->
            if (resultCode){
                val updateInvoice = Gson().fromJson(
                    data.getStringExtra("BUNDLE_INVOICE_TITLE"),
                    InvoiceTitle::class.java
                )
                currentInvoiceTitle = updateInvoice
                updateMoreContent()
            }
        }
    }
    /**
     * 弹出发票抬头列表
     */
    fun showChoiceInvoiceTitleDialog() {
        val view = View.inflate(this, R.layout.dialog_invoice_title, null)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        //初始化控件
        view.findViewById<RecyclerView>(R.id.rvInvoiceTitle)
            .apply {
                addItemDecoration(
                    LinearDividerDecoration.create(
                        color = ContextCompat.getColor(context, R.color.colorDivider),
                        size = 1.dp2px,//dp
                        leftMargin = 15.dp2px,
                        orientation = RecyclerView.VERTICAL
                    )
                )
                layoutManager = LinearLayoutManager(this@AddElecInvoiceActivity)
                // A new adapter is built each time the sheet opens, and the field is replaced so
                // the click handler reads this sheet's list.
                invoiceTitleChoiceAdapter = InvoiceTitleChoiceAdapter().apply {
                    setOnItemClickListener { _, _, position ->
                        if (FastClickUtils.isFastClick()) {
                            return@setOnItemClickListener
                        }
                        currentInvoiceTitle = (invoiceTitleChoiceAdapter
                            ?: throw  UninitializedPropertyAccessException("invoiceTitleChoiceAdapter")).data[position]
                        updateMoreContent()
                        dialog.dismiss()
                    }
                }
                adapter = invoiceTitleChoiceAdapter
            }
        // Fills the list from the last value of the title LiveData without a new request, so the
        // list is whatever onResume last loaded.
        invoiceTitleChoiceAdapter?.setNewInstance(invoiceViewModel.invoiceTitleLiveData.value?.toMutableList())
        currentInvoiceTitle?.apply {
            // Marks the current title's id as checked in the freshly built list.
            invoiceTitleChoiceAdapter?.updateCheck(id) ?: throw UninitializedPropertyAccessException("invoiceTitleChoiceAdapter")
        }
        view.findViewById<View>(R.id.imvCloseDialog)
            .setOnSingleClickListener {
                dialog.dismiss()
            }
        view.findViewById<View>(R.id.btnAddTitle)
            .setOnSingleClickListener {
                // The sheet is dismissed and the new title is not selected here; it shows up in
                // the list after onResume reloads it.
                startActivity(
                    Intent(this@AddElecInvoiceActivity, AddInvoiceTitleActivity::class.java)
                )
                dialog.dismiss()
            }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * 更新更多信息栏数据
     */
    private fun updateMoreContent() {
        currentInvoiceTitle?.apply {
            binding.txvInvoiceTitle.text = invoiceTitle.toEditable()
            // Checking a radio button changes the group's checked id, so the tax-ID row is toggled
            // by the listener set in initListener.
            if (headType == "1") {// 1表示企业
                binding.txvInvoiceTaxId.text = taxId.toEditable()
                binding.rbInvoiceCompany.isChecked = true
            } else {
                binding.rbInvoicePersonal.isChecked = true
            }
            // Counts how many of the five optional fields are non-empty. For example, with only an
            // address and remarks filled in, the label reports 2 of 5.
            var totalSize = 0
            if (purchaserAddress.isNotEmpty()) {
                totalSize++
            }
            if (purchaserPhone.isNotEmpty()) {
                totalSize++
            }
            if (purchaserBank.isNotEmpty()) {
                totalSize++
            }
            if (purchaserBankAccount.isNotEmpty()) {
                totalSize++
            }

            if (remarks.isNotEmpty()) {
                totalSize++
            }
            binding.txvMoreContent.text = "共5项，已填写${totalSize}项"
        }
    }
}
