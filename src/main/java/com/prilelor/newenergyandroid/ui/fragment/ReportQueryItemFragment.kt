/*
 * Shows a bottom sheet for choosing how to query reports for one plate number, then posts the
 * chosen query as a ReportSearchRsp on the LiveEventBus key "EVENT_REPROT_QUERY_ITEM". Page one
 * lists the entries of the testItem string array. Picking the first entry posts a plate-only query
 * at once. Any other entry switches to page two, which shows a date picker for index 1, an order
 * number field for index 2, or a test-result picker for the rest. The fields slectedIndex,
 * orderTime and testResult carry the choice from the click and picker listeners to the finish
 * button wired in onStart, which builds the query and hides the sheet. onViewCreated fills the
 * list before onStart sizes the sheet and assigns behavior, which the close and item-click
 * handlers use.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.ReportSearchRsp
import com.prilelor.newenergyandroid.model.TestSearchDto
import com.prilelor.newenergyandroid.ui.adapter.ReportQueryItemAdapter
import com.zhan.ktwing.ext.getDp2px
import io.cabriole.decorator.LinearDividerDecoration
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The public no-argument constructor stays because it is the one the system calls when it
 * recreates the fragment.
 */
class ReportQueryItemFragment() : BottomSheetDialogFragment() {
    // The plate number goes in the arguments, as the system makes the sheet again through the
    // empty constructor.
    constructor(plateNumber: String) : this() { arguments = Bundle().apply { putString("BUNDLE_PLATE_NUMBER", plateNumber) } }
    /**
     * requireArguments throws when no arguments were set, and the !! throws when the key is
     * absent, so this sheet must be created through the plate-number constructor.
     */
    private val plateNumber get() = requireArguments().getString("BUNDLE_PLATE_NUMBER")!!

    private lateinit var reportQueryItemAdapter: ReportQueryItemAdapter
    /**
     * Position of the entry last clicked on page one; the finish button branches on it, with 1 for
     * date, 2 for order number, and anything else for a test item.
     */
    private var slectedIndex = 0
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * Date as "yyyy-MM-dd", seeded with today when the date picker opens and updated on every
     * wheel change.
     */
    private var orderTime: String? = null
    /**
     * Index into the testResult string array, taken from the first options wheel.
     */
    private var testResult:Int = 0
    /**
     * Rebuilt on every query before posting, so it only holds the last event sent.
     */
    private lateinit var reportSearchRsp:ReportSearchRsp

    /**
     * Returning a BottomSheetDialog here is what allows onStart to cast dialog without checking
     * its type.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            BottomSheetDialog(requireContext())
        }
    }

    override fun onStart() {
        super.onStart()
        val d = dialog as BottomSheetDialog
        val bottomSheet = d.window!!.findViewById<View>(R.id.design_bottom_sheet)
        // 使背景透明
        bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
        val bottomSheetBehaviorView =
            d.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheetBehaviorView != null) {
            val params =
                bottomSheetBehaviorView.layoutParams as CoordinatorLayout.LayoutParams
            // Fixing the layout height to the peek height makes the expanded state stop at that
            // height instead of growing to full screen.
            params.height = getPeekHeight()
            bottomSheetBehaviorView.layoutParams = params
            behavior = BottomSheetBehavior.from(bottomSheetBehaviorView)
            behavior.setPeekHeight(getPeekHeight())
            // Opens fully at once, so the sheet never rests in a collapsed state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            requireView().findViewById<ImageView>(R.id.imvCloseDialog).setOnClickListener {
                // Hiding the sheet through the behavior, rather than dismissing directly,
                // dismisses the BottomSheetDialog.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            }

            requireView().findViewById<ImageView>(com.prilelor.chargemew.R.id.imvBack).setOnClickListener {
                // Returns to the list and discards any picker, so the next item builds a fresh
                // one.
                showPageOne()
            }
            requireView().findViewById<TextView>(R.id.txvQueryFinish).apply{
                setOnClickListener {
                    when(slectedIndex){
                        1 ->{
                            reportSearchRsp = ReportSearchRsp(plateNumber = plateNumber, orderTime = orderTime)
                            LiveEventBus.get<ReportSearchRsp>("EVENT_REPROT_QUERY_ITEM").post(reportSearchRsp)
                        }
                        2 ->{
                            val edtOrderNo = requireView().findViewById<EditText>(R.id.edtOrderNo)
                            val orderNo = edtOrderNo.text.toString()
                            if (orderNo.isEmpty()){
                                Toast.makeText(context,"请输入订单编号",Toast.LENGTH_LONG).show()
                                // Returns before the hide call below, so the sheet stays open for
                                // the user to type a number.
                                return@setOnClickListener
                            } else{
                                reportSearchRsp = ReportSearchRsp(plateNumber = plateNumber, orderCode = orderNo)
                                LiveEventBus.get<ReportSearchRsp>("EVENT_REPROT_QUERY_ITEM").post(reportSearchRsp)
                            }
                        }
                        else -> {
                            // slectedIndex doubles as the list position here, so the test item
                            // name posted is the label the user tapped.
                            val testItem = reportQueryItemAdapter.data[slectedIndex]
                            val testSearch = TestSearchDto(testItem = testItem, testResult = testResult)
                            reportSearchRsp = ReportSearchRsp(plateNumber = plateNumber,testSearchDto = testSearch)
                            LiveEventBus.get<ReportSearchRsp>("EVENT_REPROT_QUERY_ITEM").post(reportSearchRsp)
                        }
                    }
                    // Every successful branch ends here, so one finish tap posts exactly one event
                    // and closes the sheet.
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_test_item_query,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPageOneData()
        initPageTwoData()
    }

    private fun initPageOneData(){
        requireView().findViewById<RecyclerView>(R.id.rvQueryItem).apply {
            val divider = LinearDividerDecoration.create(
                color = ContextCompat.getColor(context, R.color.bg_blue_light_2),
                size = getDp2px(1),
                orientation = RecyclerView.VERTICAL,
            )
            addItemDecoration(divider)
            layoutManager = LinearLayoutManager(context)
            reportQueryItemAdapter = ReportQueryItemAdapter()
            // Every click records the position first, so the finish button later knows which
            // page-two variant is showing.
            reportQueryItemAdapter.setOnItemClickListener { adapter, view, position ->
                val testItem = reportQueryItemAdapter.data[position]
                slectedIndex = position
                // The first entry needs no extra input, so it posts and closes without showing
                // page two.
                if (position ==0 ){
                    reportSearchRsp = ReportSearchRsp(plateNumber = plateNumber)
                    LiveEventBus.get<ReportSearchRsp>("EVENT_REPROT_QUERY_ITEM").post(reportSearchRsp)
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                } else{
                    showPageNext(position,testItem)
                }
            }
            adapter = reportQueryItemAdapter
            // The meaning of positions 0, 1 and 2 depends on the order of the testItem array, so
            // reordering that array changes which query each row sends.
            reportQueryItemAdapter.setNewInstance(resources.getStringArray(R.array.testItem).toMutableList())
        }
    }

    private fun showPageOne(){
        requireView().findViewById<LinearLayout>(R.id.llPager1).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llPager2).visibility = View.GONE
        // The pickers attach themselves to this frame through setDecorView, so clearing it removes
        // the one shown on page two.
        requireView().findViewById<FrameLayout>(R.id.frlPickerView).removeAllViews()

    }

    /**
     * The parameter shadows the field of the same name, which the click handler has already set to
     * the same value.
     */
    private fun showPageNext(slectedIndex:Int,testItem:String){
        requireView().findViewById<LinearLayout>(R.id.llPager1).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llPager2).visibility = View.VISIBLE
        when(slectedIndex){
            1 ->{
                requireView().findViewById<LinearLayout>(R.id.llOrderNo).visibility = View.GONE
                showDateCustom()
            }
            2 -> {
                requireView().findViewById<LinearLayout>(R.id.llOrderNo).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.edtOrderNo).apply {
                    // Clears any number left from an earlier visit, so an untouched field fails
                    // the empty check on finish.
                    setText("".toEditable())
                }
            }
            else -> {
                // Reset because the picker only reports changes; finishing without scrolling sends
                // result index 0, the first testResult entry.
                testResult = 0
                requireView().findViewById<LinearLayout>(R.id.llOrderNo).visibility = View.GONE
                showTestItemCustom(testItem)
            }
        }
    }

    /**
     * The confirm listener is empty; the chosen value is read only through the change listener,
     * and the picker is drawn inside frlPickerView rather than as its own dialog.
     */
    private fun showTestItemCustom(testItem: String) {
        //条件选择器
        val pvCustomOptions: OptionsPickerView<String> = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
        })
            .setLayoutRes(R.layout.pickerview_custom_options) {
            } .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 ->
                testResult = options1
            })
            .setLineSpacingMultiplier(2.5f)
            .setDecorView(requireView().findViewById<FrameLayout>(R.id.frlPickerView))
            .isDialog(false)
            .setOutSideCancelable(false)
            .build()

        pvCustomOptions.setPicker(resources.getStringArray(R.array.testResult).toMutableList());
        pvCustomOptions.show(false)
    }


    private fun showDateCustom(){
        val selectedDate = Calendar.getInstance() //系统当前时间
        // Calendar.set(year, month, date) leaves the time of day as it is; month 0 is January.
        val minDate = Calendar.getInstance()
        //设置时间选择器范围
        minDate[2000, 0] = 1 // 年月日：2000.1.1

        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // Seeded here because the change listener fires only when the wheels move; without it,
        // finishing on today's date would send no orderTime.
        orderTime = sdf.format(selectedDate.time)
        //时间选择器-自定义样式
        val pvCustomTime: TimePickerView = TimePickerBuilder(activity, OnTimeSelectListener { date, v ->
        })
            .setLayoutRes(R.layout.pickerview_custom_date) {
            } . setTimeSelectChangeListener{ date ->
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    // Only year, month and day wheels are enabled, so the formatted date matches
                    // the pattern exactly.
                    orderTime = sdf.format(date)
            }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "", "", "")
            .setDate(selectedDate)
            .setRangDate(minDate, selectedDate)
            .setDecorView(requireView().findViewById<FrameLayout>(R.id.frlPickerView))
            .isDialog(false)
            .setLineSpacingMultiplier(2.5f)
            .setOutSideColor(0x00000000) //设置外部遮罩颜色
            .setOutSideCancelable(false)
            .build()

        pvCustomTime.show(false)

        // Set after show, so the system back key cannot close the embedded picker while page two
        // is open.
        pvCustomTime.setKeyBackCancelable(false) //系统返回键监听屏蔽掉

    }

    /**
     * Integer division rounds the removed third down, e.g. 2000 px gives 2000 - 666 = 1334.
     */
    private fun getPeekHeight(): Int {
        val peekHeight = resources.displayMetrics.heightPixels
        //设置弹窗高度为屏幕高度的2/3
        return peekHeight - peekHeight / 3
    }


    private fun initPageTwoData(){

    }
}
