/*
 * Shows one invoice record, passed in as JSON under the "BUNDLE_INVOICE" extra, with its header
 * fields taken from that record and its order lines loaded through the view model. onCreate, the
 * options menu and fillOrderInfo all read invoiceHistory, which initData sets, so initData has to
 * run before them. onCreate sets up an empty list and requests the order details by reqNo. The
 * observers in dataObserver then fill the list and the total when the data arrives. Download uses
 * the stored invoiceUrl when it has one; otherwise it asks the view model, and that result opens
 * the same download dialog.
 */
package com.prilelor.newenergyandroid.ui.activity.invoice

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityInvoiceDetailBinding
import com.prilelor.newenergyandroid.extensions.updateMeneTitleAndColor
import com.prilelor.newenergyandroid.model.InvoiceHistory
import com.prilelor.newenergyandroid.ui.adapter.InvoiceDetailAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.InvoiceViewModel
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration
import java.math.BigDecimal

class InvoiceDetailActivity : BaseActivity<ActivityInvoiceDetailBinding>() {

  private lateinit var invoiceDetailAdapter: InvoiceDetailAdapter
  private lateinit var invoiceHistory: InvoiceHistory

  @BindViewModel lateinit var invoiceViewModel: InvoiceViewModel

  override fun getLayoutId() = R.layout.activity_invoice_detail

  override fun getToolbarTitleId() = R.string.title_invoice_detail

  override fun initData() {
    super.initData()
    invoiceHistory = Gson().fromJson(intent.getStringExtra("BUNDLE_INVOICE"),
        InvoiceHistory::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    with(binding.rvOrderDetail) {
      // Draws a 1dp line, converted to pixels, in bg_blue_light_2 between the vertical rows.
      addItemDecoration(
          LinearDividerDecoration.create(
              color = ContextCompat.getColor(context, R.color.bg_blue_light_2),
              size = getDp2px(1),
              orientation = RecyclerView.VERTICAL,
          ))
      layoutManager = LinearLayoutManager(this@InvoiceDetailActivity)
      // The adapter starts empty; only the invoiceOrderDetailLiveData observer puts rows into it.
      invoiceDetailAdapter = InvoiceDetailAdapter()
      adapter = invoiceDetailAdapter
    }

    // The result comes back through invoiceOrderDetailLiveData, not as a return value.
    invoiceViewModel.invoiceOrderDetail(invoiceHistory.reqNo)

    fillOrderInfo()
  }

  override fun dataObserver() {
    super.dataObserver()
    // Each emission replaces the whole list and recomputes the total from scratch, so repeated
    // emissions never add up twice.
    invoiceViewModel.invoiceOrderDetailLiveData.observe(this) { data ->
      invoiceDetailAdapter.setNewInstance(data.toMutableList())
      // The total starts at "0.0", so an empty list shows 0.0. Each amount is turned into a
      // BigDecimal from its string form, so the digits are kept as printed: 0.1 plus 0.2 gives 0.3
      // exactly.
      var totalAmount = BigDecimal("0.0")
      data.forEach {
        totalAmount = totalAmount.add(BigDecimal(it.productAmount.toString()))
      }
      // toPlainString keeps the total out of exponent notation.
      binding.txvTotalAmount.text = getString(R.string.label_money, totalAmount.toPlainString())
    }
    invoiceViewModel.invoiceDownloadLiveData.observe(this) { downloadUrl ->
      if (!downloadUrl.isNullOrEmpty()) {
        DialogFragmentHelper.showDownloadInvoiceDialog(supportFragmentManager, downloadUrl)
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // Only status "1" gets the menu, so common_first never reaches onOptionsItemSelected for the
    // other statuses.
    if (invoiceHistory.status == "1") {
      //开票成功可下载
      menuInflater.inflate(R.menu.menu_common, menu)
      val item = menu.findItem(R.id.common_first)
      item.updateMeneTitleAndColor(this,
          getString(R.string.label_invoice_download),
          R.color.text_black_2)
    }
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.common_first) {
      // A stored URL opens the dialog at once. Otherwise the URL is requested by reqNo, and the
      // invoiceDownloadLiveData observer opens the dialog.
      if (invoiceHistory.invoiceUrl.isNullOrEmpty()) {
        invoiceViewModel.invoiceDownloadUrl(invoiceHistory.reqNo)
      } else {
        DialogFragmentHelper.showDownloadInvoiceDialog(supportFragmentManager,
            invoiceHistory.invoiceUrl!!)
      }
    }
    return super.onOptionsItemSelected(item)
  }

  private fun fillOrderInfo() {
    // A status other than "1", "2" or "3" leaves the status text and colour as the layout has
    // them.
    when (invoiceHistory.status) {
      "1" -> {
        //"1"开票成功(绿色),"2"开票进行中(蓝色),"3"开票失败(蓝色)
        binding.txvInvoiceStatus.text = getString(R.string.label_invoice_status_success)
        binding.txvInvoiceStatus.setTextColor(ContextCompat.getColor(this, R.color.text_green_4))
      }
      "2" -> {
        binding.txvInvoiceStatus.text = getString(R.string.label_invoice_status_wait)
        binding.txvInvoiceStatus.setTextColor(ContextCompat.getColor(this, R.color.text_blue_4))
      }
      "3" -> {
        binding.txvInvoiceStatus.text = getString(R.string.label_invoice_status_fail)
        binding.txvInvoiceStatus.setTextColor(ContextCompat.getColor(this, R.color.text_blue_4))
      }
    }
    // Any headType other than "1" is treated as personal, and the company-only rows are hidden.
    if (invoiceHistory.headType == "1") {
      //公司
      binding.txvInvoiceTitle.text = invoiceHistory.invoiceTitle
      binding.txvInvoiceTaxId.text = invoiceHistory.taxId
      binding.txvInvoiceTime.text = invoiceHistory.createTime
      binding.txvInvoiceTel.text = invoiceHistory.purchaserPhone
      binding.txvInvoiceAddress.text = invoiceHistory.purchaserAddress
      binding.txvInvoiceBank.text = invoiceHistory.purchaserBank
      binding.txvInvoiceAccount.text = invoiceHistory.purchaserBankAccount
      binding.txvInvoiceRemark.text = invoiceHistory.remarks
    } else {
      //个人
      binding.txvInvoiceTitle.text = invoiceHistory.invoiceTitle
      binding.txvInvoiceTime.text = invoiceHistory.createTime
      binding.rlInvoiceTaxId.visibility = View.GONE
      binding.rlInvoiceTel.visibility = View.GONE
      binding.rlInvoiceAddress.visibility = View.GONE
      binding.rlInvoiceBank.visibility = View.GONE
      binding.rlInvoiceAccount.visibility = View.GONE
      binding.rlInvoiceRemark.visibility = View.GONE
    }
    // Phone and email are shown for both header types.
    binding.txvUserPhone.text = invoiceHistory.userPhone
    binding.txvUserEmail.text = invoiceHistory.userEmail
  }
}
