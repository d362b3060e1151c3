/*
 * Shows the saved invoice titles in a list and opens AddInvoiceTitleActivity to add one or to open
 * an existing one. Data flows through InvoiceViewModel. invoiceTitleList() feeds
 * invoiceTitleLiveData, whose observer replaces the adapter contents. invoiceTitleDel() feeds
 * invoiceTitleDelLiveData, whose observer reloads the list. The list is requested in onResume, so
 * coming back from AddInvoiceTitleActivity refreshes it without any result being passed back.
 */
package com.prilelor.newenergyandroid.ui.activity.invoice

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyInvoiceTitleBinding
import com.prilelor.newenergyandroid.model.InvoiceTitle
import com.prilelor.newenergyandroid.ui.adapter.MyInvoiceTitleAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.InvoiceViewModel
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class MyInvoiceTitleActivity : BaseActivity<ActivityMyInvoiceTitleBinding>() {

    @BindViewModel
    lateinit var invoiceViewModel: InvoiceViewModel

    private lateinit var myInvoiceTitleAdapter: MyInvoiceTitleAdapter

    override fun getLayoutId(): Int
        = R.layout.activity_my_invoice_title

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_invoice_title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives each row a 12 dp margin on the left and right and a 10 dp margin on the top and
        // bottom.
        binding.rvInvoiceTitle.addItemDecoration(
            LinearMarginDecoration(
                12.dp2px, 10.dp2px, 12.dp2px, 10.dp2px,
                RecyclerView.VERTICAL
            )
        )

        binding.rvInvoiceTitle.layoutManager = LinearLayoutManager(this)

        myInvoiceTitleAdapter = MyInvoiceTitleAdapter()

        // Only taps on these ids reach the child click listener below: the delete icon and the row
        // content.
        myInvoiceTitleAdapter.addChildClickViewIds(
            R.id.imvDelTitle,
            R.id.content
        )

        myInvoiceTitleAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as InvoiceTitle
            when (view.id) {
                R.id.imvDelTitle -> {
                    // Sends only the id to the view model. The row stays visible until the
                    // deletion observer reloads the list.
                    invoiceViewModel.invoiceTitleDel(item.id)
                }

                R.id.content -> {
                    val intent = Intent(this, AddInvoiceTitleActivity::class.java)
                    // Sends the tapped title as JSON under BUNDLE_INVOICE_TITLE, unlike the menu
                    // add action, which starts the same activity with no extra.
                    intent.putExtra("BUNDLE_INVOICE_TITLE", Gson().toJson(item))
                    startActivity(intent)
                }
            }
        }

        binding.rvInvoiceTitle.adapter = myInvoiceTitleAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first one after onCreate, so changes made in
        // AddInvoiceTitleActivity appear on return.
        invoiceViewModel.invoiceTitleList()
    }

    override fun dataObserver() {
        super.dataObserver()

        invoiceViewModel.invoiceTitleLiveData.observe(this) {
            // Replaces the whole adapter list with a mutable copy of the emitted data. An empty
            // result also sets the shared empty-content view.
            myInvoiceTitleAdapter.setNewInstance(it.toMutableList())

            if (it.isEmpty()) {
                myInvoiceTitleAdapter.setEmptyView(R.layout.view_empty_content)
            }
        }

        // Any emission is treated as success, since the emitted value is not inspected. The
        // follow-up reload is what removes the row.
        invoiceViewModel.invoiceTitleDelLiveData.observe(this) {
            showToast("删除成功")
            invoiceViewModel.invoiceTitleList()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add, menu)
        val add = menu.findItem(R.id.add)
        // Colours the whole label, from index 0 to its length, with text_green_4.
        val ssb = SpannableString("添加").apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@MyInvoiceTitleActivity, R.color.text_green_4)),
                0, this.length, 0
            )
        }
        add.title = ssb
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items still fall through to super, so the base class also sees every selection.
        when (item.itemId) {
            R.id.add -> {
                startActivity(Intent(this, AddInvoiceTitleActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
