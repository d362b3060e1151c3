/*
 * Shows the bookable days and time slots of a shared space, totals the price of the slots the user
 * picks, and opens the payment screen. onCreate sets up both lists, sets currentDate to today and
 * asks the view model for that day's data. The observer in dataObserver fills the day strip and
 * the slot list, styles the fixed first-day button through initToday and stores the user's points.
 * Tapping a day runs updateDate, which sends a new request for that day. Tapping a slot toggles it
 * and reprices it through updatePrice, and the payment button passes the selected slot ids,
 * currentDate and the points values to SharedPaymentActivity.
 */
package com.prilelor.newenergyandroid.ui.activity.shared

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivitySharedSelectTimeBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.SharedDateItemRsp
import com.prilelor.newenergyandroid.ui.adapter.SharedDateAdapter
import com.prilelor.newenergyandroid.ui.adapter.SharedDateSelectAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.ShareSpaceViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import java.math.BigDecimal

class SelectTimeActivity : BaseActivity<ActivitySharedSelectTimeBinding>() {
    private val totalW = DisplayUtils.getScreenWidthPixels(CustomApplication.getInst())
    /**
     * Item width scales 64 units of a 375-unit design width to the real screen, with integer
     * division: a 1080 px screen gives 1080 * 64 / 375 = 184 px.
     */
    private val itemW = totalW * 64 / 375

    private lateinit var id: String
    private lateinit var siteId: String
    private lateinit var carrierId: String

    @BindViewModel
    lateinit var shareSpaceViewModel: ShareSpaceViewModel
    private lateinit var sharedDateAdapter: SharedDateAdapter
    private lateinit var sharedDateSelectAdapter: SharedDateSelectAdapter

    /**
     * currentDate is the day whose slots are loaded and sent to payment; todayDate is the first
     * entry of the server's date list, shown in the fixed btnToday button.
     */
    private lateinit var currentDate: String
    private lateinit var todayDate: SharedDateItemRsp
    /**
     * hasScore holds the points from the latest response; needScore holds the points that
     * updatePrice counted for the selected point-priced slots.
     */
    private var hasScore = 0.0
    private var needScore = 0.0
    /**
     * Starts true and is cleared by showPointsShortageDialog the first time that dialog is shown.
     */
    var canShowPointsShortage = true

    override fun initLoadSirView(): LinearLayout {
        return binding.llRoot
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPress)
        initList()
        currentDate = Timestamp.currentTimeYMD()

        // Until the first response arrives, the fixed day button shows the device's current date.
        binding.txvToday.text = Timestamp.getSubDay(currentDate)

        // The loading state stays until the observer switches it to success or error.
        showLoadSirLoading()
        requestStationDetail()
    }

    override fun getLayoutId() = R.layout.activity_shared_select_time

    override fun getToolbarTitleId() = R.string.title_date_select

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, so each lateinit id is set even without intent
        // data.
        id = intent.getStringExtra("BUNDLE_SHARED_SPACE_ID") ?: ""
        siteId = intent.getStringExtra("BUNDLE_SHARED_SPACE_S_ID") ?: ""
        carrierId = intent.getStringExtra("BUNDLE_CARRIER_ID") ?: ""
    }

    /**
     * 初始化Recyclerview
     */
    private fun initList() {
        // The fixed first-day button gets the same width as the items in the horizontal day strip.
        binding.btnToday.layoutParams = binding.btnToday.layoutParams.apply {
            width = itemW
        }

        binding.rcList.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        sharedDateAdapter = SharedDateAdapter().apply {
            setItemWidth(itemW)
            setOnItemClickListener { adapter, view, position ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                // Fast repeated taps are dropped so that a burst of taps does not send several
                // reloads.
                updateDate(data[position].date)
            }
        }
        binding.rcList.adapter = sharedDateAdapter
        binding.rcList.itemAnimator = null
        // The 10dp top and bottom margins go on the vertical slot list, not on the horizontal day
        // strip.
        binding.rvList.addItemDecoration(
            LinearMarginDecoration(
                topMargin = 10.dp2px,
                bottomMargin = 10.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        binding.rvList.layoutManager = LinearLayoutManager(this)
        sharedDateSelectAdapter = SharedDateSelectAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (data[position].reserved == 1 || data[position].canReserve != 1) return@setOnItemClickListener
                data[position].selected = !data[position].selected
                notifyDataSetChanged()
                // The full total is recomputed after every toggle, so deselecting a slot also
                // takes its price and points off the total.
                updatePrice()
            }
        }
        binding.rvList.adapter = sharedDateSelectAdapter
    }

    override fun initListener() {
        super.initListener()
        // Loads the first entry of the date list; this needs a previous successful response to
        // have set todayDate.
        binding.btnToday.setOnSingleClickListener { updateDate(todayDate.date) }
        binding.imvPayment.setOnSingleClickListener {
            // Collects the ids of the selected slots in adapter order; an empty result blocks
            // navigation.
            val timeList = arrayListOf<String>()
            sharedDateSelectAdapter.data.forEach {
                if (it.selected) {
                    timeList.add(it.id)
                }
            }
            if (timeList.isEmpty()) {
                //请选择
                showTimeSlotRequiredDialog()
            } else {
                startActivity(
                    Intent(this, SharedPaymentActivity::class.java).apply {
                        putExtra("BUNDLE_SHARED_SPACE_ID", id)
                        putExtra("BUNDLE_SHARED_SPACE_S_ID", siteId)
                        putStringArrayListExtra(
                            "BUNDLE_SHARED_SPACE_LIST",
                            timeList
                        )
                        // These points values are the ones from the most recent updatePrice run
                        // and response.
                        putExtra("BUNDLE_SHARED_SPACE_SCORE", hasScore)
                        putExtra("BUNDLE_SHARED_SPACE_SCORE_NEED", needScore)
                        putExtra("BUNDLE_SHARED_SPACE_DATE", currentDate)
                        putExtra("BUNDLE_CARRIER_ID", carrierId)
                    }
                )
            }
        }
        binding.btnDialog.setOnSingleClickListener {
            showPointsDeductionTipDialog()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Handles each response from reserveTimeChoose, both the first load and reloads after a
        // day tap; it also dismisses the progress dialog that updateDate shows.
        shareSpaceViewModel.reserveTimeChooseLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isFailure) {
                showLoadSirError()
                it.message?.let { it1 -> showToast(it1) }

                // On failure the payment bar is hidden, so no payment can start from stale data.
                binding.llBottomPayment.gone()
            } else {
                val data = it.data
                if (data?.dateList.isNullOrEmpty()) {
                    showLoadSirError()
                    showToast("日期数据为空")

                    binding.llBottomPayment.gone()
                } else {
                    showLoadSirSuccess()
                    data?.apply {
                        sharedDateAdapter.setList(dateList.toMutableList())
                    }
                    sharedDateSelectAdapter.setNewInstance(data?.timeList?.toMutableList())

                    // Whether slots or the "no shared" text is shown depends on the loaded day's
                    // own supportReserve flag, not on the first day's flag.
                    val todayDateData = data?.dateList?.firstOrNull { itData ->
                        itData.date == currentDate
                    }
                    if (todayDateData != null && todayDateData.supportReserve == 1) {
                        binding.rvList.visible()
                        binding.txvNoShared.gone()
                    } else {
                        binding.rvList.gone()
                        binding.txvNoShared.visible()
                    }

                    // get(0) is reached only after the empty-list check above, so the first day's
                    // entry exists here.
                    initToday(data?.dateList?.get(0))
                    hasScore = data?.score ?: 0.0

                    // After a reload the price reads "--" until the next slot tap runs
                    // updatePrice.
                    binding.txvActualAmount.text = "--"
                    binding.llBottomPayment.visible()
                    //实扣积分数
                    binding.txvPreRefundAmount.text = Utils.replaceDoubleZero(hasScore).toString()
                }
            }
        }

        // A true refresh event, such as after an order elsewhere, closes this screen; false is
        // ignored.
        LiveEventBus.get("EVENT_ORDER_SPACE_REFRESH", Boolean::class.java).observe(this) {
            if (it) {
                finish()
            }
        }
    }

    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses go to checkTask from the base class instead of the default finish.
            checkTask()
        }
    }

    /**
     * Adds BigDecimal values built from strings so that sums like 0.1 + 0.2 give exact decimals.
     * Slots with pricePattern 1, or every slot when original is true, add originalPrice. Other
     * slots add score to needScore and scorePrice to the total. Example: with hasScore 10 and two
     * selected point slots of 6 points each, needScore reaches 12 > 10, so the method reprices
     * everything at original prices and ends with needScore 0.
     */
    private fun updatePrice(original: Boolean? = false) {
        //选中价格总计
        needScore = 0.0
        var count = BigDecimal(0)
        sharedDateSelectAdapter.data.forEach {
            if (it.selected) {
                if (original == true || it.pricePattern == 1) {
                    count += BigDecimal(it.originalPrice.toString())
                } else {
                    needScore += it.score
                    //选中价格加分对应价格
                    count += BigDecimal(it.scorePrice.toString())
                    if (needScore > hasScore) {
                        showPointsShortageDialog()
                        // The recursion ends because original = true never enters the points
                        // branch, so it cannot reach this line again.
                        updatePrice(true)
                        return
                    }
                }
            }
        }

        // Example output: the formatted money amount followed by "+12积分" when 12 points are
        // needed; the suffix is left out when needScore is 0.
        binding.txvActualAmount.text =
            (Utils.formatMoney5(count.toDouble())) + (if (needScore > 0) "+" + Utils.replaceDoubleZero(
                needScore
            ) + "积分" else "")
    }

    private fun requestStationDetail() {
        // The response arrives through reserveTimeChooseLiveData and is handled in dataObserver.
        shareSpaceViewModel.reserveTimeChoose(siteId, currentDate)
    }

    /**
     * A null argument keeps the previous todayDate. The styling starts from defaults and each
     * later rule overrides the earlier ones. The tag is yellow when the day is reservable but full
     * and gray when it is not reservable. The button turns blue when selfReserve is 1, and it is
     * highlighted in yellow when it is the loaded day.
     */
    private fun initToday(theDate: SharedDateItemRsp?) {
        if (theDate != null) {
            todayDate = theDate
        }
        binding.txvToday.text = Timestamp.getSubDay(todayDate.date)
        binding.txvToday.setTextColor(
            ContextCompat.getColor(
                CustomApplication.getInst(),
                R.color.text_black_2
            )
        )
        binding.txvToday.delegate.backgroundColor = ContextCompat.getColor(
            CustomApplication.getInst(),
            R.color.bg_gray_9
        )
        binding.txvTag.visibility = View.INVISIBLE
        binding.txvTag.delegate.backgroundColor = ContextCompat.getColor(
            CustomApplication.getInst(),
            R.color.white
        )
        if (todayDate.supportReserve == 1) {
            if (todayDate.fullReserve == 1) {
                binding.txvTag.visible()

                binding.txvTag.delegate.backgroundColor = ContextCompat.getColor(
                    CustomApplication.getInst(),
                    R.color.text_yellow_12
                )
            }
        } else {
            binding.txvTag.visible()

            binding.txvTag.delegate.backgroundColor = ContextCompat.getColor(
                CustomApplication.getInst(),
                R.color.text_gray_2
            )
        }
        if (todayDate.selfReserve == 1) {
            binding.txvToday.setTextColor(
                ContextCompat.getColor(
                    CustomApplication.getInst(),
                    R.color.white
                )
            )
            binding.txvToday.delegate.backgroundColor = ContextCompat.getColor(
                CustomApplication.getInst(),
                R.color.text_blue_1
            )
        }

        // This rule comes last, so the loaded-day highlight wins over the blue selfReserve style.
        if (currentDate == todayDate.date) {
            binding.txvToday.setTextColor(
                ContextCompat.getColor(
                    CustomApplication.getInst(),
                    R.color.white
                )
            )
            binding.txvToday.delegate.backgroundColor = ContextCompat.getColor(
                CustomApplication.getInst(),
                R.color.text_yellow_9
            )
        }
    }

    /**
     * 选中日期
     * @param theDate String
     */
    private fun updateDate(theDate: String) {
        // Restyles the fixed button from the previous response's first day right away, marks the
        // chosen day in the strip and then reloads. The observer calls initToday again once the
        // new data arrives.
        currentDate = theDate
        val data = shareSpaceViewModel.reserveTimeChooseLiveData.value?.data
        // Needs an earlier response with a non-empty date list; if there is none, this cast or
        // get(0) throws.
        todayDate = data?.dateList?.get(0) as SharedDateItemRsp

        binding.txvToday.text = Timestamp.getSubDay(todayDate.date)
        binding.txvToday.setTextColor(
            ContextCompat.getColor(
                CustomApplication.getInst(),
                R.color.text_black_2
            )
        )
        binding.txvToday.delegate.backgroundColor = ContextCompat.getColor(
            CustomApplication.getInst(),
            R.color.bg_gray_9
        )
        binding.txvTag.visibility = View.INVISIBLE
        binding.txvTag.delegate.backgroundColor = ContextCompat.getColor(
            CustomApplication.getInst(),
            R.color.white
        )
        if (todayDate.supportReserve == 1) {
            if (todayDate.fullReserve == 1) {
                binding.txvTag.visible()

                binding.txvTag.delegate.backgroundColor = ContextCompat.getColor(
                    CustomApplication.getInst(),
                    R.color.text_yellow_12
                )
            }
        } else {
            binding.txvTag.visible()

            binding.txvTag.delegate.backgroundColor = ContextCompat.getColor(
                CustomApplication.getInst(),
                R.color.text_gray_2
            )
        }
        if (todayDate.selfReserve == 1) {
            binding.txvToday.setTextColor(
                ContextCompat.getColor(
                    CustomApplication.getInst(),
                    R.color.white
                )
            )
            binding.txvToday.delegate.backgroundColor = ContextCompat.getColor(
                CustomApplication.getInst(),
                R.color.text_blue_1
            )
        }
        if (currentDate == todayDate.date) {
            binding.txvToday.setTextColor(
                ContextCompat.getColor(
                    CustomApplication.getInst(),
                    R.color.white
                )
            )
            binding.txvToday.delegate.backgroundColor = ContextCompat.getColor(
                CustomApplication.getInst(),
                R.color.text_yellow_9
            )
        }
        sharedDateAdapter.updateCurrentDate(theDate)
        sharedDateAdapter.notifyDataSetChanged()
        // The progress dialog stays until the observer receives the response for the new day.
        showKProgressHUDDialog("")
        requestStationDetail()
    }

    /**
     * 积分抵扣说明弹窗
     *
     */
    private fun showPointsDeductionTipDialog() {
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString("如果您的现有积分，大于等于您选择的商品积分，则可进行抵扣（商品需支持使用积分抵扣），如果小于商品所需积分，则无法进行抵扣。"),
            getString(R.string.i_know)
        )
    }

    /**
     * Shown by the payment button when no slot is selected.
     */
    private fun showTimeSlotRequiredDialog() {
        DialogFragmentHelper.showCommonDialog(
            this.supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString("请至少选择一个时间段"),
            getString(R.string.i_know))
    }

    private fun showPointsShortageDialog() {
        // The shortage notice is shown at most once per screen. Nothing shown here resets
        // canShowPointsShortage to true.
        if (!canShowPointsShortage) return
        canShowPointsShortage = false
        DialogFragmentHelper.showCommonDialog(
            this.supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString("您的积分不足，无法使用积分抵扣与对应价格"),
            getString(R.string.i_know),
            null,
            null,
            null,
            object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    // 仅提示，无需处理结果
                }
            })
    }
}
