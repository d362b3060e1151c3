/*
 * Shows a paged list of invoiceable orders for one carrier and lets the user tick orders, with a
 * running count and total in the bottom bar. Startup asks the view model for carriers. The carrier
 * observer picks the first carrier and requests page 0. Each result page either replaces the list
 * or is appended to it. Carrier picks, the filter panel, onResume and load-more all go through
 * invoicedList(pageNum, queryInvoice), so these two fields are the shared state that decides what
 * is fetched. The view model's result streams are wired in dataObserver, and the bottom bar is
 * redrawn by updateBottomUI after selection changes.
 */
package com.prilelor.newenergyandroid.ui.activity.invoice

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityInvoiceListBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.Carrier
import com.prilelor.newenergyandroid.model.InvoicedListRO
import com.prilelor.newenergyandroid.ui.adapter.CarrierAdapter
import com.prilelor.newenergyandroid.ui.adapter.InvoiceOrderAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.popup.CommonMenuPop
import com.prilelor.newenergyandroid.ui.viewmodel.InvoiceViewModel
import com.prilelor.newenergyandroid.utils.MoneyTextWatcher
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.widget.RadioGroupPlus
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import java.util.Calendar

class InvoiceOrderListActivity : BaseActivity<ActivityInvoiceListBinding>() {

    /**
     * Zero-based page index of the last page requested. Load-more raises it, and a new carrier, a
     * filter or onResume set it back to 0. The list observer reads it to decide between replacing
     * and appending.
     */
    private var pageNum = 0
    /**
     * Null until the carrier list arrives, and it stays null if that list is empty. onResume
     * checks it so no order query is sent before a carrier is known.
     */
    private var currentCarrier: Carrier? = null
    private lateinit var carrierAdapter: CarrierAdapter
    private lateinit var invoiceOrderAdapter: InvoiceOrderAdapter

    @BindViewModel
    lateinit var invoiceViewModel: InvoiceViewModel
    /**
     * Query reused by load-more and onResume. A carrier pick or the filter OK button replaces it
     * with a new object, so earlier filter values do not carry over.
     */
    private var queryInvoice : InvoicedListRO = InvoicedListRO()
    /**
     * Kept across openings of the filter panel so the previous watcher can be removed before a new
     * one is attached.
     */
    private var moneyMinWatcher: MoneyTextWatcher? = null
    private var moneyMaxWatcher: MoneyTextWatcher? = null


    override fun getLayoutId(): Int
        = R.layout.activity_invoice_list
    override fun getToolbarTitleId(): Int
        = R.string.title_invoice_list


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initTitleView()

        // Starts the bottom bar at a count of 0 and an amount of 0.00 before any order is loaded.
        binding.txvInvoiceOrderCount.fromHtml(resources.getString(R.string.label_invoice_order_count,"0","0.00"))

        binding.rvOperators.layoutManager = LinearLayoutManager(this)
        carrierAdapter = CarrierAdapter()
        binding.rvOperators.adapter = carrierAdapter
        // Picking a carrier hides the carrier list, shows its name as the toolbar title and
        // reloads page 0 with a query holding only that carrierId. Any filters from the screen
        // panel are dropped.
        carrierAdapter.setOnItemClickListener { _, _, position ->
            val data = carrierAdapter.data[position]
            // Selections are cleared only when the carrier really changes. Tapping the current
            // carrier keeps the ticks until the page-0 result arrives.
            if (data.carrierId != currentCarrier?.carrierId){
                invoiceOrderAdapter.choiceOrder.clear()
            }
            currentCarrier = data
            carrierAdapter.updateSelect(position)
            binding.frlOperators.visibility = View.GONE
            binding.root.findViewById<TextView>(R.id.txvToolbarTitle).text = data.carrierName
            queryInvoice = InvoicedListRO(carrierId = data.carrierId)
            pageNum = 0
            invoiceViewModel.invoicedList(pageNum,queryInvoice)
        }


        // Adds 15dp left and right margins and 10dp top and bottom margins around each order row.
        binding.rvInvoiceOrder.addItemDecoration(
            LinearMarginDecoration(
                15.dp2px,
                10.dp2px,
                15.dp2px,
                10.dp2px,
                LinearLayoutManager.VERTICAL
            )
        )
        binding.rvInvoiceOrder.layoutManager = LinearLayoutManager(this)
        invoiceOrderAdapter = InvoiceOrderAdapter()
        // The child click listener below fires only for view ids registered here, so the tick icon
        // must be listed.
        invoiceOrderAdapter.addChildClickViewIds(R.id.imvChoiceInvoice)
        invoiceOrderAdapter.setOnItemChildClickListener { _, view, position ->
            val data = invoiceOrderAdapter.data[position]
            when(view.id){
                R.id.imvChoiceInvoice ->{
                    // Toggles this order in the adapter's selection, then redraws the bottom
                    // count, total and select-all state.
                    invoiceOrderAdapter.updateChoiceOrder(data)
                    updateBottomUI()
                }
            }
        }

        // Asks for the next page with the same query. If that request fails, the list observer
        // lowers pageNum again so a retry asks for the same page.
        invoiceOrderAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            invoiceViewModel.invoicedList(pageNum,queryInvoice)
        }
        binding.rvInvoiceOrder.adapter = invoiceOrderAdapter

        // Only the carriers are requested here. The first order query is sent from the carrier
        // observer once a carrier exists.
        invoiceViewModel.invoiceCarrier()

    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 0 each time the screen comes back to the front, such as returning from
        // the invoice form. On first launch currentCarrier is still null, so this is skipped.
        if (currentCarrier!=null){
            pageNum = 0
            invoiceViewModel.invoicedList(pageNum,queryInvoice)
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // Shows every carrier in the overlay list and chooses the first one. queryInvoice is
        // changed in place here, not replaced. With no carriers, the dropdown arrow is removed,
        // the title can no longer be tapped and the empty view is shown.
        invoiceViewModel.carrierLiveData.observe(this) {
            val list = it.toMutableList()
            carrierAdapter.setNewInstance(list)
            if (list.isNotEmpty()){
                val carrier = list[0]
                currentCarrier = carrier
                queryInvoice.carrierId = carrier.carrierId
                binding.root.findViewById<TextView>(R.id.txvToolbarTitle).text = carrier.carrierName
                invoiceViewModel.invoicedList(pageNum,queryInvoice)
            }else{
                binding.root.findViewById<TextView>(R.id.txvToolbarTitle).toDrawableRight(0)
                binding.root.findViewById<TextView>(R.id.txvToolbarTitle).isClickable = false
                invoiceOrderAdapter.setEmptyView(R.layout.view_empty_content)
            }
        }


        // On success, page 0 replaces the list and clears all ticks, and later pages are appended.
        // On failure the page counter goes back one, but never below 0, and load-more is marked
        // failed so the user can retry.
        invoiceViewModel.invoiceOrderListLiveData.observe(this) {
            if (it.isSuccess){
                val data = it.data
                if (pageNum == 0){
                    invoiceOrderAdapter.choiceOrder.clear()
                    invoiceOrderAdapter.setNewInstance(data?.toMutableList())
                    // Selection was just cleared, so this resets the bottom bar to 0. With an
                    // empty page both counts are 0, so the select-all box ends up checked.
                    updateBottomUI()
                    if (data?.isEmpty() == true){
                        // The title arrow is removed only when there is also no carrier to switch
                        // to.
                        if (carrierAdapter.data.isEmpty()){
                            binding.root.findViewById<TextView>(R.id.txvToolbarTitle).toDrawableRight(0)
                            binding.root.findViewById<TextView>(R.id.txvToolbarTitle).isClickable = false
                        }
                        invoiceOrderAdapter.setEmptyView(R.layout.view_empty_content)
                    }
                }else{
                    data?.let { it1 -> invoiceOrderAdapter.addData(it1.toMutableList())   }
                }

                // Fewer than a full page of 10 means there is nothing more to load
                if (data != null && data.size >= 10){
                    invoiceOrderAdapter.loadMoreModule.loadMoreComplete()
                }else{
                    invoiceOrderAdapter.loadMoreModule.loadMoreEnd()
                }
            }else{
                if (pageNum > 0) pageNum--
                invoiceOrderAdapter.loadMoreModule.loadMoreFail()
            }
        }

        // Opens the electronic invoice form. The result is passed as JSON under the extra key
        // BUNDLE_INVOICE_ORDER_INFO, and the receiving screen must read that same key.
        invoiceViewModel.invoiceCheckOrderLiveData.observe(this){
            startActivity(Intent(this,AddElecInvoiceActivity::class.java).apply {
                putExtra("BUNDLE_INVOICE_ORDER_INFO",Gson().toJson(it))
            })
        }
    }

    override fun initListener() {
        super.initListener()
        // Tapping the toolbar title shows or hides the carrier overlay.
        binding.root.findViewById<View>(R.id.txvToolbarTitle).setOnSingleClickListener {
            if (binding.frlOperators.isVisible){
                binding.frlOperators.visibility = View.GONE
            }else{
                binding.frlOperators.visibility = View.VISIBLE
            }
        }

        // The overlay is visible whenever it can be tapped, so a tap on its background closes it.
        binding.frlOperators.setOnSingleClickListener {
            if (binding.frlOperators.isVisible){
                binding.frlOperators.visibility = View.GONE
            }else{
                binding.frlOperators.visibility = View.VISIBLE
            }
        }

        // The checkbox has already toggled by the time this runs, so isChecked holds the new
        // state. Only rows already loaded are counted and summed. For example, loaded rows of 12.5
        // and 7.5 show a count of 2 and an amount of 20.0 passed through label_money_format.
        binding.cbChoiceInvoiceAll.setOnSingleClickListener {
            val isChecked = binding.cbChoiceInvoiceAll.isChecked
            if (isChecked){
                invoiceOrderAdapter.updateChoiceAll(true)
                binding.cbChoiceInvoiceAll.text = getString(R.string.label_select_all_cancle)
                var amount = 0.0
                invoiceOrderAdapter.data.forEach { amount += it.actualAmount }
                binding.txvInvoiceOrderCount.fromHtml(resources.getString(R.string.label_invoice_order_count,invoiceOrderAdapter.data.size.toString(),getString(
                    R.string.label_money_format,amount)))
            }else{
                invoiceOrderAdapter.updateChoiceAll(false)
                binding.cbChoiceInvoiceAll.text = getString(R.string.label_select_all)
                binding.txvInvoiceOrderCount.fromHtml(resources.getString(R.string.label_invoice_order_count,"0","0.00"))
            }

        }

        // The next-step button only shows a fixed toast and does not use the selection.
        binding.txvInvoiceNext.setOnSingleClickListener {
            showToast("功能维护中")
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_invoice_list,menu)
        return super.onCreateOptionsMenu(menu)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // item_more opens the popup menu. item_screen shows or hides the filter panel.
            R.id.item_more ->{
                showPopupMore(item)
            }
            R.id.item_screen ->{
                showScreenDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows or hides the filter panel. Each opening resets every widget to its default and rebinds
     * all listeners. The local variables below hold the filter values for this opening only and
     * are captured by those listeners. The carrier is read once here, so the query uses the
     * carrier that was current when the panel opened.
     */
    private fun showScreenDialog() {
        if (binding.frlScreenDialog.isVisible){
            binding.frlScreenDialog.visibility = View.GONE
        }else{
            var businessType : Int? = null
            var startDate : String? = null
            var endDate : String? = null
            var orderMinAmount : Double? = null
            var orderMaxAmount : Double? = null
            var stationId : String? = null
            val carrierId = currentCarrier?.carrierId
            // A tap on the panel's background closes it without applying anything.
            binding.frlScreenDialog.setOnSingleClickListener {
                binding.frlScreenDialog.visibility = View.GONE
            }

            val screenView = binding.frlScreenDialog
            val rgpOrderType = screenView.findViewById<RadioGroupPlus>(R.id.rgpOrderType).apply { this.check(R.id.rbQueryAll) }
            val txvQueryStarTime = screenView.findViewById<TextView>(R.id.txvQueryStarTime).apply { this.text = "" }
            val txvQueryEndTime = screenView.findViewById<TextView>(R.id.txvQueryEndTime).apply { this.text = "" }

            txvQueryStarTime.setOnSingleClickListener {
                // The picker opens on today at midnight. A start date is kept only if
                // isDateOneBigger does not report it as later than the end date currently shown.
                // Otherwise a toast is shown and the old start stays.
                val calendar = Calendar.getInstance().apply {
                    set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                }
                calendar.set(Calendar.HOUR_OF_DAY,0)
                MaterialDialog(this).datePicker(currentDate = calendar){
                        _,date->
                    val formattedDate = Timestamp.
                    formatDateWithLeadingZeros(date.year, date.month, date.dayOfMonth)
                    val isDateOneLater = Timestamp.
                    isDateOneBigger(formattedDate, txvQueryEndTime.text.toString())
                    if (isDateOneLater){
                        showToast(R.string.toast_start_date_more_end_date)
                    }else{
                        txvQueryStarTime.text = formattedDate
                        startDate = formattedDate
                    }

                }.show()
            }

            // Same check in the other direction: the new end date is compared with the start text
            // shown, and it is rejected if the start would be later.
            txvQueryEndTime.setOnSingleClickListener {
                val calendar = Calendar.getInstance().apply {
                    set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                }
                calendar.set(Calendar.HOUR_OF_DAY,0)
                MaterialDialog(this).datePicker(currentDate = calendar){
                        _,date->
                    val formattedDate = Timestamp.
                    formatDateWithLeadingZeros(date.year, date.month, date.dayOfMonth)
                    val isDateOneLater = Timestamp.
                    isDateOneBigger(txvQueryStarTime.text.toString(),formattedDate)
                    if (isDateOneLater){
                        showToast(R.string.toast_start_date_more_end_date)
                    }else{
                        txvQueryEndTime.text = formattedDate
                        endDate = formattedDate
                    }
                }.show()
            }

            val edtInputMoneyMax = screenView.findViewById<EditText>(R.id.edtInputMoneyMax)
            val edtInputMoneyMin = screenView.findViewById<EditText>(R.id.edtInputMoneyMin)
            val txvCarrier = screenView.findViewById<TextView>(R.id.txvCarrier)

            edtInputMoneyMin.text = "".toEditable()
            edtInputMoneyMax.text = "".toEditable()
            // Removing the old watchers first stops each reopening from stacking another
            // MoneyTextWatcher on the same field. The fields were cleared just before, so the new
            // watchers do not see the old text.
            moneyMinWatcher?.let { edtInputMoneyMin.removeTextChangedListener(it) }
            moneyMaxWatcher?.let { edtInputMoneyMax.removeTextChangedListener(it) }
            moneyMinWatcher = MoneyTextWatcher(edtInputMoneyMin).also { edtInputMoneyMin.addTextChangedListener(it) }
            moneyMaxWatcher = MoneyTextWatcher(edtInputMoneyMax).also { edtInputMoneyMax.addTextChangedListener(it) }
            txvCarrier.text = ""


            // Maps each radio button to the business type code sent in the query. The all button
            // maps to null, which sends no type.
            rgpOrderType.setOnCheckedChangeListener{
                _,id ->
                when(id){
                    R.id.rbQueryAll ->{
                        businessType = null
                    }

                    R.id.rbQueryCharge ->{
                        businessType = 1
                    }
                    R.id.rbQueryRecharge ->{
                        businessType = 4
                    }
                    R.id.rbQueryTest ->{
                        businessType = 2
                    }
                }
            }

            // The picker's first entry is a fixed all entry, so picker index i maps to
            // stationList[i - 1]. For example, index 2 selects stationList[1]. Index 0 clears the
            // station filter.
            screenView.findViewById<View>(R.id.llCarrier).setOnSingleClickListener {

                val dataStr = arrayListOf<String>()
                dataStr.add("全部")
                currentCarrier?.stationList?.forEach {
                    dataStr.add(it.stationName)
                }

                val optionsPickerView = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        if (options1 == 0){
                            stationId = null
                            txvCarrier.text = "全部"
                        }else{
                            val station = currentCarrier?.stationList?.get(options1-1)
                            stationId = station?.stationId
                            txvCarrier.text = station?.stationName
                        }
                    }
                }).setContentTextSize(16)
                    .setLineSpacingMultiplier(2.5f)
                    .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
                    .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
                    .build<String>()
                (optionsPickerView.findViewById(R.id.rv_topbar) as RelativeLayout).setBackgroundResource(R.drawable.picker_title_corner)
                optionsPickerView.setPicker(dataStr)
                optionsPickerView.show()
            }


            val btnQueryReset = screenView.findViewById<View>(R.id.btnQueryReset)
            // Resets the widgets and captured values but does not run a query. The dates become
            // empty strings, while a fresh opening leaves them null.
            btnQueryReset.setOnSingleClickListener {
                rgpOrderType.check(R.id.rbQueryAll)
                businessType = null
                startDate = ""
                endDate = ""
                txvQueryStarTime.text = ""
                txvQueryEndTime.text = ""
                edtInputMoneyMin.text = "".toEditable()
                edtInputMoneyMax.text = "".toEditable()
                stationId = null
                txvCarrier.text = ""
            }

            val btnQueryOK = screenView.findViewById<View>(R.id.btnQueryOK)
            btnQueryOK.setOnSingleClickListener {
                val betweenMonths = Timestamp.isDateRangeWithinMonths(txvQueryStarTime.text.toString(), txvQueryEndTime.text.toString())
                if (!betweenMonths){
                    showToast(R.string.label_query_date_less_six_month)
                }else{

                    if (edtInputMoneyMin.text.toString().isNotEmpty()){
                        orderMinAmount = edtInputMoneyMin.text.toString().toDouble()
                    }else{
                        orderMinAmount = null
                    }
                    if (edtInputMoneyMax.text.toString().isNotEmpty()){
                        orderMaxAmount = edtInputMoneyMax.text.toString().toDouble()
                    }else{
                        orderMaxAmount = null
                    }
                    // The min and max are compared only when both are set, and equal values are
                    // allowed. For example, min 50 and max 20 shows a toast and keeps the panel
                    // open.
                    if (orderMinAmount != null && orderMaxAmount !=null){
                        val tempMin = orderMinAmount ?: 0.0
                        val tempMax = orderMaxAmount ?: 0.0
                        if (tempMax < tempMin){
                            showToast(R.string.toast_min_amount_more_max_amout)
                            return@setOnSingleClickListener
                        }
                    }

                    // Builds a new query from this panel's values, then reloads from page 0 and
                    // closes the panel.
                    queryInvoice = InvoicedListRO(businessType = businessType, carrierId = carrierId, orderEndTime = endDate, orderMaxAmount = orderMaxAmount, orderMinAmount = orderMinAmount, orderStartTime = startDate, stationId = stationId)
                    pageNum = 0
                    invoiceViewModel.invoicedList(pageNum,queryInvoice)
                    binding.frlScreenDialog.visibility = View.GONE
                }
            }
            binding.frlScreenDialog.visibility = View.VISIBLE
        }

    }

    /**
     * Counts and sums the ticked orders for the bottom bar. For example, ticked amounts of 30.0
     * and 15.5 give a count of 2 and an amount of 45.5. The select-all box is checked exactly when
     * the tick count equals the number of loaded rows.
     */
    private fun updateBottomUI() {
        val choiceOrder = invoiceOrderAdapter.choiceOrder
        var amount = 0.0
        choiceOrder.forEach {
            amount += it.actualAmount
        }
        binding.txvInvoiceOrderCount.fromHtml(resources.getString(R.string.label_invoice_order_count,choiceOrder.size.toString(),getString(
            R.string.label_money_format,amount)))

        if (choiceOrder.size == invoiceOrderAdapter.data.size){
            binding.cbChoiceInvoiceAll.isChecked = true
            binding.cbChoiceInvoiceAll.text = getString(R.string.label_select_all_cancle)
        }else{
            binding.cbChoiceInvoiceAll.isChecked = false
            binding.cbChoiceInvoiceAll.text = getString(R.string.label_select_all)
        }

    }

    /**
     * The popup is anchored to the view that carries the menu item's id. Position 0 opens invoice
     * history and position 1 opens invoice titles, which follows the order of
     * menu_invoice_order_list.
     */
    @SuppressLint("NonConstantResourceId")
    private fun showPopupMore(item:MenuItem) {
        val commonMenuPop = CommonMenuPop(this)
        val pop = commonMenuPop.showPop(findViewById(item.itemId))
        pop.setData(resources.getStringArray(R.array.menu_invoice_order_list)).setOnPopItemClick(object : CommonMenuPop.OnPopItemClick {
            override fun itemClick(position: Int) {
                when(position){
                    0 ->{
                        startActivity(Intent(this@InvoiceOrderListActivity,InvoiceHistoryActivity::class.java))
                    }
                    1 ->{
                        startActivity(Intent(this@InvoiceOrderListActivity,MyInvoiceTitleActivity::class.java))
                    }
                }
            }
        })
    }

    /**
     * The down arrow shows that the title opens the carrier list. Observers later remove it with
     * toDrawableRight(0) when there are no carriers.
     */
    private fun initTitleView() {
        binding.root.findViewById<TextView>(R.id.txvToolbarTitle).toDrawableRight(R.drawable.arrow_down)
    }
}
